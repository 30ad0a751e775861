/*
 * Ends the payment flow when the payment info dialog is closed in the penalty path. onCancel sets
 * an OK result with an empty Intent and then updates the facility or dashboard screen held in
 * Delegate's static fields, depending on the payload's payment type. It finishes the owning
 * activity last. The listener holds only the subscriber whose owner is that activity. classId
 * picks a switch branch, but both branches do the same work.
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
 * Close handler for the payment info dialog in the penalty flow. The two index
 * values run identical code.
 */
public final class PayUMoneyPenaltyCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Branch selector. 0 goes to the first case and every other value goes to default, with the
     * same outcome.
     */
    public final int classId;
    /**
     * Its owner is the PayWithPayUMoneyActivity whose payload, result and finish() onCancel uses.
     */
    public final OwnerSubscriber<PayWithPayUMoneyActivity> subscriber;

    public PayUMoneyPenaltyCancelListener(OwnerSubscriber<PayWithPayUMoneyActivity> callback, int i) {
        this.classId = i;
        this.subscriber = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = this.subscriber;
                Intent intent = new Intent();
                // The result code -1 equals RESULT_OK. Setting it before finish() is required for
                // delivery to the caller.
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // For facility payments, changeState(true) runs, and the facility details screen
                // is finished only when it is non-null and not yet destroyed.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    // The state change runs before the details-screen check, so it happens even
                    // when that screen is already gone or destroyed.
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // For package plan payments, the dashboard reloads units through getMyUnits(true),
                // provided it is still alive.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // finish() comes last, so the result and the other screens are already updated
                // when this activity closes.
                callback.owner.finish();
                return;
            }
            // Reached for any classId other than 0, for example 1. Its body repeats case 0 step
            // for step.
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = this.subscriber;
                Intent intent = new Intent();
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // Both type checks compare ignoring case. A null payment type fails both of them,
                // so only the result and finish() take effect.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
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
