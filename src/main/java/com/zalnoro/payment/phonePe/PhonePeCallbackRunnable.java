/*
 * Runs the screen-side follow-up on a PhonePe payment screen after an rx call ends, choosing the
 * action by an integer id set by whoever builds it. Every id except 2 treats the value as a
 * Throwable: it logs the error, stops the loading indicator and shows the localized no-internet
 * toast. Id 2 treats the value as a CommonResponse. On success it sends the user to login, on a
 * payment-fail status it opens a failed-payment summary sheet, and on any other status it shows an
 * alert. The failed-payment sheet is wired to PhonePeCancelListener with id 2, so closing it runs
 * that listener's default branch.
 */
package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;
import android.content.Intent;


import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Subscriber;

/**
 * Holds only what run needs: the subscriber whose owning activity is updated, the value that
 * subscriber received, and the id that says how to read both.
 */
final class PhonePeCallbackRunnable implements Runnable {

    /**
     * Selects the branch in run, and so fixes which subscriber class and which value type the
     * casts expect. If the caller passes a mismatched pair, the cast throws ClassCastException.
     */
    private final int classId;
    /**
     * A Throwable for every id but 2, where it is a CommonResponse that may be null.
     */
    private final Serializable value;
    private final Subscriber subscriber;


    public PhonePeCallbackRunnable(final Subscriber subscriber, final Serializable value, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.value = value;
    }

    /**
     * Every branch touches the activity's views through a loader, toast, dialog or fragment, so
     * this must run on the main thread.
     */
    public void run() {
        switch (classId) {
            case 0:
                // Id 0 expects a CallTransactionCallback, whose activity field is the screen that
                // owns the loader and the toast.
                PayWithPhonePeActivity.CallTransactionCallback callTransactionCallback = (PayWithPhonePeActivity.CallTransactionCallback) subscriber;
                Throwable throwable0 = (Throwable) value;

                // The error is only logged; whatever its cause, the user sees the same no-internet
                // text, looked up by key from the preference manager.
                throwable0.printStackTrace();
                callTransactionCallback.activity.tools.stopLoading();
                Tools.toast(callTransactionCallback.activity, callTransactionCallback.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 1:
                // Id 1 repeats the id 0 handling but reads the activity from a
                // CallPayGoogleWalletCallback.
                PayWithPhonePeActivity.CallPayGoogleWalletCallback callPayGoogleWalletCallback = (PayWithPhonePeActivity.CallPayGoogleWalletCallback) subscriber;
                Throwable throwable1 = (Throwable) value;

                throwable1.printStackTrace();
                callPayGoogleWalletCallback.activity.tools.stopLoading();
                Tools.toast(callPayGoogleWalletCallback.activity, callPayGoogleWalletCallback.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 2:
                // Id 2 handles a response body rather than an error, using the same subscriber
                // type as id 1.
                PayWithPhonePeActivity.CallPayGoogleWalletCallback callPayGoogleWalletCallback0 = (PayWithPhonePeActivity.CallPayGoogleWalletCallback) subscriber;
                CommonResponse commonResponse1 = (CommonResponse) value;

                Gson gson = new Gson();
                gson.toJson(commonResponse1);
                // The loader stops before the null checks, so a null response ends with the
                // spinner hidden and nothing else shown.
                callPayGoogleWalletCallback0.activity.tools.stopLoading();
                // Status codes are compared ignoring case. Each branch checks for null first
                // because getStatus is called on the response.
                if (commonResponse1 != null && commonResponse1.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // Clears the shared picked-file holder in VariableBag before leaving this
                    // screen.
                    VariableBag.partsFilePick = null;
                    Tools.toast(callPayGoogleWalletCallback0.activity, commonResponse1.getMessage(), VariableBag.SUCCESS);
                    PayWithPhonePeActivity payWithPhonePeActivity = callPayGoogleWalletCallback0.activity;
                    // On success the user goes to LoginActivity, carrying the society, country,
                    // state, city, name and address values stored in preferences. This screen is
                    // then finished, so it leaves the back stack.
                    Intent intent = new Intent(payWithPhonePeActivity, LoginActivity.class);
                    intent.putExtra("societyId", payWithPhonePeActivity.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", payWithPhonePeActivity.preferenceManager.getCountryID());
                    intent.putExtra("stateId", payWithPhonePeActivity.preferenceManager.getStateID());
                    intent.putExtra("cityId", payWithPhonePeActivity.preferenceManager.getCityID());
                    intent.putExtra("sName", payWithPhonePeActivity.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", payWithPhonePeActivity.preferenceManager.getKeyValueString("society_address"));
                    payWithPhonePeActivity.startActivity(intent);
                    payWithPhonePeActivity.finish();
                } else if (commonResponse1 != null && commonResponse1.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload = callPayGoogleWalletCallback0.activity.paymentPayload;
                    // The payload's wallet flag picks the amount: the wallet-adjusted amount when
                    // wallet balance is used, the plain transaction amount otherwise.
                    String string = (callPayGoogleWalletCallback0.activity.paymentPayload.isUseWalletBalance() ? callPayGoogleWalletCallback0.activity.payCurrentGateway.getTransactionAmountUsingWallet() : callPayGoogleWalletCallback0.activity.payCurrentGateway.getTransactionAmount());
                    // Concatenating an empty string turns a null amount into the text "null"
                    // rather than passing null on.
                    string = string + "";
                    // The sheet gets the activity's own orderId, the fixed label "Failed", and the
                    // gateway's logo and name.
                    PaymentInfoFragment paymentInfoFragment = (new PaymentInfoFragment(paymentPayload, string, callPayGoogleWalletCallback0.activity.orderId, callPayGoogleWalletCallback0.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", callPayGoogleWalletCallback0.activity.payCurrentGateway.getPaymentGetwayName(), commonResponse1));
                    paymentInfoFragment.show(callPayGoogleWalletCallback0.activity.getSupportFragmentManager(), "payInfo");
                    // PhonePeCancelListener has no case for 2, so its default branch runs, and
                    // that branch casts to CallPayGoogleWalletCallback just as this one does.
                    paymentInfoFragment.setUp(new PhonePeCancelListener(subscriber, 2));
                } else if (commonResponse1 != null) {
                    PayWithPhonePeActivity payWithPhonePeActivity = callPayGoogleWalletCallback0.activity;
                    TicketViewActivityHelpers.setResponseMessage(commonResponse1, new AlertDialog.Builder(payWithPhonePeActivity).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        callPayGoogleWalletCallback0.activity.finish();
                    }).show();
                }
                break;
            case 3:
                // Ids 3, 4, 5 and the default reach the screen through OwnerSubscriber.owner
                // rather than an activity field. The generic part of this cast is unchecked, so a
                // wrong owner type fails only when owner is read.
                OwnerSubscriber<PayWithPhonePeActivity> callPayNowCallback = (OwnerSubscriber<PayWithPhonePeActivity>) subscriber;
                Throwable throwable2 = (Throwable) value;

                throwable2.printStackTrace();
                callPayNowCallback.owner.tools.stopLoading();
                Tools.toast(callPayNowCallback.owner, callPayNowCallback.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 4:
                OwnerSubscriber<PayWithPhonePeActivity> callCommonEventCallback = (OwnerSubscriber<PayWithPhonePeActivity>) subscriber;
                Throwable throwable3 = (Throwable) value;

                throwable3.printStackTrace();
                callCommonEventCallback.owner.tools.stopLoading();
                Tools.toast(callCommonEventCallback.owner, callCommonEventCallback.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            case 5:
                OwnerSubscriber<PayWithPhonePeActivity> callCommonRSVPCallback = (OwnerSubscriber<PayWithPhonePeActivity>) subscriber;
                Throwable throwable4 = (Throwable) value;

                throwable4.printStackTrace();
                callCommonRSVPCallback.owner.tools.stopLoading();
                Tools.toast(callCommonRSVPCallback.owner, callCommonRSVPCallback.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
            // Every id not matched above, including negative or larger values, is handled as an
            // error from an OwnerSubscriber.
            default:
                OwnerSubscriber<PayWithPhonePeActivity> callPostFacilityBookingApiCallback1 = (OwnerSubscriber<PayWithPhonePeActivity>) subscriber;
                Throwable throwable5 = (Throwable) value;

                throwable5.printStackTrace();
                callPostFacilityBookingApiCallback1.owner.tools.stopLoading();
                Tools.toast(callPostFacilityBookingApiCallback1.owner, callPostFacilityBookingApiCallback1.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                break;
        }
    }
}
