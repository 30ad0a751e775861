/*
 * Runs when the payment info dialog is cancelled and then winds up the payment screen. The
 * constructor pairs an integer code with the rx Subscriber that owns the flow. onCancel casts the
 * subscriber to the owner type for that code and sets a result on the activity. It then refreshes
 * shared screens held in Delegate according to the payload's payment-for type, and finishes the
 * activity. The three branches do the same steps and differ only in the type they cast to.
 */
package com.zalnoro.payment.paytm;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

public final class PaymentCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Codes 0 and 1 expect a PaymentStatusSubscriber; the success and failure fragments in
     * PaymentResultRunnable pass them. Any other value expects a LoginRedirectSubscriber.
     */
    public final int classId;
    public final Subscriber target;

    public PaymentCancelListener(Subscriber subscriber, int i) {
        this.classId = i;
        this.target = subscriber;
    }

    @Override
    public final void onCancel() {
        switch (classId) {
            case 0:
                PayWithPaytmActivity.PaymentStatusSubscriber successSubscriber = (PayWithPaytmActivity.PaymentStatusSubscriber) target;
                Intent intent = new Intent();
                // Every branch sets RESULT_OK with an empty Intent, including the branch created
                // for a failed payment, so the caller sees the same result code either way.
                successSubscriber.activity.setResult(Activity.RESULT_OK, intent);
                // The null check on the payment-for type comes first, so equalsIgnoreCase is never
                // called on null. For a facility payment, the connector state is set to true and
                // the facility details screen is closed if it is still alive.
                if (successSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && successSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // For a package-plan payment, the dashboard reloads its units, but only while that
                // activity exists and is not destroyed. A payment of any other type touches
                // neither shared screen.
                if (successSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && successSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                successSubscriber.activity.finish();
                return;
            case 1:
                PayWithPaytmActivity.PaymentStatusSubscriber failedSubscriber = (PayWithPaytmActivity.PaymentStatusSubscriber) target;
                Intent intent1 = new Intent();
                failedSubscriber.activity.setResult(Activity.RESULT_OK, intent1);
                if (failedSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && failedSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (failedSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && failedSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                failedSubscriber.activity.finish();
                return;
            // Any code other than 0 or 1 lands here, including the 2 that the login-redirect flow
            // passes.
            default:
                PayWithPaytmActivity.LoginRedirectSubscriber loginSubscriber = ((PayWithPaytmActivity.LoginRedirectSubscriber) target);
                Intent intent2 = new Intent();
                loginSubscriber.activity.setResult(Activity.RESULT_OK, intent2);
                if (loginSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && loginSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (loginSubscriber.activity.paymentPayload.getPaymentTypeFor() != null && loginSubscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                loginSubscriber.activity.finish();
                return;
        }
    }
}
