/*
 * Turns a server CommonResponse about a PayUMoney payment into the matching screen on
 * PayWithPayUMoneyActivity, which is reached through the owner of an OwnerSubscriber. run() stops
 * loading and then takes one of three paths. A success status shows a toast and opens a
 * PaymentInfoFragment with the success details. A payment-fail status opens the same sheet marked
 * "Failed" with the order id. Any other non-null response shows an alert whose ok button finishes
 * the activity. The sheet's close handler is a PayUMoneyCancelListener for id 0 and a
 * PayUMoneyUpdateCancelListener for other ids, using 0 after success and 1 after failure.
 */
package com.zalnoro.payment.payUMoney;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Handles a server CommonResponse on behalf of the package plan subscriber (id 0) or the payment update subscriber (any other
 * id). sheetText holds the transaction id for the package plan and the status label shown on the sheet for the payment update.
 */
public final class PayUMoneyResultRunnable implements Runnable {
    /**
     * 0 picks the package plan branch; every other value, including negatives, runs the default
     * branch.
     */
    public final int classId;
    public final Subscriber subscriber;
    public final CommonResponse response;
    public final String sheetText;

    /**
     * Because the response is typed, a wrong payload type is rejected by the compiler rather than
     * at a cast in run().
     */
    public PayUMoneyResultRunnable(Subscriber subscriber, CommonResponse response, String sheetText, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.response = response;
        this.sheetText = sheetText;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse response = this.response;
                String transactionId = this.sheetText;
                // Throws NullPointerException for a null subscriber before any UI change.
                subscriber.getClass();
                new Gson().toJson(response);
                subscriber.owner.tools.stopLoading();
                // A null response fails this test, passes the next one, and is then dropped by the
                // inner non-null check, so it ends with loading stopped and nothing shown.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.owner, response.getMessage(), VariableBag.SUCCESS);
                    // The flag is set only for a non-empty event id: null stops at the first
                    // check, and "" fails length() > 0.
                    if (subscriber.owner.paymentPayload.getEventId() != null && subscriber.owner.paymentPayload.getEventId().length() > 0) {
                        // The flag is written to preferenceManager under "isEventPayment" before
                        // the sheet opens, so it is stored even if the sheet is never closed.
                        subscriber.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = subscriber.owner.paymentPayload;
                    // The sheet shows the transaction id passed in through sheetText with the
                    // fixed "success" label; the amount follows the same wallet choice as the
                    // failure sheet.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.owner.paymentPayload.isUseWalletBalance() ? subscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.owner.payCurrentGateway.getTransactionAmount() + "", transactionId, subscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), "success", subscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.owner.getSupportFragmentManager(), "payInfo");
                    // Id 0 selects the package plan close handler, which sets
                    // RESULT_OK before finishing.
                    paymentInfoFragment.setUp(new PayUMoneyCancelListener(subscriber, 0));
                } else if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (response != null) {
                        // PayUMoneyDialogListener id 0 dismisses the dialog and finishes the activity through
                        // the package plan subscriber.
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(subscriber.owner).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.owner.finish();
                        }).show();
                    }
                } else {
                    PaymentPayload paymentPayload = subscriber.owner.paymentPayload;
                    // sheetText is ignored on this path; the order id is shown instead.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.owner.paymentPayload.isUseWalletBalance() ? subscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.owner.payCurrentGateway.getTransactionAmount() + "", subscriber.owner.paymentPayload.getOrderId(), subscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.owner.getSupportFragmentManager(), "payInfo");
                    // Id 1 picks the second branch of PayUMoneyCancelListener, which runs the same
                    // close steps as id 0.
                    paymentInfoFragment.setUp(new PayUMoneyCancelListener(subscriber, 1));
                }
                return;
            }
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse response = this.response;
                String paymentStatus = this.sheetText;
                subscriber.getClass();
                new Gson().toJson(response);
                // Loading stops before the status is examined, so it ends even when a null
                // response leads to no UI at all.
                subscriber.owner.tools.stopLoading();
                // Same three outcomes as case 0, but the handlers and ids belong to
                // the payment update subscriber.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.owner, response.getMessage(), VariableBag.SUCCESS);
                    // Uses the same event flag rule as the package plan branch: only a non-null,
                    // non-empty event id sets it.
                    if (subscriber.owner.paymentPayload.getEventId() != null && subscriber.owner.paymentPayload.getEventId().length() > 0) {
                        subscriber.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = subscriber.owner.paymentPayload;
                    // For the payment update the sheet shows payment_txnidStr, and its status text comes from sheetText
                    // rather than a fixed "success".
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.owner.paymentPayload.isUseWalletBalance() ? subscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.owner.payCurrentGateway.getTransactionAmount() + "", subscriber.owner.payment_txnidStr, subscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), paymentStatus, subscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.owner.getSupportFragmentManager(), "payInfo");
                    // The update flow closes through PayUMoneyUpdateCancelListener, with 0 for the
                    // success sheet and 1 for the failed sheet below.
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(subscriber, 0));
                } else if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // Reached for any non-null status that is neither the success code nor the
                    // payment-fail code; the alert text comes from the response through
                    // setResponseMessage.
                    if (response != null) {
                        // PayUMoneyDialogListener id 9 dismisses the dialog and finishes the activity through
                        // the payment update subscriber.
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(subscriber.owner).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.owner.finish();
                        }).show();
                    }
                } else {
                    PaymentPayload paymentPayload = subscriber.owner.paymentPayload;
                    // The failed sheet always uses the order id and the fixed "Failed" label,
                    // whatever sheetText holds.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.owner.paymentPayload.isUseWalletBalance() ? subscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.owner.payCurrentGateway.getTransactionAmount() + "", subscriber.owner.paymentPayload.getOrderId(), subscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.owner.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(subscriber, 1));
                }
                return;
            }
        }
    }
}
