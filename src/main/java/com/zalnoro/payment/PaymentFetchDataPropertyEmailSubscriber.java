package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Same pattern as PaymentFetchDataEmailSubscriber, but it also carries the company and GST number
 * fields.
 */
class PaymentFetchDataPropertyEmailSubscriber extends Subscriber {
    public final PaymentFetchDataActivity activity;
    public final Dialog dialog;
    public final EditText emailInput;
    public final EditText companyInput;
    public final EditText gstNumberInput;

    /**
     * The argument order is dialog, name, company, GST number, then the activity. Swapping two
     * EditText arguments still compiles but mixes up the fields.
     */
    public PaymentFetchDataPropertyEmailSubscriber(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.dialog = dialog;
        this.emailInput = editText;
        this.companyInput = editText2;
        this.gstNumberInput = editText3;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        // The error id here is 3, against 2 in PaymentFetchDataEmailSubscriber. The two must stay
        // distinct so each subscriber gets its own error branch.
        this.activity.runOnUiThread(new PaymentFetchDataActivity$3$$ExternalSyntheticLambda0(this, 3));
    }

    @Override
    public final void onNext(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        // The four views are passed in constructor order, with id 1.
        this.activity.runOnUiThread(new PaymentFetchDataActivity$7$$ExternalSyntheticLambda0(this, commonResponse, this.dialog, this.emailInput, this.companyInput, this.gstNumberInput, 1));
    }
}
