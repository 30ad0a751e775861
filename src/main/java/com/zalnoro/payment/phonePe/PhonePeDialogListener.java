/*
 * Acts as the button handler for alert dialogs on the PhonePe payment screen, reaching the
 * activity through the object that built the dialog. The id names that object's class. Some
 * targets are subscriber callbacks that hold activity directly. Others are AlertRunnable objects
 * that hold a callback, which in turn holds the activity. Every branch dismisses the dialog and
 * finishes the activity. Ids 2 and 3 first set RESULT_CANCELED for the screen that launched it.
 */
package com.zalnoro.payment.phonePe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * One instance behaves the same for any button it is attached to, because the which argument is
 * never read.
 */
final class PhonePeDialogListener implements DialogInterface.OnClickListener {

    private final int classId;
    /**
     * Typed as Object because the targets share no common type. The id alone decides the cast, and
     * a mismatch throws ClassCastException.
     */
    private final Object target;

    public PhonePeDialogListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * The pressed button index is ignored, so positive, negative and neutral buttons all reach the
     * same branch.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (classId) {
            case 0:
                // Id 0 targets a CallTransactionCallback directly.
                PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback1 = (PayWithPhonePeActivity.CallTransactionCallback) target;

                // The dialog is dismissed first, while the activity that owns its window is still
                // alive.
                dialogInterface.dismiss();
                callTransactionCallback1.activity.finish();
                break;
            case 1:
                // Ids 1, 2, 3, 4, 10 and the default target an AlertRunnable and reach the screen
                // through its callback field.
                PayWithPhonePeActivity.CallUpdateTransactionCallback.AlertRunnable updateTransactionAlert = (PayWithPhonePeActivity.CallUpdateTransactionCallback.AlertRunnable) target;

                dialogInterface.dismiss();
                updateTransactionAlert.callback.activity.finish();
                break;
            case 2:

                PayWithPhonePeActivity.CallCancelTransactionCallback.AlertRunnable cancelTransactionAlert = (PayWithPhonePeActivity.CallCancelTransactionCallback.AlertRunnable) target;

                dialogInterface.dismiss();
                // An empty Intent goes with RESULT_CANCELED. setResult comes before finish so the
                // result is delivered.
                Intent intent = new Intent();
                cancelTransactionAlert.callback.activity.setResult(Activity.RESULT_CANCELED, intent);
                cancelTransactionAlert.callback.activity.finish();
                break;
            case 3:
                // Id 3 matches id 2, but for the failed-transaction alert.
                PayWithPhonePeActivity.CallFailedTransactionCallback.AlertRunnable failedTransactionAlert = (PayWithPhonePeActivity.CallFailedTransactionCallback.AlertRunnable) target;

                dialogInterface.dismiss();
                Intent intent1 = new Intent();
                failedTransactionAlert.callback.activity.setResult(Activity.RESULT_CANCELED, intent1);
                failedTransactionAlert.callback.activity.finish();
                break;
            case 4:
                PayWithPhonePeActivity.CallTransactionStatusCallback.AlertRunnable transactionStatusAlert = (PayWithPhonePeActivity.CallTransactionStatusCallback.AlertRunnable) target;

                dialogInterface.dismiss();
                transactionStatusAlert.callback.activity.finish();
                break;
            case 5:
                // Ids 5 to 9 target subscriber callbacks that hold the activity themselves, and
                // they only dismiss and finish.
                PayWithPhonePeActivity.CallPayGoogleWalletCallback callPayGoogleWalletCallback1 = (PayWithPhonePeActivity.CallPayGoogleWalletCallback) target;

                dialogInterface.dismiss();
                callPayGoogleWalletCallback1.activity.finish();
                break;
            case 6:
                PayWithPhonePeActivity.CallPayNowCallback callPayNowCallback1 = (PayWithPhonePeActivity.CallPayNowCallback) target;

                dialogInterface.dismiss();
                callPayNowCallback1.activity.finish();
                break;
            case 7:
                PayWithPhonePeActivity.CallCommonEventCallback callCommonEventCallback1 = (PayWithPhonePeActivity.CallCommonEventCallback) target;

                dialogInterface.dismiss();
                callCommonEventCallback1.activity.finish();
                break;
            case 8:
                PayWithPhonePeActivity.CallCommonRSVPCallback callCommonRSVPCallback1 = (PayWithPhonePeActivity.CallCommonRSVPCallback) target;

                dialogInterface.dismiss();
                callCommonRSVPCallback1.activity.finish();
                break;
            case 9:
                PayWithPhonePeActivity.CallPostFacilityBookingApiCallback1 callPostFacilityBookingApiCallback2 = (PayWithPhonePeActivity.CallPostFacilityBookingApiCallback1) target;

                dialogInterface.dismiss();
                callPostFacilityBookingApiCallback2.activity.finish();
                break;
            case 10:
                PayWithPhonePeActivity.CallGenerateOrderCallback.AlertRunnable generateOrderAlert = (PayWithPhonePeActivity.CallGenerateOrderCallback.AlertRunnable) target;

                dialogInterface.dismiss();
                generateOrderAlert.callback.activity.finish();
                break;
            default:
                // Any id outside 0 to 10 is read as a payment-status alert runnable.
                PayWithPhonePeActivity.CallPaymentStatusCallback.AlertRunnable paymentStatusAlert = (PayWithPhonePeActivity.CallPaymentStatusCallback.AlertRunnable) target;
                dialogInterface.dismiss();
                paymentStatusAlert.callback.activity.finish();
                break;
        }
    }
}
