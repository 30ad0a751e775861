package com.zalnoro.payment.ccAvenue;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.compose.ui.graphics.Canvas;

import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Subscriber;

/**
 * Runs one deferred subscriber callback. classt chooses the case, and the case fixes which types
 * captured and extra are cast to.
 */
public final class CCAvenueWebViewActivityRunnable implements Runnable {
    public final  int classt;
    public final  Subscriber captured;
    public final  Serializable extra;

    /**
     * classId must match the types of captured and extra that run() expects for that case, or
     * run() fails with ClassCastException.
     */
    public CCAvenueWebViewActivityRunnable(Subscriber captured, Serializable extra, int classId) {
        this.classt = classId;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final    void  run () {
        // Every case except 2 reports a failed request the same way: it logs the throwable, hides
        // the loader and shows the no_internet_connection text as an error toast.
        switch (this.classt){
            case 0:
                CCAvenueWebViewActivity$9 subscriber9 = (CCAvenueWebViewActivity$9)this.captured;
                Throwable error9 = (Throwable)this.extra;
                // The result of getClass() is unused. The call only throws NullPointerException
                // when captured is null, before any other step.
                subscriber9.getClass();
                error9.printStackTrace();
                subscriber9.owner.tools.stopLoading();

                Tools.toast(subscriber9.owner, subscriber9.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 1:
                final CCAvenueWebViewActivity$10 subscriber10 = (CCAvenueWebViewActivity$10)this.captured;
                Throwable error10 = (Throwable)this.extra;
                subscriber10.owner.tools.stopLoading();
                error10.printStackTrace();
                subscriber10.owner.tools.stopLoading();
                Tools.toast(subscriber10.owner, subscriber10.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            // Case 2 handles a server reply, not an error. Here extra holds a CommonResponse, and
            // its status picks success, payment failure or a plain message.
            case 2:
                final CCAvenueWebViewActivity$10 responseSubscriber = (CCAvenueWebViewActivity$10)this.captured;
                final CommonResponse response = (CommonResponse)this.extra;
                (new Gson()).toJson(response);
                responseSubscriber.owner.tools.stopLoading();
                // A null response matches no branch, so the only effect is that the loader is
                // hidden.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(responseSubscriber.owner, response.getMessage(), VariableBag.SUCCESS);
                    // On success the user goes to LoginActivity with the stored society and
                    // location values, and this activity finishes.
                    Intent intent = new Intent(responseSubscriber.owner, LoginActivity.class);
                    intent.putExtra("societyId", responseSubscriber.owner.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", responseSubscriber.owner.preferenceManager.getCountryID());
                    intent.putExtra("stateId", responseSubscriber.owner.preferenceManager.getStateID());
                    intent.putExtra("cityId", responseSubscriber.owner.preferenceManager.getCityID());
                    intent.putExtra("sName", responseSubscriber.owner.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", responseSubscriber.owner.preferenceManager.getKeyValueString("society_address"));
                    responseSubscriber.owner.startActivity(intent);
                    responseSubscriber.owner.finish();
                } else if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    String amount;
                    StringBuilder builder;
                    if (responseSubscriber.owner.paymentPayload.isUseWalletBalance()) {
                        builder = new StringBuilder();
                        amount = responseSubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet();
                    } else {
                        builder = new StringBuilder();
                        amount = responseSubscriber.owner.payCurrentGateway.getTransactionAmount();
                    }

                    // The fragment is built with the status text "Failed" and the full response,
                    // next to the gateway name and logo.
                    PaymentInfoFragment fragment =  new PaymentInfoFragment(responseSubscriber.owner.paymentPayload, Canvas.m(builder, amount, ""), responseSubscriber.owner.paymentPayload.getOrderId(), responseSubscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), "Failed", responseSubscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    fragment.show(responseSubscriber.owner.getSupportFragmentManager(), "payInfo");
                    fragment.setUp(new CCAvenueWebViewActivity$11$$ExternalSyntheticLambda1(responseSubscriber, 2));
                } else if (response != null) {
                    (new AlertDialog.Builder(responseSubscriber.owner)).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", new CCAvenueWebViewActivityClickListener(responseSubscriber, 1)).show();
                }
                break;

            case 3:
                final CCAvenueWebViewActivity$11 subscriber11 = (CCAvenueWebViewActivity$11)this.captured;
                Throwable error11 = (Throwable)this.extra;
                subscriber11.getClass();
                error11.printStackTrace();
                subscriber11.owner.tools.stopLoading();
                Tools.toast(subscriber11.owner, subscriber11.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 4:
                final CCAvenueWebViewActivity$12 subscriber12 = (CCAvenueWebViewActivity$12)this.captured;
                Throwable error12 = (Throwable)this.extra;
                subscriber12.getClass();
                error12.printStackTrace();
                subscriber12.owner.tools.stopLoading();
                Tools.toast(subscriber12.owner, subscriber12.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 5:
                final CCAvenueWebViewActivity$13 subscriber13 = (CCAvenueWebViewActivity$13)this.captured;
                Throwable error13 = (Throwable)this.extra;
                subscriber13.getClass();
                error13.printStackTrace();
                subscriber13.owner.tools.stopLoading();
                Tools.toast(subscriber13.owner, subscriber13.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            default:
                final CCAvenueWebViewActivity$14 subscriber14 = (CCAvenueWebViewActivity$14)this.captured;
                Throwable error14 = (Throwable)this.extra;
                subscriber14.getClass();
                error14.printStackTrace();
                subscriber14.owner.tools.stopLoading();
                Tools.toast(subscriber14.owner, subscriber14.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }
}
