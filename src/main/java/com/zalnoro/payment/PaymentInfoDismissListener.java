/*
 * Ends the checkout flow. onCancel returns RESULT_OK to the launching screen, tidies up related
 * screens according to what the payment was for, and then finishes the checkout. onClick only
 * dismisses the given dialog and finishes the checkout. The observer must be an OwnerSubscriber
 * whose owner is PaymentFetchDataActivity; any other type makes both methods throw
 * ClassCastException.
 */
package com.zalnoro.payment;

import android.app.Activity;
import android.content.Intent;

import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.VariableBag;

import rx.Observer;

/**
 * One object serves two callbacks; both reach the checkout through the subscriber that made it
 * (an OwnerSubscriber of PaymentFetchDataActivity).
 */
public final class PaymentInfoDismissListener implements PaymentInfoFragment.CancelFragmentDialog, FincasysDialog.FincasysDialogListener {
    public final Observer observer;

    public PaymentInfoDismissListener(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void onCancel() {
        OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
        // Throws NullPointerException right away if the observer is null, before any result is
        // set.
        callback.getClass();
        Intent intent = new Intent();
        // The result is set before finish(), so the launching screen receives RESULT_OK with an
        // empty Intent.
        callback.owner.setResult(Activity.RESULT_OK, intent);
        // The comparison starts from the constant, so a null payment type does not throw. A
        // facility payment turns the facility state back on and closes the facility details screen
        // if it is still alive.
        if (VariableBag.PAYMENTFORTYPE_FACILITY.equalsIgnoreCase(callback.owner.paymentPayload.getPaymentTypeFor())) {
            FacilityConnector.getInstance().changeState(true);
            Activity facilityDetails = Delegate.facilityDetails;
            if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                Delegate.facilityDetails.finish();
            }
        }
        // For a package plan payment, a live dashboard is told to reload its units with true. The
        // isDestroyed checks skip screens that are already torn down.
        if (callback.owner.paymentPayload.getPaymentTypeFor() != null && callback.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            Activity dashBoardActivity = Delegate.dashBoardActivity;
            if (dashBoardActivity != null && !dashBoardActivity.isDestroyed()) {
                Delegate.dashBoardActivity.getMyUnits(true);
            }
        }
        callback.owner.finish();
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
        callback.getClass();
        // The dialog is dismissed before the checkout is finished, so it does not stay attached to
        // a closing activity.
        fincasysDialog.dismiss();
        callback.owner.finish();
    }
}
