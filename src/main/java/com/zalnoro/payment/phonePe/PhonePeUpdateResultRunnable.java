package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Runnable that carries one subscriber's response handling. $r8$classId chooses which of
 * PayWithPhonePeActivity$4, $5, $6 or $7 f$0 is cast to, so the id must match the subscriber's
 * type or run() throws ClassCastException.
 */
public final class PhonePeUpdateResultRunnable implements Runnable {
    public final /* synthetic */ Subscriber f$0;
    public final /* synthetic */ CommonResponse f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ int $r8$classId;
    /**
     * f$2 and f$3 fill the same PaymentInfoFragment slots that the failure branch fills with the
     * activity's orderId and the literal "Failed". They go unused for any status other than
     * success.
     */
    public /* synthetic */ PhonePeUpdateResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String str, String str2,int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = str;
        this.f$3 = str2;
    }

    @Override
    public final void run() {
        // Each case handles the response for one of the PhonePe payment subscribers.
        switch(this.$r8$classId) {
            // Every case has the same shape: stop the loader, then branch on success, payment
            // failure, any other status, or a null response.
            case 0:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$4 = (OwnerSubscriber<PayWithPhonePeActivity>) this.f$0;
                CommonResponse commonResponse = this.f$1;
                String str = this.f$2;
                String str2 = this.f$3;
                // getClass() on the cast subscriber throws NullPointerException when f$0 is null,
                // before any UI is touched.
                payWithPhonePeActivity$4.getClass();
                new Gson().toJson(commonResponse);
                // The loader stops before the null check, so it is cleared even when the response
                // is null and nothing else is shown.
                payWithPhonePeActivity$4.this$0.tools.stopLoading();
                // The status match ignores case. A null response reaches the last empty branch: no
                // toast, no dialog, and the activity stays open.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(payWithPhonePeActivity$4.this$0, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // An empty event id counts as no event. This only ever sets the flag to true;
                    // nothing here clears it.
                    if (payWithPhonePeActivity$4.this$0.paymentPayload.getEventId() != null && payWithPhonePeActivity$4.this$0.paymentPayload.getEventId().length() > 0) {
                        payWithPhonePeActivity$4.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = payWithPhonePeActivity$4.this$0.paymentPayload;
                    StringBuilder sb = new StringBuilder();
                    // The amount comes from the wallet getter when wallet balance is used,
                    // otherwise from the plain one. Appending "" turns whatever type it has into
                    // its String form for the fragment.
                    sb.append(payWithPhonePeActivity$4.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$4.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$4.this$0.payCurrentGateway.getTransactionAmount());
                    sb.append("");
                    String sb2 = sb.toString();
                    String paymentGetwayLogo = payWithPhonePeActivity$4.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName = payWithPhonePeActivity$4.this$0.payCurrentGateway.getPaymentGetwayName();
                    // The argument order matters: payload, amount, f$2, logo, f$3, gateway name,
                    // response.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, sb2, str, paymentGetwayLogo, str2, paymentGetwayName, commonResponse);
                    paymentInfoFragment.show(payWithPhonePeActivity$4.this$0.getSupportFragmentManager(), "payInfo");
                    // Id 0 selects the success branch of the cancel callback. That branch sets
                    // RESULT_OK and finishes the activity once the dialog is dismissed.
                    paymentInfoFragment.setUp(new PhonePeBuySellPlanCancelListener(payWithPhonePeActivity$4, 0));
                    return;
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload2 = payWithPhonePeActivity$4.this$0.paymentPayload;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(payWithPhonePeActivity$4.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$4.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$4.this$0.payCurrentGateway.getTransactionAmount());
                    sb3.append("");
                    String sb4 = sb3.toString();
                    String str3 = payWithPhonePeActivity$4.this$0.orderId;
                    String paymentGetwayLogo2 = payWithPhonePeActivity$4.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName2 = payWithPhonePeActivity$4.this$0.payCurrentGateway.getPaymentGetwayName();
                    // The activity's orderId and the literal "Failed" replace f$2 and f$3.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(paymentPayload2, sb4, str3, paymentGetwayLogo2, "Failed", paymentGetwayName2, commonResponse);
                    paymentInfoFragment2.show(payWithPhonePeActivity$4.this$0.getSupportFragmentManager(), "payInfo");
                    // Id 1 selects the failure branch of the cancel callback.
                    paymentInfoFragment2.setUp(new PhonePeBuySellPlanCancelListener(payWithPhonePeActivity$4, 1));
                    return;
                } else if (commonResponse != null) {
                    // Any other status shows a non-cancelable alert, so the user must tap ok. Each
                    // case passes its own id (6, 7, 8, 9) to the button's listener.
                    new AlertDialog.Builder(payWithPhonePeActivity$4.this$0).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        payWithPhonePeActivity$4.this$0.finish();
                    }).show();
                    return;
                } else {
                    return;
                }
            // Same flow as case 0, for PayWithPhonePeActivity$5 and its own cancel callback.
            case 1:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$5 = (OwnerSubscriber<PayWithPhonePeActivity>) this.f$0;
                CommonResponse commonResponse2 = this.f$1;
                String str4 = this.f$2;
                String str5 = this.f$3;
                payWithPhonePeActivity$5.getClass();
                new Gson().toJson(commonResponse2);
                payWithPhonePeActivity$5.this$0.tools.stopLoading();
                if (commonResponse2 != null && commonResponse2.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(payWithPhonePeActivity$5.this$0, commonResponse2.getMessage(), VariableBag.SUCCESS);
                    if (payWithPhonePeActivity$5.this$0.paymentPayload.getEventId() != null && payWithPhonePeActivity$5.this$0.paymentPayload.getEventId().length() > 0) {
                        payWithPhonePeActivity$5.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload3 = payWithPhonePeActivity$5.this$0.paymentPayload;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(payWithPhonePeActivity$5.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$5.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$5.this$0.payCurrentGateway.getTransactionAmount());
                    sb5.append("");
                    String sb6 = sb5.toString();
                    String paymentGetwayLogo3 = payWithPhonePeActivity$5.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName3 = payWithPhonePeActivity$5.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment3 = new PaymentInfoFragment(paymentPayload3, sb6, str4, paymentGetwayLogo3, str5, paymentGetwayName3, commonResponse2);
                    paymentInfoFragment3.show(payWithPhonePeActivity$5.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment3.setUp(new PhonePeBuySellPriorityCancelListener(payWithPhonePeActivity$5, 0));
                    return;
                } else if (commonResponse2 != null && commonResponse2.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload4 = payWithPhonePeActivity$5.this$0.paymentPayload;
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(payWithPhonePeActivity$5.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$5.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$5.this$0.payCurrentGateway.getTransactionAmount());
                    sb7.append("");
                    String sb8 = sb7.toString();
                    String str6 = payWithPhonePeActivity$5.this$0.orderId;
                    String paymentGetwayLogo4 = payWithPhonePeActivity$5.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName4 = payWithPhonePeActivity$5.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment4 = new PaymentInfoFragment(paymentPayload4, sb8, str6, paymentGetwayLogo4, "Failed", paymentGetwayName4, commonResponse2);
                    paymentInfoFragment4.show(payWithPhonePeActivity$5.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment4.setUp(new PhonePeBuySellPriorityCancelListener(payWithPhonePeActivity$5, 1));
                    return;
                } else if (commonResponse2 != null) {
                    new AlertDialog.Builder(payWithPhonePeActivity$5.this$0).setTitle("Payment Alert").setMessage(commonResponse2.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        payWithPhonePeActivity$5.this$0.finish();
                    }).show();
                    return;
                } else {
                    return;
                }
            // Unlike the other cases, success here never sets isEventPayment, whatever the event
            // id.
            case 2:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$6 = (OwnerSubscriber<PayWithPhonePeActivity>) this.f$0;
                CommonResponse commonResponse3 = this.f$1;
                String str7 = this.f$2;
                String str8 = this.f$3;
                payWithPhonePeActivity$6.getClass();
                new Gson().toJson(commonResponse3);
                payWithPhonePeActivity$6.this$0.tools.stopLoading();
                if (commonResponse3 != null && commonResponse3.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(payWithPhonePeActivity$6.this$0, commonResponse3.getMessage(), VariableBag.SUCCESS);
                    PaymentPayload paymentPayload5 = payWithPhonePeActivity$6.this$0.paymentPayload;
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(payWithPhonePeActivity$6.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$6.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$6.this$0.payCurrentGateway.getTransactionAmount());
                    sb9.append("");
                    String sb10 = sb9.toString();
                    String paymentGetwayLogo5 = payWithPhonePeActivity$6.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName5 = payWithPhonePeActivity$6.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment5 = new PaymentInfoFragment(paymentPayload5, sb10, str7, paymentGetwayLogo5, str8, paymentGetwayName5, commonResponse3);
                    paymentInfoFragment5.show(payWithPhonePeActivity$6.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment5.setUp(new PhonePePenaltyCancelListener(payWithPhonePeActivity$6, 0));
                    return;
                } else if (commonResponse3 != null && commonResponse3.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload6 = payWithPhonePeActivity$6.this$0.paymentPayload;
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(payWithPhonePeActivity$6.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$6.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$6.this$0.payCurrentGateway.getTransactionAmount());
                    sb11.append("");
                    String sb12 = sb11.toString();
                    String str9 = payWithPhonePeActivity$6.this$0.orderId;
                    String paymentGetwayLogo6 = payWithPhonePeActivity$6.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName6 = payWithPhonePeActivity$6.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment6 = new PaymentInfoFragment(paymentPayload6, sb12, str9, paymentGetwayLogo6, "Failed", paymentGetwayName6, commonResponse3);
                    paymentInfoFragment6.show(payWithPhonePeActivity$6.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment6.setUp(new PhonePePenaltyCancelListener(payWithPhonePeActivity$6, 1));
                    return;
                } else if (commonResponse3 != null) {
                    new AlertDialog.Builder(payWithPhonePeActivity$6.this$0).setTitle("Payment Alert").setMessage(commonResponse3.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        payWithPhonePeActivity$6.this$0.finish();
                    }).show();
                    return;
                } else {
                    return;
                }
            // Any id other than 0, 1 or 2 is handled as PayWithPhonePeActivity$7.
            default:
                OwnerSubscriber<PayWithPhonePeActivity> payWithPhonePeActivity$7 = (OwnerSubscriber<PayWithPhonePeActivity>) this.f$0;
                CommonResponse commonResponse4 = this.f$1;
                String str10 = this.f$2;
                String str11 = this.f$3;
                payWithPhonePeActivity$7.getClass();
                new Gson().toJson(commonResponse4);
                payWithPhonePeActivity$7.this$0.tools.stopLoading();
                if (commonResponse4 != null && commonResponse4.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(payWithPhonePeActivity$7.this$0, commonResponse4.getMessage(), VariableBag.SUCCESS);
                    if (payWithPhonePeActivity$7.this$0.paymentPayload.getEventId() != null && payWithPhonePeActivity$7.this$0.paymentPayload.getEventId().length() > 0) {
                        payWithPhonePeActivity$7.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload7 = payWithPhonePeActivity$7.this$0.paymentPayload;
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(payWithPhonePeActivity$7.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$7.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$7.this$0.payCurrentGateway.getTransactionAmount());
                    sb13.append("");
                    String sb14 = sb13.toString();
                    String paymentGetwayLogo7 = payWithPhonePeActivity$7.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName7 = payWithPhonePeActivity$7.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment7 = new PaymentInfoFragment(paymentPayload7, sb14, str10, paymentGetwayLogo7, str11, paymentGetwayName7, commonResponse4);
                    paymentInfoFragment7.show(payWithPhonePeActivity$7.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment7.setUp(new PayWithPhonePeCancelListener(payWithPhonePeActivity$7, 0));
                    return;
                } else if (commonResponse4 != null && commonResponse4.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload8 = payWithPhonePeActivity$7.this$0.paymentPayload;
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(payWithPhonePeActivity$7.this$0.paymentPayload.isUseWalletBalance() ? payWithPhonePeActivity$7.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : payWithPhonePeActivity$7.this$0.payCurrentGateway.getTransactionAmount());
                    sb15.append("");
                    String sb16 = sb15.toString();
                    String str12 = payWithPhonePeActivity$7.this$0.orderId;
                    String paymentGetwayLogo8 = payWithPhonePeActivity$7.this$0.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName8 = payWithPhonePeActivity$7.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment8 = new PaymentInfoFragment(paymentPayload8, sb16, str12, paymentGetwayLogo8, "Failed", paymentGetwayName8, commonResponse4);
                    paymentInfoFragment8.show(payWithPhonePeActivity$7.this$0.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment8.setUp(new PayWithPhonePeCancelListener(payWithPhonePeActivity$7, 1));
                    return;
                } else if (commonResponse4 != null) {
                    new AlertDialog.Builder(payWithPhonePeActivity$7.this$0).setTitle("Payment Alert").setMessage(commonResponse4.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        payWithPhonePeActivity$7.this$0.finish();
                    }).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
