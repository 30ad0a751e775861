package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Cancel callback for PayWithPhonePeActivity$6's info dialog. Id 0 (success) runs the full
 * facility and package plan handling.
 */
public final class PhonePePenaltyCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    public final /* synthetic */ OwnerSubscriber<PayWithPhonePeActivity> f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ PhonePePenaltyCancelListener(OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$6, int i) {
        this.$r8$classId = i;
        this.f$0 = payWithPhonePeActivity$6;
    }

    @Override
    public final void onCancel() {
        switch(this.$r8$classId) {
            case 0:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$6 = this.f$0;
                payWithPhonePeActivity$6.getClass();
                Intent intent = new Intent();
                // RESULT_OK is set before finish() so the caller receives it.
                payWithPhonePeActivity$6.this$0.setResult(Activity.RESULT_OK, intent);
                if (payWithPhonePeActivity$6.this$0.paymentPayload.getPaymentTypeFor() != null && payWithPhonePeActivity$6.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity = Delegate.facilityDetails;
                    if (activity != null && !activity.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (payWithPhonePeActivity$6.this$0.paymentPayload.getPaymentTypeFor() != null && payWithPhonePeActivity$6.this$0.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    Activity activity2 = Delegate.dashBoardActivity;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                payWithPhonePeActivity$6.this$0.finish();
                return;
            // Id 1 (failure) skips the facility and package plan updates: it only sets RESULT_OK
            // and finishes, so no facility or dashboard screen is touched.
            default:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$62 = this.f$0;
                payWithPhonePeActivity$62.getClass();
                Intent intent2 = new Intent();
                payWithPhonePeActivity$62.this$0.setResult(Activity.RESULT_OK, intent2);
                payWithPhonePeActivity$62.this$0.finish();
                return;
        }
    }
}
