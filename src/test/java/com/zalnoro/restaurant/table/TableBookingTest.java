/*
 * Covers the table-booking sheet of a restaurant page. Before each test, open logs member 1 in,
 * fetches the restaurant vendor list through the app's REST client with a blocking call, picks the
 * entry at a given list position and starts RestaurantHomeActivity with it as the "data" extra.
 * openBooking taps the table menu item, finds the sheet by the tag "tableBook" and waits until two
 * time-slot rows are shown. Tests then tap slots and buttons and check the
 * restaurant_table_bookings rows in the store, the latest toast, or, with the server stopped, that
 * the loading dialog goes away.
 */
package com.zalnoro.restaurant.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.restaurant.order.RestaurantHomeActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * J73: from a restaurant's page (opened from the restaurant list with the restaurant the list
 * shows), a member books a table for a slot today, changes the guests of the pending booking and
 * cancels it; a slot with too few seats left is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TableBookingTest {

    /**
     * Gives each test a server whose store holds the restaurants, slots and bookings.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Kept so the rotation test can recreate the same activity.
     */
    private ActivityController<RestaurantHomeActivity> screen;
    private RestaurantHomeActivity restaurant;
    /**
     * The booking date the app sends is compared with this text; Locale.ENGLISH keeps the digits
     * ASCII whatever the device locale.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    @Before
    public void openSpiceGarden() throws Exception {
        // Spice Garden is the first entry of the restaurant list.
        restaurant = open(0, "Spice Garden");
    }

    /** The restaurant at this place of the restaurant list, opened as the list (NewOrderFragment) opens it. */
    private RestaurantHomeActivity open(int place, String name) throws Exception {
        // Logs member 1 in and returns the session preferences whose base URL, key, ids and mobile
        // build the API call below.
        PreferenceManager session = MemberLogin.logIn(backend.server(), "1");
        // Fetches the vendor list with the same credentials the app would use and reads it
        // synchronously with toBlocking, so the chosen entry is exactly what the list screen
        // receives.
        ServiceProviderDetailsResponse vendors = RestClient.createService(RestCall.class, session.getBaseUrl(), session.getApiKey(),
                        session.getRegisteredUserId(), Tools.getCurrentPassword(session.getSocietyId(), session.getRegisteredUserId(),
                                session.getKeyValueString(VariableBag.USER_Mobile)))
                .getServiceProviderRestaurant("getRestaurantVendor", session.getSocietyId(), session.getRegisteredUserId(), session.getLanguageId())
                .toBlocking().value();
        // get(place) throws if the list has fewer entries than place + 1.
        ServiceProviderDetailsResponse.LocalServiceProvider chosen = vendors.getLocalServiceProvider().get(place);
        // Pins which restaurant sits at this list position, so a change in order fails here.
        assertEquals(name, chosen.getServiceProviderName());
        screen = Robolectric.buildActivity(RestaurantHomeActivity.class, new Intent().putExtra("data", chosen)).setup();
        RestaurantHomeActivity page = screen.get();
        // Rows in the comment list mark the restaurant page as loaded.
        UiWait.until(() -> page.recy_comment.getChildCount() > 0);
        return page;
    }

    private BookTableDialogFragment openBooking() throws Exception {
        // clickMenuItem on the activity's shadow acts as a tap on the table item of the options
        // menu; tapAndSettle lets the slot request complete.
        FragmentHost.tapAndSettle(backend.server(), () -> shadowOf(restaurant).clickMenuItem(R.id.menu_table));
        BookTableDialogFragment sheet = (BookTableDialogFragment) restaurant.getSupportFragmentManager().findFragmentByTag("tableBook");
        // getChildCount counts only laid-out rows, so both slot rows must fit on screen; the class
        // runs with a 1600dp-tall configuration.
        UiWait.until(() -> sheet.ListTime.getChildCount() == 2);
        return sheet;
    }

    /**
     * Clicks a view and runs the work the click posted to the main looper.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Member 1's booking rows; the guest update check later reads the same map, so it needs the
     * server to change the stored row in place.
     */
    private List<Map<String, Object>> myBookings() {
        return backend.server().store().where("restaurant_table_bookings", "user_id", "1");
    }

    @Test
    public void memberBooksATableChangesTheGuestsAndCancels() throws Exception {
        BookTableDialogFragment sheet = openBooking();
        // The date strip shows, and the first slot row is slot 1 in the stored booking.
        assertEquals(View.VISIBLE, sheet.lytDate.getVisibility());
        tap(sheet.ListTime.getChildAt(0));
        assertEquals(View.VISIBLE, sheet.txt_cont.getVisibility());
        // One press of the add button makes the stored guest count 2.
        tap(sheet.addItem);
        FragmentHost.tapAndSettle(backend.server(), () -> sheet.txt_cont.performClick());
        UiWait.until(() -> !myBookings().isEmpty());
        Map<String, Object> booking = myBookings().get(0);
        assertEquals(today, Store.s(booking, "table_booking_date"));
        assertEquals("1", Store.s(booking, "table_slot_id"));
        assertEquals("2", Store.s(booking, "no_of_guest"));
        // A new booking is stored with status "0", the pending state the later steps update and
        // cancel.
        assertEquals("0", Store.s(booking, "booking_status"));
        // After a successful booking the sheet closes itself.
        UiWait.until(() -> !sheet.isAdded());

        // the slot now holds the member's pending booking: change it to 3 guests
        BookTableDialogFragment again = openBooking();
        tap(again.ListTime.getChildAt(0));
        // With a pending booking of their own in the slot, the member gets the pending layout with
        // the stored guest count prefilled.
        assertEquals(View.VISIBLE, again.lytPending.getVisibility());
        assertEquals("2", again.noOfItem.getText().toString());
        tap(again.addItem);
        FragmentHost.tapAndSettle(backend.server(), () -> again.txt_update.performClick());
        UiWait.until(() -> "3".equals(Store.s(booking, "no_of_guest")));
        UiWait.until(() -> !again.isAdded());

        // and cancel it
        BookTableDialogFragment last = openBooking();
        tap(last.ListTime.getChildAt(0));
        FragmentHost.tapAndSettle(backend.server(), () -> last.txt_cancel.performClick());
        UiWait.until(() -> !last.isAdded());
        assertEquals("Your booking is cancelled", ShadowToast.getTextOfLatestToast());
        // Cancelling keeps the row and sets its status to "2".
        assertEquals("2", Store.s(booking, "booking_status"));
    }

    /**
     * Member 2 holds a confirmed booking for 9 guests in slot 1 today; the toast then reports 1
     * seat left, so 9 taken plus 1 left gives a 10-seat slot.
     */
    @Test
    public void aSlotWithTooFewSeatsLeftIsRefused() throws Exception {
        synchronized (backend.server().store()) {
            backend.server().store().table("restaurant_table_bookings").add(new java.util.HashMap<>(Map.of(
                    "table_slot_booking_id", "1", "society_id", "1", "user_id", "2", "unit_id", "2", "service_provider_user_id", "4",
                    "table_slot_id", "1", "table_booking_date", today, "no_of_guest", "9", "booking_status", "1")));
        }
        // Member 1 asks for 2 guests, more than the 1 seat left, and no booking row is added.
        BookTableDialogFragment sheet = openBooking();
        tap(sheet.ListTime.getChildAt(0));
        tap(sheet.addItem);
        tap(sheet.txt_cont);
        assertEquals("Seats left in this slot: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server().store().table("restaurant_table_bookings").size());
    }

    /**
     * With the 10-seat slot, member 2's confirmed 8 leave 10 - 8 = 2 seats; the member's own
     * pending 4 is not counted, and asking to keep 4 guests is refused.
     */
    @Test
    public void aPendingBookingWithMoreGuestsThanSeatsLeftIsRefused() throws Exception {
        synchronized (backend.server().store()) {
            backend.server().store().table("restaurant_table_bookings").add(new java.util.HashMap<>(Map.of(
                    "table_slot_booking_id", "1", "society_id", "1", "user_id", "1", "unit_id", "1", "service_provider_user_id", "4",
                    "table_slot_id", "1", "table_booking_date", today, "no_of_guest", "4", "booking_status", "0")));
            backend.server().store().table("restaurant_table_bookings").add(new java.util.HashMap<>(Map.of(
                    "table_slot_booking_id", "2", "society_id", "1", "user_id", "2", "unit_id", "2", "service_provider_user_id", "4",
                    "table_slot_id", "1", "table_booking_date", today, "no_of_guest", "8", "booking_status", "1")));
        }
        BookTableDialogFragment sheet = openBooking();
        tap(sheet.ListTime.getChildAt(0));
        // The sheet prefills the pending booking's 4 guests, and update is pressed without
        // changing them.
        assertEquals("4", sheet.noOfItem.getText().toString());
        FragmentHost.tapAndSettle(backend.server(), () -> sheet.txt_update.performClick());
        assertEquals("Seats left in this slot: 2", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Seeds a pending booking for 2 guests in slot 1 today for member 1, so the slot opens with
     * update and cancel.
     */
    private void myPendingBooking() {
        synchronized (backend.server().store()) {
            backend.server().store().table("restaurant_table_bookings").add(new java.util.HashMap<>(Map.of(
                    "table_slot_booking_id", "1", "society_id", "1", "user_id", "1", "unit_id", "1", "service_provider_user_id", "4",
                    "table_slot_id", "1", "table_booking_date", today, "no_of_guest", "2", "booking_status", "0")));
        }
    }

    /**
     * The server is stopped only after the slots loaded, so the booking request itself fails; the
     * test passes once the latest dialog is no longer showing.
     */
    @Test
    public void aBookingThatFailsTakesTheLoadingAway() throws Exception {
        BookTableDialogFragment sheet = openBooking();
        tap(sheet.ListTime.getChildAt(0));
        backend.server().stop();
        tap(sheet.txt_cont);
        UiWait.until(() -> !Dialogs.latest().isShowing());
    }

    @Test
    public void aCancelThatFailsTakesTheLoadingAway() throws Exception {
        myPendingBooking();
        BookTableDialogFragment sheet = openBooking();
        tap(sheet.ListTime.getChildAt(0));
        backend.server().stop();
        tap(sheet.txt_cancel);
        UiWait.until(() -> !Dialogs.latest().isShowing());
    }

    @Test
    public void anUpdateThatFailsTakesTheLoadingAway() throws Exception {
        myPendingBooking();
        BookTableDialogFragment sheet = openBooking();
        tap(sheet.ListTime.getChildAt(0));
        backend.server().stop();
        tap(sheet.txt_update);
        UiWait.until(() -> !Dialogs.latest().isShowing());
    }

    /**
     * Recreates the activity inside tapAndSettle, so the slot request made by the restored sheet
     * is answered; the sheet is found again by tag on the new activity.
     */
    @Test
    public void theBookingSheetLoadsTheSlotsAgainAfterARotation() throws Exception {
        openBooking();
        FragmentHost.tapAndSettle(backend.server(), screen::recreate);
        BookTableDialogFragment sheet = (BookTableDialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("tableBook");
        UiWait.until(() -> sheet.ListTime.getChildCount() == 2);
    }

    /**
     * Green Bowl, second in the list, offers no tables: the menu tap gives a toast and opens no
     * sheet.
     */
    @Test
    public void aRestaurantWithoutTablesSaysSo() throws Exception {
        RestaurantHomeActivity greenBowl = open(1, "Green Bowl");
        shadowOf(greenBowl).clickMenuItem(R.id.menu_table);
        assertEquals("Table booking is not available", ShadowToast.getTextOfLatestToast());
        assertNull(greenBowl.getSupportFragmentManager().findFragmentByTag("tableBook"));
    }
}
