package com.zalnoro.payment;

import android.app.Activity;
import com.zalnoro.activity.OwnerSubscriber;

import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Runs when the result sheet of PaymentFetchDataActivity$27 is closed. Both ids run the same
 * cleanup; the id only records success (0) or failure (1).
 */
public final class PaymentFetchDataActivity$27$$ExternalSyntheticLambda1 implements PaymentInfoFragment.CancelFragmentDialog {
    public final int $r8$classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> f$0;

    public PaymentFetchDataActivity$27$$ExternalSyntheticLambda1(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$27, int i) {
        this.$r8$classId = i;
        this.f$0 = paymentFetchDataActivity$27;
    }

    @Override // com.zalnoro.payment.PaymentInfoFragment.CancelFragmentDialog
    public final void onCancel() {
        switch (this.$r8$classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$27 = this.f$0;
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK, with an empty Intent. It is reported for success and
                // failure alike.
                paymentFetchDataActivity$27.this$0.setResult(Activity.RESULT_OK, intent);
                // A null payment type skips both follow-ups. For facility payments, the connector
                // state is set and the facility details screen is finished if it still exists and
                // is not destroyed.
                if (paymentFetchDataActivity$27.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$27.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // For package plans, the dashboard reloads its units, but only if it still exists
                // and is not destroyed.
                if (paymentFetchDataActivity$27.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$27.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // Finishing comes after setResult, because the result must be set before finish to
                // reach the caller.
                paymentFetchDataActivity$27.this$0.finish();
                return;
            default:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$272 = this.f$0;
                Intent intent2 = new Intent();
                paymentFetchDataActivity$272.this$0.setResult(Activity.RESULT_OK, intent2);
                if (paymentFetchDataActivity$272.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$272.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (paymentFetchDataActivity$272.this$0.paymentPayload.getPaymentTypeFor() != null && paymentFetchDataActivity$272.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                paymentFetchDataActivity$272.this$0.finish();
                return;
        }
    }
}
