/*
 * Finishes PayWithPayUMoneyActivity when its payment info dialog is closed in the buy-sell
 * priority flow, after leaving RESULT_OK with an empty Intent for the caller. Before finishing,
 * the payment type decides further work. Facility payments flip FacilityConnector and close the
 * facility details screen held in Delegate. Package plan payments refresh units on the dashboard.
 * The activity is reached only through the subscriber's owner field, so that owner and its
 * paymentPayload must be set before onCancel runs.
 */
package com.zalnoro.payment.payUMoney;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Close handler for the payment info dialog in the buy-sell priority flow. Indexes 0 and
 * 1 behave the same.
 */
public final class PayUMoneyBuySellPriorityCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Picks a branch in onCancel. Case 0 and any other value run the same closing steps, so
     * callers may pass either.
     */
    public final int classId;
    /**
     * Only its owner field is read. If owner or its paymentPayload is null, onCancel throws
     * NullPointerException.
     */
    public final OwnerSubscriber<PayWithPayUMoneyActivity> subscriber;

    public PayUMoneyBuySellPriorityCancelListener(OwnerSubscriber<PayWithPayUMoneyActivity> callback, int i) {
        this.classId = i;
        this.subscriber = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = this.subscriber;
                Intent intent = new Intent();
                // RESULT_OK (-1) is stored ahead of finish() so it reaches the launching screen.
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // Facility payments flip the connector state, then close the facility details
                // activity if it exists and is not destroyed.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // The static field is copied to a local for the null and destroyed check.
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // Package plan payments trigger getMyUnits(true) on a live dashboard. A null or
                // destroyed dashboard is skipped.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // finish() runs last, after the follow-ups, so the result stored earlier is
                // delivered when the activity closes.
                callback.owner.finish();
                return;
            }
            // Default covers every classId other than 0 and repeats case 0 step for step.
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = this.subscriber;
                Intent intent = new Intent();
                callback.owner.setResult(Activity.RESULT_OK, intent);
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // When the payment type is null, both follow-ups are skipped and only the result
                // and finish() remain.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                callback.owner.finish();
                return;
            }
        }
    }
}
