/*
 * Carries the result of a background call back to PayWithPaytmActivity as a Runnable, so it is
 * handled on whatever thread it is posted to. The constructor stores an integer code, the rx
 * Subscriber that made the call and a Serializable payload. run casts both according to the code.
 * Codes 0, 1, 2 and 4 upward carry a Throwable and only report an error. Code 3 carries a
 * CommonResponse and sends the login-redirect flow to login, to a failure fragment or to an alert.
 * A code paired with the wrong subscriber or payload type throws ClassCastException in run.
 */
package com.zalnoro.payment.paytm;

import android.app.AlertDialog;
import android.content.Intent;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Subscriber;

public final class PaytmCallbackRunnable implements Runnable {
    public final int classId;
    /**
     * Holds either a Throwable or a CommonResponse, depending on classId. Both types are
     * Serializable, which lets this one field hold either.
     */
    public final Serializable data;
    public final Subscriber target;

    public PaytmCallbackRunnable(Subscriber paytmCallback, Serializable data, int i) {
        this.classId = i;
        this.target = paytmCallback;
        this.data = data;
    }

    @Override
    public final void run() {
        // classId selects the subscriber callback this runnable was posted for
        switch (classId) {
            case 0:
                PayWithPaytmActivity.TokenSubscriber tokenSubscriber = (PayWithPaytmActivity.TokenSubscriber) target;
                Throwable error = (Throwable) this.data;
                // Token failure is the only error branch that finishes the activity. Its toast
                // shows the exception's own message with type 1 instead of a stored text.
                tokenSubscriber.activity.tools.stopLoading();
                error.printStackTrace();
                Tools.toast(tokenSubscriber.activity, error.getLocalizedMessage(), 1);
                tokenSubscriber.activity.finish();
                break;
            case 1:
                PayWithPaytmActivity.PaymentStatusSubscriber statusSubscriber = (PayWithPaytmActivity.PaymentStatusSubscriber) target;
                Throwable error1 = (Throwable) this.data;
                error1.printStackTrace();
                // Status and login-redirect errors keep the screen open and show the stored
                // no_internet_connection text, whatever the Throwable actually was.
                statusSubscriber.activity.tools.stopLoading();
                Tools.toast(statusSubscriber.activity, statusSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 2:
                PayWithPaytmActivity.LoginRedirectSubscriber loginSubscriber = (PayWithPaytmActivity.LoginRedirectSubscriber) target;
                Throwable error2 = (Throwable) this.data;

                error2.printStackTrace();
                loginSubscriber.activity.tools.stopLoading();
                Tools.toast(loginSubscriber.activity, loginSubscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 3:
                PayWithPaytmActivity.LoginRedirectSubscriber resultSubscriber = ((PayWithPaytmActivity.LoginRedirectSubscriber) target);
                // Only this branch reads data as a CommonResponse, so passing a Throwable with
                // code 3 fails at this cast.
                CommonResponse commonResponse = (CommonResponse) this.data;
                Gson gson = new Gson();
                String json = gson.toJson(commonResponse);
                resultSubscriber.activity.tools.stopLoading();
                // A success status sends the user to LoginActivity with society and location
                // values read from preferences. It then finishes this screen so it does not stay
                // on the back stack.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(resultSubscriber.activity, commonResponse.getMessage(), VariableBag.SUCCESS);

                    Intent intent = new Intent(resultSubscriber.activity, LoginActivity.class);
                    intent.putExtra("societyId", resultSubscriber.activity.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", resultSubscriber.activity.preferenceManager.getCountryID());
                    intent.putExtra("stateId", resultSubscriber.activity.preferenceManager.getStateID());
                    intent.putExtra("cityId", resultSubscriber.activity.preferenceManager.getCityID());
                    intent.putExtra("sName", resultSubscriber.activity.preferenceManager.getSocietyName());
                    // isSociety and isFirebase are fixed values passed to the login screen, not
                    // read from preferences.
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", resultSubscriber.activity.preferenceManager.getKeyValueString("society_address"));
                    resultSubscriber.activity.startActivity(intent);
                    resultSubscriber.activity.finish();
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    String amount = resultSubscriber.activity.paymentPayload.isUseWalletBalance() ? resultSubscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet() : resultSubscriber.activity.payCurrentGateway.getTransactionAmount();
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(resultSubscriber.activity.paymentPayload, amount + "", resultSubscriber.activity.paymentPayload.getOrderId(), resultSubscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", resultSubscriber.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(resultSubscriber.activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentCancelListener(resultSubscriber, 2));
                } else if (commonResponse != null) {
                    TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(resultSubscriber.activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        resultSubscriber.activity.finish();
                    }).show();
                }
                break;
            case 4:
                // These subscribers reach the activity through outer, not activity as in the codes
                // above.
                PayWithPaytmActivity.BuySellPlanSubscriber fifthSubscriber = ((PayWithPaytmActivity.BuySellPlanSubscriber) target);
                Throwable error5 = (Throwable) this.data;
                error5.printStackTrace();
                fifthSubscriber.outer.tools.stopLoading();
                Tools.toast(fifthSubscriber.outer, fifthSubscriber.outer.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 5:
                PayWithPaytmActivity.BuySellPrioritySubscriber sixthSubscriber = ((PayWithPaytmActivity.BuySellPrioritySubscriber) target);
                Throwable error6 = (Throwable) this.data;
                error6.printStackTrace();
                sixthSubscriber.outer.tools.stopLoading();
                Tools.toast(sixthSubscriber.outer, sixthSubscriber.outer.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 6:
                PayWithPaytmActivity.PenaltySubscriber seventhSubscriber = ((PayWithPaytmActivity.PenaltySubscriber) target);
                Throwable error7 = (Throwable) this.data;
                error7.printStackTrace();
                seventhSubscriber.outer.tools.stopLoading();
                Tools.toast(seventhSubscriber.outer, seventhSubscriber.outer.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            // Code 7 and any unlisted value, such as 9 or -1, land here and expect a
            // PaymentUpdateSubscriber with a Throwable.
            default:
                PayWithPaytmActivity.PaymentUpdateSubscriber eighthSubscriber = ((PayWithPaytmActivity.PaymentUpdateSubscriber) target);
                Throwable error8 = (Throwable) this.data;
                error8.printStackTrace();
                eighthSubscriber.outer.tools.stopLoading();
                Tools.toast(eighthSubscriber.outer, eighthSubscriber.outer.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
        }
    }
}
