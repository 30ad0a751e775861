/*
 * Closes the PhonePe payment screen when its payment info dialog is cancelled, always reporting
 * RESULT_OK to the calling screen. For id 0 the owner activity's payload type decides extra work.
 * Facility payments switch the facility connector state and close a live facility details screen.
 * Package plan payments make a live dashboard reload its units. Every path sets the result before
 * calling finish.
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
 * Cancel callback for the penalty subscriber's info dialog. Id 0 (success) runs the full
 * facility and package plan handling.
 */
public final class PhonePePenaltyCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    public final OwnerSubscriber<PayWithPhonePeActivity> subscriber;
    public final int classId;

    public PhonePePenaltyCancelListener(OwnerSubscriber<PayWithPhonePeActivity> penaltySubscriber, int i) {
        this.classId = i;
        this.subscriber = penaltySubscriber;
    }

    @Override
    public final void onCancel() {
        // Only 0 is matched explicitly, so any other value, not just 1, falls through to default.
        switch(this.classId) {
            case 0:
                OwnerSubscriber<PayWithPhonePeActivity> penaltySubscriber = this.subscriber;
                // The discarded getClass() call throws NullPointerException when subscriber is
                // null, before any result is set.
                penaltySubscriber.getClass();
                Intent intent = new Intent();
                // RESULT_OK is set before finish() so the caller receives it.
                penaltySubscriber.owner.setResult(Activity.RESULT_OK, intent);
                // A null payment type skips this block, and the constant is matched ignoring case.
                if (penaltySubscriber.owner.paymentPayload.getPaymentTypeFor() != null && penaltySubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    if (activity != null && !activity.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // This is a separate check, not an else branch, so it runs after the facility
                // block on every id-0 cancel.
                if (penaltySubscriber.owner.paymentPayload.getPaymentTypeFor() != null && penaltySubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // finish runs last, so the result and the other screens are updated before this
                // activity closes.
                penaltySubscriber.owner.finish();
                return;
            // Id 1 (failure) skips the facility and package plan updates: it only sets RESULT_OK
            // and finishes, so no facility or dashboard screen is touched.
            default:
                OwnerSubscriber<PayWithPhonePeActivity> penaltySubscriber2 = this.subscriber;
                penaltySubscriber2.getClass();
                Intent intent2 = new Intent();
                penaltySubscriber2.owner.setResult(Activity.RESULT_OK, intent2);
                penaltySubscriber2.owner.finish();
                return;
        }
    }
}
