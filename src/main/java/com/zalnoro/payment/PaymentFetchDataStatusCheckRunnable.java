/*
 * Acts on the answer to a UPI payment status check and, together with
 * PaymentFetchDataStatusRetryRunnable and the activity's apiCallCheckStatus, forms a polling loop.
 * A result code of "01" switches to the UPI waiting layout and completes the payment, through
 * upiPaymentDataOperation or through transactionDetail. Codes "400" and "402" keep the waiting
 * layout, show the server message and check again after ten seconds. Any other code restores the
 * earlier views and reports failure. A network error toasts its message and checks again after ten
 * seconds.
 */
package com.zalnoro.payment;

import android.view.View;
import com.zalnoro.activity.OwnerSubscriber;

import android.os.Handler;
import android.os.Looper;

import com.zalnoro.networkResponce.Status_Res;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;

/**
 * Handles one status-check outcome. The constructor fixes the id, so result holds a Status_Res for id
 * 0 and a Throwable otherwise.
 */
public final class PaymentFetchDataStatusCheckRunnable implements Runnable {
    // 0: handle a status response, otherwise: handle a status error
    public final int classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> callback;
    public final Object result;
    public final boolean isIntent;
    /**
     * The raw answer from the UPI app, passed unchanged to upiPaymentDataOperation and to every
     * retry.
     */
    public final String upiResponse;

    /**
     * Status form: the id is fixed at 0, so run() casts result to Status_Res.
     */
    public PaymentFetchDataStatusCheckRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, Status_Res result, boolean isIntent, String upiResponse) {
        this.classId = 0;
        this.callback = callback;
        this.result = result;
        this.isIntent = isIntent;
        this.upiResponse = upiResponse;
    }

    /**
     * Error form: the id is fixed at 1, so run() casts result to Throwable. Here the string comes
     * before the boolean, the reverse of the status form.
     */
    public PaymentFetchDataStatusCheckRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, Throwable result, String upiResponse, boolean isIntent) {
        this.classId = 1;
        this.callback = callback;
        this.result = result;
        this.upiResponse = upiResponse;
        this.isIntent = isIntent;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Status_Res statusResponse = (Status_Res) this.result;
                boolean viaIntent = this.isIntent;
                String upiResult = this.upiResponse;
                // The loader stops before any branch runs, whatever view each outcome shows next.
                callback.owner.tools.stopLoading();
                // Codes are matched ignoring case; "01" ends polling with a completed payment.
                if (statusResponse.getBody().getResultInfo().getResultCode().equalsIgnoreCase("01")) {
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    // When viaIntent is true, the outcome goes back through upiPaymentDataOperation with
                    // true instead of transactionDetail, and the countdown is not cancelled.
                    if (viaIntent) {
                        // upiPaymentDataOperation takes a list, so the single response is wrapped
                        // in a one-item list.
                        ArrayList responses = new ArrayList();
                        responses.add(upiResult);
                        callback.owner.upiPaymentDataOperation(responses, true);
                        return;
                    }
                    if (callback.owner.countDownTimer != null) {
                        callback.owner.countDownTimer.cancel();
                    }
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    // Without an intent, the payment is closed by the order id with the fixed
                    // values "UPI", true and "success".
                    paymentFetchDataActivity.transactionDetail(paymentFetchDataActivity.ord_id, "UPI", true, "success");
                    return;
                } else if (statusResponse.getBody().getResultInfo().getResultCode().equalsIgnoreCase("400") || statusResponse.getBody().getResultInfo().getResultCode().equalsIgnoreCase("402")) {
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    // The server's result message goes under "Please wait..", so the user sees why
                    // the wait continues.
                    callback.owner.tvProcess.setText("Please wait..\n" + statusResponse.getBody().getResultInfo().getResultMsg());
                    // Check the status again after 10 seconds
                    try {
                        // Calls apiCallCheckStatus again 10000 ms later with the same upiResult and viaIntent.
                        // Nothing here caps the number of retries, so polling continues while the
                        // server keeps answering "400" or "402".
                        new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataStatusRetryRunnable(callback, upiResult, viaIntent, 0), 10000L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Any other code counts as failure: the UPI wait view hides and the NVData and
                    // FBPay views return before upiPaymentDataOperation is called with false.
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                    ArrayList failedResponses = new ArrayList();
                    failedResponses.add(upiResult);
                    callback.owner.upiPaymentDataOperation(failedResponses, false);
                    // The toast shows the server's message with type 1.
                    Tools.toast(callback.owner, statusResponse.getBody().getResultInfo().getResultMsg(), 1);
                    return;
                }
            // Unlike a failure code, an error leaves the views and upiPaymentDataOperation alone
            // and only retries. A persisting network error therefore repeats this toast every ten
            // seconds.
            default:
                OwnerSubscriber<PaymentFetchDataActivity> errorCallback = this.callback;
                Throwable error = (Throwable) this.result;
                String errorUpiResult = this.upiResponse;
                boolean errorViaIntent = this.isIntent;
                errorCallback.owner.tools.stopLoading();
                error.printStackTrace();
                Tools.toast(errorCallback.owner, error.getLocalizedMessage(), 1);
                try {
                    // Id 1 selects the retry runnable's error branch, which makes the same
                    // apiCallCheckStatus call.
                    new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataStatusRetryRunnable(errorCallback, errorUpiResult, errorViaIntent, 1), 10000L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
