/*
 * Shows a PhonePe transaction's outcome on the payment screen once its CommonResponse has arrived.
 * After stopping the loader it branches on the response status. On success it toasts the message,
 * marks an event payment in preferences when the payload has an event id, and opens a "success"
 * summary sheet. A payment-fail status opens a "Failed" sheet, and any other status shows an alert
 * whose ok finishes the screen. The sheets pass their closing to PhonePeCancelListener, with id 0
 * for success and 1 for failure; both ids cast back to CallTransactionCallback.
 */
package com.zalnoro.payment.phonePe;

import android.app.AlertDialog;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Holds the callback whose activity is updated, the response, and the order id, which only the
 * success sheet uses.
 */
final class PhonePeResultRunnable implements Runnable {

    private final CommonResponse response;
    private final String paymentOrderId;
    private final PayWithPhonePeActivity.CallTransactionCallback subscriber;


    public PhonePeResultRunnable(final PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback, CommonResponse commonResponse, String paymentOrderId) {
        this.subscriber = callTransactionCallback;
        this.response = commonResponse;
        this.paymentOrderId = paymentOrderId;
    }

    public void run() {
        PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback = subscriber;
        CommonResponse commonResponse1 = response;
        String paymentOrderId = this.paymentOrderId;

        Gson gson = new Gson();
        gson.toJson(commonResponse1);
        // The loader stops first, so a null response has no other effect.
        callTransactionCallback.activity.tools.stopLoading();
        if (commonResponse1 != null && commonResponse1.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(callTransactionCallback.activity, commonResponse1.getMessage(), VariableBag.SUCCESS);
            // The flag is set only for a non-null, non-empty event id, and nothing here clears it.
            if (callTransactionCallback.activity.paymentPayload.getEventId() != null && callTransactionCallback.activity.paymentPayload.getEventId().length() > 0) {
                callTransactionCallback.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            PaymentPayload paymentPayload = callTransactionCallback.activity.paymentPayload;
            // The wallet flag picks the wallet-adjusted or the plain transaction amount. The
            // empty-string concatenation turns a null amount into "null".
            String string = (callTransactionCallback.activity.paymentPayload.isUseWalletBalance() ? callTransactionCallback.activity.payCurrentGateway.getTransactionAmountUsingWallet() : callTransactionCallback.activity.payCurrentGateway.getTransactionAmount());
            string = string + "";
            // The success sheet shows the order id passed to the constructor.
            PaymentInfoFragment paymentInfoFragment = (new PaymentInfoFragment(paymentPayload, string, paymentOrderId, callTransactionCallback.activity.payCurrentGateway.getPaymentGetwayLogo(), "success", callTransactionCallback.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse1));
            paymentInfoFragment.show(callTransactionCallback.activity.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(new PhonePeCancelListener(subscriber, 0));
        } else if (commonResponse1 != null && commonResponse1.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            PaymentPayload paymentPayload = callTransactionCallback.activity.paymentPayload;
            String string = (callTransactionCallback.activity.paymentPayload.isUseWalletBalance() ? callTransactionCallback.activity.payCurrentGateway.getTransactionAmountUsingWallet() : callTransactionCallback.activity.payCurrentGateway.getTransactionAmount());
            string = string + "";
            // The failure sheet uses the activity's orderId field, not the constructor's
            // paymentOrderId.
            PaymentInfoFragment paymentInfoFragment = (new PaymentInfoFragment(paymentPayload, string, callTransactionCallback.activity.orderId, callTransactionCallback.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", callTransactionCallback.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse1));
            paymentInfoFragment.show(callTransactionCallback.activity.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(new PhonePeCancelListener(subscriber, 1));
        } else if (commonResponse1 != null) {
            PayWithPhonePeActivity payWithPhonePeActivity = callTransactionCallback.activity;
            // Other non-null statuses get a "Payment Alert" dialog whose text
            // TicketViewActivityHelpers sets. Ok dismisses it and finishes the screen without
            // setting a result.
            TicketViewActivityHelpers.setResponseMessage(commonResponse1, new AlertDialog.Builder(payWithPhonePeActivity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                callTransactionCallback.activity.finish();
            }).show();
        }
    }
}
