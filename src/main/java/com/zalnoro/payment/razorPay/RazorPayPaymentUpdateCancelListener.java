/*
 * Finishes the payment activity with RESULT_OK once the payment info dialog from
 * PaymentUpdateSubscriber is dismissed. Before finishing, a facility payment updates
 * FacilityConnector and closes the facility details screen if it is still alive, and a package
 * plan payment reloads units on a live dashboard. The classId branches run the same steps, so the
 * id passed by the subscriber does not change the outcome.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Dismiss callback for the payment info dialog opened from PayWithRazorPayActivity.PaymentUpdateSubscriber. It closes
 * the payment screen and updates any other screens the payment affects.
 */
public final class RazorPayPaymentUpdateCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * 0 takes the first branch and every other value the default branch; both behave alike.
     */
    public final int classId;
    public final PayWithRazorPayActivity.PaymentUpdateSubscriber owner;

    public RazorPayPaymentUpdateCancelListener(PayWithRazorPayActivity.PaymentUpdateSubscriber obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                PayWithRazorPayActivity.PaymentUpdateSubscriber subscriber = this.owner;
                Intent intent = new Intent();
                // The result must be set before finish to reach the caller; here it is RESULT_OK
                // with an empty Intent.
                subscriber.payActivity.setResult(Activity.RESULT_OK, intent);
                // With no payment type both refresh blocks are skipped; the comparison ignores
                // case.
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    // The facility state is changed even if the details screen is already gone.
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    // Static Delegate references can be null or destroyed, so finish is called
                    // only on a live details screen.
                    if (!(activity == null || activity.isDestroyed())) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && subscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    // The dashboard reload runs only when the static dashboard reference is set
                    // and not destroyed.
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                // Finishing is last because the checks above read payActivity's payload.
                subscriber.payActivity.finish();
                return;
            default:
                // Same sequence as case 0 for all other classId values.
                PayWithRazorPayActivity.PaymentUpdateSubscriber subscriber2 = this.owner;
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
