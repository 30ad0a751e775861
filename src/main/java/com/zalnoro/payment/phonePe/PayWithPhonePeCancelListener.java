/*
 * Closes a PhonePe payment screen when its info dialog is cancelled, after first refreshing
 * whichever screen the payment came from, chosen by the payload's payment-for type. It reaches the
 * activity through the owner wrapper and acts on screens held in static Delegate fields.
 */
package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

/**
 * Cancel handler for the payment info dialog. Every type value refreshes the related screens and
 * then closes the payment screen held by callback's owner.
 */
public final class PayWithPhonePeCancelListener implements PaymentInfoFragment.CancelFragmentDialog {
    /**
     * Its owner and that owner's paymentPayload are dereferenced without checks in onCancel, so
     * both must be set before the dialog can be cancelled.
     */
    public final OwnerSubscriber<PayWithPhonePeActivity> callback;
    public final int type;

    public PayWithPhonePeCancelListener(
            OwnerSubscriber<PayWithPhonePeActivity>  payWithPhonePeActivity, int typeId) {
        super();
        type = typeId;
        callback = payWithPhonePeActivity;
    }

    @Override
    public void onCancel() {
        // Case 0 and the default branch run the same steps, so the type value does not change the
        // outcome; break and return both just leave the method.
        switch (type) {
            case 0:
                final OwnerSubscriber<PayWithPhonePeActivity> current = callback;
                // The null test comes first, so a payload with no payment-for type skips both
                // refreshes and goes straight to finishing the owner.
                if (current.owner.paymentPayload.getPaymentTypeFor() != null && current.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    // changeState(true) runs whenever the type matches, even when no live facility
                    // details screen is left to finish.
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (current.owner.paymentPayload.getPaymentTypeFor() != null && current.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }

                // Finishing the owner comes last, after the other screens have been refreshed or
                // closed.
                current.owner.finish();
                break;
            default:
                final OwnerSubscriber<PayWithPhonePeActivity> other = callback;
                if (other.owner.paymentPayload.getPaymentTypeFor() != null && other.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (other.owner.paymentPayload.getPaymentTypeFor() != null && other.owner.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }

                other.owner.finish();
                return;
        }
    }
}
