/*
 * Checks the "already paid" flow in Robolectric against the backend rule. A member signs in, an
 * invoice screen is built from an intent extra parsed from JSON, and the intent its Already paid
 * button starts is fed into AlreadyPaymentDoneActivity. The results are then read from the tables
 * in the backend's store. UiWait.until polls until the asynchronous replies have arrived. The
 * @After idles the main looper so clicks are enabled again for the next test. reportBillTwoPaid
 * opens the report screen for bill 2 and is shared by the two bill tests.
 */
package com.zalnoro.Maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.bill.BillInvoice;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.networkResponce.MaintenanceResponse;
import com.zalnoro.payment.AlreadyPaymentDoneActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J54: report a maintenance payment made outside the app, then cancel the report; report a bill paid. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyPaidReportTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** Lets ButterKnife's click debouncer re-enable clicks before the next test (it posts that). */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberReportsACashPaymentAndCancelsIt() throws Exception {
        // The member signs in before the invoice is built, because setup() runs onCreate through
        // onResume and the screen starts loading right away.
        MemberLogin.as(backend, "1");
        // Only ids and a name are parsed. The 2500 the test waits for is absent from this JSON, so
        // the invoice gets its amount from the backend.
        MaintenanceResponse.Maintenance bill = new Gson().fromJson(
                "{\"maintenance_id\":\"1\",\"receive_maintenance_id\":\"1\",\"maintenance_name\":\"Maintenance April 2024\"}",
                MaintenanceResponse.Maintenance.class);
        ActivityController<MaintenanceInvoice> screen = Robolectric.buildActivity(MaintenanceInvoice.class,
                new Intent().putExtra("maintenanceData", bill)).setup();
        MaintenanceInvoice invoice = screen.get();
        TextView amount = invoice.findViewById(R.id.new_tv_bill_amount);
        // endsWith allows for a currency prefix on the label.
        UiWait.until(() -> amount.getText().toString().endsWith("2500"));

        invoice.findViewById(R.id.btnAlreadyPaid).performClick();
        // The intent started by Already paid carries the invoice's data into the report screen,
        // which is why its amount field is prefilled with 2500.
        Intent toReport = shadowOf(invoice).getNextStartedActivity();
        AlreadyPaymentDoneActivity report = Robolectric.buildActivity(AlreadyPaymentDoneActivity.class, toReport).setup().get();
        assertEquals("2500", ((EditText) report.findViewById(R.id.edtTransactionAmount)).getText().toString());
        ((EditText) report.findViewById(R.id.edtTransactionDate)).setText("2024-04-10");
        ((EditText) report.findViewById(R.id.edtTransactionRemark)).setText("Paid at the society office");
        report.findViewById(R.id.btnSavePaymentDetails).performClick();
        // Waiting for the report screen to finish gives the save time to reach the backend before
        // the store is read.
        UiWait.until(report::isFinishing);

        List<Map<String, Object>> requests = backend.server().store().where("payment_requests", "receive_maintenance_id", "1");
        assertEquals(1, requests.size());
        // The report is stored as a single row with payment_type Cash and request_status "0".
        assertEquals("Cash", Store.s(requests.get(0), "payment_type"));
        assertEquals("0", Store.s(requests.get(0), "request_status"));

        // Pausing and resuming the same invoice refreshes it. After that the same button reads
        // Cancel payment report.
        screen.pause().resume();
        TextView reportButton = invoice.findViewById(R.id.btnAlreadyPaid);
        UiWait.until(() -> reportButton.getText().toString().equals("Cancel payment report"));
        reportButton.performClick();
        // Nothing is removed until the confirm button in the latest dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The test polls until the whole table is empty, then checks again by
        // receive_maintenance_id.
        UiWait.until(() -> backend.server().store().table("payment_requests").isEmpty());
        assertTrue(backend.server().store().where("payment_requests", "receive_maintenance_id", "1").isEmpty());
    }

    @Test
    public void alreadyPaidDoesNothingWhileTheDetailsAreMissing() throws Exception {
        MemberLogin.as(backend, "1");
        MaintenanceResponse.Maintenance bill = new Gson().fromJson(
                "{\"maintenance_id\":\"9\",\"receive_maintenance_id\":\"9\",\"maintenance_name\":\"Maintenance May 2024\"}",
                MaintenanceResponse.Maintenance.class);
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class,
                new Intent().putExtra("maintenanceData", bill)).setup().get();
        // Maintenance 9 is unknown to the backend, so only the error toast arrives and no details
        // are loaded.
        UiWait.until(() -> "No such maintenance".equals(ShadowToast.getTextOfLatestToast()));
        invoice.findViewById(R.id.btnAlreadyPaid).performClick();
        // A null intent here means the tap opened nothing.
        assertNull(shadowOf(invoice).getNextStartedActivity());
    }

    @Test
    public void aBillIsReportedPaidWithItsPayableAmount() throws Exception {
        AlreadyPaymentDoneActivity report = reportBillTwoPaid();
        // For bill 2 the prefilled amount is 1800, the payable amount the invoice loaded.
        assertEquals("1800", ((EditText) report.findViewById(R.id.edtTransactionAmount)).getText().toString());
        ((EditText) report.findViewById(R.id.edtTransactionDate)).setText("2024-04-10");
        report.findViewById(R.id.btnSavePaymentDetails).performClick();
        // Polls for the row keyed by receive_bill_id "2", then reads its stored payment_amount.
        UiWait.until(() -> backend.server().store().one("payment_requests", "receive_bill_id", "2") != null);
        assertEquals("1800", Store.s(backend.server().store().one("payment_requests", "receive_bill_id", "2"), "payment_amount"));
    }

    /** A lone decimal point as the amount gets the invalid-amount error instead of crashing the screen. */
    @Test
    public void aLoneDecimalPointIsAnInvalidAmount() throws Exception {
        AlreadyPaymentDoneActivity report = reportBillTwoPaid();
        EditText amount = report.findViewById(R.id.edtTransactionAmount);
        amount.setText(".");
        ((EditText) report.findViewById(R.id.edtTransactionDate)).setText("2024-04-10");
        report.findViewById(R.id.btnSavePaymentDetails).performClick();
        // String.valueOf turns the CharSequence error into a String; a missing error would read
        // "null" and fail the comparison.
        assertEquals("Please enter a valid amount", String.valueOf(amount.getError()));
        // A rejected amount must leave payment_requests untouched.
        assertTrue(backend.server().store().table("payment_requests").isEmpty());
    }

    /** Asha opens bill 2's invoice and taps Already paid: the report screen it opens. */
    private AlreadyPaymentDoneActivity reportBillTwoPaid() throws Exception {
        MemberLogin.as(backend, "1");
        BillResponse.Bill bill = new Gson().fromJson("{\"bill_master_id\":\"2\",\"receive_bill_id\":\"2\"}", BillResponse.Bill.class);
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, new Intent().putExtra("billData", bill)).setup().get();
        // the button shows from the start; the content comes in once the bill has landed
        UiWait.until(() -> invoice.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        invoice.findViewById(R.id.btnAlreadyPaid).performClick();
        // The intent started by Already paid is passed on whole, so the report screen gets the
        // bill's extras.
        return Robolectric.buildActivity(AlreadyPaymentDoneActivity.class,
                shadowOf(invoice).getNextStartedActivity()).setup().get();
    }
}
