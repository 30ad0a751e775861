package com.zalnoro.payment;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Shows a payment result. f$2 is the id shown on the success sheet; the failure sheet uses the
 * activity's ord_id instead.
 */
public final class PaymentFetchDataActivity$27$$ExternalSyntheticLambda0 implements Runnable {
    public final OwnerSubscriber<PaymentFetchDataActivity> f$0;
    public final CommonResponse f$1;
    public final String f$2;

    public PaymentFetchDataActivity$27$$ExternalSyntheticLambda0(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$27, CommonResponse commonResponse, String str) {
        this.f$0 = paymentFetchDataActivity$27;
        this.f$1 = commonResponse;
        this.f$2 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$27 = this.f$0;
        CommonResponse commonResponse = this.f$1;
        String str = this.f$2;
        new Gson().toJson(commonResponse);
        paymentFetchDataActivity$27.this$0.tools.stopLoading();
        // A null response only stops the loader and shows nothing. A non-null response with a null
        // status throws here.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(paymentFetchDataActivity$27.this$0, commonResponse.getMessage(), VariableBag.SUCCESS);
            // An empty event id counts the same as a missing one. Only a non-empty id sets
            // isEventPayment.
            if (paymentFetchDataActivity$27.this$0.paymentPayload.getEventId() != null && paymentFetchDataActivity$27.this$0.paymentPayload.getEventId().length() > 0) {
                paymentFetchDataActivity$27.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            StringBuilder sb = new StringBuilder();
            // The amount shown depends on wallet use. Appending "" turns it into the text passed
            // to the sheet.
            sb.append(paymentFetchDataActivity$27.this$0.paymentPayload.isUseWalletBalance() ? paymentFetchDataActivity$27.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : paymentFetchDataActivity$27.this$0.payCurrentGateway.getTransactionAmount());
            sb.append("");
            String sb2 = sb.toString();
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentFetchDataActivity$27.this$0.paymentPayload, sb2, str, paymentFetchDataActivity$27.this$0.payCurrentGateway.getPaymentGetwayLogo(), "success", paymentFetchDataActivity$27.this$0.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(paymentFetchDataActivity$27.this$0.getSupportFragmentManager(), "payInfo");
            // Closing the success sheet runs the cleanup with id 0.
            paymentInfoFragment.setUp(new PaymentFetchDataPackageCancelListener(paymentFetchDataActivity$27, 0));
        } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(paymentFetchDataActivity$27.this$0.paymentPayload.isUseWalletBalance() ? paymentFetchDataActivity$27.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : paymentFetchDataActivity$27.this$0.payCurrentGateway.getTransactionAmount());
            sb3.append("");
            String sb4 = sb3.toString();
            PaymentFetchDataActivity paymentFetchDataActivity = paymentFetchDataActivity$27.this$0;
            PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(paymentFetchDataActivity$27.this$0.paymentPayload, sb4, paymentFetchDataActivity.ord_id, paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", paymentFetchDataActivity$27.this$0.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment2.show(paymentFetchDataActivity$27.this$0.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment2.setUp(new PaymentFetchDataPackageCancelListener(paymentFetchDataActivity$27, 1));
        } else if (commonResponse != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(paymentFetchDataActivity$27.this$0);
            builder.setTitle("Payment Alert");
            builder.setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                paymentFetchDataActivity$27.this$0.finish();
            }).show();
        }
    }
}
