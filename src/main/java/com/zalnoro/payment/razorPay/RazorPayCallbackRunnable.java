/*
 * Runs deferred callback bodies for PayWithRazorPayActivity and the subscribers nested in it, so
 * one Runnable can be handed to whatever executes it. Ids 1 to 7 handle a Throwable by logging it,
 * stopping the owning activity's loader and showing an error toast. Id 8 handles a payment
 * response and leads to one of three outcomes. Id 0 and the default forward to static handlers on
 * the activity.
 */
package com.zalnoro.payment.razorPay;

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

/**
 * One Runnable type serves several callbacks. classId picks the body, and target and value are cast
 * to the types that body expects. A mismatched id and argument pair throws ClassCastException.
 */
public final class RazorPayCallbackRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final Serializable value;

    /**
     * Argument order is target, value, id, with the id last; callers must pair each id with the
     * target and value types its branch casts to.
     */
    public RazorPayCallbackRunnable(Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.target = obj;
        this.value = serializable;
    }

    @Override
    public final void run() {
        // Ids 0 to 8 have their own bodies. Any other id falls to default, which treats value as an
        // Exception.
        switch (this.classId) {
            // Forwards the message string to the activity's static error handler.
            case 0:
                PayWithRazorPayActivity.onPaymentErrorMessage((PayWithRazorPayActivity) this.target, (String) this.value);
                return;
            // Ids 1 to 7 share one body and differ only in the subscriber type cast from target,
            // and ids 6 and 7 cast the same type. Each reaches the activity through the
            // subscriber's owner field.
            case 1: {
                PayWithRazorPayActivity.BuySellPlanSubscriber observer = (PayWithRazorPayActivity.BuySellPlanSubscriber) this.target;
                Throwable error = (Throwable) this.value;
                // getClass() throws NullPointerException here if target is null, so a missing
                // subscriber fails before any other step.
                observer.getClass();
                error.printStackTrace();
                // The loader is stopped first. The toast text is then looked up under the
                // no_internet_connection key, whatever the Throwable actually was.
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 2: {
                PayWithRazorPayActivity.BuySellPrioritySubscriber observer = (PayWithRazorPayActivity.BuySellPrioritySubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 3: {
                PayWithRazorPayActivity.PenaltySubscriber observer = (PayWithRazorPayActivity.PenaltySubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 4: {
                PayWithRazorPayActivity.PropertyPlanSubscriber observer = (PayWithRazorPayActivity.PropertyPlanSubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 5: {
                PayWithRazorPayActivity.PaymentUpdateSubscriber observer = (PayWithRazorPayActivity.PaymentUpdateSubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 6: {
                PayWithRazorPayActivity.PaymentSubscriber observer = (PayWithRazorPayActivity.PaymentSubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 7: {
                PayWithRazorPayActivity.PaymentSubscriber observer = (PayWithRazorPayActivity.PaymentSubscriber) this.target;
                Throwable error = (Throwable) this.value;
                observer.getClass();
                error.printStackTrace();
                observer.owner.tools.stopLoading();
                PayWithRazorPayActivity activity = observer.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            // Status is checked against SUCCESS_CODE first, then PAYMNET_FAIL_CODE. Any other
            // non-null response shows a dialog, and a null response only stops the loader and
            // returns, leaving the activity open.
            case 8: {
                PayWithRazorPayActivity.PaymentSubscriber observer = (PayWithRazorPayActivity.PaymentSubscriber) this.target;
                CommonResponse commonResponse = (CommonResponse) this.value;
                observer.getClass();
                new Gson().toJson(commonResponse);
                // The loader stops before any branch is chosen, the null case included.
                observer.owner.tools.stopLoading();
                if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (commonResponse == null || !commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        if (commonResponse != null) {
                            // The dialog text comes from setResponseMessage, and pressing ok both
                            // dismisses it and finishes the activity.
                            TicketViewActivityHelpers.setResponseMessage(commonResponse, new AlertDialog.Builder(observer.owner).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                                dialog.dismiss();
                                observer.owner.finish();
                            }).show();
                            return;
                        }
                        return;
                    }
                    PaymentPayload paymentPayload = observer.owner.paymentPayload;
                    // The shown amount follows the payload's wallet flag: true uses
                    // getTransactionAmountUsingWallet, false uses getTransactionAmount, and + ""
                    // turns the number into the string the fragment takes. The status label is
                    // fixed as Failed.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, (observer.owner.paymentPayload.isUseWalletBalance() ? observer.owner.payCurrentGateway.getTransactionAmountUsingWallet() : observer.owner.payCurrentGateway.getTransactionAmount()) + "", observer.owner.paymentPayload.getOrderId(), observer.owner.payCurrentGateway.getPaymentGetwayLogo(), "Failed", observer.owner.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(observer.owner.getSupportFragmentManager(), "payInfo");
                    // Closing the failure sheet runs RazorPayRegistrationCancelListener.onCancel, which finishes this
                    // activity.
                    paymentInfoFragment.setUp(new RazorPayRegistrationCancelListener(observer));
                    return;
                }
                // Success path: clears the shared partsFilePick, toasts the server message, then
                // opens LoginActivity and finishes this activity.
                VariableBag.partsFilePick = null;
                Tools.toast(observer.owner, commonResponse.getMessage(), VariableBag.SUCCESS);
                PayWithRazorPayActivity activity = observer.owner;
                // isSociety true and isFirebase false are fixed extras; the ids, society name and
                // address come from preferenceManager.
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("societyId", observer.owner.preferenceManager.getSocietyId());
                intent.putExtra("countryId", observer.owner.preferenceManager.getCountryID());
                intent.putExtra("stateId", observer.owner.preferenceManager.getStateID());
                intent.putExtra("cityId", observer.owner.preferenceManager.getCityID());
                intent.putExtra("sName", observer.owner.preferenceManager.getSocietyName());
                intent.putExtra("isSociety", true);
                intent.putExtra("isFirebase", false);
                intent.putExtra("societyAddress", observer.owner.preferenceManager.getKeyValueString("society_address"));
                observer.owner.startActivity(intent);
                observer.owner.finish();
                return;
            }
            // Forwards to the activity's start-payment error handler.
            default:
                PayWithRazorPayActivity.onStartPaymentError((PayWithRazorPayActivity) this.target, (Exception) this.value);
                return;
        }
    }
}
