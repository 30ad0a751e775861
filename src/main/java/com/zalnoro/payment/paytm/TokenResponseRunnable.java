/*
 * Applies the token response to the activity. When the result code equals "0000", ignoring case,
 * it stores the token, writes the amount and charges into the payload and calls callInitiate. Any
 * other code only shows the result message as a toast.
 */
package com.zalnoro.payment.paytm;

import com.zalnoro.networkResponce.FULL_Res;
import com.zalnoro.utils.Tools;

class TokenResponseRunnable implements Runnable {

    public final PayWithPaytmActivity.TokenSubscriber subscriber;

    public final FULL_Res response;

    public TokenResponseRunnable(PayWithPaytmActivity.TokenSubscriber subscriber, FULL_Res response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void run() {
        // getBody and getResultInfo are read without null checks, so the response must contain
        // both.
        if (this.response.getBody().getResultInfo().getResultCode().equalsIgnoreCase("0000")) {
            subscriber.activity.txtToken = this.response.getBody().getTxnToken();
            // neither amount is scaled
            double d = subscriber.activity.paymentPayload.isUseWalletBalance() ? Double.parseDouble(subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(subscriber.activity.payCurrentGateway.getTransactionAmount());
            // String.valueOf keeps the double's form. An amount of "12.50" is stored as
            // "12.5", with or without the wallet.
            subscriber.activity.paymentPayload.setPaymentTransactionsAmount(String.valueOf(d));
            // callInitiate runs only after the token, the amount and the charges have been stored
            // on the activity and the payload.
            subscriber.activity.paymentPayload.setTransaction_charges(subscriber.activity.payCurrentGateway.getTransactionCharges());
            subscriber.activity.callInitiate();
        } else {
            Tools.toast(subscriber.activity, this.response.getBody().getResultInfo().getResultMsg(), 1);
        }
    }
}
