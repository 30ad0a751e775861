/*
 * Handles the closing of the payment summary sheet, ending the PhonePe payment screen and
 * refreshing related screens. Each branch runs the same steps: it reports RESULT_OK, and for a
 * facility payment it resets FacilityConnector and finishes a live facility details screen. For a
 * package plan it asks a live dashboard to reload its units. Finally it finishes the payment
 * activity. The branches differ only in the subscriber class they cast to: ids 0 and 1 expect
 * CallTransactionCallback, and any other id expects CallPayGoogleWalletCallback.
 */
package com.zalnoro.payment.phonePe;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Registered through PaymentInfoFragment.setUp. It keeps the subscriber that leads to the activity
 * and the id that fixes how that subscriber is cast.
 */
final class PhonePeCancelListener implements PaymentInfoFragment.CancelFragmentDialog {

    private final int classId;
    private final Subscriber subscriber;

    public PhonePeCancelListener(Subscriber subscriber, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
    }

    public void onCancel() {
        switch (classId) {
            case 0:
                PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback1 = (PayWithPhonePeActivity.CallTransactionCallback) subscriber;

                // The result is set before finish so the launching screen receives RESULT_OK with
                // an empty Intent.
                callTransactionCallback1.activity.setResult(Activity.RESULT_OK, new Intent());
                // getPaymentTypeFor can be null and is checked first. A null type skips both
                // follow-up steps, leaving only the result and the finish.
                if (callTransactionCallback1.activity.paymentPayload.getPaymentTypeFor() != null && callTransactionCallback1.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // The static facility details reference is used only if it is set and not yet
                    // destroyed, so a stale or cleared reference is skipped.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // Package-plan payments ask the dashboard, if it is still alive, to reload its
                // units, passing true.
                if (callTransactionCallback1.activity.paymentPayload.getPaymentTypeFor() != null && callTransactionCallback1.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Finishing comes after the other screens have been handled.
                callTransactionCallback1.activity.finish();
                break;
            case 1:
                // Id 1 is set by the failed-payment sheet in PhonePeResultRunnable, yet it runs
                // the same steps as id 0, including RESULT_OK.
                PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback2 = (PayWithPhonePeActivity.CallTransactionCallback) subscriber;

                callTransactionCallback2.activity.setResult(Activity.RESULT_OK, new Intent());
                if (callTransactionCallback2.activity.paymentPayload.getPaymentTypeFor() != null && callTransactionCallback2.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (callTransactionCallback2.activity.paymentPayload.getPaymentTypeFor() != null && callTransactionCallback2.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                callTransactionCallback2.activity.finish();
                break;
            default:
                // Every other id, such as the 2 used by PhonePeCallbackRunnable's failed-payment
                // sheet, expects a CallPayGoogleWalletCallback.
                PayWithPhonePeActivity.CallPayGoogleWalletCallback callPayGoogleWalletCallback = (PayWithPhonePeActivity.CallPayGoogleWalletCallback) subscriber;

                callPayGoogleWalletCallback.activity.setResult(Activity.RESULT_OK, new Intent());
                if (callPayGoogleWalletCallback.activity.paymentPayload.getPaymentTypeFor() != null && callPayGoogleWalletCallback.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (callPayGoogleWalletCallback.activity.paymentPayload.getPaymentTypeFor() != null && callPayGoogleWalletCallback.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                callPayGoogleWalletCallback.activity.finish();
                break;
        }
    }
}
