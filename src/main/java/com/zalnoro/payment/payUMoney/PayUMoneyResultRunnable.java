package com.zalnoro.payment.payUMoney;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;


import com.zalnoro.housie.TicketViewActivity$$ExternalSyntheticOutline0;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Handles a server CommonResponse on behalf of PayWithPayUMoneyActivity$2 (id 0) or $7 (any other
 * id). f$2 holds the transaction id for $2 and the status label shown on the sheet for $7.
 */
public final class PayUMoneyResultRunnable implements Runnable {
    public final int $r8$classId;
    public final Subscriber f$0;
    public final CommonResponse f$1;
    public final String f$2;

    public PayUMoneyResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = str;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.f$0;
                CommonResponse response = this.f$1;
                String transactionId = this.f$2;
                subscriber.getClass();
                new Gson().toJson(response);
                subscriber.this$0.tools.stopLoading();
                // There are three outcomes: SUCCESS_CODE shows the success sheet,
                // PAYMNET_FAIL_CODE shows the failed sheet, and any other non-null status shows an
                // alert dialog. A null response shows nothing.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.SUCCESS);
                    // The event flag is set only when the event id is non-null and non-empty. It
                    // is written to preferences, so it outlasts this activity.
                    if (subscriber.this$0.paymentPayload.getEventId() != null && subscriber.this$0.paymentPayload.getEventId().length() > 0) {
                        subscriber.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = subscriber.this$0.paymentPayload;
                    // The success sheet shows the transaction id handed in by the caller. The
                    // failure branch below shows the order id instead.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.this$0.paymentPayload.isUseWalletBalance() ? subscriber.this$0.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.this$0.payCurrentGateway.getTransactionAmount() + "", transactionId, subscriber.this$0.payCurrentGateway.getPaymentGetwayLogo(), "success", subscriber.this$0.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.this$0.getSupportFragmentManager(), "payInfo");
                    // Id 0 selects the PayWithPayUMoneyActivity$2 close handler, which sets
                    // RESULT_OK before finishing.
                    paymentInfoFragment.setUp(new PayUMoneyCancelListener(subscriber, 0));
                } else if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (response != null) {
                        // Lambda3 id 0 dismisses the dialog and finishes the activity through
                        // PayWithPayUMoneyActivity$2.
                        TicketViewActivity$$ExternalSyntheticOutline0.m(response, new AlertDialog.Builder(subscriber.this$0).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.this$0.finish();
                        }).show();
                    }
                } else {
                    PaymentPayload paymentPayload = subscriber.this$0.paymentPayload;
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.this$0.paymentPayload.isUseWalletBalance() ? subscriber.this$0.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.this$0.payCurrentGateway.getTransactionAmount() + "", subscriber.this$0.paymentPayload.getOrderId(), subscriber.this$0.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.this$0.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PayUMoneyCancelListener(subscriber, 1));
                }
                return;
            }
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.f$0;
                CommonResponse response = this.f$1;
                String paymentStatus = this.f$2;
                subscriber.getClass();
                new Gson().toJson(response);
                subscriber.this$0.tools.stopLoading();
                // Same three outcomes as case 0, but the handlers and ids belong to
                // PayWithPayUMoneyActivity$7.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.this$0, response.getMessage(), VariableBag.SUCCESS);
                    if (subscriber.this$0.paymentPayload.getEventId() != null && subscriber.this$0.paymentPayload.getEventId().length() > 0) {
                        subscriber.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = subscriber.this$0.paymentPayload;
                    // For $7 the sheet shows payment_txnidStr, and its status text comes from f$2
                    // rather than a fixed "success".
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.this$0.paymentPayload.isUseWalletBalance() ? subscriber.this$0.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.this$0.payCurrentGateway.getTransactionAmount() + "", subscriber.this$0.payment_txnidStr, subscriber.this$0.payCurrentGateway.getPaymentGetwayLogo(), paymentStatus, subscriber.this$0.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(subscriber, 0));
                } else if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (response != null) {
                        // Lambda3 id 9 dismisses the dialog and finishes the activity through
                        // PayWithPayUMoneyActivity$7.
                        TicketViewActivity$$ExternalSyntheticOutline0.m(response, new AlertDialog.Builder(subscriber.this$0).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.this$0.finish();
                        }).show();
                    }
                } else {
                    PaymentPayload paymentPayload = subscriber.this$0.paymentPayload;
                    // The failed sheet always uses the order id and the fixed "Failed" label,
                    // whatever f$2 holds.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.this$0.paymentPayload.isUseWalletBalance() ? subscriber.this$0.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.this$0.payCurrentGateway.getTransactionAmount() + "", subscriber.this$0.paymentPayload.getOrderId(), subscriber.this$0.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.this$0.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PayUMoneyUpdateCancelListener(subscriber, 1));
                }
                return;
            }
        }
    }
}
