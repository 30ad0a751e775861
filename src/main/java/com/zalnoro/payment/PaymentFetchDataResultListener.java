/*
 * One class serves three callback roles for PaymentFetchDataActivity: an ActivityResultCallback, a
 * PaymentInfoFragment cancel hook and a FincasysDialog click listener. The classId given at
 * construction is read by two separate switches, one in onActivityResult and one in onCancel,
 * while onClick ignores it. An instance built for one role still implements the other two, so the
 * same classId picks different handlers depending on which callback fires.
 */
package com.zalnoro.payment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalnoro.utils.FincasysDialog;

// Routes activity results, fragment dialog cancels and dialog clicks to the activity by classId.
public final class PaymentFetchDataResultListener implements PaymentInfoFragment.CancelFragmentDialog, ActivityResultCallback, FincasysDialog.FincasysDialogListener {
    /**
     * The meaningful values differ per callback: 3 to 7 for launcher results and 0 to 2 for
     * cancels; anything else goes to the default branch of that switch.
     */
    public final int classId;
    public final PaymentFetchDataActivity activity;

    public PaymentFetchDataResultListener(PaymentFetchDataActivity paymentFetchDataActivity, int i) {
        this.classId = i;
        this.activity = paymentFetchDataActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 3:
                PaymentFetchDataActivity.onSixthLauncherResult(this.activity, (ActivityResult) obj);
                return;
            case 4:
                PaymentFetchDataActivity.onFifthLauncherResult(this.activity, (ActivityResult) obj);
                return;
            case 5:
                PaymentFetchDataActivity.onFirstLauncherResult(this.activity, (ActivityResult) obj);
                return;
            case 6:
                PaymentFetchDataActivity.onFourthLauncherResult(this.activity, (ActivityResult) obj);
                return;
            case 7:
                PaymentFetchDataActivity.onThirdLauncherResult(this.activity, (ActivityResult) obj);
                return;
            default:
                PaymentFetchDataActivity.onSecondLauncherResult(this.activity, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onCancel() {
        // For example, classId 2 calls onTomorrowAlertCancel, while 3 or any higher value calls
        // onDialogCancel.
        switch (this.classId) {
            case 0:
                PaymentFetchDataActivity.onPaymentBoxCancel(this.activity);
                return;
            case 1:
                PaymentFetchDataActivity.onBackPressedCancel(this.activity);
                return;
            case 2:
                PaymentFetchDataActivity.onTomorrowAlertCancel(this.activity);
                return;
            default:
                PaymentFetchDataActivity.onDialogCancel(this.activity);
                return;
        }
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        PaymentFetchDataActivity.onForcePaymentDialogClick(this.activity, fincasysDialog);
    }
}
