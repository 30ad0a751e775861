/*
 * Runs the UI follow-up after one of two server responses arrives, chosen by variant. Variant 0
 * takes a UPI intent response, three strings and a UpiOptionsModel. It stops the loader, and when
 * the result code is "0000" and a deep link is present, calls callInitiate with the transaction
 * token, the deep link and the chosen app's package name; other codes show the server message as a
 * toast. Any other variant takes a CommonResponse, the open dialog and three input fields. On the
 * success status it dismisses the dialog and saves the e-mail, plus the GST number and company
 * name when both are filled.
 */
package com.zalnoro.payment;

import android.app.Dialog;
import android.widget.EditText;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.UPIIntent_Res;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import rx.Subscriber;

public final class PaymentFetchDataUpiIntentOrGstEmailTask implements Runnable {

    // 0: handle the UPI intent response; otherwise: handle the e-mail/GST update response.
    public final int variant;
    /**
     * Cast in run() to PaymentFetchDataActivity$7 for variant 0 and to
     * PaymentFetchDataPropertyEmailSubscriber otherwise. A mismatch with variant throws
     * ClassCastException.
     */
    public final Subscriber subscriber;
    public final Serializable response;
    /**
     * The four extras are read by position. For variant 0 they are three Strings then a
     * UpiOptionsModel; otherwise the Dialog, then the e-mail, company name and GST EditTexts.
     */
    public final Object firstExtra;
    public final Object secondExtra;
    public final Object thirdExtra;
    public final Object fourthExtra;

    public PaymentFetchDataUpiIntentOrGstEmailTask(Subscriber subscriber, Serializable response, Object firstExtra, Object secondExtra, Object thirdExtra, Object fourthExtra, int variant) {
        this.variant = variant;
        this.subscriber = subscriber;
        this.response = response;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.thirdExtra = thirdExtra;
        this.fourthExtra = fourthExtra;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                PaymentFetchDataActivity$7 callback = (PaymentFetchDataActivity$7) this.subscriber;
                UPIIntent_Res intentResponse = (UPIIntent_Res) this.response;
                String firstParam = (String) this.firstExtra;
                String secondParam = (String) this.secondExtra;
                String thirdParam = (String) this.thirdExtra;
                UpiOptionsModel upiOption = (UpiOptionsModel) this.fourthExtra;
                callback.this$0.tools.stopLoading();
                if (intentResponse.getResultCode().equalsIgnoreCase("0000")) {
                    // A "0000" code with a null or empty deep link does nothing beyond stopping
                    // the loader, so no payment starts and no message appears.
                    if (intentResponse.getDeepLink() != null && intentResponse.getDeepLink().length() > 0) {
                        callback.this$0.callInitiate(firstParam, secondParam, thirdParam, intentResponse.getTxnToken(), "UPI-",
                                callback.this$0.payCurrentGateway.getPaymentGetwayMasterId(), "0", intentResponse.getDeepLink(),
                                upiOption.resolveInfo.activityInfo.packageName, true, 0);
                    }
                } else {
                    Tools.toast(callback.this$0, intentResponse.getResultMsg(), 1);
                }
                return;
            }
            default: {
                PaymentFetchDataPropertyEmailSubscriber callback = (PaymentFetchDataPropertyEmailSubscriber) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.response;
                Dialog dialog = (Dialog) this.firstExtra;
                EditText emailInput = (EditText) this.secondExtra;
                EditText companyNameInput = (EditText) this.thirdExtra;
                EditText gstNumberInput = (EditText) this.fourthExtra;
                new Gson().toJson(commonResponse);
                // stopLoading() runs in both the success branch and the failure branch.
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    callback.activity.tools.stopLoading();
                    dialog.dismiss();
                    Tools.hideSoftKeyboard(callback.activity);
                    callback.activity.preferenceManager.setKeyValueString("email", emailInput.getText().toString());
                    // Both fields must be non-empty. With a company name but a blank GST number,
                    // only the e-mail is saved.
                    if (!companyNameInput.getText().toString().isEmpty()
                            && !gstNumberInput.getText().toString().isEmpty()) {
                        callback.activity.preferenceManager.setGstNumber(gstNumberInput.getText().toString());
                        callback.activity.preferenceManager.setCompanyName(companyNameInput.getText().toString());
                    }
                } else {
                    callback.activity.tools.stopLoading();
                    Tools.toast(callback.activity, "" + commonResponse.getMessage(), VariableBag.ERROR);
                }
                return;
            }
        }
    }
}
