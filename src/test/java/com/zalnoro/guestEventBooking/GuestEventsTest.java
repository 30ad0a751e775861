package com.zalnoro.guestEventBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.UiWait;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J67: a guest opens the society's events from the guest home, sees an event and its passes, and cancels a booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GuestEventsTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test method. The rule's
     * server() supplies both the store these tests seed from and the address the app calls.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by guestOpensEvents before any test runs. The tests read its view to find the event
     * list, the tabs, the bookings list and the loader.
     */
    private GuestEventsFragment events;

    /** The session GuestUserRegistrationActivity leaves for a seeded guest, with the society's address, key and language table. */
    @Before
    public void guestOpensEvents() throws Exception {
        FragmentHost.allowTaps();
        Store store = backend.server().store();
        Map<String, Object> guest = store.one("guests", "unknown_guest_id", "1");
        Map<String, Object> society = store.one("societies", "society_id", Store.s(guest, "society_id"));
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        session.setSocietyId(Store.s(society, "society_id"));
        session.setSocietyName(Store.s(society, "society_name"));
        // The society's sub_domain becomes the base URL for the app's calls.
        // aBookingListThatCannotLoadEndsItsLoader later overwrites it with an address where
        // nothing listens.
        session.setBaseUrl(Store.s(society, "sub_domain"));
        session.setApikey(Store.s(society, "api_key"));
        session.setKeyValueString(VariableBag.USER_ROLE, "1");
        session.setRegisteredUserId(Store.s(guest, "unknown_guest_id"));
        session.setKeyValueString(VariableBag.FIRST_NAME, Store.s(guest, "unknown_guest_first_name"));
        session.setKeyValueString(VariableBag.USER_Mobile, Store.s(guest, "unknown_guest_mobile"));
        session.setLanguageId("1");
        session.setLoginSession();
        session.setCompleteProfile(true);
        // A blocking call against the common URL with the main key. The result is stored as JSON
        // under LANGUAGE followed by the society id, so the screens shown afterwards have a
        // language table for this society.
        Object language = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", session.getSocietyId(), Store.s(society, "country_id"), "1").toBlocking().value();
        session.setJSONPref(VariableBag.LANGUAGE + session.getSocietyId(), new Gson().toJson(language));

        events = new GuestEventsFragment();
        FragmentHost.show(events);
        // Waiting for the first event title means the initial list request has finished before any
        // test reads or taps the list.
        UiWait.until(() -> UiWait.texts(events.getView()).contains("Diwali celebration"));
    }

    @Test
    public void guestSeesAnUpcomingEventAndThePassesOfTheDayBooked() throws Exception {
        // The list holds the guest event but not the members' one, so the filter is checked before
        // anything is tapped.
        assertFalse("a members' event is not listed for guests", UiWait.texts(events.getView()).contains("Annual general meeting"));
        RecyclerView list = events.getView().findViewById(R.id.GuestEventList_recy_event);
        // The first row is the Diwali event. Tapping it records an intent carrying eventId "1",
        // and that intent is fed to buildActivity so the details screen opens as the app would
        // open it.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(events.requireActivity()).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("eventId"));
        GuestEventDetailsActivity details = Robolectric.buildActivity(GuestEventDetailsActivity.class, open).setup().get();
        // The event has two date rows. Row 0 is the day the guest booked, which is why its passes
        // button is expected to be visible.
        UiWait.until(() -> details.rvEventDate.getChildCount() == 2);
        assertEquals("Diwali celebration", details.TvNameOfEvent.getText().toString());

        View bookedDay = details.rvEventDate.getChildAt(0);
        assertEquals(View.VISIBLE, bookedDay.findViewById(R.id.btn_event_day_passes).getVisibility());
        bookedDay.findViewById(R.id.btn_event_day_passes).performClick();
        GuestMyEventPassActivity passes = Robolectric.buildActivity(GuestMyEventPassActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        UiWait.until(() -> passes.recy_my_pass.getVisibility() == View.VISIBLE);
        // layOut forces a layout pass, so the child count reflects the loaded pass rows (two here,
        // one labelled Adult).
        FragmentHost.layOut(passes.recy_my_pass);
        assertEquals(2, passes.recy_my_pass.getChildCount());
        assertTrue(UiWait.texts(passes.recy_my_pass).contains("Adult"));
    }

    @Test
    public void guestCancelsAFreeBookingButNotAPaidOne() throws Exception {
        TabLayout tabs = events.getView().findViewById(R.id.guest_events_tabs);
        // Index 2 is the third tab, which shows the guest's bookings. tapAndSettle is given the
        // server so the tap's request is answered before the next line runs.
        FragmentHost.tapAndSettle(backend.server(), () -> tabs.getTabAt(2).select());
        RecyclerView bookings = events.getView().findViewById(R.id.MyBookedEventFragment_Re_Event);
        // Two bookings are expected. Row 0 is the free day (event_attend_id "1") and row 1 is the
        // paid day (event_attend_id "2"), as the store checks below show.
        UiWait.until(() -> bookings.getVisibility() == View.VISIBLE && bookings.getChildCount() == 2);
        Store store = backend.server().store();

        // the paid day: the office cancels it, the guest is told so
        bookings.getChildAt(1).findViewById(R.id.my_BtnCancelPasses).performClick();
        assertEquals("Passes of a paid day are cancelled by the association's office", ShadowToast.getTextOfLatestToast());
        // Cancelling a paid day only shows a toast, so its attend row must still be in the store.
        assertNotNull(store.one("guest_event_attends", "event_attend_id", "2"));

        // the free day: asked, then cancelled, and the list shows what is left
        bookings.getChildAt(0).findViewById(R.id.my_BtnCancelPasses).performClick();
        // Cancelling a free day first asks through a FincasysDialog. Confirming it deletes attend
        // row "1", and the list drops from two rows to one.
        FincasysDialog ask = (FincasysDialog) ShadowDialog.getLatestDialog();
        FragmentHost.tapAndSettle(backend.server(), () -> ask.findViewById(R.id.fincasys_dialog_confirm).performClick());
        UiWait.until(() -> bookings.getChildCount() == 1);
        assertNull(store.one("guest_event_attends", "event_attend_id", "1"));
        assertEquals("Booking cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookingListThatCannotLoadEndsItsLoader() throws Exception {
        // no network: nothing answers at the society's address
        new PreferenceManager(RuntimeEnvironment.getApplication()).setBaseUrl("http://127.0.0.1:1/");
        TabLayout tabs = events.getView().findViewById(R.id.guest_events_tabs);
        FragmentHost.tapAndSettle(backend.server(), () -> tabs.getTabAt(2).select());
        View loader = events.getView().findViewById(R.id.MyBookedEventFragment_lin_ps_load);
        UiWait.until(() -> loader.getVisibility() == View.GONE);
        // On failure the loader must be hidden and the no-data view shown, rather than the spinner
        // being left running.
        assertEquals(View.VISIBLE, events.getView().findViewById(R.id.MyBookedEventFragment_linLayNoData).getVisibility());
    }
}
