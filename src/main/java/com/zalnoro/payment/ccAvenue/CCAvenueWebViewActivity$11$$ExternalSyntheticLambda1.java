package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Runs when PaymentInfoFragment is cancelled. Ids 0 and 1 act on a CCAvenueWebViewActivity$11 and
 * any other id on a CCAvenueWebViewActivity$10; all three run the same steps.
 */
public final /* synthetic */ class CCAvenueWebViewActivity$11$$ExternalSyntheticLambda1 implements PaymentInfoFragment.CancelFragmentDialog {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Subscriber f$0;

    public /* synthetic */ CCAvenueWebViewActivity$11$$ExternalSyntheticLambda1(Subscriber subscriber, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
    }

    @Override // com.zalnoro.payment.PaymentInfoFragment.CancelFragmentDialog
    public final void onCancel() {
        Activity activity;
        switch (this.$r8$classId) {
            case 0: {
                CCAvenueWebViewActivity.PaymentSubscriber11 cCAvenueWebViewActivity$11 = (CCAvenueWebViewActivity.PaymentSubscriber11) this.f$0;
                cCAvenueWebViewActivity$11.getClass();
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK. It is reported after both the success and failure
                // fragments, and it is set before finish() so the caller receives it.
                cCAvenueWebViewActivity$11.activity.setResult(Activity.RESULT_OK, intent);
                // For facility payments, the connector state is set to true and the facility
                // details screen is finished if it still exists and is not destroyed.
                if (cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity2 = Delegate.facilityDetails;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                // For package plan payments, the dashboard reloads its units, but only when that
                // activity exists and is not destroyed.
                if (cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                cCAvenueWebViewActivity$11.activity.finish();
                return;
            }
            case 1: {
                // Same steps as case 0.
                CCAvenueWebViewActivity.PaymentSubscriber11 cCAvenueWebViewActivity$11 = (CCAvenueWebViewActivity.PaymentSubscriber11) this.f$0;
                cCAvenueWebViewActivity$11.getClass();
                Intent intent2 = new Intent();
                cCAvenueWebViewActivity$11.activity.setResult(Activity.RESULT_OK, intent2);
                if (cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity3 = Delegate.facilityDetails;
                    if (activity3 != null && !activity3.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$11.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                cCAvenueWebViewActivity$11.activity.finish();
                return;
            }
            default: {
                // Same steps as case 0, for CCAvenueWebViewActivity$10.
                CCAvenueWebViewActivity.PaymentSubscriber10 cCAvenueWebViewActivity$10 = (CCAvenueWebViewActivity.PaymentSubscriber10) this.f$0;
                cCAvenueWebViewActivity$10.getClass();
                Intent intent3 = new Intent();
                cCAvenueWebViewActivity$10.activity.setResult(Activity.RESULT_OK, intent3);
                if (cCAvenueWebViewActivity$10.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$10.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity4 = Delegate.facilityDetails;
                    if (activity4 != null && !activity4.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (cCAvenueWebViewActivity$10.activity.paymentPayload.getPaymentTypeFor() != null && cCAvenueWebViewActivity$10.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                cCAvenueWebViewActivity$10.activity.finish();
                return;
            }
        }
    }
}
