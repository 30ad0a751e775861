/*
 * Handles a payment-status response for a finished transaction on the activity's side. The owning
 * PaymentStatusSubscriber, the response and the transaction id are fixed in the constructor. run
 * stops the loader and then picks one of three outcomes by the response status: a success info
 * fragment, a failure info fragment, or an alert that closes the screen. Each fragment gets a
 * PaymentCancelListener with code 0 or 1, so dismissing it finishes the activity.
 */
package com.zalnoro.payment.paytm;

import android.app.AlertDialog;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

public final class PaymentResultRunnable implements Runnable {
    public final CommonResponse commonResponse;
    public final PayWithPaytmActivity.PaymentStatusSubscriber listener;
    public final String txnId;

    @Override
    public final void run() {
        PayWithPaytmActivity.PaymentStatusSubscriber statusSubscriber = listener;
        CommonResponse commonResponse = this.commonResponse;
        String transactionId = this.txnId;
        Gson gson = new Gson();
        String json = gson.toJson(commonResponse);
        statusSubscriber.activity.tools.stopLoading();
        // A success status shows the server message and marks an event payment in preferences when
        // the payload has a non-empty event id. It then shows the info fragment with the
        // transaction id passed in.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(statusSubscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
            if (statusSubscriber.activity.paymentPayload.getEventId() != null && statusSubscriber.activity.paymentPayload.getEventId().length() > 0) {
                statusSubscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }

            // The wallet flag chooses which gateway amount is shown. The amount is already a
            // String, so amount + "" leaves the text as it is.
            String amount = statusSubscriber.activity.paymentPayload.isUseWalletBalance() ? statusSubscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() : statusSubscriber.activity.payCurrentGateway.getTransactionAmount();
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(statusSubscriber.activity.paymentPayload, amount + "", transactionId, statusSubscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "success", statusSubscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(statusSubscriber.activity.getSupportFragmentManager(), "payInfo");
            // The cancel listener is attached after show. Code 0 makes PaymentCancelListener cast
            // the owner back to PaymentStatusSubscriber.
            paymentInfoFragment.setUp(new PaymentCancelListener(statusSubscriber, 0));
        } else if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            if (commonResponse != null) {
                TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(statusSubscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                statusSubscriber.activity.finish();
            }).show();
            }
        } else {
            String amount1 = statusSubscriber.activity.paymentPayload.isUseWalletBalance() ? statusSubscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() : statusSubscriber.activity.payCurrentGateway.getTransactionAmount();
            // The failure fragment shows the payload's order id in place of the transaction id
            // given to the constructor.
            PaymentInfoFragment paymentInfoFragment1 = new PaymentInfoFragment(statusSubscriber.activity.paymentPayload, amount1 + "", statusSubscriber.activity.paymentPayload.getOrderId(), statusSubscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", statusSubscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment1.show(statusSubscriber.activity.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment1.setUp(new PaymentCancelListener(statusSubscriber, 1));
        }
    }

    public PaymentResultRunnable(PayWithPaytmActivity.PaymentStatusSubscriber statusSubscriber, CommonResponse commonResponse, String transactionId) {
        this.listener = statusSubscriber;
        this.commonResponse = commonResponse;
        this.txnId = transactionId;
    }
}
