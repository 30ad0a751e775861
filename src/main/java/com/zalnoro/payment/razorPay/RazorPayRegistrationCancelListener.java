/*
 * Finishes a payment from two callbacks. onCancel runs when the PaymentInfoFragment it was set up
 * on calls back, and response forwards an initiation result to PayWithRazorPayActivity.
 */
package com.zalnoro.payment.razorPay;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.InitiatePenaltyTransaction;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * One object serves two callbacks. onCancel needs target to be PayWithRazorPayActivity.PaymentSubscriber and response
 * needs a PayWithRazorPayActivity, so each instance works only through the callback matching its
 * argument.
 */
public final class RazorPayRegistrationCancelListener implements PaymentInfoFragment.CancelFragmentDialog, InitiatePenaltyTransaction.ResponseCheck {
    public final Object target;

    public RazorPayRegistrationCancelListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onCancel() {
        PayWithRazorPayActivity.PaymentSubscriber observer = (PayWithRazorPayActivity.PaymentSubscriber) this.target;
        observer.getClass();
        Intent intent = new Intent();
        // RESULT_OK with an empty Intent is set before finish so the screen that started the
        // payment receives it.
        observer.owner.setResult(Activity.RESULT_OK, intent);
        // The facility and package-plan checks are independent and null-safe; a type matching
        // neither skips both and still finishes. Facility: flags the connector and closes the
        // facility details screen if it is still alive.
        if (observer.owner.paymentPayload.getPaymentTypeFor() != null && observer.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity facilityDetails = Delegate.facilityDetails;
            if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                Delegate.facilityDetails.finish();
            }
        }
        // Package plan: reloads units on the dashboard only if that activity exists and is not
        // destroyed.
        if (observer.owner.paymentPayload.getPaymentTypeFor() != null && observer.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            Activity dashBoardActivity = Delegate.dashBoardActivity;
            if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                Delegate.dashBoardActivity.getMyUnits(true);
            }
        }
        observer.owner.finish();
    }

    @Override
    public final void response(CommonResponse commonResponse, boolean error) {
        // Passes the response and error flag unchanged to the activity's static handler.
        PayWithRazorPayActivity.onInitiateResult((PayWithRazorPayActivity) this.target, commonResponse, error);
    }
}
