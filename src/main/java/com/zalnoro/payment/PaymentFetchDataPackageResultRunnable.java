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

    public PaymentFetchDataPackageResultRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, CommonResponse commonResponse, String str) {
        this.callback = callback;
        this.response = commonResponse;
        this.transactionId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
        CommonResponse commonResponse = this.response;
        String str = this.transactionId;
        new Gson().toJson(commonResponse);
        callback.this$0.tools.stopLoading();
        // A null response only stops the loader and shows nothing. A non-null response with a null
        // status throws here.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(callback.this$0, commonResponse.getMessage(), VariableBag.SUCCESS);
            // An empty event id counts the same as a missing one. Only a non-empty id sets
            // isEventPayment.
            if (callback.this$0.paymentPayload.getEventId() != null && callback.this$0.paymentPayload.getEventId().length() > 0) {
                callback.this$0.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            StringBuilder sb = new StringBuilder();
            // The amount shown depends on wallet use. Appending "" turns it into the text passed
            // to the sheet.
            sb.append(callback.this$0.paymentPayload.isUseWalletBalance() ? callback.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : callback.this$0.payCurrentGateway.getTransactionAmount());
            sb.append("");
            String sb2 = sb.toString();
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(callback.this$0.paymentPayload, sb2, str, callback.this$0.payCurrentGateway.getPaymentGetwayLogo(), "success", callback.this$0.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(callback.this$0.getSupportFragmentManager(), "payInfo");
            // Closing the success sheet runs the cleanup with id 0.
            paymentInfoFragment.setUp(new PaymentFetchDataPackageCancelListener(callback, 0));
        } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(callback.this$0.paymentPayload.isUseWalletBalance() ? callback.this$0.payCurrentGateway.getTransactionAmountUsingWallet() : callback.this$0.payCurrentGateway.getTransactionAmount());
            sb3.append("");
            String sb4 = sb3.toString();
            PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
            PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(callback.this$0.paymentPayload, sb4, paymentFetchDataActivity.ord_id, paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", callback.this$0.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment2.show(callback.this$0.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment2.setUp(new PaymentFetchDataPackageCancelListener(callback, 1));
        } else if (commonResponse != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.this$0);
            builder.setTitle("Payment Alert");
            builder.setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                callback.this$0.finish();
            }).show();
        }
    }
}
