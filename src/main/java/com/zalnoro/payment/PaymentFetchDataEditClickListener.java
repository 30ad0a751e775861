/*
 * Binds an EditText and its Dialog to a click, so that
 * PaymentFetchDataActivity.onSubmitCoAdminClick receives both together with the clicked view.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class PaymentFetchDataEditClickListener implements View.OnClickListener {
    public final EditText editText;
    public final Dialog dialog;
    public final PaymentFetchDataActivity activity;

    /**
     * Arguments come in the order dialog, editText, activity, which differs from the handler's
     * order of activity, editText, dialog.
     */
    public PaymentFetchDataEditClickListener(Dialog dialog, EditText editText, PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaymentFetchDataActivity.onSubmitCoAdminClick(this.activity, this.editText, this.dialog, view);
    }
}
