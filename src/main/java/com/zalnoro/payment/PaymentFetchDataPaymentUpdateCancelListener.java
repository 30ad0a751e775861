/*
 * Handles cancellation of a payment info dialog by returning RESULT_OK from the payment fetch
 * screen and closing it. Depending on the payment type in the owner's payload, it first updates
 * related screens. The facility type resets the FacilityConnector singleton with changeState(true)
 * and closes the facility details screen kept in Delegate. The package plan type refreshes the
 * dashboard kept in Delegate with getMyUnits(true).
 */
package com.zalnoro.payment;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class PaymentFetchDataPaymentUpdateCancelListener implements PaymentInfoFragment.CancelFragmentDialog {

    // Picks the branch in onCancel(); both branches do the same work.
    public final int variant;
    /**
     * Wraps the activity that owns the payload and is finished here. onCancel dereferences owner
     * without a null check.
     */
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;

    public PaymentFetchDataPaymentUpdateCancelListener(OwnerSubscriber<PaymentFetchDataActivity> callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.variant) {
            case 0: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Intent returnIntent = new Intent();
                // setResult has to precede finish() for the empty result Intent to reach the
                // calling screen.
                callback.owner.setResult(Activity.RESULT_OK, returnIntent);
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // Finishing is skipped when the shared facility details reference is null or
                    // that screen is already destroyed.
                    if (!(Delegate.facilityDetails == null || Delegate.facilityDetails.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (!(callback.owner.paymentPayload.getPaymentTypeFor() == null || !callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) || Delegate.dashBoardActivity == null || Delegate.dashBoardActivity.isDestroyed())) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // finish() comes after both type checks, so the facility and dashboard screens are
                // updated before this screen closes, whichever type applies.
                callback.owner.finish();
                return;
            }
            default: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Intent returnIntent = new Intent();
                callback.owner.setResult(Activity.RESULT_OK, returnIntent);
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (!(Delegate.facilityDetails == null || Delegate.facilityDetails.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (!(callback.owner.paymentPayload.getPaymentTypeFor() == null || !callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) || Delegate.dashBoardActivity == null || Delegate.dashBoardActivity.isDestroyed())) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                callback.owner.finish();
                return;
            }
        }
    }
}
