/*
 * Shows the result of a package plan payment from the CommonResponse it was built with, after
 * stopping the activity's loading indicator. A success status shows a toast and a success
 * PaymentInfoFragment carrying the given reference id; a payment-failure status shows a Failed
 * fragment carrying the payload's order id; any other non-null status shows a blocking alert. Each
 * fragment gets a RazorPayPackagePlanCancelListener, so closing it finishes the activity. A null
 * response only stops loading and leaves the screen open.
 */
package com.zalnoro.payment.razorPay;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * Handles the server's response for PayWithRazorPayActivity.PaymentSubscriber and stores the response and
 * reference id it is given.
 */
public final class RazorPayPackagePlanResultRunnable implements Runnable {
    public final PayWithRazorPayActivity.PaymentSubscriber owner;
    public final CommonResponse response;
    /**
     * Shown only on the success dialog; the failure dialog uses the payload's order id instead.
     */
    public final String referenceId;

    public RazorPayPackagePlanResultRunnable(PayWithRazorPayActivity.PaymentSubscriber owner, CommonResponse commonResponse, String referenceId) {
        this.owner = owner;
        this.response = commonResponse;
        this.referenceId = referenceId;
    }

    @Override
    public final void run() {
        String successReferenceId = this.referenceId;
        PayWithRazorPayActivity.PaymentSubscriber subscriber = this.owner;
        CommonResponse commonResponse = this.response;
        new Gson().toJson(commonResponse);
        PayWithRazorPayActivity payWithRazorPayActivity = subscriber.payActivity;
        // Loading is stopped before the status checks so it ends on every path, including a null
        // response.
        payWithRazorPayActivity.tools.stopLoading();
        // The null check comes first because getStatus is called on the response; status matching
        // ignores case.
        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(payWithRazorPayActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
            // isEventPayment is stored as true only when the payload carries a non-empty event id;
            // otherwise the stored flag is left unchanged.
            if (payWithRazorPayActivity.paymentPayload.getEventId() != null && payWithRazorPayActivity.paymentPayload.getEventId().length() > 0) {
                payWithRazorPayActivity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }
            PaymentPayload payload = payWithRazorPayActivity.paymentPayload;
            String transactionAmount;
            // The wallet flag picks which gateway amount is displayed: with wallet balance in use,
            // the wallet-adjusted amount is shown instead of the plain transaction amount.
            if (payWithRazorPayActivity.paymentPayload.isUseWalletBalance()) {
                transactionAmount = payWithRazorPayActivity.payCurrentGateway.getTransactionAmountUsingWallet();
            } else {
                transactionAmount = payWithRazorPayActivity.payCurrentGateway.getTransactionAmount();
            }
            // Appending "" turns a null amount into the text "null" instead of throwing.
            String amountText = transactionAmount + "";
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(payload, amountText, successReferenceId, payWithRazorPayActivity.payCurrentGateway.getPaymentGetwayLogo(), "success", payWithRazorPayActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment.show(payWithRazorPayActivity.getSupportFragmentManager(), "payInfo");
            // classId 0 marks this as the success dialog for the cancel listener.
            paymentInfoFragment.setUp(new RazorPayPackagePlanCancelListener(subscriber, 0));
        } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
            PaymentPayload paymentPayload = payWithRazorPayActivity.paymentPayload;
            String transactionAmount;
            if (payWithRazorPayActivity.paymentPayload.isUseWalletBalance()) {
                transactionAmount = payWithRazorPayActivity.payCurrentGateway.getTransactionAmountUsingWallet();
            } else {
                transactionAmount = payWithRazorPayActivity.payCurrentGateway.getTransactionAmount();
            }
            String amountText = transactionAmount + "";
            // The failure dialog shows the payload's order id because no reference id applies to a
            // failed payment.
            String orderId = payWithRazorPayActivity.paymentPayload.getOrderId();
            PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(paymentPayload, amountText, orderId, payWithRazorPayActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", payWithRazorPayActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
            paymentInfoFragment2.show(payWithRazorPayActivity.getSupportFragmentManager(), "payInfo");
            // classId 1 marks the failed dialog; its listener still returns RESULT_OK.
            paymentInfoFragment2.setUp(new RazorPayPackagePlanCancelListener(subscriber, 1));
        } else if (commonResponse != null) {
            // The alert cannot be cancelled, so its ok button is the only way out; the button
            // finishes the activity without setting a result.
            new AlertDialog.Builder(payWithRazorPayActivity).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                dialog.dismiss();
                payWithRazorPayActivity.finish();
            }).show();
        }
    }
}
