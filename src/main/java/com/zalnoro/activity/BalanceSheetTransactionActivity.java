/*
 * Opens one balance sheet from intent extras and pages between two fragments: income at position 0
 * and expenses at position 1. Both are built for the sheet's id and the current month and year.
 * The tab labels come from the language table. Page count and tab count both come from titles, so
 * the two stay in step.
 */
package com.zalnoro.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoro.R;
import com.zalnoro.fragment.ExpensesBalancesheetFragment;
import com.zalnoro.fragment.IncomeBalanceSheetFragment;
import com.zalnoro.utils.PreferenceManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Calendar;

/**
 * One balance sheet (opened from BalancesheetAdapter): its income and its expenses of the current
 * month, in two tabs.
 */
public class BalanceSheetTransactionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_sheet_transaction);
        PreferenceManager preferenceManager = new PreferenceManager(this);

        // An absent extra gives null, and that null is passed to the fragments as is.
        String balanceSheetId = getIntent().getStringExtra("balancesheet_id");
        String currentBalance = getIntent().getStringExtra("current_balance");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so +1 gives 1 to 12; March reads 2 and is sent as "3".
        // Month and year are fixed at onCreate, so open pages do not follow a month change.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(Calendar.YEAR));

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(getIntent().getStringExtra("balancesheet_name"));
        toolbar.setNavigationOnClickListener(v -> finish());

        String[] titles = {preferenceManager.getJSONKeyStringObject("income"), preferenceManager.getJSONKeyStringObject("expenses")};
        ViewPager2 viewPager = findViewById(R.id.balanceSheetViewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every position other than 0 gets the expenses page. With two titles, only
                // position 1 reaches it.
                if (position == 0) {
                    return new IncomeBalanceSheetFragment(year, month, balanceSheetId);
                }
                // Only the expenses page receives the current balance.
                return new ExpensesBalancesheetFragment(year, month, balanceSheetId, currentBalance);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        TabLayout tabLayout = findViewById(R.id.balanceSheetTabLayout);
        // attach must come after setAdapter. TabLayoutMediator throws when the ViewPager2 has no
        // adapter yet.
        new TabLayoutMediator(tabLayout, viewPager, (tab, i) -> tab.setText(titles[i])).attach();
    }
}
