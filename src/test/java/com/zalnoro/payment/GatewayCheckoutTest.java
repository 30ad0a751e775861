package com.zalnoro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.payment.ccAvenue.CCAvenueWebViewActivity;
import com.zalnoro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.zalnoro.payment.paytm.PayWithPaytmActivity;
import com.zalnoro.payment.phonePe.PayWithPhonePeActivity;
import com.zalnoro.payment.razorPay.PayWithRazorPayActivity;
import com.zalnoro.standin.CheckOrderStatusController;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.UiWait;
import com.payumoney.sdkui.ui.utils.PayUmoneyPaymentActivity;
import com.paytm.pgsdk.TransactionManager;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

/**
 * J58: the maintenance bill's checkout with each gateway the society can offer (the backend's
 * payment_gateways rows; Razorpay's payment type opens it at once, the others are listed to
 * choose from). Each gateway's page or app answers as a payer who cancels, and the payment ends
 * failed at the backend with the bill unpaid and the failed result on screen; a paid one settles
 * the bill and shows success.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayCheckoutTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Checkout.setTestPaid(false);
        CheckOrderStatusController.setTestPaid(false);
        TransactionManager.setTestPaid(false);
        PayUmoneyPaymentActivity.setTestPaid(false);
    }

    @Test
    public void everyOfferedGatewayEndsUnpaid() throws Exception {
        Intent toCheckout = GatewayPayments.maintenanceInFull(backend);
        Object[][] gateways = {
                {"Razorpay", 0, PayWithRazorPayActivity.class},
                {"Payumoney", R.id.paymentFetchDataActivityLLPayUMoney, PayWithPayUMoneyActivity.class},
                {"Paytm", R.id.paymentFetchDataActivityLLPaytmFull, PayWithPaytmActivity.class},
                {"PhonePe", R.id.paymentFetchDataActivityLLPhonePay, PayWithPhonePeActivity.class},
                {"CCAvenue", R.id.paymentFetchDataActivityLLCCAvenue, CCAvenueWebViewActivity.class},
        };
        Store store = backend.server().store();
        for (Object[] gateway : gateways) {
            Activity screen = openGateway(toCheckout, gateway);
            UiWait.until(() -> failed(store) != null || pending(store) != null && answerPage(screen));
            UiWait.until(() -> failed(store) != null);
            assertEquals(gateway[0] + " left the bill unpaid", "0",
                    Store.s(store.one("maintenance_bills", "receive_maintenance_id", "1"), "receive_maintenance_status"));
            assertEquals(gateway[0] + " shows the failed result", "Payment failed", resultSheet(screen));
            assertEquals(gateway[0] + " lists no transaction", 3, store.table("online_transactions").size());
            store.table("payment_transactions").clear();
        }
    }

    /** Razorpay paid (its stand-in set paid by the test): the bill is settled and the user sees success. */
    @Test
    public void paidGatewaySettlesTheBillAndShowsSuccess() throws Exception {
        Intent toCheckout = GatewayPayments.maintenanceInFull(backend);
        Checkout.setTestPaid(true);
        Activity screen = openGateway(toCheckout, new Object[]{"Razorpay", 0, PayWithRazorPayActivity.class});
        assertEquals("Payment successful", resultSheet(screen));
        assertEquals("1", Store.s(backend.server().store().one("maintenance_bills", "receive_maintenance_id", "1"), "receive_maintenance_status"));
        ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("payInfo").getView().findViewById(R.id.paymentInfoBtnDone).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * A rotation while the result shows: the gateway screen pays again and shows its own result,
     * once, whose Done still closes the screen.
     */
    @Test
    public void aResultOpenOverARotationShowsOnceAgain() throws Exception {
        PaymentFetchDataActivity checkout = checkout(GatewayPayments.maintenanceInFull(backend), "Razorpay");
        UiWait.until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ActivityController<PayWithRazorPayActivity> gateway = Robolectric.buildActivity(PayWithRazorPayActivity.class, shadowOf(checkout).getNextStartedActivity()).setup();
        assertEquals("Payment failed", resultSheet(gateway.get()));
        gateway.recreate();
        assertEquals("Payment failed", resultSheet(gateway.get()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gateway.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaymentInfoFragment).count());
        gateway.get().getSupportFragmentManager().findFragmentByTag("payInfo").getView().findViewById(R.id.paymentInfoBtnDone).performClick();
        assertTrue(gateway.get().isFinishing());
    }

    /** Paytm paid (its SDK stand-in answers TXN_SUCCESS): one record, paid, settles the bill; success shows. */
    @Test
    public void paidPaytmSettlesTheBill() throws Exception {
        TransactionManager.setTestPaid(true);
        paysOnce(new Object[]{"Paytm", R.id.paymentFetchDataActivityLLPaytmFull, PayWithPaytmActivity.class});
    }

    /** PayUmoney paid (its payment page answers SUCCESSFUL): one record, paid, settles the bill; success shows. */
    @Test
    public void paidPayUmoneySettlesTheBill() throws Exception {
        PayUmoneyPaymentActivity.setTestPaid(true);
        paysOnce(new Object[]{"Payumoney", R.id.paymentFetchDataActivityLLPayUMoney, PayWithPayUMoneyActivity.class});
    }

    private void paysOnce(Object[] gateway) throws Exception {
        Store store = backend.server().store();
        Activity screen = openGateway(GatewayPayments.maintenanceInFull(backend), gateway);
        UiWait.until(() -> store.one("payment_transactions", "order_status", "1") != null || answerPage(screen));
        assertEquals("Payment successful", resultSheet(screen));
        assertEquals(1, store.table("payment_transactions").size());
        assertEquals("1", Store.s(store.table("payment_transactions").get(0), "order_status"));
        assertEquals("1", Store.s(store.one("maintenance_bills", "receive_maintenance_id", "1"), "receive_maintenance_status"));
    }

    /**
     * CCAvenue when the backend answers the payment's pending record with an error (it cannot
     * number a new record): the payer gets the error alert, no crash, and nothing is recorded.
     */
    @Test
    public void ccAvenueShowsAnAlertWhenTheBackendFailsThePayment() throws Exception {
        Intent toCheckout = GatewayPayments.maintenanceInFull(backend);
        Store store = backend.server().store();
        store.table("payment_transactions").add(new java.util.HashMap<>(Map.of("transection_id", "unnumbered")));
        openGateway(toCheckout, new Object[]{"CCAvenue", R.id.paymentFetchDataActivityLLCCAvenue, CCAvenueWebViewActivity.class});
        UiWait.until(() -> Dialogs.latestTexts().contains("Payment Alert"));
        assertTrue(Dialogs.latestTexts().contains("Something went wrong"));
        assertEquals(1, store.table("payment_transactions").size());
    }

    /**
     * A member with no e-mail on record gives one at Pay: it is stored, and Pay goes on to the
     * picked gateway with a payment record under that e-mail.
     */
    @Test
    public void aMemberWithoutEmailGivesOneAndPays() throws Exception {
        backend.server().store().one("members", "user_id", "1").put("user_email", "");
        PaymentFetchDataActivity checkout = checkout(GatewayPayments.maintenanceInFull(backend), "Payumoney");
        View row = checkout.findViewById(R.id.paymentFetchDataActivityLLPayUMoney);
        UiWait.until(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        checkout.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_g_name)).setText("asha.rao@example.com");
        ask.findViewById(R.id.btn_yes).performClick();
        UiWait.until(() -> !ask.isShowing());
        assertEquals("asha.rao@example.com", Store.s(backend.server().store().one("members", "user_id", "1"), "user_email"));

        // the gateway stays picked: Pay again goes on to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the payer reads before Pay
        checkout.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        UiWait.until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent toGateway = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayWithPayUMoneyActivity.class.getName(), toGateway.getComponent().getClassName());
        Robolectric.buildActivity(PayWithPayUMoneyActivity.class, toGateway).setup();
        UiWait.until(() -> pending(backend.server().store()) != null);
        assertEquals("asha.rao@example.com", Store.s(pending(backend.server().store()), "userEmail"));
    }

    /**
     * Paytm's UPI rows: a UPI app of the device (from the apps list, whose status check answers
     * pending) or the payer's verified UPI id opens the payment's upi:// link, which the payer
     * leaves cancelled: the payment is recorded failed, the bill stays unpaid and the failed
     * result shows.
     */
    @Test
    public void upiEndsUnpaid() throws Exception {
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "in.org.npci.upiapp";
        upiApp.activityInfo.name = "in.org.npci.upiapp.PayActivity";
        upiApp.nonLocalizedLabel = "BHIM";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
        Intent toCheckout = GatewayPayments.maintenanceInFull(backend);
        Store store = backend.server().store();
        for (boolean appsList : new boolean[]{true, false}) {
            PaymentFetchDataActivity checkout = checkout(toCheckout, "Paytm");
            while (shadowOf(checkout).getNextStartedActivityForResult() != null) ; // the screens before the checkout
            RecyclerView apps = checkout.findViewById(R.id.paymentFetchDataActivityRVUPI);
            UiWait.until(() -> apps.getChildCount() == 1);
            if (appsList) {
                apps.getChildAt(0).performClick();
                UiWait.until(() -> checkout.tvProcess.getText().toString().contains("Waiting for the payer"));
            } else {
                checkout.findViewById(R.id.paymentFetchDataActivityRBYourUPI).performClick();
                ((EditText) checkout.findViewById(R.id.etUPIId)).setText("asha@okbank");
                checkout.findViewById(R.id.tvVerifyUpi).performClick();
            }
            UiWait.until(() -> pending(store) != null && shadowOf(checkout).peekNextStartedActivityForResult() != null);
            Intent toUpiApp = shadowOf(checkout).getNextStartedActivityForResult().intent;
            assertEquals(appsList ? "in.org.npci.upiapp" : "asha@okbank", toUpiApp.getPackage());
            assertEquals("upi", toUpiApp.getData().getScheme());
            shadowOf(checkout).receiveResult(toUpiApp, Activity.RESULT_CANCELED, null);
            UiWait.until(() -> failed(store) != null);
            assertEquals("Payment failed", resultSheet(checkout));
            assertEquals("0", Store.s(store.one("maintenance_bills", "receive_maintenance_id", "1"), "receive_maintenance_status"));
            store.table("payment_transactions").clear();
        }
    }

    /**
     * A verified UPI id paid at the gateway (its status check set paid by the test): Pay sends the
     * collect request, the status check answers paid, the bill is settled and success shows.
     */
    @Test
    public void paidUpiCollectSettlesTheBill() throws Exception {
        PaymentFetchDataActivity checkout = checkout(GatewayPayments.maintenanceInFull(backend), "Paytm");
        UiWait.until(() -> checkout.findViewById(R.id.paymentFetchDataActivityRBYourUPI).isShown()); // shown once the gateway reply opens the Paytm panel
        checkout.findViewById(R.id.paymentFetchDataActivityRBYourUPI).performClick();
        ((EditText) checkout.findViewById(R.id.etUPIId)).setText("asha@okbank");
        checkout.findViewById(R.id.tvVerifyUpi).performClick();
        UiWait.until(() -> checkout.isUPIVerify && pending(backend.server().store()) != null);
        CheckOrderStatusController.setTestPaid(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the payer reads before Pay
        checkout.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        assertEquals("Payment successful", resultSheet(checkout));
        assertEquals("1", Store.s(backend.server().store().one("maintenance_bills", "receive_maintenance_id", "1"), "receive_maintenance_status"));
    }

    /**
     * Offers only the given gateway, opens the checkout and (for a listed gateway) picks its row
     * and Pay: the gateway screen the checkout opened.
     */
    @SuppressWarnings("unchecked")
    private Activity openGateway(Intent toCheckout, Object[] gateway) throws InterruptedException {
        PaymentFetchDataActivity checkout = checkout(toCheckout, (String) gateway[0]);
        if ((int) gateway[1] != 0) {
            View row = checkout.findViewById((int) gateway[1]);
            UiWait.until(() -> row.isShown()); // the Paytm row sits in a panel hidden until the reply
            row.performClick();
            checkout.findViewById(R.id.paymentFetchDataActivityFBPay).performClick();
        }
        UiWait.until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent toGateway = shadowOf(checkout).getNextStartedActivity();
        assertEquals(((Class<?>) gateway[2]).getName(), toGateway.getComponent().getClassName());
        // answerPage takes what the gateway screen opens: drop the launches before it, this one too
        while (shadowOf(checkout).getNextStartedActivityForResult() != null) ;
        return Robolectric.buildActivity((Class<? extends Activity>) gateway[2], toGateway).setup().get();
    }

    /** The checkout opened with only the named gateway offered. */
    private PaymentFetchDataActivity checkout(Intent toCheckout, String gateway) {
        for (Map<String, Object> row : backend.server().store().table("payment_gateways")) {
            row.put("active", gateway.equals(row.get("payment_getway_name")) ? "1" : "0");
        }
        return Robolectric.buildActivity(PaymentFetchDataActivity.class, toCheckout).setup().get();
    }

    /** The status line of the result sheet the gateway screen shows, once it shows. */
    private static String resultSheet(Activity screen) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        UiWait.until(() -> fragments.findFragmentByTag("payInfo") != null && fragments.findFragmentByTag("payInfo").getView() != null);
        return ((TextView) fragments.findFragmentByTag("payInfo").getView().findViewById(R.id.paymentInfoTvStatus)).getText().toString();
    }

    /** The payment record the checkout left failed, or null. */
    private static Map<String, Object> failed(Store store) {
        return store.one("payment_transactions", "order_status", "2");
    }

    private static Map<String, Object> pending(Store store) {
        return store.one("payment_transactions", "order_status", "0");
    }

    /**
     * Answers what the gateway screen opened as a payer who cancels: a stand-in page screen runs
     * and hands back its result, a payment app is left with back; CCAvenue's web page reports
     * "Aborted" through the page's script interface. False while nothing is open yet.
     */
    private static boolean answerPage(Activity screen) {
        if (screen instanceof CCAvenueWebViewActivity) {
            WebView web = screen.findViewById(R.id.webview);
            if (shadowOf(web).getJavascriptInterface("HTMLOUT") == null) return false;
            String redirect = screen.getIntent().getStringExtra("redirect_url");
            shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
            // what the page's script hands back for the HTML of CCAvenue's answer
            Object page = shadowOf(web).getJavascriptInterface("HTMLOUT");
            try {
                Method processHtml = page.getClass().getMethod("processHTML", String.class);
                processHtml.setAccessible(true);
                processHtml.invoke(page, "<head></head><body>Transaction Aborted</body>");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return true;
        }
        ShadowActivity.IntentForResult page = shadowOf(screen).getNextStartedActivityForResult();
        if (page == null) return false;
        if (page.intent.getComponent() == null) {
            shadowOf(screen).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
            return true;
        }
        try {
            Activity opened = Robolectric.buildActivity(Class.forName(page.intent.getComponent().getClassName()).asSubclass(Activity.class), page.intent).setup().get();
            shadowOf(screen).receiveResult(page.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return true;
    }
}
