package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Both outcomes are handed to runOnUiThread, so this subscriber may be called on any thread.
 */
class PaymentFetchDataActivity$24 extends Subscriber {
    public final PaymentFetchDataActivity this$0;
    public final Dialog val$dialog2;
    public final EditText val$et_g_name;

    public PaymentFetchDataActivity$24(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.this$0 = paymentFetchDataActivity;
        this.val$dialog2 = dialog;
        this.val$et_g_name = editText;
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // Errors go to PaymentFetchDataActivity$3$$ExternalSyntheticLambda0 with id 2. The dialog
        // and the name field are not passed on this path.
        this.this$0.runOnUiThread(new PaymentFetchDataActivity$3$$ExternalSyntheticLambda0(this, 2));
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        // Id 1 selects this subscriber's branch. The dialog and the EditText travel with the
        // response.
        this.this$0.runOnUiThread(new PaymentFetchDataResponseRunnable(this, commonResponse, this.val$dialog2, this.val$et_g_name, 1));
    }
}
