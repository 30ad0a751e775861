/*
 * Runs a network result on a subscriber's activity. classt decides both how captured is cast and
 * what extra means. Cases 0, 1, 3, 4, 5 and the default treat extra as a Throwable: they print it,
 * hide the loader and show the localized no-internet toast, whatever the real cause. Case 2 treats
 * extra as a CommonResponse. On the success code it goes to login. On the payment-fail code it
 * shows a failed payment sheet. For any other status it shows a blocking alert that ends the
 * activity.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.AlertDialog;
import android.content.Intent;


import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Subscriber;

public final class CCAvenueWebViewActivityRunnable implements Runnable {
    /**
     * Selects the branch in run(); values other than 0 to 5 use the default branch.
     */
    public final  int classt;
    /**
     * Held as a raw rx Subscriber and cast in each case to the concrete subscriber type that owns
     * the activity.
     */
    public final  Subscriber captured;
    /**
     * A Throwable for the error branches and a CommonResponse for case 2; the wrong type throws
     * ClassCastException at the cast.
     */
    public final  Serializable extra;

    public CCAvenueWebViewActivityRunnable(Subscriber captured, Serializable extra, int classId) {
        this.classt = classId;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final    void  run () {
        switch (this.classt){
            case 0:
                CCAvenueWebViewActivity.PackagePlanSubscriber subscriber9 = (CCAvenueWebViewActivity.PackagePlanSubscriber)this.captured;
                Throwable error9 = (Throwable)this.extra;
                subscriber9.getClass();
                error9.printStackTrace();
                // The loader is hidden before the toast so the error is not shown under a spinner.
                subscriber9.activity.tools.stopLoading();

                // The toast text is looked up by key from the preference manager rather than
                // hard-coded.
                Tools.toast(subscriber9.activity, subscriber9.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 1:
                final CCAvenueWebViewActivity.PackageRegistrationSubscriber subscriber10 = (CCAvenueWebViewActivity.PackageRegistrationSubscriber)this.captured;
                Throwable error10 = (Throwable)this.extra;
                subscriber10.activity.tools.stopLoading();
                error10.printStackTrace();
                subscriber10.activity.tools.stopLoading();
                Tools.toast(subscriber10.activity, subscriber10.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 2:
                final CCAvenueWebViewActivity.PackageRegistrationSubscriber responseSubscriber = (CCAvenueWebViewActivity.PackageRegistrationSubscriber)this.captured;
                // May be null; a null response matches none of the branches below, so only the
                // loader is stopped.
                final CommonResponse response = (CommonResponse)this.extra;
                (new Gson()).toJson(response);
                // Stopped before the status checks so the loader is hidden on every outcome,
                // including a null response.
                responseSubscriber.activity.tools.stopLoading();
                // Status is tested in order: the success code first, then the payment-fail code,
                // then any other status. Each comparison ignores case.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(responseSubscriber.activity, response.getMessage(), VariableBag.SUCCESS);
                    // The login screen is given the stored society, country, state and city ids,
                    // the society name and address, and fixed flags isSociety true and isFirebase
                    // false.
                    Intent intent = new Intent(responseSubscriber.activity, LoginActivity.class);
                    intent.putExtra("societyId", responseSubscriber.activity.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", responseSubscriber.activity.preferenceManager.getCountryID());
                    intent.putExtra("stateId", responseSubscriber.activity.preferenceManager.getStateID());
                    intent.putExtra("cityId", responseSubscriber.activity.preferenceManager.getCityID());
                    intent.putExtra("sName", responseSubscriber.activity.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", responseSubscriber.activity.preferenceManager.getKeyValueString("society_address"));
                    responseSubscriber.activity.startActivity(intent);
                    // Finishing removes this screen from the back stack, so returning from login
                    // does not reopen the payment page.
                    responseSubscriber.activity.finish();
                } else if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    String amount;
                    StringBuilder builder;
                    // When the payload uses wallet balance, the amount shown is the gateway's
                    // wallet-adjusted amount; otherwise it is the full transaction amount.
                    if (responseSubscriber.activity.paymentPayload.isUseWalletBalance()) {
                        builder = new StringBuilder();
                        amount = responseSubscriber.activity.payCurrentGateway.getTransactionAmountUsingWallet();
                    } else {
                        builder = new StringBuilder();
                        amount = responseSubscriber.activity.payCurrentGateway.getTransactionAmount();
                    }

                    // The sheet shows the payload, amount, order id, gateway logo and name, a
                    // fixed "Failed" label and the raw response.
                    PaymentInfoFragment fragment =  new PaymentInfoFragment(responseSubscriber.activity.paymentPayload, amount + "", responseSubscriber.activity.paymentPayload.getOrderId(), responseSubscriber.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", responseSubscriber.activity.payCurrentGateway.getPaymentGetwayName(), response);
                    fragment.show(responseSubscriber.activity.getSupportFragmentManager(), "payInfo");
                    // The cancel handler is attached after show(), with id 2 passed to the
                    // listener.
                    fragment.setUp(new CCAvenueBuySellPlanCancelListener(responseSubscriber, 2));
                } else if (response != null) {
                    (new AlertDialog.Builder(responseSubscriber.activity)).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        // The alert is built non-cancelable, so this ok button is the only way
                        // out; it closes the dialog and ends the activity.
                        dialog.dismiss();
                        responseSubscriber.activity.finish();
                    }).show();
                }
                break;

            case 3:
                final CCAvenueWebViewActivity.BuySellPlanSubscriber subscriber11 = (CCAvenueWebViewActivity.BuySellPlanSubscriber)this.captured;
                Throwable error11 = (Throwable)this.extra;
                subscriber11.getClass();
                error11.printStackTrace();
                subscriber11.activity.tools.stopLoading();
                Tools.toast(subscriber11.activity, subscriber11.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 4:
                final CCAvenueWebViewActivity.BuySellPrioritySubscriber subscriber12 = (CCAvenueWebViewActivity.BuySellPrioritySubscriber)this.captured;
                Throwable error12 = (Throwable)this.extra;
                subscriber12.getClass();
                error12.printStackTrace();
                subscriber12.activity.tools.stopLoading();
                Tools.toast(subscriber12.activity, subscriber12.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            case 5:
                final CCAvenueWebViewActivity.PenaltySubscriber subscriber13 = (CCAvenueWebViewActivity.PenaltySubscriber)this.captured;
                Throwable error13 = (Throwable)this.extra;
                subscriber13.getClass();
                error13.printStackTrace();
                subscriber13.activity.tools.stopLoading();
                Tools.toast(subscriber13.activity, subscriber13.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;

            // Any classt outside 0 to 5 must come with a PaymentUpdateSubscriber and a Throwable
            // extra.
            default:
                final CCAvenueWebViewActivity.PaymentUpdateSubscriber subscriber14 = (CCAvenueWebViewActivity.PaymentUpdateSubscriber)this.captured;
                Throwable error14 = (Throwable)this.extra;
                subscriber14.getClass();
                error14.printStackTrace();
                subscriber14.activity.tools.stopLoading();
                Tools.toast(subscriber14.activity, subscriber14.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }
    }
}
