/*
 * Applies the server's reply to a PayUMoney payment status update to the owning
 * PayWithPayUMoneyActivity. run() first stops the loading indicator, then branches on the reply. A
 * success status shows a toast, may flag an event payment in preferences and opens
 * PaymentInfoFragment with the given order id and status; the fail status opens the same fragment
 * with the payload's order id and "Failed". Any other status shows a non-cancelable alert whose ok
 * button finishes the activity, and a null reply does nothing more. Each of the three switch
 * branches attaches its own cancel listener to the fragment, with index 0 after success and 1
 * after failure.
 */
package com.zalnoro.payment.payUMoney;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;


import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Handles the server's reply to a payment status update. classId picks the branch: 0 expects
 * subscriber to be the buy-sell plan subscriber, 1 the buy-sell priority subscriber, and any other value the
 * penalty subscriber. A mismatched subscriber fails the cast with ClassCastException.
 */
public final class PayUMoneyUpdateResultRunnable implements Runnable {
    public final int classId;
    /**
     * Declared as a raw type; run() casts it to OwnerSubscriber and reads only its owner activity.
     */
    public final Subscriber subscriber;
    /**
     * May be null; a null reply only stops loading and leaves the activity open with no dialog.
     */
    public final CommonResponse response;
    /**
     * Used only on the success path; the failure dialog takes the order id from the payment
     * payload instead.
     */
    public final String orderId;
    /**
     * Shown only on the success path; the failure dialog always passes the literal "Failed".
     */
    public final String paymentStatus;

    public PayUMoneyUpdateResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String orderId, String paymentStatus, int i) {
        this.classId = i;
        this.subscriber = subscriber;
        this.response = commonResponse;
        this.orderId = orderId;
        this.paymentStatus = paymentStatus;
    }

    @Override
    public final void run() {
        String message;
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse commonResponse = this.response;
                String orderId = this.orderId;
                String paymentStatus = this.paymentStatus;
                new Gson().toJson(commonResponse);
                PayWithPayUMoneyActivity activity = callback.owner;
                // Loading is stopped before any check, so the indicator is cleared on all four
                // outcomes, including a null reply.
                activity.tools.stopLoading();
                // The success test needs a non-null reply whose status equals SUCCESS_CODE,
                // ignoring case; everything else falls through to the next test.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // A null or empty eventId leaves the isEventPayment preference untouched; this
                    // code sets it to true but never clears it.
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // The amount shown is the wallet-adjusted transaction amount when the payload
                    // uses wallet balance, and the full transaction amount otherwise, turned into
                    // a String by concatenation.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", orderId, activity.payCurrentGateway.getPaymentGetwayLogo(), paymentStatus, activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // The listener is attached after show(); index 0 marks the success path.
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(callback, 0));
                    return;
                } else if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // With a null reply no alert is built, and the method returns with the
                    // activity still open.
                    if (commonResponse != null) {
                        AlertDialog.Builder title = new AlertDialog.Builder(activity).setTitle("Payment Alert");
                        // A null message is replaced so that the alert is built with text rather
                        // than null.
                        if (commonResponse.getMessage() == null) {
                            message = "";
                        } else {
                            message = commonResponse.getMessage();
                        }
                        // Not cancelable, so back presses and outside taps cannot dismiss it; ok
                        // is the only way out, and it finishes the activity through the captured
                        // callback.
                        title.setMessage(message).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            callback.owner.finish();
                        }).show();
                        return;
                    }
                    return;
                } else {
                    // Failure path: the status text is fixed to "Failed", and the order id comes
                    // from the payload rather than the orderId field.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // Index 1 marks the failure path; PayUMoneyUpdateCancelListener runs the same
                    // steps for 0 and 1.
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(callback, 1));
                    return;
                }
            }
            case 1: {
                // This is the same flow as case 0 for the buy-sell priority callback.
                // Only the listener class and the "ok" button index (7) differ.
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse commonResponse = this.response;
                String orderId = this.orderId;
                String paymentStatus = this.paymentStatus;
                new Gson().toJson(commonResponse);
                PayWithPayUMoneyActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", orderId, activity.payCurrentGateway.getPaymentGetwayLogo(), paymentStatus, activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // The buy-sell priority listener takes index 0 on success; every other step
                    // matches case 0.
                    paymentInfoFragment.setUp(new PayUMoneyBuySellPriorityCancelListener(callback, 0));
                    return;
                } else if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (commonResponse != null) {
                        AlertDialog.Builder title = new AlertDialog.Builder(activity).setTitle("Payment Alert");
                        if (commonResponse.getMessage() == null) {
                            message = "";
                        } else {
                            message = commonResponse.getMessage();
                        }
                        title.setMessage(message).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            callback.owner.finish();
                        }).show();
                        return;
                    }
                    return;
                } else {
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // Index 1 is passed for the failure path of this branch.
                    paymentInfoFragment.setUp(new PayUMoneyBuySellPriorityCancelListener(callback, 1));
                    return;
                }
            }
            default: {
                // This is the same flow for the penalty callback, reached for
                // every index other than 0 and 1. The "ok" button index is 8.
                OwnerSubscriber<PayWithPayUMoneyActivity> callback = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse commonResponse = this.response;
                String orderId = this.orderId;
                String paymentStatus = this.paymentStatus;
                new Gson().toJson(commonResponse);
                PayWithPayUMoneyActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", orderId, activity.payCurrentGateway.getPaymentGetwayLogo(), paymentStatus, activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // The penalty listener is used for every classId other than 0 and 1, and
                    // success gets index 0.
                    paymentInfoFragment.setUp(new PayUMoneyPenaltyCancelListener(callback, 0));
                    return;
                } else if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (commonResponse != null) {
                        AlertDialog.Builder title = new AlertDialog.Builder(activity).setTitle("Payment Alert");
                        if (commonResponse.getMessage() == null) {
                            message = "";
                        } else {
                            message = commonResponse.getMessage();
                        }
                        title.setMessage(message).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            callback.owner.finish();
                        }).show();
                        return;
                    }
                    return;
                } else {
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(activity.paymentPayload, (activity.paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount()) + "", activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    // The failure path of the penalty branch passes index 1.
                    paymentInfoFragment.setUp(new PayUMoneyPenaltyCancelListener(callback, 1));
                    return;
                }
            }
        }
    }
}
