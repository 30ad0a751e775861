/*
 * Closes the PhonePe payment screen when its info dialog is cancelled. The constructor stores a
 * subscriber, whose owner activity is the one acted on, and an integer that picks a branch of
 * onCancel. Both branches run the same steps. They report RESULT_OK to the caller and then follow
 * up on the payload's payment-for type: a facility payment resets the facility connector and
 * closes the facility details screen, and a package plan payment refreshes the dashboard's units.
 * Finally they finish the owner.
 */
package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class PhonePeBuySellPlanCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Gives access to the owner activity, whose payment payload decides the follow-up work and
     * which is finished at the end.
     */
    public final OwnerSubscriber<PayWithPhonePeActivity> subscriber;
    /**
     * Branch selector for onCancel: 0 takes the first case and any other value falls to the
     * default.
     */
    public final int classId;
    public PhonePeBuySellPlanCancelListener(OwnerSubscriber<PayWithPhonePeActivity> buySellPlanSubscriber, int i) {
        this.classId = i;
        this.subscriber = buySellPlanSubscriber;
    }

    @Override
    public final void onCancel() {
        switch(this.classId) {
            case 0:
                OwnerSubscriber<PayWithPhonePeActivity> buySellPlanSubscriber = this.subscriber;
                // Calling getClass throws NullPointerException straight away if the subscriber is
                // null, before any result is set.
                buySellPlanSubscriber.getClass();
                Intent intent = new Intent();
                // The result must be set before finish is called, or the calling activity would
                // not receive RESULT_OK.
                buySellPlanSubscriber.owner.setResult(Activity.RESULT_OK, intent);
                // The comparison ignores case, and a null payment-for type skips this block and
                // the next one.
                if (buySellPlanSubscriber.owner.paymentPayload.getPaymentTypeFor() != null && buySellPlanSubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    // The static reference can outlive its screen, so a null or already destroyed
                    // activity is left alone.
                    if (activity != null && !activity.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (buySellPlanSubscriber.owner.paymentPayload.getPaymentTypeFor() != null && buySellPlanSubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        // Passing true asks the dashboard to reload the units after a plan
                        // purchase flow ends.
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Finishing comes last so that the result and the follow-up work above are done
                // while the owner is still alive.
                buySellPlanSubscriber.owner.finish();
                return;
            default:
                OwnerSubscriber<PayWithPhonePeActivity> buySellPlanSubscriber2 = this.subscriber;
                buySellPlanSubscriber2.getClass();
                Intent intent2 = new Intent();
                buySellPlanSubscriber2.owner.setResult(Activity.RESULT_OK, intent2);
                if (buySellPlanSubscriber2.owner.paymentPayload.getPaymentTypeFor() != null && buySellPlanSubscriber2.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity3 = Delegate.facilityDetails;
                    if (activity3 != null && !activity3.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (buySellPlanSubscriber2.owner.paymentPayload.getPaymentTypeFor() != null && buySellPlanSubscriber2.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity4 = Delegate.dashBoardActivity;
                    if (activity4 != null && !activity4.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                buySellPlanSubscriber2.owner.finish();
                return;
        }
    }
}
