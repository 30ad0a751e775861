/*
 * Forwards a click to one of two static PaymentFetchDataActivity handlers, passing the activity,
 * the Dialog captured at construction and the clicked view.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.view.View;

public final class PaymentFetchDataDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final Dialog dialog;
    public final PaymentFetchDataActivity activity;

    public PaymentFetchDataDialogClickListener(PaymentFetchDataActivity paymentFetchDataActivity, Dialog dialog, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only classId 0 selects onSetLinkFirstClick; every other value, such as 1 or -1, selects
        // onSetLinkSecondClick.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onSetLinkFirstClick(this.activity, this.dialog, view);
                return;
            default:
                PaymentFetchDataActivity.onSetLinkSecondClick(this.activity, this.dialog, view);
                return;
        }
    }
}
