/*
 * Handles cancelling the payment info fragment dialog by closing the payment activity with an OK
 * result and an empty Intent. Before closing, it checks the payload's payment-for type. For a
 * facility payment it resets the facility connector's state and finishes any live facility details
 * screen. For a package plan it asks a live dashboard to reload units. Both switch branches run
 * these same steps.
 */
package com.zalnoro.payment;

import android.app.Activity;
import com.zalnoro.activity.OwnerSubscriber;

import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class PaymentFetchDataPackageCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Chooses the switch branch in onCancel: 0 takes the first case and any other value takes the
     * default, which does the same work.
     */
    public final int classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;

    public PaymentFetchDataPackageCancelListener(OwnerSubscriber<PaymentFetchDataActivity> callback, int i) {
        this.classId = i;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Intent intent = new Intent();
                // The result is RESULT_OK even on cancel, so the caller cannot tell cancel from
                // success by result code alone.
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // The null check comes before equalsIgnoreCase so a payload with no type skips
                // both blocks and the activity just finishes.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // isDestroyed guards against finishing a facility screen that Android has
                    // already torn down.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // The unit reload only runs when the dashboard reference is set and not destroyed.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // finish comes after setResult so the result is delivered to the caller.
                callback.owner.finish();
                return;
            default:
                // Same sequence as case 0, for every classId other than 0.
                OwnerSubscriber<PaymentFetchDataActivity> failedCallback = this.callback;
                Intent intent2 = new Intent();
                failedCallback.owner.setResult(Activity.RESULT_OK, intent2);
                if (failedCallback.owner.paymentPayload.getPaymentTypeFor() != null && failedCallback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (failedCallback.owner.paymentPayload.getPaymentTypeFor() != null && failedCallback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                failedCallback.owner.finish();
                return;
        }
    }
}
