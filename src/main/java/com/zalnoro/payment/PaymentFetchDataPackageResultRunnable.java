/*
 * Shows the outcome of a package payment once the server has answered. It stops the activity's
 * loader, then picks a receipt or an alert from the response status. A success status shows a
 * PaymentInfoFragment marked "success" with a cancel listener of id 0. The payment-fail status
 * shows one marked "Failed" with id 1. Any other status shows an alert that cannot be cancelled,
 * whose ok button finishes the activity.
 */
package com.zalnoro.payment;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Shows a payment result. transactionId is the id shown on the success sheet; the failure sheet uses the
 * activity's ord_id instead.
 */
public final class PaymentFetchDataPackageResultRunnable implements Runnable {
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;
    public final CommonResponse response;
    public final String transactionId;

    public PaymentFetchDataPackageResultRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, CommonResponse response, String transactionId) {
        this.callback = callback;
        this.response = response;
        this.transactionId = transactionId;
    }

    @Override
    public final void run() {
        OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
        CommonResponse commonResponse = this.response;
        String successTransactionId = this.transactionId;
        new Gson().toJson(commonResponse);
        callback.owner.tools.stopLoading();
        // A null commonResponse matches no branch, so after the loader stops nothing is shown and
        // the screen stays open.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(callback.owner, commonResponse.getMessage(), VariableBag.SUCCESS);
            // Only a non-empty event id sets isEventPayment; a null or empty id leaves the stored
            // flag as it was.
            if (callback.owner.paymentPayload.getEventId() != null && callback.owner.paymentPayload.getEventId().length() > 0) {
                callback.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            StringBuilder amountBuilder = new StringBuilder();
            // When wallet balance was used, the wallet-adjusted gateway amount is shown; otherwise
            // the plain transaction amount is shown. Appending "" turns either into its string
            // form.
            amountBuilder.append(callback.owner.paymentPayload.isUseWalletBalance() ? callback.owner.payCurrentGateway.getTransactionAmountUsingWallet() : callback.owner.payCurrentGateway.getTransactionAmount());
            amountBuilder.append("");
            String amountText = amountBuilder.toString();
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(callback.owner.paymentPayload, amountText, successTransactionId, callback.owner.payCurrentGateway.getPaymentGetwayLogo(), "success", callback.owner.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(callback.owner.getSupportFragmentManager(), "payInfo");
            // setUp runs right after show on the same thread, so the listener is in place before
            // the user can close the receipt. Id 0 here and 1 on the failure sheet tell the two
            // receipts apart.
            paymentInfoFragment.setUp(new PaymentFetchDataPackageCancelListener(callback, 0));
        } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            StringBuilder failedAmountBuilder = new StringBuilder();
            failedAmountBuilder.append(callback.owner.paymentPayload.isUseWalletBalance() ? callback.owner.payCurrentGateway.getTransactionAmountUsingWallet() : callback.owner.payCurrentGateway.getTransactionAmount());
            failedAmountBuilder.append("");
            String failedAmountText = failedAmountBuilder.toString();
            PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
            // The failed sheet shows ord_id rather than transactionId. The text "Failed" gives it
            // the failure look, because PaymentInfoFragment treats only "success" as success.
            PaymentInfoFragment failedInfoFragment = new PaymentInfoFragment(callback.owner.paymentPayload, failedAmountText, paymentFetchDataActivity.ord_id, paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", callback.owner.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            failedInfoFragment.show(callback.owner.getSupportFragmentManager(), "payInfo");
            failedInfoFragment.setUp(new PaymentFetchDataPackageCancelListener(callback, 1));
        } else if (commonResponse != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.owner);
            builder.setTitle("Payment Alert");
            // Because the alert cannot be cancelled, the ok button is the only way out, and
            // pressing it ends the activity.
            builder.setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                callback.owner.finish();
            }).show();
        }
    }
}
