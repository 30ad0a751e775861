/*
 * Captures three EditText fields and their Dialog so that one click can hand all of them, plus the
 * clicked view, to PaymentFetchDataActivity.onSaveAdvancePaymentClick.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class PaymentFetchDataFieldsClickListener implements View.OnClickListener {
    public final EditText editText;
    public final EditText editText2;
    public final Dialog dialog;
    public final EditText editText3;
    public final PaymentFetchDataActivity activity;

    /**
     * The three EditTexts reach the handler in the order given here, so swapping them at the call
     * site changes which field the handler reads first, second or third.
     */
    public PaymentFetchDataFieldsClickListener(Dialog dialog, EditText editText, EditText editText2, EditText editText3, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentFetchDataActivity.onSaveAdvancePaymentClick(this.activity, this.editText, this.editText2, this.editText3, this.dialog, view);
    }
}
