/*
 * Closes the card-gateway web view screen when the payment info dialog is cancelled. It marks the
 * owner activity's result as RESULT_OK with an empty intent. It then runs follow-up work chosen by
 * the payload's payment type: for facility payments it calls FacilityConnector.changeState(true)
 * and closes the facility details screen, and for package plan payments it reloads units on the
 * dashboard. Last, it finishes the owner. Both switch branches run the same steps, so classId does
 * not change the outcome.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class CCAvenueWebViewActivityCancelCallback  implements PaymentInfoFragment.CancelFragmentDialog{
    /**
     * Only 0 selects the first case; every other value, negatives included, falls through to the
     * default branch.
     */
    public final int classId;
    /**
     * The object whose owner field is the activity that is given a result and finished.
     */
    public final CCAvenueWebViewActivity$9 captured;

    public CCAvenueWebViewActivityCancelCallback(CCAvenueWebViewActivity$9 captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }


    @Override
    public final    void  onCancel () {
        switch (this.classId){
            case 0:
                CCAvenueWebViewActivity$9 subscriber = this.captured;
                subscriber.getClass();
                Intent intent = new Intent();
                // The result is set before finish(), so the caller receives RESULT_OK even though
                // the user cancelled.
                subscriber.owner.setResult(Activity.RESULT_OK, intent);
                // The null check comes before equalsIgnoreCase so a payload with no payment type
                // skips this block instead of throwing; the match ignores case.
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // The shared static screen reference may be null or already destroyed; only a
                    // live screen is finished.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }

                // The conditions short-circuit left to right, so the dashboard is refreshed only
                // for a package plan payment and only while the dashboard reference is set and not
                // destroyed.
                if (subscriber.owner.paymentPayload.getPaymentTypeFor() != null && subscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }

                // finish() runs last, after the result and follow-up work are in place.
                subscriber.owner.finish();
                break;

            default:
                CCAvenueWebViewActivity$9 defaultSubscriber = this.captured;
                defaultSubscriber.getClass();
                Intent resultIntent = new Intent();
                defaultSubscriber.owner.setResult(Activity.RESULT_OK, resultIntent);
                if (defaultSubscriber.owner.paymentPayload.getPaymentTypeFor() != null && defaultSubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }

                if (defaultSubscriber.owner.paymentPayload.getPaymentTypeFor() != null && defaultSubscriber.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }

                defaultSubscriber.owner.finish();
        }
    }
}
