/*
 * Sets RESULT_OK and finishes the payment activity when the property plan payment dialog is
 * dismissed. For classId 0 it first refreshes linked screens, updating facility state and closing
 * facility details for facility payments or reloading dashboard units for package plan payments.
 * Any other classId only sets the result and finishes.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Dismiss callback for the payment info dialog opened from PayWithRazorPayActivity.PropertyPlanSubscriber.
 */
public final class RazorPayPropertyPlanCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Only 0 runs the refresh steps; all other values take the short default branch.
     */
    public final int classId;
    public final PayWithRazorPayActivity.PropertyPlanSubscriber owner;

    public RazorPayPropertyPlanCancelListener(PayWithRazorPayActivity.PropertyPlanSubscriber obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                PayWithRazorPayActivity.PropertyPlanSubscriber subscriber = this.owner;
                Intent intent = new Intent();
                // Setting RESULT_OK with an empty Intent before finish lets the caller receive it.
                subscriber.payActivity.setResult(Activity.RESULT_OK, intent);
                // The payment type check is skipped when the type is null and compares without
                // regard to case.
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    // Finish is called only on a details screen that is set and not destroyed.
                    if (!(activity == null || activity.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    // The dashboard reload needs a live static dashboard reference.
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                subscriber.payActivity.finish();
                return;
            default:
                // Default branch: result and finish only, with no payment-type checks.
                PayWithRazorPayActivity.PropertyPlanSubscriber subscriber2 = this.owner;
                Intent intent2 = new Intent();
                subscriber2.payActivity.setResult(Activity.RESULT_OK, intent2);
                subscriber2.payActivity.finish();
                return;
        }
    }
}
