/*
 * Drives the restaurant screen's "My orders" tab against the backend rule's server, whose store
 * the tests seed or empty, under the store's lock, before opening the screen. myOrders walks from
 * home to the restaurant screen, selects the "My orders" tab and waits for its reply. It keeps the
 * activity controller in screenController so a test can recreate that same screen. The order and
 * rating dialogs are then found by tag in the tab's child fragment manager, and the bookings tab
 * is read from the activity's own fragment container.
 */
package com.zalnoro.restaurant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * J72: on the restaurant screen's "My orders" tab a member sees their orders, opens one to read its
 * dishes and total, and rates it, and sees their table bookings on the next tab; a member who never
 * ordered sees the empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * Gives each test a server whose store the tests seed and read back.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The restaurant screen that myOrders opened. */
    private ActivityController<OrderHistoryActivity> screenController;

    /** Home → "Restaurant" → the "My orders" tab, once its reply is in. */
    private CurrentOrderFragment myOrders(String userId) {
        DashBoardActivity home = HomeSession.open(backend.server(), userId);
        HomeSession.rowWith(home.recyclerView, "Restaurant").performClick();
        // The screen is built from the intent that home actually started, so it carries whatever
        // extras the "Restaurant" row put in; setup drives it to resumed.
        screenController = Robolectric.buildActivity(OrderHistoryActivity.class, HomeSession.started(home, OrderHistoryActivity.class)).setup();
        OrderHistoryActivity screen = screenController.get();
        TabLayout tabs = screen.findViewById(R.id.order_history_tabs);
        // Tab index 1 is checked by its text before it is selected, so a change in tab order fails
        // here rather than later on a wrong cast.
        assertEquals("My orders", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Runs the fragment transaction queued by the tab selection, so the container holds the
        // new tab before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        CurrentOrderFragment tab = (CurrentOrderFragment) screen.getSupportFragmentManager().findFragmentById(R.id.order_history_container);
        // The spinner reaching GONE marks the orders reply as handled; rows read before that could
        // still be empty.
        Ui.until("the orders reply", () -> tab.ps_bar.getVisibility() == View.GONE);
        return tab;
    }

    @Test
    public void memberOpensAnOrderAndRatesIt() {
        // The seed row is added while holding the store's lock, as every store write in these
        // tests is.
        synchronized (backend.server().store()) {
            // The bookings tab at the end of this test expects this row as "Spice Garden",
            // "2024-05-10  7:00 PM" and "Confirmed", so its slot id, date and status must match
            // those texts.
            backend.server().store().table("restaurant_table_bookings").add(new java.util.HashMap<>(java.util.Map.of(
                    "table_slot_booking_id", "1", "society_id", "1", "user_id", "1", "unit_id", "1", "service_provider_user_id", "4",
                    "table_slot_id", "1", "table_booking_date", "2024-05-10", "no_of_guest", "4", "booking_status", "1")));
        }
        CurrentOrderFragment tab = myOrders("1");
        List<String> row = Ui.texts(HomeSession.row(tab.recyData, 0));
        assertTrue(row.toString(), row.contains("Spice Garden") && row.contains("Delivered") && row.contains("Rate order"));
        // The order number and the timestamp are separated by two spaces in the row text.
        assertTrue(row.toString(), row.contains("#1  2024-05-04 20:10:00"));

        // tapAndSettle runs the click and lets the server reply settle, so the "DialogHistory"
        // dialog exists when it is looked up.
        FragmentHost.tapAndSettle(backend.server(), () -> HomeSession.row(tab.recyData, 0).performClick());
        OrderHistoryListDialogFragment order = (OrderHistoryListDialogFragment) tab.getChildFragmentManager().findFragmentByTag("DialogHistory");
        Ui.until("the dishes", () -> order.recyData.getVisibility() == View.VISIBLE);
        // The pattern accepts any text between the bar and the amount, so the currency sign and
        // spacing of the total can vary; 2 items that total 300 must show.
        assertTrue(order.tvTotalCart.getText().toString(), order.tvTotalCart.getText().toString().matches("2 items \\| .*300"));
        // Lays the dish list out so its rows are bound; without it Ui.texts would find no row
        // views.
        FragmentHost.layOut(order.recyData);
        List<String> dishes = Ui.texts(order.recyData);
        assertTrue(dishes.toString(), dishes.contains("Paneer butter masala") && dishes.contains("Butter naan"));
        // Closes the dish dialog before the rate button on the list row is tapped.
        order.dismiss();

        HomeSession.row(tab.recyData, 0).findViewById(R.id.order_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialogFragment rating = (RatingDialogFragment) tab.getChildFragmentManager().findFragmentByTag("rateDialog");
        // The sheet opens at one star; moving it to 4 must change the scale label to "Great" with
        // no other input.
        assertEquals(1f, rating.rateBar.getRating(), 0f);
        rating.rateBar.setRating(4f);
        assertEquals("Great", rating.tcScale.getText().toString());
        rating.btnSubmit.performClick();
        // Waits for the server to store the rating on order 1 as the string "4.0", then for the
        // list row to refresh into its rated form.
        Ui.until("the rating", () -> "4.0".equals(Store.s(backend.server().store().one("restaurant_orders", "restaurant_order_id", "1"), "order_rating")));
        Ui.until("the rated row", () -> Ui.texts(HomeSession.row(tab.recyData, 0)).contains("Edit rating"));
        assertTrue(Ui.texts(HomeSession.row(tab.recyData, 0)).contains("Your rating: 4.0"));

        // The tab's activity is the restaurant screen; tab index 2 holds the member's table
        // bookings.
        OrderHistoryActivity screen = (OrderHistoryActivity) tab.requireActivity();
        ((TabLayout) screen.findViewById(R.id.order_history_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryOrderFragment tables = (HistoryOrderFragment) screen.getSupportFragmentManager().findFragmentById(R.id.order_history_container);
        // A non-null adapter marks the bookings reply as handled.
        Ui.until("my bookings", () -> tables.tableBookingListAdapter != null);
        List<String> booking = Ui.texts(HomeSession.row(tables.recyData, 0));
        assertTrue(booking.toString(), booking.contains("Spice Garden") && booking.contains("2024-05-10  7:00 PM") && booking.contains("Confirmed"));
    }

    /**
     * Opens the rating sheet, recreates the activity and checks that the restored tab holds no
     * "rateDialog", so the sheet is not brought back after recreation.
     */
    @Test
    public void aRatingSheetOpenAcrossARotationClosesInsteadOfCrashing() {
        CurrentOrderFragment tab = myOrders("1");
        HomeSession.row(tab.recyData, 0).findViewById(R.id.order_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("rateDialog"));
        screenController.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored tab is fetched from the new activity instance; the old tab reference
        // belongs to the destroyed one.
        CurrentOrderFragment restored = (CurrentOrderFragment) screenController.get().getSupportFragmentManager().findFragmentById(R.id.order_history_container);
        assertNull(restored.getChildFragmentManager().findFragmentByTag("rateDialog"));
    }

    /**
     * Emptying restaurant_order_products makes the dish list reply for the order come back empty;
     * the only check is that psBarLoad reaches GONE, so a spinner that never stops ends this test
     * in Ui.until.
     */
    @Test
    public void anOrderWhoseDishListComesBackEmptyEndsTheSpinner() {
        synchronized (backend.server().store()) {
            backend.server().store().table("restaurant_order_products").clear();
        }
        CurrentOrderFragment tab = myOrders("1");
        FragmentHost.tapAndSettle(backend.server(), () -> HomeSession.row(tab.recyData, 0).performClick());
        OrderHistoryListDialogFragment order = (OrderHistoryListDialogFragment) tab.getChildFragmentManager().findFragmentByTag("DialogHistory");
        Ui.until("the spinner to end", () -> order.psBarLoad.getVisibility() == View.GONE);
    }

    /**
     * Member 2 has no orders, so the tab shows its no-data block in place of the list.
     */
    @Test
    public void aMemberWithoutOrdersSeesNoData() {
        CurrentOrderFragment tab = myOrders("2");
        assertEquals(View.VISIBLE, tab.linNoData.getVisibility());
        assertEquals(View.GONE, tab.recyData.getVisibility());
        assertEquals("No data", tab.NodataAvailable.getText().toString());
    }
}
