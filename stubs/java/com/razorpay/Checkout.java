// Stand-in for Razorpay Checkout (com.razorpay.Checkout, the com.razorpay:checkout AAR). Razorpay
// is billing: no payment page is shown and nothing is charged. open() answers the activity (a
// PaymentResultWithDataListener) on the main thread: cancelled by the user (onPaymentError with
// Razorpay's error JSON), unless a test called setTestPaid(true); then onPaymentSuccess.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** Checkout's code of a payment the user cancelled. */
    private static final int PAYMENT_CANCELED = 0;

    private static boolean testPaid;

    /** Test hook: whether the next checkouts succeed (false: the user cancels them). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawable) {
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        PaymentData data = new PaymentData();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testPaid) {
                listener.onPaymentSuccess(RazorpayClient.newId("pay_"), data);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED,
                        "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}", data);
            }
        });
    }
}
