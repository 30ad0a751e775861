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
    public final String upiResponse;

    public PaymentFetchDataStatusCheckRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, Status_Res status_Res, boolean z, String str) {
        this.classId = 0;
        this.callback = callback;
        this.result = status_Res;
        this.isIntent = z;
        this.upiResponse = str;
    }

    /**
     * The parameter order differs from the other constructor (Throwable, String, boolean), but the
     * values land in the same fields.
     */
    public PaymentFetchDataStatusCheckRunnable(OwnerSubscriber<PaymentFetchDataActivity> callback, Throwable th, String str, boolean z) {
        this.classId = 1;
        this.callback = callback;
        this.result = th;
        this.upiResponse = str;
        this.isIntent = z;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> callback = this.callback;
                Status_Res status_Res = (Status_Res) this.result;
                boolean z = this.isIntent;
                String str = this.upiResponse;
                callback.owner.tools.stopLoading();
                // The result code is compared as a string, ignoring case. A null body, result info
                // or code throws here before any view changes. "01" is the only code that leads to
                // completion.
                if (status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("01")) {
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    // When z is true, the outcome goes back through upiPaymentDataOperation with
                    // true instead of transactionDetail, and the countdown is not cancelled.
                    if (z) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(str);
                        callback.owner.upiPaymentDataOperation(arrayList, true);
                        return;
                    }
                    // The countdown may never have been started, hence the null check. It is
                    // cancelled before transactionDetail so it cannot fire afterwards.
                    if (callback.owner.countDownTimer != null) {
                        callback.owner.countDownTimer.cancel();
                    }
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    paymentFetchDataActivity.transactionDetail(paymentFetchDataActivity.ord_id, "UPI", true, "success");
                    return;
                } else if (status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("400") || status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("402")) {
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    callback.owner.tvProcess.setText("Please wait..\n" + status_Res.getBody().getResultInfo().getResultMsg());
                    // Check the status again after 10 seconds
                    try {
                        // Calls apiCallCheckStatus again 10000 ms later with the same str and z.
                        // Nothing here caps the number of retries, so polling continues while the
                        // server keeps answering "400" or "402".
                        new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataStatusRetryRunnable(callback, str, z, 0), 10000L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Restores the form and pay button, reports the outcome through
                    // upiPaymentDataOperation with false, and shows the server message.
                    callback.owner.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    callback.owner.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                    callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(str);
                    callback.owner.upiPaymentDataOperation(arrayList2, false);
                    Tools.toast(callback.owner, status_Res.getBody().getResultInfo().getResultMsg(), 1);
                    return;
                }
            default:
                OwnerSubscriber<PaymentFetchDataActivity> errorCallback = this.callback;
                Throwable th = (Throwable) this.result;
                String str2 = this.upiResponse;
                boolean z2 = this.isIntent;
                // An error also schedules a status check after 10000 ms, so failed requests keep
                // polling too.
                errorCallback.owner.tools.stopLoading();
                th.printStackTrace();
                Tools.toast(errorCallback.owner, th.getLocalizedMessage(), 1);
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataStatusRetryRunnable(errorCallback, str2, z2, 1), 10000L);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
