package com.zalnoro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.Maintenance.MaintenanceInvoice;
import com.zalnoro.R;
import com.zalnoro.bill.BillsFragment;
import com.zalnoro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.flutterwave.raveandroid.RavePayActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the shared checkout from the intent a payment starter sent it: the checkout asks the
 * backend for the society's gateway (Flutterwave in the seed) and opens its screen, whose payment
 * page (the Flutterwave stand-in) answers unpaid unless the test called
 * RavePayActivity.setTestPaid(true).
 */
public final class GatewayPayments {

    private GatewayPayments() {
    }

    public static PayWithFlutterWaveActivity pay(Intent toCheckout) throws Exception {
        assertEquals(PaymentFetchDataActivity.class.getName(), toCheckout.getComponent().getClassName());
        // starts that no test took stay on Robolectric's list; the gateway's is the first on top of them
        Intent earlier = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PaymentFetchDataActivity checkout = Robolectric.buildActivity(PaymentFetchDataActivity.class, toCheckout).setup().get();
        UiWait.until(() -> shadowOf(checkout).peekNextStartedActivity() != earlier);
        Intent toGateway = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayWithFlutterWaveActivity.class.getName(), toGateway.getComponent().getClassName());
        PayWithFlutterWaveActivity gateway = Robolectric.buildActivity(PayWithFlutterWaveActivity.class, toGateway).setup().get();
        ShadowActivity.IntentForResult toPage = shadowOf(gateway).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(RavePayActivity.class, toPage.intent).setup().get();
        shadowOf(gateway).receiveResult(toPage.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return gateway;
    }

    /** Bills menu → maintenance bill → pay in full, as member 1: the intent that opens the checkout. */
    public static Intent maintenanceInFull(BackendRule backend) throws Exception {
        MemberLogin.as(backend, "1");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BillsFragment(0)).commitNow();
        RecyclerView list = home.findViewById(R.id.billsRecyMaintenance);
        UiWait.until(() -> list.getChildCount() == 1);
        assertTrue(UiWait.texts(list).contains("Maintenance April 2024"));
        list.getChildAt(0).performClick();

        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView amount = invoice.findViewById(R.id.new_tv_bill_amount);
        UiWait.until(() -> amount.getText().toString().endsWith("2500"));
        invoice.findViewById(R.id.new_btn_pay_now).performClick();
        invoice.findViewById(R.id.card_full_pay).performClick();
        return shadowOf(invoice).getNextStartedActivity();
    }
}
