/*
 * Turns the outcomes of PayWithPayUMoneyActivity network calls into UI steps on that activity,
 * which is reached through the owner field of an OwnerSubscriber passed in as a raw Subscriber.
 * The constructor stores a handler id, the subscriber and a Serializable payload. run() switches
 * on the id and casts the payload either to a Throwable for the error handlers or to a
 * CommonResponse for id 2. Every branch stops the activity's loading indicator before showing
 * anything. The CommonResponse branch can open LoginActivity, show an alert, or show a
 * PaymentInfoFragment whose close is handled by PayUMoneyCancelListener.
 */
package com.zalnoro.payment.payUMoney;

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
 * Runs one of several deferred handlers for the PayWithPayUMoneyActivity subscribers. classId
 * picks the handler, and that choice also fixes which concrete types subscriber and value must hold.
 */
public final class PayUMoneyCallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 5 falls to the default error branch.
     */
    public final int classId;
    public final Subscriber subscriber;
    /**
     * Holds a Throwable for every id except 2, where it must be a CommonResponse or null; a
     * mismatched type throws ClassCastException at the cast in run().
     */
    public final Serializable value;

    /**
     * The id comes last, so callers pass subscriber, payload, id; nothing is checked until run()
     * executes.
     */
    public PayUMoneyCallbackRunnable(Subscriber subscriber, Serializable serializable, int i) {
        this.classId = i;
        this.subscriber = subscriber;
        this.value = serializable;
    }

    @Override
    public final void run() {
        // Cases 0, 1, 3, 4, 5 and default treat value as a Throwable. They differ only in which
        // subscriber owns the activity. Case 2 instead treats value as a CommonResponse for
        // the registration subscriber.
        switch (this.classId) {
            case 0: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                // Throws NullPointerException here if the subscriber is null, before any UI work
                // starts.
                subscriber.getClass();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                // The toast text is looked up by key from preferenceManager's JSON strings, so the
                // wording comes from stored data.
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 1: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                // This branch has no getClass() call, so a null subscriber fails at this owner
                // access instead.
                subscriber.owner.tools.stopLoading();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 2: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                CommonResponse response = (CommonResponse) this.value;
                subscriber.getClass();
                new Gson().toJson(response);
                subscriber.owner.tools.stopLoading();
                // Status matching ignores letter case. Trace for a null response: this test fails
                // on response != null, the next one passes on response == null, and the inner
                // non-null check then fails, so nothing is shown and the activity stays open with
                // loading stopped.
                if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.owner, response.getMessage(), VariableBag.SUCCESS);
                    PayWithPayUMoneyActivity activity = subscriber.owner;
                    // On success the user is sent to LoginActivity with the society and location
                    // ids copied from preferenceManager, flagged as a society login with
                    // isFirebase false, and this activity is then finished.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("societyId", subscriber.owner.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", subscriber.owner.preferenceManager.getCountryID());
                    intent.putExtra("stateId", subscriber.owner.preferenceManager.getStateID());
                    intent.putExtra("cityId", subscriber.owner.preferenceManager.getCityID());
                    intent.putExtra("sName", subscriber.owner.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", subscriber.owner.preferenceManager.getKeyValueString("society_address"));
                    subscriber.owner.startActivity(intent);
                    subscriber.owner.finish();
                } else if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    if (response != null) {
                        // setResponseMessage fills the builder from the response before the ok
                        // button is attached; pressing ok dismisses the dialog and finishes the
                        // activity.
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(subscriber.owner).setTitle("Payment Alert"), false).setPositiveButton("ok", (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.owner.finish();
                        }).show();
                    }
                } else {
                    // An explicit payment failure shows the info sheet marked "Failed", keyed by
                    // the order id. The amount is the wallet amount when wallet balance was used.
                    // Closing the sheet (PayUMoneyCancelListener id 2) sets RESULT_OK and finishes.
                    PaymentPayload paymentPayload = subscriber.owner.paymentPayload;
                    // The amount becomes text through concatenation with "", and the response
                    // itself is also handed to the sheet.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, subscriber.owner.paymentPayload.isUseWalletBalance() ? subscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() + "" : subscriber.owner.payCurrentGateway.getTransactionAmount() + "", subscriber.owner.paymentPayload.getOrderId(), subscriber.owner.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.owner.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(subscriber.owner.getSupportFragmentManager(), "payInfo");
                    // The close handler is attached after show(), so the sheet is already handed
                    // to the fragment manager when its listener is set.
                    paymentInfoFragment.setUp(new PayUMoneyCancelListener(subscriber, 2));
                }
                return;
            }
            case 3: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                subscriber.getClass();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 4: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                subscriber.getClass();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 5: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                subscriber.getClass();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            // Any id other than 0 to 5 lands here and treats value as a Throwable, so an
            // unexpected id carrying a CommonResponse throws ClassCastException.
            default: {
                OwnerSubscriber<PayWithPayUMoneyActivity> subscriber = (OwnerSubscriber<PayWithPayUMoneyActivity>) this.subscriber;
                Throwable error = (Throwable) this.value;
                subscriber.getClass();
                error.printStackTrace();
                subscriber.owner.tools.stopLoading();
                PayWithPayUMoneyActivity activity = subscriber.owner;
                Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
        }
    }
}
