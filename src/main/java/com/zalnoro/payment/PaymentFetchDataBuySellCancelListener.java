/*
 * Runs when a payment receipt is closed: it sets RESULT_OK on the owning PaymentFetchDataActivity
 * and finishes it. Before finishing, it may refresh other screens held in Delegate. A facility
 * payment sets state through FacilityConnector and closes the facility details screen. A
 * package-plan payment asks the dashboard to reload its units. Both ids run the same steps, so the
 * id only tells apart which receipt the listener was made for.
 */
package com.zalnoro.payment;

import android.app.Activity;
import com.zalnoro.activity.OwnerSubscriber;

import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

public final class PaymentFetchDataBuySellCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    public final int classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;

    public PaymentFetchDataBuySellCancelListener(OwnerSubscriber<PaymentFetchDataActivity> callback, int i) {
        this.classId = i;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        switch (this.classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Intent intent = new Intent();
                callback.owner.setResult(Activity.RESULT_OK, intent);
                // getPaymentTypeFor() is null-checked first, so a payment with no type skips both
                // refreshes and is only given its result and finished. The type is compared
                // ignoring case.
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // The screens in Delegate may be gone, so each is touched only while it is
                    // non-null and not destroyed.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // finish comes after setResult and the refreshes, so the caller receives RESULT_OK
                // with an empty Intent.
                callback.owner.finish();
                return;
            // Any id other than 0 runs exactly these same steps.
            default:
                OwnerSubscriber<PaymentFetchDataActivity> failedCallback = this.callback;
                Intent intent2 = new Intent();
                failedCallback.owner.setResult(Activity.RESULT_OK, intent2);
                if (failedCallback.owner.paymentPayload.getPaymentTypeFor() != null && failedCallback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (failedCallback.owner.paymentPayload.getPaymentTypeFor() != null && failedCallback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                failedCallback.owner.finish();
                return;
        }
    }
}
