/*
 * Closes out a buy/sell-plan payment once the user dismisses the payment-info dialog.
 * RazorPayUpdateResultRunnable attaches it with classId 0 after a success reply and with 1 after a
 * failure reply. onCancel returns RESULT_OK with an empty Intent to the caller and then checks the
 * payload's payment-for type. A facility payment flips the FacilityConnector state and closes a
 * live facility details screen, and a package-plan payment makes a live dashboard reload its
 * units. The payment activity is finished last.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class RazorPayBuySellPlanCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Selects the switch branch: 0 comes from the success path and 1 from the failure path. Any
     * value other than 0 falls to default, which runs the same steps.
     */
    public final int classId;
    /**
     * Its payActivity supplies the payload that is read, and it is the activity that gets the
     * result and is finished.
     */
    public final PayWithRazorPayActivity.BuySellPlanSubscriber subscriber;

    public RazorPayBuySellPlanCancelListener(PayWithRazorPayActivity.BuySellPlanSubscriber paymentSubscriber, int classId) {
        this.classId = classId;
        this.subscriber = paymentSubscriber;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0: {
                PayWithRazorPayActivity.BuySellPlanSubscriber paymentSubscriber = this.subscriber;
                Intent intent = new Intent();
                // The result has to be set before the finish at the end for the caller to receive
                // it. RESULT_OK goes back whether the payment succeeded or failed.
                paymentSubscriber.payActivity.setResult(Activity.RESULT_OK, intent);
                if (paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // Delegate holds a static reference that may be null or may point to a
                    // destroyed screen, so both are checked before finishing it.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                paymentSubscriber.payActivity.finish();
                return;
            }
            default: {
                PayWithRazorPayActivity.BuySellPlanSubscriber paymentSubscriber = this.subscriber;
                Intent intent = new Intent();
                paymentSubscriber.payActivity.setResult(Activity.RESULT_OK, intent);
                if (paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor() != null && paymentSubscriber.payActivity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                paymentSubscriber.payActivity.finish();
                return;
            }
        }
    }
}
