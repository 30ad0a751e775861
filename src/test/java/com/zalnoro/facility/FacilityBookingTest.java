/*
 * Books facilities from the dashboard's Facilities row under Robolectric against a test backend.
 * Setup opens the facility list. openBooking finds a row by name, builds the FacilityDetails and
 * booking screens from the intents they start, and picks tomorrow in the date dialog. Tests then
 * choose an end time and a number of persons and press book. The hourly court goes through
 * PaymentFetchDataActivity and GatewayPayments before its facility_bookings row exists, while the
 * free room is stored at once. Both paths end with the facilities pager on page 1, and a fresh
 * MyFacilityFragment lists the booking. The paid flag is cleared after each test.
 */
package com.zalnoro.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** J64 and J65: a member books a facility (paid or free) and sees the bookings. */
@RunWith(RobolectricTestRunner.class)
public class FacilityBookingTest {

    /**
     * Supplies the server whose store holds the seeded facilities and bookings the tests read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Read once from the clock at class load and shared by the date picker and the store lookups,
     * so both use the same day; LocalDate.toString gives yyyy-MM-dd, the form compared with
     * booked_date.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    private FacilityFragment facilities;

    @After
    public void unpaidAgain() {
        // The paid flag is static, so it is cleared after every test to keep one test's payment
        // from reaching the next.
        RavePayActivity.setTestPaid(false);
    }

    @Before
    public void openFacilities() throws Exception {
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        HomeSession.rowWith(home.recyclerView, "Facilities").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard adds the facility fragment under this tag, so it is looked up by it once
        // the looper has run.
        facilities = (FacilityFragment) home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        // Tennis court being shown means the list has loaded.
        UiWait.until(() -> UiWait.texts(facilities.getView()).contains("Tennis court"));
    }

    private BookAllTypeFacilityActivity openBooking(String name) throws Exception {
        RecyclerView list = facilities.getView().findViewById(R.id.recy_facility_list);
        // every row laid out, as a user scrolls to it below the home's title bar
        FragmentHost.layOut(list);
        // There is no break: every row whose name matches exactly is clicked, and
        // getNextStartedActivity below takes the first intent started.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_facility_name)).getText().toString().equals(name)) row.performClick();
        }
        Intent open = shadowOf(facilities.requireActivity()).getNextStartedActivity();
        FacilityDetails details = Robolectric.buildActivity(FacilityDetails.class, open).setup().get();
        // MainLayout turns visible once the facility's details have loaded, and only then is book
        // pressed.
        UiWait.until(() -> details.MainLayout.getVisibility() == View.VISIBLE);
        details.btn_book.performClick();
        Intent book = shadowOf(details).getNextStartedActivity();
        // The details screen may start BookAllTypeFacilityActivity or a subclass of it, so the
        // class is read from the intent and cast unchecked for buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends BookAllTypeFacilityActivity> screen = (Class<? extends BookAllTypeFacilityActivity>) Class.forName(book.getComponent().getClassName());
        BookAllTypeFacilityActivity booking = Robolectric.buildActivity(screen, book).setup().get();
        booking.findViewById(R.id.tv_book_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so getMonthValue minus 1 is passed; March, 3, becomes 2.
        picker.updateDate(TOMORROW.getYear(), TOMORROW.getMonthValue() - 1, TOMORROW.getDayOfMonth());
        // The date is applied only when the dialog's positive button is pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return booking;
    }

    @Test
    public void hourlyFacilityIsPaidForItsHoursAtTheCheckoutAndBooked() throws Exception {
        BookAllTypeFacilityActivity booking = openBooking("Tennis court");
        Spinner end = booking.findViewById(R.id.sp_end_time);
        // End times load after the date is chosen; more than 3 must exist before position 2 is
        // selected.
        UiWait.until(() -> end.getCount() > 3);
        // End position 2 gives 06:00 AM to 09:00 AM, and the total must end in 600.0, which fits
        // 200.0 an hour for 3 hours; endsWith allows text before the amount.
        end.setSelection(2);
        UiWait.until(() -> ((TextView) booking.findViewById(R.id.tv_book_total)).getText().toString().endsWith("600.0"));
        ((EditText) booking.findViewById(R.id.et_no_of_person)).setText("2");
        // The court's book button starts checkout; nothing is stored yet.
        booking.findViewById(R.id.btn_book_facility).performClick();

        Intent pay = shadowOf(booking).getNextStartedActivity();
        assertEquals(PaymentFetchDataActivity.class.getName(), pay.getComponent().getClassName());
        PaymentPayload payload = (PaymentPayload) pay.getSerializableExtra("paymentPayload");
        assertEquals(VariableBag.PAYMENTFORTYPE_FACILITY, payload.getPaymentTypeFor());
        // Facility 2 is the one the store lookup below uses for this booking.
        assertEquals("2", payload.getFacilityId());
        assertEquals("06:00 AM", payload.getBookingStartTimeDays());
        assertEquals("09:00 AM", payload.getBookingEndTimeDays());
        // The amount in the payload is the same text as the total shown, 600.0.
        assertEquals("600.0", payload.getPaymentAmount());

        RavePayActivity.setTestPaid(true);
        // pay returns the activity whose fragment manager shows the payInfo fragment once payment
        // is done.
        FragmentManager gateway = GatewayPayments.pay(pay).getSupportFragmentManager();
        // Both the fragment and its view must exist before the store is read and Done is tapped.
        UiWait.until(() -> gateway.findFragmentByTag("payInfo") != null && gateway.findFragmentByTag("payInfo").getView() != null);
        Map<String, Object> booked = backend.server().store().one("facility_bookings", "facility_id", "2", "booked_date", TOMORROW.toString());
        assertEquals("09:00 AM", booked.get("booking_end_time"));
        // Done leads back to the facilities screen, which must then show pager page 1.
        gateway.findFragmentByTag("payInfo").getView().findViewById(R.id.paymentInfoBtnDone).performClick();
        UiWait.until(() -> facilities.viewPager.getCurrentItem() == 1);
        // A fresh fragment is shown on its own, to read the bookings as the list shows them.
        MyFacilityFragment mine = new MyFacilityFragment();
        FragmentHost.show(mine);
        UiWait.until(() -> UiWait.texts(mine.getView()).contains(TOMORROW.toString()));
        // The amount is shown with an "( INR ) " prefix and the row's stored receive_amount.
        assertTrue(UiWait.texts(mine.getView()).contains("( INR ) " + booked.get("receive_amount")));
    }

    /** The seeded paid Tennis court booking's View receipt opens its receipt page. */
    @Test
    public void aSeededPaidBookingOpensItsReceipt() throws Exception {
        MyFacilityFragment mine = new MyFacilityFragment();
        FragmentHost.show(mine);
        // The seeded data holds one booking for this member.
        UiWait.until(() -> mine.recy_Myfacility_list.getChildCount() == 1);
        mine.recy_Myfacility_list.getChildAt(0).findViewById(R.id.viewRecipt).performClick();
        // Runs the looper so the receipt dialog fragment is committed before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        InvoiceFragment invoice = (InvoiceFragment) mine.getChildFragmentManager().findFragmentByTag("invoiceDialog");
        // Waits for the web view to exist and to have been given a URL.
        UiWait.until(() -> invoice.webView != null && shadowOf(invoice.webView).getLastLoadedUrl() != null);
        // Reads the page the web view was pointed at, to check its content.
        try (InputStream page = new URL(shadowOf(invoice.webView).getLastLoadedUrl()).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The whole page is the failure message, so a failing run shows what the receipt held.
            assertTrue(html, html.contains("Tennis court") && html.contains("400"));
        }
    }

    @Test
    public void freeFacilityIsBookedAtOnceAndListedInMyBookings() throws Exception {
        BookAllTypeFacilityActivity booking = openBooking("Yoga room");
        Spinner end = booking.findViewById(R.id.sp_end_time);
        // The free room offers a single end time, so none is chosen.
        UiWait.until(() -> end.getCount() == 1);
        ((EditText) booking.findViewById(R.id.et_no_of_person)).setText("3");
        booking.findViewById(R.id.btn_book_facility).performClick();
        // A free booking closes the screen at once, with no checkout.
        UiWait.until(booking::isFinishing);

        // Facility 4 is the Yoga room's id in the store.
        List<Map<String, Object>> bookings = backend.server().store().where("facility_bookings", "facility_id", "4");
        assertEquals(1, bookings.size());
        assertEquals("3", bookings.get(0).get("no_of_person"));
        assertEquals(TOMORROW.toString(), bookings.get(0).get("booked_date"));
        // The stored start is the first slot, 06:00 AM.
        assertEquals("06:00 AM", bookings.get(0).get("booking_start_time"));
        UiWait.until(() -> facilities.viewPager.getCurrentItem() == 1);
        // my bookings as the home shows them again once the booking screen has closed
        MyFacilityFragment mine = new MyFacilityFragment();
        FragmentHost.show(mine);
        UiWait.until(() -> UiWait.texts(mine.getView()).contains("Yoga room"));
    }

    @Test
    public void tooManyPersonsAreRefused() throws Exception {
        BookAllTypeFacilityActivity booking = openBooking("Tennis court");
        UiWait.until(() -> ((Spinner) booking.findViewById(R.id.sp_end_time)).getCount() > 0);
        EditText persons = booking.findViewById(R.id.et_no_of_person);
        persons.setText("5");
        booking.findViewById(R.id.btn_book_facility).performClick();
        // Five persons are over the court's allowed number: the field gets an error and no screen
        // is started.
        assertTrue(persons.getError() != null);
        assertEquals(null, shadowOf(booking).getNextStartedActivity());
    }
}
