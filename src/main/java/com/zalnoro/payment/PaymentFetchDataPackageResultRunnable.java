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

    @Override
    public final void run() {
        OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
        CommonResponse commonResponse = this.response;
        String str = this.transactionId;
        new Gson().toJson(commonResponse);
        callback.owner.tools.stopLoading();
        // A null response only stops the loader and shows nothing. A non-null response with a null
        // status throws here.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(callback.owner, commonResponse.getMessage(), VariableBag.SUCCESS);
            // An empty event id counts the same as a missing one. Only a non-empty id sets
            // isEventPayment.
            if (callback.owner.paymentPayload.getEventId() != null && callback.owner.paymentPayload.getEventId().length() > 0) {
                callback.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            StringBuilder sb = new StringBuilder();
            // The amount shown depends on wallet use. Appending "" turns it into the text passed
            // to the sheet.
            sb.append(callback.owner.paymentPayload.isUseWalletBalance() ? callback.owner.payCurrentGateway.getTransactionAmountUsingWallet() : callback.owner.payCurrentGateway.getTransactionAmount());
            sb.append("");
            String sb2 = sb.toString();
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(callback.owner.paymentPayload, sb2, str, callback.owner.payCurrentGateway.getPaymentGetwayLogo(), "success", callback.owner.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(callback.owner.getSupportFragmentManager(), "payInfo");
            // Closing the success sheet runs the cleanup with id 0.
            paymentInfoFragment.setUp(new PaymentFetchDataPackageCancelListener(callback, 0));
        } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(callback.owner.paymentPayload.isUseWalletBalance() ? callback.owner.payCurrentGateway.getTransactionAmountUsingWallet() : callback.owner.payCurrentGateway.getTransactionAmount());
            sb3.append("");
            String sb4 = sb3.toString();
            PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
            PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(callback.owner.paymentPayload, sb4, paymentFetchDataActivity.ord_id, paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", callback.owner.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment2.show(callback.owner.getSupportFragmentManager(), "payInfo");
            paymentInfoFragment2.setUp(new PaymentFetchDataPackageCancelListener(callback, 1));
        } else if (commonResponse != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.owner);
            builder.setTitle("Payment Alert");
            builder.setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                callback.owner.finish();
            }).show();
        }
    }
}
