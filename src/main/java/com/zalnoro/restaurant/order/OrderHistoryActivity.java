/*
 * Builds a three-tab screen whose single container holds one fragment at a time. onCreate
 * registers the activity in Delegate, sets up the toolbar and tabs, and the tab listener calls
 * show, which swaps in the fragment for the chosen position. onDestroy clears the registration.
 */
package com.zalnoro.restaurant.order;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;

/**
 * The restaurant screen a "restaurantfragment" push or menu entry opens (title in the "title"
 * extra): tabs for ordering from a restaurant (NewOrderFragment), the member's orders
 * (CurrentOrderFragment) and table bookings (HistoryOrderFragment). The tabs answer only while
 * this screen is alive (Delegate.orderHistoryActivity).
 */
public class OrderHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Set in onCreate, before any tab fragment is created by show, so code reading
        // Delegate.orderHistoryActivity finds this instance.
        Delegate.orderHistoryActivity = this;
        PreferenceManager preferenceManager = new PreferenceManager(this);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra("title");
            // When the "title" extra is missing, the title falls back to the text stored under
            // "restaurant".
            getSupportActionBar().setTitle(title != null ? title : preferenceManager.getJSONKeyStringObject("restaurant"));
        }
        TabLayout tabs = findViewById(R.id.order_history_tabs);
        // Tab order must match show: the first tab is position 0, the second 1 and the third 2.
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("new_order")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("my_orders")));
        tabs.addTab(tabs.newTab().setText(preferenceManager.getJSONKeyStringObject("table_booking")));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On recreation the fragment manager restores the shown fragment, so only a fresh start
        // adds the first page.
        if (savedInstanceState == null) {
            show(0);
        }
    }

    private void show(int position) {
        // Each call builds a new fragment, so a page loses its state when the user switches away.
        // Any position other than 0 or 1 gives HistoryOrderFragment.
        Fragment page = position == 0 ? new NewOrderFragment() : position == 1 ? new CurrentOrderFragment() : new HistoryOrderFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.order_history_container, page).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a newer instance that registered first keeps
        // its entry.
        if (Delegate.orderHistoryActivity == this) {
            Delegate.orderHistoryActivity = null;
        }
    }
}
