/*
 * Finishes the PayUMoney payment activity once its payment info dialog is cancelled. The listener
 * reaches the activity through the subscriber's owner field and sets RESULT_OK with an empty
 * Intent. By the payload's payment type, it then either resets FacilityConnector and closes the
 * facility details screen held in Delegate, or calls getMyUnits(true) on the dashboard held in
 * Delegate. Last, it finishes the activity itself.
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
 * Runs when the payment info dialog opened from the buy-sell plan and payment update flows is closed.
 * Both index values perform identical steps.
 */
public final class PayUMoneyUpdateCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Chooses the switch branch in onCancel: 0 takes the first case and any other value takes the
     * default. PayUMoneyUpdateResultRunnable passes 0 after a success reply and 1 after a
     * fail-code reply.
     */
    public final int classId;
    /**
     * Only its owner field is used, as the activity whose result is set and which is then
     * finished.
     */
    public final OwnerSubscriber<PayWithPayUMoneyActivity> subscriber;

    public PayUMoneyUpdateCancelListener(OwnerSubscriber<PayWithPayUMoneyActivity> callback, int i) {
        this.classId = i;
        this.subscriber = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = this.subscriber;
                Intent intent = new Intent();
                // The result is set before finish() so the caller receives it, and it is RESULT_OK
                // whether the dialog reported success or failure.
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // The null check guards equalsIgnoreCase. The facility and package-plan tests are
                // separate ifs, so a null type, or a type matching neither, goes straight to
                // finish().
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    // Delegate keeps a static reference that may point to a screen already
                    // destroyed, so finish() is called only on a live one.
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
