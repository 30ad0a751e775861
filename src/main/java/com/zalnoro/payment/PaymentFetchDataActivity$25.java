package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Same pattern as PaymentFetchDataActivity$24, but it also carries the company and GST number
 * fields.
 */
class PaymentFetchDataActivity$25 extends Subscriber {
    public final PaymentFetchDataActivity this$0;
    public final Dialog val$dialog2;
    public final EditText val$et_g_name;
    public final EditText val$property_company;
    public final EditText val$property_gst_no;

    /**
     * The argument order is dialog, name, company, GST number, then the activity. Swapping two
     * EditText arguments still compiles but mixes up the fields.
     */
    public PaymentFetchDataActivity$25(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.this$0 = paymentFetchDataActivity;
        this.val$dialog2 = dialog;
        this.val$et_g_name = editText;
        this.val$property_company = editText2;
        this.val$property_gst_no = editText3;
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // The error id here is 3, against 2 in PaymentFetchDataActivity$24. The two must stay
        // distinct so each subscriber gets its own error branch.
        this.this$0.runOnUiThread(new PaymentFetchDataActivity$3$$ExternalSyntheticLambda0(this, 3));
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        // The four views are passed in constructor order, with id 1.
        this.this$0.runOnUiThread(new PaymentFetchDataActivity$7$$ExternalSyntheticLambda0(this, commonResponse, this.val$dialog2, this.val$et_g_name, this.val$property_company, this.val$property_gst_no, 1));
    }
}
