/*
 * Pays a maintenance bill through the shared checkout and a gateway screen in Robolectric,
 * checking maintenance_bills and payment_transactions in the backend store. GatewayPayments builds
 * the checkout intent and drives it to the gateway activity. RavePayActivity.setTestPaid decides
 * whether the gateway reports success, and the @After sets it back to false so a paid outcome
 * cannot carry into the next test. openBill hosts BillsFragment in a bare AppCompatActivity, taps
 * its single maintenance row and returns the loaded invoice. Across the tests the bill's receive
 * status reads "0" when unpaid, "2" after a part payment and "1" once paid.
 */
package com.zalnoro.Maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.zalnoro.R;
import com.zalnoro.bill.BillsFragment;
import com.zalnoro.payment.GatewayPayments;
import com.zalnoro.payment.PaymentFetchDataActivity;
import com.zalnoro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.flutterwave.raveandroid.RavePayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * J52 through the shared checkout (J58): a member opens the maintenance bill from the bills menu,
 * pays the full amount, the checkout hands the payment to the society's gateway and the gateway
 * screen records the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenancePaymentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void unpaidAgain() {
        // The flag is static and outlives the test, so it is reset here.
        RavePayActivity.setTestPaid(false);
        // lets ButterKnife's click debouncer re-enable clicks before the next test (it posts that)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberPaysTheMaintenanceBill() throws Exception {
        // Set before pay() so the gateway screen sees it when it is built.
        RavePayActivity.setTestPaid(true);
        GatewayPayments.pay(payInFull());
        UiWait.until(() -> "1".equals(Store.s(maintenance(), "receive_maintenance_status")));

        // Both key/value pairs must match. One successful payment must produce exactly one such
        // row, linked to receive_maintenance_id 1.
        List<Map<String, Object>> paid = backend.server().store().where("payment_transactions", "paymentTypeFor", "0", "order_status", "1");
        assertEquals(1, paid.size());
        assertEquals("1", Store.s(paid.get(0), "paymentReceivedMaintenanceId"));
        // 2,500 due plus the gateway's 2 % charge
        assertEquals("2550.00", Store.s(paid.get(0), "paymentTransactionsAmount"));
    }

    @Test
    public void aCancelledGatewayLeavesTheBillUnpaid() throws Exception {
        // The flag is false here, so the gateway finishes without a payment, the bill stays "0"
        // and no transaction is stored.
        PayWithFlutterWaveActivity gateway = GatewayPayments.pay(payInFull());
        UiWait.until(gateway::isFinishing);
        assertEquals("0", Store.s(maintenance(), "receive_maintenance_status"));
        assertTrue(backend.server().store().table("payment_transactions").isEmpty());
    }

    @Test
    public void withoutAnOnlineGatewayTheCheckoutOpensNoGateway() throws Exception {
        // With no gateway rows, the checkout has nothing to hand the payment to.
        backend.server().store().table("payment_gateways").clear();
        PaymentFetchDataActivity checkout = Robolectric.buildActivity(PaymentFetchDataActivity.class, payInFull()).setup().get();
        UiWait.until(() -> Dialogs.latestTexts().contains("Online payment is off for this facility"));
        Dialogs.confirm();
        assertTrue(checkout.isFinishing());
        // After the dialog is confirmed, the checkout closes without starting any activity.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertTrue(backend.server().store().table("payment_transactions").isEmpty());
    }

    /**
     * The minimum (1,000 of 2,500) leaves the bill part-paid with Pay still offered and 1,500
     * payable; Pay then offers the rest, which completes it.
     */
    @Test
    public void aBillPaidInTwoPartsIsPaidAfterTheSecond() throws Exception {
        RavePayActivity.setTestPaid(true);
        MemberLogin.as(backend, "1");
        // The row must first show "INR 2500" and "Unpaid".
        MaintenanceInvoice invoice = openBill("INR 2500", "Unpaid");
        invoice.findViewById(R.id.new_btn_pay_now).performClick();
        // Choosing the minimum card after Pay now starts the checkout for 1000 of the 2500.
        invoice.findViewById(R.id.card_min_pay).performClick();
        GatewayPayments.pay(shadowOf(invoice).getNextStartedActivity());
        UiWait.until(() -> "2".equals(Store.s(maintenance(), "receive_maintenance_status")));

        // The row now reads INR 1500.00, which is 2500 − 1000, printed with two decimals.
        invoice = openBill("INR 1500.00", "Partial");
        assertEquals("Partial", ((TextView) invoice.findViewById(R.id.btn_unpaid)).getText().toString());
        // The two amounts add back to the bill: 1000.00 + 1500.00 = 2500.00.
        assertEquals("INR 1000.00", ((TextView) invoice.findViewById(R.id.new_tvTotalAmount)).getText().toString());
        assertEquals("INR 1500.00", ((TextView) invoice.findViewById(R.id.new_tvPaybaleAmount)).getText().toString());
        assertTrue(invoice.findViewById(R.id.new_btn_pay_now).isShown());
        invoice.findViewById(R.id.new_btn_pay_now).performClick();
        invoice.findViewById(R.id.card_full_pay).performClick();
        GatewayPayments.pay(shadowOf(invoice).getNextStartedActivity());
        UiWait.until(() -> "1".equals(Store.s(maintenance(), "receive_maintenance_status")));
        // the rest plus the gateway's 2 % charge
        assertEquals("1530.00", Store.s(backend.server().store().one("payment_transactions", "transection_id", "2"), "paymentTransactionsAmount"));

        // A third visit shows the full amount and Paid, with the paid badge shown and no Pay
        // button.
        invoice = openBill("INR 2500.00", "Paid");
        assertTrue(invoice.findViewById(R.id.btn_paid).isShown());
        assertFalse(invoice.findViewById(R.id.new_btn_pay_now).isShown());
    }

    /** Bills menu → the maintenance bill, whose row shows amount and status: its invoice, loaded. */
    private MaintenanceInvoice openBill(String amount, String status) throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BillsFragment(0)).commitNow();
        RecyclerView list = home.findViewById(R.id.billsRecyMaintenance);
        // The wait requires exactly one row, the single maintenance bill.
        UiWait.until(() -> list.getChildCount() == 1);
        assertTrue(UiWait.texts(list).containsAll(Arrays.asList("Maintenance April 2024", amount, status)));
        list.getChildAt(0).performClick();
        // The row tap starts the invoice, and that started intent is used to build it.
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the calculation panel shows from the start; the loader goes once the details have landed
        UiWait.until(() -> invoice.findViewById(R.id.loading).getVisibility() == View.GONE);
        return invoice;
    }

    private Map<String, Object> maintenance() {
        // The row is re-read on every call, so the polling conditions see status changes.
        return backend.server().store().one("maintenance_bills", "receive_maintenance_id", "1");
    }

    private Intent payInFull() throws Exception {
        return GatewayPayments.maintenanceInFull(backend);
    }
}
