package com.zalnoro.payment;

import android.app.Activity;
import com.zalnoro.activity.OwnerSubscriber;

import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Close callback for the result sheet of PaymentFetchDataActivity$29. Ids 0 and 1 run identical
 * steps.
 */
public final class PaymentFetchDataActivity$29$$ExternalSyntheticLambda0 implements PaymentInfoFragment.CancelFragmentDialog {
    public final int $r8$classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> f$0;

    public PaymentFetchDataActivity$29$$ExternalSyntheticLambda0(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$29, int i) {
        this.$r8$classId = i;
        this.f$0 = paymentFetchDataActivity$29;
    }

    @Override // com.zalnoro.payment.PaymentInfoFragment.CancelFragmentDialog
    public final void onCancel() {
        switch (this.$r8$classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$29 = this.f$0;
                Intent intent = new Intent();
                // Reports -1 (Activity.RESULT_OK) with an empty Intent, whichever id is set.
                paymentFetchDataActivity$29.this$0.setResult(Activity.RESULT_OK, intent);
                // The type comparison ignores case, and a null type skips both checks. Facility
                // payments set the connector state and close the facility details screen if it is
                // still alive.
                if (paymentFetchDataActivity$29.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$29.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // Package plan payments refresh the dashboard's units, guarded against a missing
                // or destroyed dashboard.
                if (paymentFetchDataActivity$29.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$29.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // Must stay after setResult, or the caller would not receive the result.
                paymentFetchDataActivity$29.this$0.finish();
                return;
            default:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$292 = this.f$0;
                Intent intent2 = new Intent();
                paymentFetchDataActivity$292.this$0.setResult(Activity.RESULT_OK, intent2);
                if (paymentFetchDataActivity$292.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$292.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (paymentFetchDataActivity$292.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$292.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                paymentFetchDataActivity$292.this$0.finish();
                return;
        }
    }
}
