package com.zalnoro.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.zalnoro.testing.UiWait;
import com.flutterwave.raveandroid.RavePayActivity;

import org.robolectric.Robolectric;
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
        PaymentFetchDataActivity checkout = Robolectric.buildActivity(PaymentFetchDataActivity.class, toCheckout).setup().get();
        UiWait.until(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent toGateway = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayWithFlutterWaveActivity.class.getName(), toGateway.getComponent().getClassName());
        PayWithFlutterWaveActivity gateway = Robolectric.buildActivity(PayWithFlutterWaveActivity.class, toGateway).setup().get();
        ShadowActivity.IntentForResult toPage = shadowOf(gateway).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(RavePayActivity.class, toPage.intent).setup().get();
        shadowOf(gateway).receiveResult(toPage.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return gateway;
    }
}
