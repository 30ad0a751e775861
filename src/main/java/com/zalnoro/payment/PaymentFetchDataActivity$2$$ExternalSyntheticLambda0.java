package com.zalnoro.payment;

import android.view.View;
import com.zalnoro.activity.OwnerSubscriber;

import android.os.Handler;
import android.os.Looper;

import com.zalnoro.networkResponce.Status_Res;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;

/**
 * Handles one status-check outcome. The constructor fixes the id, so f$1 holds a Status_Res for id
 * 0 and a Throwable otherwise.
 */
public final class PaymentFetchDataActivity$2$$ExternalSyntheticLambda0 implements Runnable {
    // 0: handle a status response, otherwise: handle a status error
    public final int $r8$classId;
    public final OwnerSubscriber<PaymentFetchDataActivity> f$0;
    public final Object f$1;
    public final boolean f$2;
    public final String f$3;

    public PaymentFetchDataActivity$2$$ExternalSyntheticLambda0(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$2, Status_Res status_Res, boolean z, String str) {
        this.$r8$classId = 0;
        this.f$0 = paymentFetchDataActivity$2;
        this.f$1 = status_Res;
        this.f$2 = z;
        this.f$3 = str;
    }

    /**
     * The parameter order differs from the other constructor (Throwable, String, boolean), but the
     * values land in the same fields.
     */
    public PaymentFetchDataActivity$2$$ExternalSyntheticLambda0(OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$2, Throwable th, String str, boolean z) {
        this.$r8$classId = 1;
        this.f$0 = paymentFetchDataActivity$2;
        this.f$1 = th;
        this.f$3 = str;
        this.f$2 = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$2 = this.f$0;
                Status_Res status_Res = (Status_Res) this.f$1;
                boolean z = this.f$2;
                String str = this.f$3;
                paymentFetchDataActivity$2.this$0.tools.stopLoading();
                // The result code is compared as a string, ignoring case. A null body, result info
                // or code throws here before any view changes. "01" is the only code that leads to
                // completion.
                if (status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("01")) {
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    // When z is true, the outcome goes back through upiPaymentDataOperation with
                    // true instead of transactionDetail, and the countdown is not cancelled.
                    if (z) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(str);
                        paymentFetchDataActivity$2.this$0.upiPaymentDataOperation(arrayList, true);
                        return;
                    }
                    // The countdown may never have been started, hence the null check. It is
                    // cancelled before transactionDetail so it cannot fire afterwards.
                    if (paymentFetchDataActivity$2.this$0.countDownTimer != null) {
                        paymentFetchDataActivity$2.this$0.countDownTimer.cancel();
                    }
                    PaymentFetchDataActivity paymentFetchDataActivity = paymentFetchDataActivity$2.this$0;
                    paymentFetchDataActivity.transactionDetail(paymentFetchDataActivity.ord_id, "UPI", true, "success");
                    return;
                } else if (status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("400") || status_Res.getBody().getResultInfo().getResultCode().equalsIgnoreCase("402")) {
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.VISIBLE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityNVData.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.tvProcess.setText("Please wait..\n" + status_Res.getBody().getResultInfo().getResultMsg());
                    // Check the status again after 10 seconds
                    try {
                        // Calls apiCallCheckStatus again 10000 ms later with the same str and z.
                        // Nothing here caps the number of retries, so polling continues while the
                        // server keeps answering "400" or "402".
                        new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataActivity$2$$ExternalSyntheticLambda1(paymentFetchDataActivity$2, str, z, 0), 10000L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Restores the form and pay button, reports the outcome through
                    // upiPaymentDataOperation with false, and shows the server message.
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoadingUPI.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                    paymentFetchDataActivity$2.this$0.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(str);
                    paymentFetchDataActivity$2.this$0.upiPaymentDataOperation(arrayList2, false);
                    Tools.toast(paymentFetchDataActivity$2.this$0, status_Res.getBody().getResultInfo().getResultMsg(), 1);
                    return;
                }
            default:
                OwnerSubscriber<PaymentFetchDataActivity> paymentFetchDataActivity$22 = this.f$0;
                Throwable th = (Throwable) this.f$1;
                String str2 = this.f$3;
                boolean z2 = this.f$2;
                // An error also schedules a status check after 10000 ms, so failed requests keep
                // polling too.
                paymentFetchDataActivity$22.this$0.tools.stopLoading();
                th.printStackTrace();
                Tools.toast(paymentFetchDataActivity$22.this$0, th.getLocalizedMessage(), 1);
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new PaymentFetchDataActivity$2$$ExternalSyntheticLambda1(paymentFetchDataActivity$22, str2, z2, 1), 10000L);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
