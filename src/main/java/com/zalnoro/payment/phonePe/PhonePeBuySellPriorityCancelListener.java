/*
 * Handles cancellation of the payment info dialog shown by the PhonePe activity for priority
 * purchases. An instance pairs a subscriber with an integer that selects a branch. onCancel
 * reaches the owning PayWithPhonePeActivity through the subscriber and sets its result. It then
 * uses the payload's payment-for type to update facility state or the dashboard, and closes the
 * owner. The static references in Delegate are shared across screens, so each one is checked
 * before use.
 */
package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Cancel callback for the buy-sell priority subscriber's info dialog. Its success (0) and failure (1)
 * branches behave identically, so RESULT_OK is reported either way.
 */
public final class PhonePeBuySellPriorityCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Wraps the PayWithPhonePeActivity that this listener reports to and finishes.
     */
    public final OwnerSubscriber<PayWithPhonePeActivity> subscriber;
    /**
     * Chooses between the two cases in onCancel. Only the value 0 selects the first case.
     */
    public final int classId;

    public PhonePeBuySellPriorityCancelListener(OwnerSubscriber<PayWithPhonePeActivity> buySellPrioritySubscriber, int i) {
        this.classId = i;
        this.subscriber = buySellPrioritySubscriber;
    }

    @Override
    public final void onCancel() {
        // For example, a classId of 1 or 5 runs the default branch and 0 runs case 0, with the
        // same effect either way.
        switch(this.classId) {
            case 0:
                OwnerSubscriber<PayWithPhonePeActivity> buySellPrioritySubscriber = this.subscriber;
                // Fails fast with NullPointerException when the subscriber reference is null.
                buySellPrioritySubscriber.getClass();
                Intent intent = new Intent();
                // An empty Intent goes back with RESULT_OK, so the caller gets a success code but
                // no extra data.
                buySellPrioritySubscriber.owner.setResult(Activity.RESULT_OK, intent);
                // getPaymentTypeFor is checked for null before equalsIgnoreCase, which avoids a
                // NullPointerException on payloads without a type.
                if (buySellPrioritySubscriber.owner.paymentPayload.getPaymentTypeFor() != null && buySellPrioritySubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    // Passing true to changeState on the shared connector lets facility listeners
                    // react before the details screen is closed below.
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    // isDestroyed guards against finishing an activity whose static reference is
                    // stale.
                    if (activity != null && !activity.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // This check is independent of the facility check above, so both blocks run only
                // when the two constants match the same string.
                if (buySellPrioritySubscriber.owner.paymentPayload.getPaymentTypeFor() != null && buySellPrioritySubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Closing the owner ends the payment screen and delivers the result that was set
                // earlier.
                buySellPrioritySubscriber.owner.finish();
                return;
            default:
                OwnerSubscriber<PayWithPhonePeActivity> buySellPrioritySubscriber2 = this.subscriber;
                buySellPrioritySubscriber2.getClass();
                Intent intent2 = new Intent();
                // The default branch mirrors case 0 and also sets RESULT_OK before any follow-up
                // work.
                buySellPrioritySubscriber2.owner.setResult(Activity.RESULT_OK, intent2);
                if (buySellPrioritySubscriber2.owner.paymentPayload.getPaymentTypeFor() != null && buySellPrioritySubscriber2.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity3 = Delegate.facilityDetails;
                    if (activity3 != null && !activity3.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (buySellPrioritySubscriber2.owner.paymentPayload.getPaymentTypeFor() != null && buySellPrioritySubscriber2.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity4 = Delegate.dashBoardActivity;
                    if (activity4 != null && !activity4.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Closing the owner here is the last step, as it is in case 0.
                buySellPrioritySubscriber2.owner.finish();
                return;
        }
    }
}
