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
 * Handles a CommonResponse for one of CCAvenueWebViewActivity$11 to $14, chosen by $r8$classId.
 * f$0 is cast to that type, and f$2 and f$3 are passed on to PaymentInfoFragment.
 */
public final /* synthetic */ class CCAvenueWebViewActivity$11$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Subscriber f$0;
    public final /* synthetic */ CommonResponse f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;

    public /* synthetic */ CCAvenueWebViewActivity$11$$ExternalSyntheticLambda0(Subscriber subscriber, CommonResponse commonResponse, String str, String str2, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = str;
        this.f$3 = str2;
    }

    @Override
    public final void run() {
        // All four cases follow the same flow. They differ only in the outer type, the listener
        // ids given to the fragment and alert, and the failure branch of the last case.
        switch (this.$r8$classId) {
            case 0: {
                CCAvenueWebViewActivity.PaymentSubscriber11 cCAvenueWebViewActivity$11 = (CCAvenueWebViewActivity.PaymentSubscriber11) this.f$0;
                CommonResponse commonResponse = this.f$1;
                String str = this.f$2;
                String str2 = this.f$3;
                cCAvenueWebViewActivity$11.getClass();
                new Gson().toJson(commonResponse);
                // The loader stops before the status check, so it also stops when the response is
                // null. A null response then shows nothing else.
                cCAvenueWebViewActivity$11.activity.tools.stopLoading();
                // Status is compared ignoring case. SUCCESS_CODE is tested first, so a status
                // matching both codes takes the success path.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(cCAvenueWebViewActivity$11.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // The flag is set only when the event id is non-null and non-empty. Nothing
                    // here clears it.
                    if (cCAvenueWebViewActivity$11.activity.paymentPayload.getEventId() != null && cCAvenueWebViewActivity$11.activity.paymentPayload.getEventId().length() > 0) {
                        cCAvenueWebViewActivity$11.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // When isUseWalletBalance() is true the wallet transaction amount is shown,
                    // otherwise the plain transaction amount. f$2 and f$3 fill the third and fifth
                    // arguments.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(cCAvenueWebViewActivity$11.activity.paymentPayload, cCAvenueWebViewActivity$11.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$11.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$11.activity.payCurrentGateway.getTransactionAmount() + "", str, cCAvenueWebViewActivity$11.activity.payCurrentGateway.getPaymentGetwayLogo(), str2, cCAvenueWebViewActivity$11.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(cCAvenueWebViewActivity$11.activity.getSupportFragmentManager(), "payInfo");
                    // The cancel listener is attached after show(). Id 0 marks the success path.
                    paymentInfoFragment.setUp(new PaymentCancelListener11(cCAvenueWebViewActivity$11, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // On failure, the payload's order id and the literal "Failed" take the places
                    // that f$2 and f$3 fill on success.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(cCAvenueWebViewActivity$11.activity.paymentPayload, cCAvenueWebViewActivity$11.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$11.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$11.activity.payCurrentGateway.getTransactionAmount() + "", cCAvenueWebViewActivity$11.activity.paymentPayload.getOrderId(), cCAvenueWebViewActivity$11.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", cCAvenueWebViewActivity$11.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(cCAvenueWebViewActivity$11.activity.getSupportFragmentManager(), "payInfo");
                    // Id 1 marks the failure path. In
                    // PaymentCancelListener11, ids 0 and 1 run the
                    // same closing steps.
                    paymentInfoFragment2.setUp(new PaymentCancelListener11(cCAvenueWebViewActivity$11, 1));
                } else if (commonResponse != null) {
                    // Any other status on a non-null response gets a "Payment Alert" dialog. Its
                    // ok button uses listener id 2 here, and 3, 4 and 5 in the following cases.
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(cCAvenueWebViewActivity$11.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        cCAvenueWebViewActivity$11.activity.finish();
                    }).show();
                }
                return;
            }
            case 1: {
                // Same flow as case 0, for CCAvenueWebViewActivity$12. The fragment listener ids
                // come from its own class, and the alert uses id 3.
                CCAvenueWebViewActivity.PaymentSubscriber12 cCAvenueWebViewActivity$12 = (CCAvenueWebViewActivity.PaymentSubscriber12) this.f$0;
                CommonResponse commonResponse = this.f$1;
                String str = this.f$2;
                String str2 = this.f$3;
                cCAvenueWebViewActivity$12.getClass();
                new Gson().toJson(commonResponse);
                cCAvenueWebViewActivity$12.activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(cCAvenueWebViewActivity$12.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (cCAvenueWebViewActivity$12.activity.paymentPayload.getEventId() != null && cCAvenueWebViewActivity$12.activity.paymentPayload.getEventId().length() > 0) {
                        cCAvenueWebViewActivity$12.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(cCAvenueWebViewActivity$12.activity.paymentPayload, cCAvenueWebViewActivity$12.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$12.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$12.activity.payCurrentGateway.getTransactionAmount() + "", str, cCAvenueWebViewActivity$12.activity.payCurrentGateway.getPaymentGetwayLogo(), str2, cCAvenueWebViewActivity$12.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(cCAvenueWebViewActivity$12.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentCancelListener12(cCAvenueWebViewActivity$12, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(cCAvenueWebViewActivity$12.activity.paymentPayload, cCAvenueWebViewActivity$12.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$12.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$12.activity.payCurrentGateway.getTransactionAmount() + "", cCAvenueWebViewActivity$12.activity.paymentPayload.getOrderId(), cCAvenueWebViewActivity$12.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", cCAvenueWebViewActivity$12.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(cCAvenueWebViewActivity$12.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment2.setUp(new PaymentCancelListener12(cCAvenueWebViewActivity$12, 1));
                } else if (commonResponse != null) {
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(cCAvenueWebViewActivity$12.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        cCAvenueWebViewActivity$12.activity.finish();
                    }).show();
                }
                return;
            }
            case 2: {
                // Same flow as case 0, for CCAvenueWebViewActivity$13, with alert id 4.
                CCAvenueWebViewActivity.PaymentSubscriber13 cCAvenueWebViewActivity$13 = (CCAvenueWebViewActivity.PaymentSubscriber13) this.f$0;
                CommonResponse commonResponse = this.f$1;
                String str = this.f$2;
                String str2 = this.f$3;
                cCAvenueWebViewActivity$13.getClass();
                new Gson().toJson(commonResponse);
                cCAvenueWebViewActivity$13.activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(cCAvenueWebViewActivity$13.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (cCAvenueWebViewActivity$13.activity.paymentPayload.getEventId() != null && cCAvenueWebViewActivity$13.activity.paymentPayload.getEventId().length() > 0) {
                        cCAvenueWebViewActivity$13.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(cCAvenueWebViewActivity$13.activity.paymentPayload, cCAvenueWebViewActivity$13.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$13.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$13.activity.payCurrentGateway.getTransactionAmount() + "", str, cCAvenueWebViewActivity$13.activity.payCurrentGateway.getPaymentGetwayLogo(), str2, cCAvenueWebViewActivity$13.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(cCAvenueWebViewActivity$13.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentCancelListener13(cCAvenueWebViewActivity$13, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(cCAvenueWebViewActivity$13.activity.paymentPayload, cCAvenueWebViewActivity$13.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$13.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$13.activity.payCurrentGateway.getTransactionAmount() + "", cCAvenueWebViewActivity$13.activity.paymentPayload.getOrderId(), cCAvenueWebViewActivity$13.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", cCAvenueWebViewActivity$13.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(cCAvenueWebViewActivity$13.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment2.setUp(new PaymentCancelListener13(cCAvenueWebViewActivity$13, 1));
                } else if (commonResponse != null) {
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(cCAvenueWebViewActivity$13.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        cCAvenueWebViewActivity$13.activity.finish();
                    }).show();
                }
                return;
            }
            default: {
                // Same flow as case 0, for CCAvenueWebViewActivity$14, with alert id 5.
                CCAvenueWebViewActivity.PaymentSubscriber14 cCAvenueWebViewActivity$14 = (CCAvenueWebViewActivity.PaymentSubscriber14) this.f$0;
                CommonResponse commonResponse = this.f$1;
                String str = this.f$2;
                String str2 = this.f$3;
                cCAvenueWebViewActivity$14.getClass();
                new Gson().toJson(commonResponse);
                cCAvenueWebViewActivity$14.activity.tools.stopLoading();
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(cCAvenueWebViewActivity$14.activity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (cCAvenueWebViewActivity$14.activity.paymentPayload.getEventId() != null && cCAvenueWebViewActivity$14.activity.paymentPayload.getEventId().length() > 0) {
                        cCAvenueWebViewActivity$14.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(cCAvenueWebViewActivity$14.activity.paymentPayload, cCAvenueWebViewActivity$14.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$14.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$14.activity.payCurrentGateway.getTransactionAmount() + "", str, cCAvenueWebViewActivity$14.activity.payCurrentGateway.getPaymentGetwayLogo(), str2, cCAvenueWebViewActivity$14.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(cCAvenueWebViewActivity$14.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentCancelListener14(cCAvenueWebViewActivity$14, 0));
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // Like the other three cases, this failure branch passes the payload's order id
                    // in the third argument, not f$2.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(cCAvenueWebViewActivity$14.activity.paymentPayload, cCAvenueWebViewActivity$14.activity.paymentPayload.isUseWalletBalance() ? cCAvenueWebViewActivity$14.activity.payCurrentGateway.getTransactionAmountUsingWallet() + "" : cCAvenueWebViewActivity$14.activity.payCurrentGateway.getTransactionAmount() + "", cCAvenueWebViewActivity$14.activity.paymentPayload.getOrderId(), cCAvenueWebViewActivity$14.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", cCAvenueWebViewActivity$14.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment2.show(cCAvenueWebViewActivity$14.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment2.setUp(new PaymentCancelListener14(cCAvenueWebViewActivity$14, 1));
                } else if (commonResponse != null) {
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(cCAvenueWebViewActivity$14.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        cCAvenueWebViewActivity$14.activity.finish();
                    }).show();
                }
                return;
            }
        }
    }
}
