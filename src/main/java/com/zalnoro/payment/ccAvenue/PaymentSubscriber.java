/*
 * Observes the request whose reply carries the encrypted value: each value is handed to
 * PaymentResponseRunnable and any error to NoInternetRunnable, and both are posted to the
 * activity's UI thread.
 */
package com.zalnoro.payment.ccAvenue;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class PaymentSubscriber extends Subscriber {
    public final CCAvenueWebViewActivity activity;

    public PaymentSubscriber(CCAvenueWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new NoInternetRunnable(this));
    }

    @Override
    public void onNext(Object object) {
        // A value that is not a CommonResponse makes this cast throw ClassCastException.
        CommonResponse commonResponse = (CommonResponse) object;
        activity.runOnUiThread(new PaymentResponseRunnable(this, commonResponse));
    }
}
