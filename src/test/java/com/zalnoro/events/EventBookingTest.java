/*
 * Walks event booking from the dashboard under Robolectric. Setup opens the Events row, waits for
 * two events, taps the first upcoming one, and builds EventDetailsActivity from the intent it
 * started, waiting for its two day rows. Tests build EventPaymentActivity from a day's book
 * button, tap the adult, child and guest add icons, save, and check event_attends rows in the
 * backend store. Started activities are only recorded, so each next screen is built by hand from
 * getNextStartedActivity. The paid day stores nothing until GatewayPayments.pay runs with
 * RavePayActivity marked paid, and the After method clears that flag.
 */
package com.zalnoro.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.UiWait;
import com.zalnoro.utils.VariableBag;
import com.flutterwave.raveandroid.RavePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J66: a member opens an event, books passes of a free day, sees them, and pays for passes of a paid day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EventBookingTest {

    /**
     * Supplies the server and its store, which tests read for event_attends and change for
     * event_days.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Replaced by saveAndReopenDetails, so day always reads the latest details screen.
     */
    private EventDetailsActivity details;

    @Before
    public void openTheEvent() throws Exception {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "Events").performClick();
        // Runs the main looper so the fragment transaction started by the tap is committed before
        // the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        EventsFragment events = (EventsFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        // Both event names must be shown before the first upcoming row is tapped, so the row
        // exists and holds data.
        UiWait.until(() -> UiWait.texts(events.getView()).contains("Diwali celebration")
                && UiWait.texts(events.getView()).contains("Sports day"));
        ((RecyclerView) events.getView().findViewById(R.id.recy_event_upcoming)).getChildAt(0).performClick();
        // Building from the recorded intent gives the details screen the extras the list sent with
        // it.
        details = Robolectric.buildActivity(EventDetailsActivity.class,
                shadowOf(events.requireActivity()).getNextStartedActivity()).setup().get();
        // Two day rows: index 0 is the free day and index 1 the paid day in the tests below.
        UiWait.until(() -> details.rvEventDate.getChildCount() == 2);
    }

    /** A tap, then the frame that lets ButterKnife's debounced views take the next one. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View day(int index) {
        // Child index equals day index only while both rows are laid out; the tall screen
        // qualifier on the class keeps both on screen.
        return details.rvEventDate.getChildAt(index);
    }

    private EventPaymentActivity bookDay(int index) {
        day(index).findViewById(R.id.btn_event_day_book).performClick();
        // The book button starts the form during the click, so the intent can be read at once,
        // without idling.
        return Robolectric.buildActivity(EventPaymentActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** Save closes the form and opens the event's details again, with its two days listed. */
    private void saveAndReopenDetails(EventPaymentActivity booking) throws Exception {
        tap(booking.findViewById(R.id.EventPaymentActivity_BtnSave));
        // The form must finish before the intent it started for the details screen is read.
        UiWait.until(booking::isFinishing);
        details = Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        UiWait.until(() -> details.rvEventDate.getChildCount() == 2);
    }

    @After
    public void unpaidAgain() {
        // The paid flag is static, so it is cleared after every test to keep one test's payment
        // from reaching the next.
        RavePayActivity.setTestPaid(false);
    }

    @Test
    public void memberBooksPassesOfAFreeDayAndSeesThem() throws Exception {
        EventPaymentActivity booking = bookDay(0);
        // Two adult taps and one child tap give the counts 2 and 1 asserted below.
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_child));
        saveAndReopenDetails(booking);

        List<Map<String, Object>> attends = backend.server().store().where("event_attends", "unit_id", "1");
        // One row per unit for the day, with the counts stored as strings.
        assertEquals(1, attends.size());
        assertEquals("2", attends.get(0).get("adult_person"));
        assertEquals("1", attends.get(0).get("child_person"));
        UiWait.until(() -> day(0).findViewById(R.id.btn_event_day_passes).getVisibility() == View.VISIBLE);
        day(0).findViewById(R.id.btn_event_day_passes).performClick();
        MyEventPassActivity passes = Robolectric.buildActivity(MyEventPassActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Three passes: one for each of the 2 adults and 1 child booked.
        UiWait.until(() -> passes.recy_my_pass.getChildCount() == 3);
        UiWait.until(() -> UiWait.texts(passes.recy_my_pass).contains("Child"));
    }

    /** Booking of the day closes while the form is open: Save says so and the form stays. */
    @Test
    public void aDayClosedMeanwhileSaysSoOnSave() throws Exception {
        EventPaymentActivity booking = bookDay(0);
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        // Holds the store's lock while every event day is marked not open for booking, after the
        // form has opened with booking open.
        synchronized (backend.server().store()) {
            for (Map<String, Object> day : backend.server().store().table("event_days")) day.put("day_booking_open", "false");
        }
        tap(booking.findViewById(R.id.EventPaymentActivity_BtnSave));
        UiWait.until(() -> "Booking is closed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // On this refusal the form stays open, so the member can see the message.
        assertEquals(false, booking.isFinishing());
    }

    /** A booked day's Edit opens the form again; its Save replaces the booking's counts. */
    @Test
    public void memberChangesTheBookingOfAFreeDay() throws Exception {
        EventPaymentActivity booking = bookDay(0);
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        saveAndReopenDetails(booking);
        // Once a day is booked, its book button reads Edit and opens the same form.
        UiWait.until(() -> "Edit".equals(((Button) day(0).findViewById(R.id.btn_event_day_book)).getText().toString()));

        EventPaymentActivity edit = bookDay(0);
        // One more adult and a guest are stored as adult 1, child 0, guest 1, so Save replaces the
        // earlier 2 adults rather than adding to them.
        tap(edit.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        tap(edit.findViewById(R.id.EventPaymentActivity_iv_add_guest));
        tap(edit.findViewById(R.id.EventPaymentActivity_BtnSave));
        UiWait.until(edit::isFinishing);
        // Saving an edit goes back to the details screen, as a new booking does.
        assertEquals(EventDetailsActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> attends = backend.server().store().where("event_attends", "unit_id", "1");
        // Still one row: the edit replaced the booking instead of adding a second one.
        assertEquals(1, attends.size());
        assertEquals(Arrays.asList("1", "0", "1"), Arrays.asList(attends.get(0).get("adult_person"),
                attends.get(0).get("child_person"), attends.get(0).get("guest_person")));
    }

    @Test
    public void passesOfAPaidDayArePaidAtTheCheckout() throws Exception {
        EventPaymentActivity booking = bookDay(1);
        // For a paid day the save button reads Pay, and the tap starts checkout rather than
        // storing a booking.
        assertEquals("Pay", ((Button) booking.findViewById(R.id.EventPaymentActivity_BtnSave)).getText().toString());
        tap(booking.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        tap(booking.findViewById(R.id.EventPaymentActivity_BtnSave));

        Intent pay = shadowOf(booking).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), pay.getComponent().getClassName());
        PaymentPayload payload = (PaymentPayload) pay.getSerializableExtra("paymentPayload");
        assertEquals(VariableBag.PAYMENTFORTYPE_EVENT, payload.getPaymentTypeFor());
        // The payload carries the paid day's id, "2", which the store lookup below also uses.
        assertEquals("2", payload.getEventDayId());
        // Nothing is stored before payment.
        assertEquals(0, backend.server().store().where("event_attends", "unit_id", "1").size());

        RavePayActivity.setTestPaid(true);
        // Runs checkout with the recorded intent; with the paid flag set, the booking is expected
        // to appear in the store, so it is polled for.
        GatewayPayments.pay(pay);
        UiWait.until(() -> backend.server().store().one("event_attends", "unit_id", "1", "events_day_id", "2") != null);
        assertEquals("1", backend.server().store().one("event_attends", "unit_id", "1").get("adult_person"));
        // onResume is called directly to make the details screen reload, so the paid day's passes
        // button shows.
        details.onResume();
        UiWait.until(() -> day(1).findViewById(R.id.btn_event_day_passes).getVisibility() == View.VISIBLE);
    }
}
