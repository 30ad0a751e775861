/*
 * Finishes the CCAvenue web view screen after its receipt is closed, setting RESULT_OK with an
 * empty Intent first. onCancel casts the stored subscriber by id and works on its activity field.
 * A facility payment sets state through FacilityConnector and closes the facility details screen
 * if it is still alive. A package-plan payment asks a live dashboard to reload its units. A
 * payment whose type is null gets neither refresh.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import rx.Subscriber;

/**
 * Runs when PaymentInfoFragment is cancelled. Ids 0 and 1 act on a BuySellPlanSubscriber and
 * any other id on a PackageRegistrationSubscriber; all three run the same steps.
 */
public final class CCAvenueBuySellPlanCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Chooses the cast in onCancel. It must agree with the subscriber's real class, or the cast
     * throws ClassCastException.
     */
    public final int classId;
    /**
     * Typed as the plain RxJava 1 Subscriber, so both subscriber kinds fit this one field.
     */
    public final Subscriber subscriber;

    public CCAvenueBuySellPlanCancelListener(Subscriber subscriber, int i) {
        this.classId = i;
        this.subscriber = subscriber;
    }

    @Override
    public final void onCancel() {
        // Shared by all branches. It is assigned Delegate.dashBoardActivity inside the condition,
        // and only after both type checks pass, because && stops at the first false.
        Activity activity;
        switch (this.classId) {
            case 0: {
                CCAvenueWebViewActivity.BuySellPlanSubscriber subscriber = (CCAvenueWebViewActivity.BuySellPlanSubscriber) this.subscriber;
                // The getClass() call throws NullPointerException on a null subscriber before any
                // result is set.
                subscriber.getClass();
                Intent intent = new Intent();
                subscriber.activity.setResult(Activity.RESULT_OK, intent);
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // The screen is read into a local for the null and destroyed checks, then
                    // finished through Delegate again.
                    Activity activity2 = Delegate.facilityDetails;
                    if (activity2 != null && !activity2.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                // finish runs after the refreshes, so the caller receives RESULT_OK.
                subscriber.activity.finish();
                return;
            }
            // Id 1 repeats id 0 step for step; only the receipt it was made for differs.
            case 1: {
                CCAvenueWebViewActivity.BuySellPlanSubscriber subscriber = (CCAvenueWebViewActivity.BuySellPlanSubscriber) this.subscriber;
                subscriber.getClass();
                Intent intent2 = new Intent();
                subscriber.activity.setResult(Activity.RESULT_OK, intent2);
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity3 = Delegate.facilityDetails;
                    if (activity3 != null && !activity3.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                subscriber.activity.finish();
                return;
            }
            default: {
                // Same steps as case 0, for PackageRegistrationSubscriber.
                CCAvenueWebViewActivity.PackageRegistrationSubscriber subscriber = (CCAvenueWebViewActivity.PackageRegistrationSubscriber) this.subscriber;
                subscriber.getClass();
                Intent intent3 = new Intent();
                subscriber.activity.setResult(Activity.RESULT_OK, intent3);
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity activity4 = Delegate.facilityDetails;
                    if (activity4 != null && !activity4.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (subscriber.activity.paymentPayload.getPaymentTypeFor() != null && subscriber.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN) && (activity = Delegate.dashBoardActivity) != null && !activity.isDestroyed()) {
                    Delegate.dashBoardActivity.getMyUnits(true);
                }
                subscriber.activity.finish();
                return;
            }
        }
    }
}
