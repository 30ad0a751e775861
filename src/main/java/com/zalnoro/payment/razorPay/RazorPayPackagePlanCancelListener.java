/*
 * Returns RESULT_OK and finishes the payment activity when either result dialog from
 * RazorPayPackagePlanResultRunnable is closed. Before finishing it refreshes screens linked to the
 * payment: for a facility payment it updates FacilityConnector and closes the facility details
 * screen, and for a package plan payment it reloads units on the dashboard. Both classId branches
 * run the same steps, so the caller gets RESULT_OK after a failed payment too and cannot separate
 * the two outcomes by result code.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Dismiss callback for the result dialogs shown by RazorPayPackagePlanResultRunnable. classId 0 is the
 * success dialog and 1 is the failed dialog.
 */
public final class RazorPayPackagePlanCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * 0 comes from the success dialog, 1 from the failed one; anything but 0 runs the default
     * branch.
     */
    public final int classId;
    public final PayWithRazorPayActivity.PaymentSubscriber owner;

    public RazorPayPackagePlanCancelListener(PayWithRazorPayActivity.PaymentSubscriber obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                PayWithRazorPayActivity.PaymentSubscriber subscriber = this.owner;
                Intent intent = new Intent();
                // Setting the result before finish ensures the caller receives it, here as
                // RESULT_OK with an empty Intent.
                subscriber.payActivity.setResult(Activity.RESULT_OK, intent);
                // A null payment type skips both refresh blocks; matching is case-insensitive.
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    // The state flag is changed even when the details screen is missing; only its
                    // finish is guarded.
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    // The static details reference may be null or destroyed, and either case skips
                    // the finish.
                    if (!(activity == null || activity.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    // getMyUnits(true) is called only on a dashboard that exists and is not
                    // destroyed.
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Finishing last keeps payActivity and its payload usable by the checks above.
                subscriber.payActivity.finish();
                return;
            default:
                // Identical steps for the failed dialog and any other classId.
                PayWithRazorPayActivity.PaymentSubscriber subscriber2 = this.owner;
                Intent intent2 = new Intent();
                subscriber2.payActivity.setResult(Activity.RESULT_OK, intent2);
                if (subscriber2.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber2.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity3 = Delegate.facilityDetails;
                    if (!(activity3 == null || activity3.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber2.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber2.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity4 = Delegate.dashBoardActivity;
                    if (activity4 != null && !activity4.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                subscriber2.payActivity.finish();
                return;
        }
    }
}
