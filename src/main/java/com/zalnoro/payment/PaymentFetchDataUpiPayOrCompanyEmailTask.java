/*
 * Runs the UI follow-up after one of two server responses arrives, chosen by variant. Variant 0
 * handles a UPI pay response. On result code "0000" it calls callInitiate with the activity's
 * stored txtToken and an empty deep link and package, then starts the countdown timer and a status
 * check; other codes toast the server message. Any other variant handles a CommonResponse from an
 * e-mail update: on success it dismisses the dialog and saves the e-mail and, if filled, the
 * company name.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.UPIPay_Res;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Subscriber;

public final class PaymentFetchDataUpiPayOrCompanyEmailTask implements Runnable {

    // 0: handle the UPI pay response; otherwise: handle the e-mail/company update response.
    public final int variant;
    /**
     * Cast in run() to PaymentFetchDataActivity$8 for variant 0 and to PaymentFetchDataActivity$26
     * otherwise. The extras must match: three Strings, or a Dialog and two EditTexts.
     */
    public final Subscriber subscriber;
    public final Serializable response;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Object thirdExtra;

    public PaymentFetchDataUpiPayOrCompanyEmailTask(Subscriber subscriber, Serializable response, Object firstExtra, Object secondExtra, Object thirdExtra, int variant) {
        this.variant = variant;
        this.subscriber = subscriber;
        this.response = response;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                PaymentFetchDataActivity$8 callback = (PaymentFetchDataActivity$8) this.subscriber;
                UPIPay_Res payResponse = (UPIPay_Res) this.response;
                String firstParam = (String) this.firstExtra;
                String secondParam = (String) this.secondExtra;
                String thirdParam = (String) this.thirdExtra;
                callback.this$0.tools.stopLoading();
                // Any exception here, including one from a null result code, is caught and printed
                // rather than leaving run(). The loader has already been stopped above.
                try {
                    if (payResponse.getResultCode().equalsIgnoreCase("0000")) {
                        PaymentFetchDataActivity activity = callback.this$0;
                        activity.callInitiate(firstParam, secondParam, thirdParam, activity.txtToken, "UPI",
                                activity.payCurrentGateway.getPaymentGetwayMasterId(), "0", "", "", false, 0);
                        // The timer and apiCallCheckStatus("", false) start only on the matching
                        // code, after callInitiate has returned.
                        callback.this$0.startCountDownTimer();
                        callback.this$0.apiCallCheckStatus("", false);
                    } else {
                        Tools.toast(callback.this$0, payResponse.getResultMsg(), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                PaymentFetchDataActivity$26 callback = (PaymentFetchDataActivity$26) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.response;
                Dialog dialog = (Dialog) this.firstExtra;
                EditText emailInput = (EditText) this.secondExtra;
                EditText companyNameInput = (EditText) this.thirdExtra;
                new Gson().toJson(commonResponse);
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // stopLoading() runs in both the success and the failure branch.
                    callback.this$0.tools.stopLoading();
                    dialog.dismiss();
                    Tools.hideSoftKeyboard(callback.this$0);
                    callback.this$0.preferenceManager.setKeyValueString("email", emailInput.getText().toString());
                    // A blank company name leaves the stored name as it was, while the e-mail is
                    // saved either way.
                    if (!companyNameInput.getText().toString().isEmpty()) {
                        callback.this$0.preferenceManager.setCompanyName(companyNameInput.getText().toString());
                    }
                } else {
                    callback.this$0.tools.stopLoading();
                    Tools.toast(callback.this$0, "" + commonResponse.getMessage(), VariableBag.ERROR);
                }
                return;
            }
        }
    }
}
