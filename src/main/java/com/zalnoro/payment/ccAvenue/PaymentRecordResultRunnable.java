/*
 * Shows the outcome of a CommonResponse to the user on behalf of one of four subscriber types in
 * CCAvenueWebViewActivity. run() casts the stored subscriber by classId, stops the activity's
 * loader, then branches on the response status. Success shows a toast and a PaymentInfoFragment.
 * The payment failure code shows the same fragment marked as failed. Any other status shows an
 * alert whose ok button finishes the activity. Each fragment gets the cancel listener of its own
 * flow, and that listener decides what happens when the user closes the sheet.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.AlertDialog;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Handles a CommonResponse for one of BuySellPlanSubscriber to PaymentUpdateSubscriber, chosen by classId.
 * subscriber is cast to that type, and transactionId and statusText are passed on to PaymentInfoFragment.
 */
public final class PaymentRecordResultRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Only 0, 1 and 2 are explicit, and every other int, negatives
     * included, takes the default branch.
     */
    public final int classId;
    /**
     * Held as a raw rx Subscriber and cast in run(). Its runtime type must match classId, or the
     * cast throws ClassCastException before anything is shown.
     */
    public final Subscriber subscriber;
    /**
     * May be null, in which case run() only stops the loader. A non-null response must carry a
     * non-null status, because equalsIgnoreCase is called on getStatus().
     */
    public final CommonResponse response;
    /**
     * Neither this nor statusText is read on the failure or alert paths, so a null value there has
     * no effect.
     */
    public final String transactionId;
    public final String statusText;

    /**
     * Only stores its arguments. Type and null problems surface when run() executes, not here.
     */
    public PaymentRecordResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String transactionId, String statusText, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.response = commonResponse;
        this.transactionId = transactionId;
        this.statusText = statusText;
    }

    @Override
    public final void run() {
        // All four cases follow the same flow. They differ only in the outer type, the listener
        // ids given to the fragment and alert, and the failure branch of the last case.
        switch (this.classId) {
            case 0: {
                // The cast comes first, so a wrong subscriber type fails before the loader is
                // stopped.
                CCAvenueWebViewActivity.BuySellPlanSubscriber subscriber = (CCAvenueWebViewActivity.BuySellPlanSubscriber) this.subscriber;
                CommonResponse commonResponse = this.response;
                String successTransactionId = this.transactionId;
                String successStatusText = this.statusText;
                // getClass() throws NullPointerException when the subscriber is null, before any
                // other step runs.
                subscriber.getClass();
                new Gson().toJson(commonResponse);
                // The loader stops before the status check, so it also stops when the response is
                // null. A null response then shows nothing else.
                subscriber.activity.tools.stopLoading();
                // Status is compared ignoring case. SUCCESS_CODE is tested first, so a status
                // matching both codes takes the success path.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The toast appears only on success. The failure and alert paths show no
                    // toast.
                    Tools.toast(subscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // The flag is set only when the event id is non-null and non-empty. Nothing
                    // here clears it.
                    if (subscriber.activity.paymentPayload.getEventId() != null && subscriber.activity.paymentPayload.getEventId().length() > 0) {
                        // For example, an event id of length zero leaves the preference untouched,
                        // while any id with at least one character sets it to true.
                        subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // When isUseWalletBalance() is true the wallet transaction amount is shown,
                    // otherwise the plain transaction amount. transactionId and statusText fill the third and fifth
                    // arguments.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", successTransactionId, subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), successStatusText, subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    // The amount argument is the getter's value turned into text by concatenation
                    // with "", so a value of 500 becomes "500". The sheet is added under the tag
                    // "payInfo".
                    paymentInfoFragment.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    // The cancel listener is attached after show(). Id 0 marks the success path.
                    paymentInfoFragment.setUp(new CCAvenueBuySellPlanCancelListener(subscriber, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // On failure, the payload's order id and the literal "Failed" take the places
                    // that transactionId and statusText fill on success.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", subscriber.activity.paymentPayload.getOrderId(), subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    // Same tag and amount rule as the success sheet, but no toast is shown and the
                    // event flag is not set on this path.
                    paymentInfoFragment2.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    // Id 1 marks the failure path. In
                    // CCAvenueBuySellPlanCancelListener, ids 0 and 1 run the
                    // same closing steps.
                    paymentInfoFragment2.setUp(new CCAvenueBuySellPlanCancelListener(subscriber, 1));
                } else if (commonResponse != null) {
                    // Any other status on a non-null response gets a "Payment Alert" dialog. Its
                    // ok button uses listener id 2 here, and 3, 4 and 5 in the following cases.
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(subscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        // The alert is dismissed before the activity finishes. This lambda stores
                        // no result with setResult before finishing.
                        dialog.dismiss();
                        subscriber.activity.finish();
                    }).show();
                }
                // Each case ends in return, so control never falls through into the next case's
                // cast.
                return;
            }
            case 1: {
                // Same flow as case 0, for BuySellPrioritySubscriber. The fragment listener ids
                // come from its own class, and the alert uses id 3.
                CCAvenueWebViewActivity.BuySellPrioritySubscriber subscriber = (CCAvenueWebViewActivity.BuySellPrioritySubscriber) this.subscriber;
                CommonResponse commonResponse = this.response;
                String successTransactionId = this.transactionId;
                String successStatusText = this.statusText;
                subscriber.getClass();
                new Gson().toJson(commonResponse);
                subscriber.activity.tools.stopLoading();
                // Status rules match case 0. The comparison ignores case, success is tested before
                // failure, and a null response shows nothing.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (subscriber.activity.paymentPayload.getEventId() != null && subscriber.activity.paymentPayload.getEventId().length() > 0) {
                        subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", successTransactionId, subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), successStatusText, subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new CCAvenueBuySellPriorityCancelListener(subscriber, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", subscriber.activity.paymentPayload.getOrderId(), subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment2.setUp(new CCAvenueBuySellPriorityCancelListener(subscriber, 1));
                } else if (commonResponse != null) {
                    // This alert finishes the activity directly through the subscriber's activity
                    // field, without going through a cancel listener.
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(subscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.activity.finish();
                    }).show();
                }
                return;
            }
            case 2: {
                // Same flow as case 0, for PenaltySubscriber, with alert id 4.
                CCAvenueWebViewActivity.PenaltySubscriber subscriber = (CCAvenueWebViewActivity.PenaltySubscriber) this.subscriber;
                CommonResponse commonResponse = this.response;
                String successTransactionId = this.transactionId;
                String successStatusText = this.statusText;
                subscriber.getClass();
                new Gson().toJson(commonResponse);
                subscriber.activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (subscriber.activity.paymentPayload.getEventId() != null && subscriber.activity.paymentPayload.getEventId().length() > 0) {
                        subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", successTransactionId, subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), successStatusText, subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    // CCAvenuePenaltyCancelListener sets RESULT_OK and finishes the activity for
                    // both id 0 and id 1, so success and failure close the same way once the sheet
                    // is dismissed.
                    paymentInfoFragment.setUp(new CCAvenuePenaltyCancelListener(subscriber, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", subscriber.activity.paymentPayload.getOrderId(), subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    // With id 1 the penalty listener still closes facility details or refreshes
                    // the dashboard by payment type, exactly as on success.
                    paymentInfoFragment2.setUp(new CCAvenuePenaltyCancelListener(subscriber, 1));
                } else if (commonResponse != null) {
                    // In the penalty flow the penalty listener is not attached on this path, so
                    // none of its result or follow-up steps run when this alert closes.
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(subscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.activity.finish();
                    }).show();
                }
                return;
            }
            default: {
                // Same flow as case 0, for PaymentUpdateSubscriber, with alert id 5.
                CCAvenueWebViewActivity.PaymentUpdateSubscriber subscriber = (CCAvenueWebViewActivity.PaymentUpdateSubscriber) this.subscriber;
                CommonResponse commonResponse = this.response;
                String successTransactionId = this.transactionId;
                String successStatusText = this.statusText;
                subscriber.getClass();
                new Gson().toJson(commonResponse);
                subscriber.activity.tools.stopLoading();
                // A status that equals neither the success code nor the failure code falls to the
                // alert branch below.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (subscriber.activity.paymentPayload.getEventId() != null && subscriber.activity.paymentPayload.getEventId().length() > 0) {
                        subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", successTransactionId, subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), successStatusText, subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    // CCAvenuePaymentUpdateCancelListener gets 0 here and 1 on failure, the same
                    // pairing as the other cases.
                    paymentInfoFragment.setUp(new CCAvenuePaymentUpdateCancelListener(subscriber, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // Like the other three cases, this failure branch passes the payload's order id
                    // in the third argument, not transactionId.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(subscriber.activity.paymentPayload, subscriber.activity.paymentPayload.isUseWalletBalance() ? subscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.activity.payCurrentGateway.getTransactionAmount() + "", subscriber.activity.paymentPayload.getOrderId(), subscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(subscriber.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment2.setUp(new CCAvenuePaymentUpdateCancelListener(subscriber, 1));
                } else if (commonResponse != null) {
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(subscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.activity.finish();
                    }).show();
                }
                return;
            }
        }
    }
}
