/*
 * Receives the outcome of an rx request whose item is a CommonResponse, and moves every outcome
 * onto the activity's UI thread so the response handling can touch views. The dialog and email
 * field are passed along with the response to the code that handles it.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class PaymentFetchDataEmailSubscriber extends Subscriber {
    public final PaymentFetchDataActivity activity;
    public final Dialog dialog;
    public final EditText emailInput;

    public PaymentFetchDataEmailSubscriber(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.dialog = dialog;
        this.emailInput = editText;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // Failure is not handled here; a runnable built with this subscriber and the code 2 is
        // posted to the UI thread.
        this.activity.runOnUiThread(new PaymentFetchDataActivity$3$$ExternalSyntheticLambda0(this, 2));
    }

    @Override
    public final void onNext(Object obj) {
        // The cast assumes the observable emits CommonResponse; any other type throws
        // ClassCastException here.
        CommonResponse commonResponse = (CommonResponse) obj;
        this.activity.runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, this.dialog, this.emailInput, 1));
    }
}
