/*
 * Turns a server CommonResponse for a payment into what the user sees next, for one of four
 * subscriber types defined in PayWithPaytmActivity. run() casts target according to classId and
 * stops the activity's loading indicator. It then takes one of three paths: a success toast plus a
 * PaymentInfoFragment showing the given reference and status label; a PaymentInfoFragment labelled
 * "Failed" for the payment-fail code; or a blocking alert that finishes the activity for any other
 * status. Every branch reaches the activity through subscriber.outer and reads its paymentPayload
 * and payCurrentGateway. A null response only stops loading.
 */
package com.zalnoro.payment.paytm;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

// Handles a payment response for one of the activity's subscribers, chosen by classId.
public final class PaymentResponseRunnable implements Runnable {
    /**
     * Selects the type that target is cast to in run(). 0 is BuySellPlanSubscriber, 1 is
     * BuySellPrioritySubscriber, 2 is PenaltySubscriber, and any other value is PaymentUpdateSubscriber.
     */
    public final int classId;

    /**
     * Cast in run() to the type that classId selects, so a target that does not match its classId
     * throws ClassCastException when run() executes, not at construction.
     */
    public final Subscriber target;
    /**
     * May be null, in which case run() stops loading and returns without showing anything.
     */
    public final CommonResponse response;

    /**
     * Shown only in the success sheet; the failure sheet passes the payload's order id in this
     * position instead.
     */
    public final String referenceId;

    /**
     * Status text for the success sheet only; the failure sheet always receives the literal
     * "Failed".
     */
    public final String statusLabel;

    /**
     * Stores the arguments unchecked, in a different order from the parameter list, with classId
     * last; no work happens until run() is called.
     */
    public PaymentResponseRunnable(Subscriber target, CommonResponse response, String referenceId, String statusLabel, int classId) {
        this.classId = classId;
        this.target = target;
        this.response = response;
        this.referenceId = referenceId;
        this.statusLabel = statusLabel;
    }

    @Override
    public final void run() {
        // Each case repeats the same steps for a different subscriber type, so a behaviour change
        // made in one branch has to be copied into the other three to keep them alike.
        switch (this.classId) {
            case 0: {
                PayWithPaytmActivity.BuySellPlanSubscriber subscriber = (PayWithPaytmActivity.BuySellPlanSubscriber) this.target;
                CommonResponse response = this.response;
                String referenceId = this.referenceId;
                String statusLabel = this.statusLabel;
                new Gson().toJson(response);
                // Called before any branch, including the silent null return, so on every path
                // past the cast the loading indicator is dismissed.
                subscriber.outer.tools.stopLoading();
                // Success needs a non-null response whose status equals SUCCESS_CODE ignoring
                // case; a null response and every other status fall into the block below.
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // Only the payment-fail code gets a result sheet; any other non-success status
                    // gets the alert instead.
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        // The amount is the wallet-adjusted value when the payload uses wallet
                        // balance, otherwise the full transaction amount, and it is converted to a
                        // String by appending it to "".
                        PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", subscriber.outer.paymentPayload.getOrderId(), subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                        infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                        // Flag 1 marks the failure path, but the listener runs the same steps for
                        // either flag, so dismissing this sheet closes the activity just as on
                        // success.
                        infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 1));
                        return;
                    } else if (response != null) {
                        // Not cancelable, so the only way out is the ok button, which dismisses
                        // the dialog and finishes the activity; the server message is shown
                        // unchanged.
                        new AlertDialog.Builder(subscriber.outer).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.outer.finish();
                        }).show();
                        return;
                    } else {
                        // Null response: nothing is shown and the activity stays open, with
                        // loading already stopped.
                        return;
                    }
                } else {
                    // The server message is toasted first, then the result sheet is opened on top.
                    Tools.toast(subscriber.outer, response.getMessage(), VariableBag.SUCCESS);
                    // Sets the isEventPayment preference only when the payload has a non-empty
                    // event id; nothing here resets it to false, so an earlier true value stays.
                    if (!(subscriber.outer.paymentPayload.getEventId() == null || subscriber.outer.paymentPayload.getEventId().length() <= 0)) {
                        subscriber.outer.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // Unlike the failure sheet, this one shows the referenceId and statusLabel
                    // supplied by the caller.
                    PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", referenceId, subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), statusLabel, subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                    infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                    // Flag 0 marks the success path.
                    infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 0));
                    return;
                }
            }
            case 1: {
                // Same flow as case 0, with BuySellPrioritySubscriber, its own cancel listener and
                // click-listener id 8.
                PayWithPaytmActivity.BuySellPrioritySubscriber subscriber = (PayWithPaytmActivity.BuySellPrioritySubscriber) this.target;
                CommonResponse response = this.response;
                String referenceId = this.referenceId;
                String statusLabel = this.statusLabel;
                new Gson().toJson(response);
                subscriber.outer.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", subscriber.outer.paymentPayload.getOrderId(), subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                        infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                        // The only branch in run() that attaches
                        // PaytmBuySellPriorityCancelListener; the other three attach
                        // PaytmResultSheetCancelListener.
                        infoFragment.setUp(new PaytmBuySellPriorityCancelListener(subscriber, 1));
                        return;
                    } else if (response != null) {
                        new AlertDialog.Builder(subscriber.outer).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.outer.finish();
                        }).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Tools.toast(subscriber.outer, response.getMessage(), VariableBag.SUCCESS);
                    if (!(subscriber.outer.paymentPayload.getEventId() == null || subscriber.outer.paymentPayload.getEventId().length() <= 0)) {
                        subscriber.outer.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", referenceId, subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), statusLabel, subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                    infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                    // The same listener class is used here with flag 0, so the success and failure
                    // sheets in this branch close the activity in the same way.
                    infoFragment.setUp(new PaytmBuySellPriorityCancelListener(subscriber, 0));
                    return;
                }
            }
            case 2: {
                // Same flow as case 0, with PenaltySubscriber, its own cancel listener and
                // click-listener id 9.
                PayWithPaytmActivity.PenaltySubscriber subscriber = (PayWithPaytmActivity.PenaltySubscriber) this.target;
                CommonResponse response = this.response;
                String referenceId = this.referenceId;
                String statusLabel = this.statusLabel;
                new Gson().toJson(response);
                subscriber.outer.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", subscriber.outer.paymentPayload.getOrderId(), subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                        // Every branch uses the tag "payInfo", so the fragment manager finds the
                        // sheet under that tag whichever path opened it.
                        infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                        infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 1));
                        return;
                    } else if (response != null) {
                        // Building the dialog with the activity as context requires the activity
                        // to still be showing when run() executes; otherwise showing the dialog
                        // fails.
                        new AlertDialog.Builder(subscriber.outer).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.outer.finish();
                        }).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Tools.toast(subscriber.outer, response.getMessage(), VariableBag.SUCCESS);
                    if (!(subscriber.outer.paymentPayload.getEventId() == null || subscriber.outer.paymentPayload.getEventId().length() <= 0)) {
                        subscriber.outer.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", referenceId, subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), statusLabel, subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                    infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                    infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 0));
                    return;
                }
            }
            default: {
                // Same flow as case 0 for every classId other than 0 to 2, with
                // PaymentUpdateSubscriber, its own cancel listener and click-listener id 10.
                PayWithPaytmActivity.PaymentUpdateSubscriber subscriber = (PayWithPaytmActivity.PaymentUpdateSubscriber) this.target;
                CommonResponse response = this.response;
                String referenceId = this.referenceId;
                String statusLabel = this.statusLabel;
                new Gson().toJson(response);
                subscriber.outer.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", subscriber.outer.paymentPayload.getOrderId(), subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                        infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                        infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 1));
                        return;
                    } else if (response != null) {
                        new AlertDialog.Builder(subscriber.outer).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.outer.finish();
                        }).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Tools.toast(subscriber.outer, response.getMessage(), VariableBag.SUCCESS);
                    if (!(subscriber.outer.paymentPayload.getEventId() == null || subscriber.outer.paymentPayload.getEventId().length() <= 0)) {
                        // The preference key is the same in all four branches, so every subscriber
                        // type writes the same flag.
                        subscriber.outer.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment infoFragment = new PaymentInfoFragment(subscriber.outer.paymentPayload, (subscriber.outer.paymentPayload.isUseWalletBalance() ? subscriber.outer.payCurrentGateway.getTransactionAmountUsingWallet() : subscriber.outer.payCurrentGateway.getTransactionAmount()) + "", referenceId, subscriber.outer.payCurrentGateway.getPaymentGetwayLogo(), statusLabel, subscriber.outer.payCurrentGateway.getPaymentGetwayName(), response);
                    infoFragment.show(subscriber.outer.getSupportFragmentManager(), "payInfo");
                    infoFragment.setUp(new PaytmResultSheetCancelListener(subscriber, 0));
                    return;
                }
            }
        }
    }
}
