/*
 * Robolectric tests drive the balance sheet screens against a fake backend held by a JUnit rule.
 * The list fragment is hosted in a bare activity, and its row click only records an intent. That
 * intent then builds the transaction activity, where selecting tab 1 brings up the expenses list.
 * Three tests first store one income and one expense dated today for balance sheet 1. Controllers
 * from openMaintenanceFund let two tests recreate the activity and check that the lists reload.
 * The failure test stops the server before opening the screen, so the expenses fragment must end
 * in its no-data state.
 */
package com.zalnoro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.activity.BalanceSheetTransactionActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** J56: a member opens the balance sheet menu, picks a balance sheet and reads its income and expenses. */
@RunWith(RobolectricTestRunner.class)
public class BalancesheetFragmentTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; server() reaches
     * the backend for logins, inserts and stopping.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberReadsTheIncomeAndExpensesOfABalanceSheet() throws Exception {
        // Rows go in before any screen exists, so whatever the screens load already includes them.
        addThisMonthsIncomeAndExpense();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists when
        // findViewById runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BalancesheetFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.ListOfBill);
        // UiWait.until polls until the list holds two rows, since it fills only after the backend
        // replies.
        UiWait.until(() -> list.getChildCount() == 2);
        assertTrue(UiWait.texts(list).contains("Maintenance Fund"));

        // Under Robolectric the click starts nothing; the intent is recorded and
        // getNextStartedActivity hands it back.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(BalanceSheetTransactionActivity.class.getName(), opened.getComponent().getClassName());

        // The recorded intent, with the extras the row put in, is what builds the real sheet
        // screen.
        BalanceSheetTransactionActivity sheet = Robolectric.buildActivity(BalanceSheetTransactionActivity.class, opened).setup().get();
        RecyclerView incomes = sheet.findViewById(R.id.recy_mb_bsheet);
        UiWait.until(() -> incomes.getChildCount() == 1);
        assertTrue(UiWait.texts(incomes).contains("Clubhouse booking"));
        assertTrue(UiWait.texts(sheet.findViewById(R.id.balanceSheetTabLayout)).contains("Income"));

        ((TabLayout) sheet.findViewById(R.id.balanceSheetTabLayout)).getTabAt(1).select();
        // The expenses list only exists once the second tab's content is created, so the wait
        // checks for null before reading its texts.
        UiWait.until(() -> sheet.findViewById(R.id.recy_expenses) != null
                && UiWait.texts(sheet.findViewById(R.id.recy_expenses)).contains("Garden upkeep"));
    }

    @Test
    public void theIncomeComesBackAfterARotation() throws Exception {
        addThisMonthsIncomeAndExpense();
        ActivityController<BalanceSheetTransactionActivity> sheet = openMaintenanceFund();
        UiWait.until(() -> UiWait.texts(sheet.get().findViewById(R.id.recy_mb_bsheet)).contains("Clubhouse booking"));
        // recreate runs the destroy and create cycle of a rotation, and sheet.get() then returns
        // the new activity, which must show the income again.
        sheet.recreate();
        UiWait.until(() -> UiWait.texts(sheet.get().findViewById(R.id.recy_mb_bsheet)).contains("Clubhouse booking"));
    }

    @Test
    public void theExpensesComeBackAfterARotation() throws Exception {
        addThisMonthsIncomeAndExpense();
        ActivityController<BalanceSheetTransactionActivity> sheet = openMaintenanceFund();
        ((TabLayout) sheet.get().findViewById(R.id.balanceSheetTabLayout)).getTabAt(1).select();
        UiWait.until(() -> sheet.get().findViewById(R.id.recy_expenses) != null
                && UiWait.texts(sheet.get().findViewById(R.id.recy_expenses)).contains("Garden upkeep"));
        // After recreation the expenses list must come back without the test selecting the tab a
        // second time.
        sheet.recreate();
        UiWait.until(() -> sheet.get().findViewById(R.id.recy_expenses) != null
                && UiWait.texts(sheet.get().findViewById(R.id.recy_expenses)).contains("Garden upkeep"));
    }

    @Test
    public void failedExpensesRequestStopsTheLoaderAndShowsNoData() throws Exception {
        MemberLogin.as(backend, "1");
        // Stopping the server before the screen opens makes its requests fail.
        backend.server().stop();
        ActivityController<BalanceSheetTransactionActivity> sheet = openMaintenanceFund();
        ((TabLayout) sheet.get().findViewById(R.id.balanceSheetTabLayout)).getTabAt(1).select();
        // The fragment's own fields are read: the no-data text must become visible, and once it
        // is, the progress bar must already be GONE.
        UiWait.until(() -> expenses(sheet.get()) != null && expenses(sheet.get()).tv_no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, expenses(sheet.get()).ps_bar.getVisibility());
    }

    /**
     * Logs in member 1 and stores an income of 1500 and an expense of 700 under balance sheet 1,
     * both dated today so they fall in the current month.
     */
    private void addThisMonthsIncomeAndExpense() {
        MemberLogin.as(backend, "1");
        // LinkedHashMap keeps the columns in the order they are put.
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("balancesheet_id", "1");
        income.put("income_title", "Clubhouse booking");
        income.put("income_date", LocalDate.now().toString());
        income.put("income_amount", "1500");
        backend.server().store().insert("balancesheet_incomes", "income_id", income);
        Map<String, Object> expense = new LinkedHashMap<>();
        expense.put("balancesheet_id", "1");
        expense.put("expense_title", "Garden upkeep");
        expense.put("expense_date", LocalDate.now().toString());
        expense.put("expense_amount", "700");
        backend.server().store().insert("balancesheet_expenses", "expense_id", expense);
    }

    /**
     * Scans the sheet's fragments for the expenses fragment and returns null until the tab has
     * created it, which is why callers test for null first.
     */
    private static ExpensesBalancesheetFragment expenses(BalanceSheetTransactionActivity sheet) {
        for (Fragment fragment : sheet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExpensesBalancesheetFragment) return (ExpensesBalancesheetFragment) fragment;
        }
        return null;
    }

    /** The balance sheet screen as the list's row opens it, in a controller that can rotate it. */
    private static ActivityController<BalanceSheetTransactionActivity> openMaintenanceFund() {
        // Id "1" and the name match the rows stored by addThisMonthsIncomeAndExpense, so the
        // opened sheet loads them.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BalanceSheetTransactionActivity.class)
                .putExtra("balancesheet_id", "1").putExtra("balancesheet_name", "Maintenance Fund");
        // setup runs create, start, resume and visible; returning the controller rather than get()
        // lets callers recreate the activity.
        return Robolectric.buildActivity(BalanceSheetTransactionActivity.class, open).setup();
    }
}
