/*
 * Runs on the UI thread when the payment request errors: it stops the activity's loading indicator
 * and shows a short "No internet" toast.
 */
package com.zalnoro.payment.ccAvenue;

import android.widget.Toast;

class NoInternetRunnable implements Runnable {
    public final PaymentSubscriber subscriber;

    public NoInternetRunnable(PaymentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        Toast.makeText(subscriber.activity, "No internet", Toast.LENGTH_SHORT).show();
    }
}
