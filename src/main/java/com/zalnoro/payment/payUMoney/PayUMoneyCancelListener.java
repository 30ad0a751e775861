/*
 * Handles the closing of the payment info sheet for PayWithPayUMoneyActivity: it reports RESULT_OK
 * to the caller, then reacts to the payment's purpose and finishes the activity. A facility
 * payment flips the shared FacilityConnector state and closes the facility details screen held in
 * Delegate if that screen is still alive. A package plan payment calls getMyUnits(true) on the
 * dashboard held in Delegate. Every id runs the same code, so the id only records which subscriber
 * created the listener.
 */
package com.zalnoro.payment.payUMoney;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Close handler for the payment info sheet. Ids 0 and 1 belong to the package plan subscriber, and
 * any other id belongs to the registration subscriber. All three run the same steps: set the result, clean up related
 * screens, then finish.
 */
public final class PayUMoneyCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Chooses the switch branch; the branches are identical, so any int value behaves the same.
     */
    public final int classId;
    /**
     * Must be an OwnerSubscriber whose owner is the PayWithPayUMoneyActivity to finish; it is cast
     * in onCancel, not in the constructor.
     */
    public final Subscriber subscriber;

    public PayUMoneyCancelListener(Subscriber subscriber, int i) {
        this.classId = i;
        this.subscriber = subscriber;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                // A null subscriber throws NullPointerException here, before the result is set.
                subscriber.getClass();
                Intent intent = new Intent();
                // The result intent carries no extras, and RESULT_OK is set on every close,
                // including closes of a sheet marked "Failed".
                subscriber.owner.setResult(Activity.RESULT_OK, intent);
                // The null check must come first because equalsIgnoreCase is called on the stored
                // type; a null type skips both blocks and the activity just finishes.
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector instance = FacilityConnector.getInstance();
                    instance.changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    // The facility details screen is finished only while Delegate still holds it
                    // and it has not been destroyed, so a cleared or dead reference is skipped.
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        // getMyUnits(true) is called only on a live dashboard; a null or destroyed
                        // one is skipped.
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // finish() comes after setResult, so the result is already in place when the
                // activity closes.
                subscriber.owner.finish();
                return;
            }
            case 1: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                subscriber.getClass();
                Intent intent = new Intent();
                subscriber.owner.setResult(Activity.RESULT_OK, intent);
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector instance = FacilityConnector.getInstance();
                    instance.changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                subscriber.owner.finish();
                return;
            }
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                subscriber.getClass();
                Intent intent = new Intent();
                subscriber.owner.setResult(Activity.RESULT_OK, intent);
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector instance = FacilityConnector.getInstance();
                    instance.changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity dashBoardActivity = Delegate.dashBoardActivity;
                    if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                subscriber.owner.finish();
                return;
            }
        }
    }
}
