/*
 * Closes the CCAvenue payment activity held by the given PaymentUpdateSubscriber once its receipt
 * is dismissed. The listener sets RESULT_OK with an empty Intent, then runs facility or
 * package-plan follow-up chosen by the payload's getPaymentTypeFor, then finishes the activity.
 * Both switch branches hold identical steps, so classId does not change what happens.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class CCAvenuePaymentUpdateCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    public final int classId;
    public final CCAvenueWebViewActivity.PaymentUpdateSubscriber owner;

    public CCAvenuePaymentUpdateCancelListener(CCAvenueWebViewActivity.PaymentUpdateSubscriber owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            // Arrow cases do not fall through, so a classId of 0 runs this block once and never
            // reaches the default block.
            case 0 -> {
                Intent intent = new Intent();
                // The result is OK even after a failed payment, because every receipt dismissal
                // ends here. It must be set before finish for the caller to receive it.
                owner.activity.setResult(Activity.RESULT_OK, intent);
                // The null check must stay ahead of equalsIgnoreCase, which would throw on a null
                // type. Only a type that matches a constant, ignoring letter case, triggers a
                // follow-up.
                if (owner.activity.paymentPayload.getPaymentTypeFor() != null && owner.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    // The stored facility screen may be empty or already destroyed; only a live
                    // one is finished.
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (owner.activity.paymentPayload.getPaymentTypeFor() != null && owner.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    // The dashboard reloads its units only while it exists and is not destroyed.
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                owner.activity.finish();
            }
            // Any classId other than 0 repeats case 0's steps.
            default -> {
                Intent intent = new Intent();
                owner.activity.setResult(Activity.RESULT_OK, intent);
                if (owner.activity.paymentPayload.getPaymentTypeFor() != null && owner.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (owner.activity.paymentPayload.getPaymentTypeFor() != null && owner.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                owner.activity.finish();
            }
        }

    }
}
