/*
 * When a payment result sheet is dismissed, sets RESULT_OK with an empty Intent and finishes the
 * payment activity reached through target.outer. Before that, a facility payment switches
 * FacilityConnector's state to true and closes the facility details screen if it is still alive,
 * and a package-plan payment asks the dashboard to reload its units. The two switch branches are
 * identical, so either classId gives the same result.
 */
package com.zalnoro.payment.paytm;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Runs when the payment info fragment opened for a BuySellPlanSubscriber is dismissed, and closes the
 * payment screen.
 */
public final class PaytmResultSheetCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Set to 0 for a success sheet and 1 for a failure sheet by PaymentResponseRunnable; both
     * values run the same steps.
     */
    public final int classId;

    /**
     * Only outer is read, for its paymentPayload and for setResult and finish.
     */
    public final PayWithPaytmActivity.BuySellPlanSubscriber target;

    public PaytmResultSheetCancelListener(PayWithPaytmActivity.BuySellPlanSubscriber target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        // Values other than 0 fall to default, which does exactly what case 0 does.
        switch (this.classId) {
            case 0: {
                PayWithPaytmActivity.BuySellPlanSubscriber subscriber = this.target;
                Intent intent = new Intent();
                // The result must be set before finish() for the caller to receive it; the Intent
                // is empty.
                subscriber.outer.setResult(Activity.RESULT_OK, intent);
                // getPaymentTypeFor() is checked for null first; when it is null, neither cleanup
                // block runs.
                if (subscriber.outer.paymentPayload.getPaymentTypeFor() != null && subscriber.outer.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // Only a non-null, not-yet-destroyed facility details screen is finished.
                    if (!(Delegate.facilityDetails == null || Delegate.facilityDetails.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.outer.paymentPayload.getPaymentTypeFor() != null && subscriber.outer.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    // The dashboard is refreshed only if the static reference is set and that
                    // activity is not destroyed.
                    if (!(Delegate.dashBoardActivity == null || Delegate.dashBoardActivity.isDestroyed())) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Closing the payment activity is the last step on every path.
                subscriber.outer.finish();
                return;
            }
            default: {
                PayWithPaytmActivity.BuySellPlanSubscriber subscriber = this.target;
                Intent intent = new Intent();
                subscriber.outer.setResult(Activity.RESULT_OK, intent);
                if (subscriber.outer.paymentPayload.getPaymentTypeFor() != null && subscriber.outer.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (!(Delegate.facilityDetails == null || Delegate.facilityDetails.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.outer.paymentPayload.getPaymentTypeFor() != null && subscriber.outer.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (!(Delegate.dashBoardActivity == null || Delegate.dashBoardActivity.isDestroyed())) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                subscriber.outer.finish();
                return;
            }
        }
    }
}
