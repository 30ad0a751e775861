/*
 * Handles the answer to a PhonePe payment update request made from PayWithPhonePeActivity. run()
 * picks a branch by classId, casts the stored subscriber to an OwnerSubscriber of that activity
 * and works only through its owner: it stops the loader, then reads the payment payload, the
 * current gateway, the order id and preferences to build what the user sees. A success status
 * shows a toast and a PaymentInfoFragment with the given payment id and status, a failure status
 * shows the same sheet with the order id and "Failed", and any other status shows an alert whose
 * ok button finishes the activity. The four branches differ only in the cancel listener they
 * attach to the sheet and in whether an event payment is recorded.
 */
package com.zalnoro.payment.phonePe;

import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Runnable that carries one subscriber's response handling. classId chooses whether
 * subscriber is treated as the buy-sell plan, buy-sell priority, penalty or payment update subscriber, so the id must match the subscriber's
 * type or run() throws ClassCastException.
 */
public final class PhonePeUpdateResultRunnable implements Runnable {
    /**
     * Stored as a raw Subscriber. Every case casts it to OwnerSubscriber<PayWithPhonePeActivity>,
     * and that cast checks only the OwnerSubscriber class, not its type argument.
     */
    public final Subscriber subscriber;
    /**
     * May be null, in which case run() only stops the loader.
     */
    public final CommonResponse response;
    public final String paymentId;
    public final String paymentStatus;
    /**
     * Read only in run(). Because it is final, one instance always takes the same branch however
     * many times it runs.
     */
    public final int classId;
    /**
     * paymentId and paymentStatus fill the same PaymentInfoFragment slots that the failure branch fills with the
     * activity's orderId and the literal "Failed". They go unused for any status other than
     * success.
     */
    public PhonePeUpdateResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String paymentId, String paymentStatus,int classId) {
        // All five fields are final and assigned only here. No argument is checked, so a null
        // subscriber or a mismatched classId only shows up when run() executes.
        this.classId = classId;
        this.subscriber = subscriber;
        this.response = commonResponse;
        this.paymentId = paymentId;
        this.paymentStatus = paymentStatus;
    }

    /**
     * run() shows toasts, dialogs and fragments and can finish the activity, so it has to execute
     * on the main thread.
     */
    @Override
    public final void run() {
        // Each case handles the response for one of the PhonePe payment subscribers.
        switch(this.classId) {
            // Every case has the same shape: stop the loader, then branch on success, payment
            // failure, any other status, or a null response.
            case 0:
                // Keeping the subscriber in a local lets the ok-button lambda further down capture
                // it, since a lambda may only use effectively final locals.
                OwnerSubscriber<PayWithPhonePeActivity> buySellPlanSubscriber = (OwnerSubscriber<PayWithPhonePeActivity>) this.subscriber;
                CommonResponse commonResponse = this.response;
                String planPaymentId = this.paymentId;
                String planPaymentStatus = this.paymentStatus;
                // getClass() on the cast subscriber throws NullPointerException when subscriber is null,
                // before any UI is touched.
                buySellPlanSubscriber.getClass();
                new Gson().toJson(commonResponse);
                // The loader stops before the null check, so it is cleared even when the response
                // is null and nothing else is shown.
                buySellPlanSubscriber.owner.tools.stopLoading();
                // The status match ignores case. A null response reaches the last empty branch: no
                // toast, no dialog, and the activity stays open.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The toast text is the response's own message, shown in the SUCCESS style.
                    Tools.toast(buySellPlanSubscriber.owner, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // An empty event id counts as no event. This only ever sets the flag to true;
                    // nothing here clears it.
                    if (buySellPlanSubscriber.owner.paymentPayload.getEventId() != null && buySellPlanSubscriber.owner.paymentPayload.getEventId().length() > 0) {
                        // Example: an event id of "" leaves the flag untouched, while an id of one
                        // character or more sets it.
                        buySellPlanSubscriber.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // The sheet gets the same payload object that the event id and wallet flag
                    // were just read from.
                    PaymentPayload paymentPayload = buySellPlanSubscriber.owner.paymentPayload;
                    StringBuilder sb = new StringBuilder();
                    // The amount comes from the wallet getter when wallet balance is used,
                    // otherwise from the plain one. Appending "" turns whatever type it has into
                    // its String form for the fragment.
                    sb.append(buySellPlanSubscriber.owner.paymentPayload.isUseWalletBalance() ? buySellPlanSubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : buySellPlanSubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb.append("");
                    // Only one getter runs, because the conditional operator evaluates just the
                    // chosen side. For example, with wallet balance in use and a wallet amount
                    // that prints as 120.0, sb2 is "120.0" and getTransactionAmount() is never
                    // called.
                    String sb2 = sb.toString();
                    // Logo and name come from the same payCurrentGateway that supplied the amount,
                    // so the sheet describes one gateway.
                    String paymentGetwayLogo = buySellPlanSubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName = buySellPlanSubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    // The argument order matters: payload, amount, paymentId, logo, paymentStatus, gateway name,
                    // response.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, sb2, planPaymentId, paymentGetwayLogo, planPaymentStatus, paymentGetwayName, commonResponse);
                    // Every sheet this class opens uses the tag "payInfo". show() only commits a
                    // fragment transaction, so setUp on the next line still runs before the sheet
                    // appears.
                    paymentInfoFragment.show(buySellPlanSubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // Id 0 selects the success branch of the cancel callback. That branch sets
                    // RESULT_OK and finishes the activity once the dialog is dismissed.
                    paymentInfoFragment.setUp(new PhonePeBuySellPlanCancelListener(buySellPlanSubscriber, 0));
                    // Each branch returns, so no case falls through into the next.
                    return;
                } else if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // The failure branch shows no toast and never touches isEventPayment, even
                    // when the payload has an event id.
                    PaymentPayload paymentPayload2 = buySellPlanSubscriber.owner.paymentPayload;
                    StringBuilder sb3 = new StringBuilder();
                    // The amount is chosen exactly as on success, so both sheets show the same
                    // figure for the same payload and gateway.
                    sb3.append(buySellPlanSubscriber.owner.paymentPayload.isUseWalletBalance() ? buySellPlanSubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : buySellPlanSubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb3.append("");
                    String sb4 = sb3.toString();
                    // On failure the order id comes from the activity's field, not from the
                    // payment payload.
                    String planOrderId = buySellPlanSubscriber.owner.orderId;
                    String paymentGetwayLogo2 = buySellPlanSubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName2 = buySellPlanSubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    // The activity's orderId and the literal "Failed" replace paymentId and paymentStatus.
                    PaymentInfoFragment paymentInfoFragment2 = new PaymentInfoFragment(paymentPayload2, sb4, planOrderId, paymentGetwayLogo2, "Failed", paymentGetwayName2, commonResponse);
                    paymentInfoFragment2.show(buySellPlanSubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // Id 1 selects the failure branch of the cancel callback.
                    paymentInfoFragment2.setUp(new PhonePeBuySellPlanCancelListener(buySellPlanSubscriber, 1));
                    return;
                } else if (commonResponse != null) {
                    // Any other status shows a non-cancelable alert, so the user must tap ok. Each
                    // case passes its own id (6, 7, 8, 9) to the button's listener.
                    new AlertDialog.Builder(buySellPlanSubscriber.owner).setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        // The dialog is dismissed before finish() so its window does not outlive
                        // the activity.
                        dialog.dismiss();
                        // No setResult call is made on this path, so the activity closes with
                        // whatever result it already had.
                        buySellPlanSubscriber.owner.finish();
                    }).show();
                    return;
                } else {
                    return;
                }
            // Same flow as case 0, for the buy-sell priority subscriber and its own cancel callback.
            case 1:
                // Same cast as in case 0. Apart from local names, only the cancel listener class
                // below differs.
                OwnerSubscriber<PayWithPhonePeActivity> buySellPrioritySubscriber = (OwnerSubscriber<PayWithPhonePeActivity>) this.subscriber;
                CommonResponse commonResponse2 = this.response;
                String priorityPaymentId = this.paymentId;
                String priorityPaymentStatus = this.paymentStatus;
                buySellPrioritySubscriber.getClass();
                new Gson().toJson(commonResponse2);
                buySellPrioritySubscriber.owner.tools.stopLoading();
                // The status checks and the event flag rule are the same as in case 0.
                if (commonResponse2 != null && commonResponse2.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(buySellPrioritySubscriber.owner, commonResponse2.getMessage(), VariableBag.SUCCESS);
                    if (buySellPrioritySubscriber.owner.paymentPayload.getEventId() != null && buySellPrioritySubscriber.owner.paymentPayload.getEventId().length() > 0) {
                        buySellPrioritySubscriber.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload3 = buySellPrioritySubscriber.owner.paymentPayload;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(buySellPrioritySubscriber.owner.paymentPayload.isUseWalletBalance() ? buySellPrioritySubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : buySellPrioritySubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb5.append("");
                    String sb6 = sb5.toString();
                    String paymentGetwayLogo3 = buySellPrioritySubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName3 = buySellPrioritySubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment3 = new PaymentInfoFragment(paymentPayload3, sb6, priorityPaymentId, paymentGetwayLogo3, priorityPaymentStatus, paymentGetwayName3, commonResponse2);
                    paymentInfoFragment3.show(buySellPrioritySubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // PhonePeBuySellPriorityCancelListener takes the place of the buy-sell plan
                    // listener, and 0 still marks the success sheet.
                    paymentInfoFragment3.setUp(new PhonePeBuySellPriorityCancelListener(buySellPrioritySubscriber, 0));
                    return;
                } else if (commonResponse2 != null && commonResponse2.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload4 = buySellPrioritySubscriber.owner.paymentPayload;
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(buySellPrioritySubscriber.owner.paymentPayload.isUseWalletBalance() ? buySellPrioritySubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : buySellPrioritySubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb7.append("");
                    String sb8 = sb7.toString();
                    // As in case 0, the failure sheet shows the activity's orderId.
                    String priorityOrderId = buySellPrioritySubscriber.owner.orderId;
                    String paymentGetwayLogo4 = buySellPrioritySubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName4 = buySellPrioritySubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment4 = new PaymentInfoFragment(paymentPayload4, sb8, priorityOrderId, paymentGetwayLogo4, "Failed", paymentGetwayName4, commonResponse2);
                    paymentInfoFragment4.show(buySellPrioritySubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // 1 marks the failure sheet for this listener as well.
                    paymentInfoFragment4.setUp(new PhonePeBuySellPriorityCancelListener(buySellPrioritySubscriber, 1));
                    return;
                } else if (commonResponse2 != null) {
                    // The same non-cancelable alert as in case 0. Ok dismisses it and finishes the
                    // activity.
                    new AlertDialog.Builder(buySellPrioritySubscriber.owner).setTitle("Payment Alert").setMessage(commonResponse2.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        buySellPrioritySubscriber.owner.finish();
                    }).show();
                    return;
                } else {
                    // A null response ends here, after the loader has been stopped, with nothing
                    // shown.
                    return;
                }
            // Unlike the other cases, success here never sets isEventPayment, whatever the event
            // id.
            case 2:
                // The same cast applies, so a penalty subscriber must also be an OwnerSubscriber
                // of PayWithPhonePeActivity.
                OwnerSubscriber<PayWithPhonePeActivity> penaltySubscriber = (OwnerSubscriber<PayWithPhonePeActivity>) this.subscriber;
                CommonResponse commonResponse3 = this.response;
                String penaltyPaymentId = this.paymentId;
                String penaltyPaymentStatus = this.paymentStatus;
                penaltySubscriber.getClass();
                new Gson().toJson(commonResponse3);
                // Here too the loader stops before the status is checked.
                penaltySubscriber.owner.tools.stopLoading();
                if (commonResponse3 != null && commonResponse3.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The toast is followed straight by the sheet, and no preference is written
                    // first.
                    Tools.toast(penaltySubscriber.owner, commonResponse3.getMessage(), VariableBag.SUCCESS);
                    PaymentPayload paymentPayload5 = penaltySubscriber.owner.paymentPayload;
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(penaltySubscriber.owner.paymentPayload.isUseWalletBalance() ? penaltySubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : penaltySubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb9.append("");
                    String sb10 = sb9.toString();
                    String paymentGetwayLogo5 = penaltySubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName5 = penaltySubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment5 = new PaymentInfoFragment(paymentPayload5, sb10, penaltyPaymentId, paymentGetwayLogo5, penaltyPaymentStatus, paymentGetwayName5, commonResponse3);
                    paymentInfoFragment5.show(penaltySubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // PhonePePenaltyCancelListener receives 0 for the success sheet.
                    paymentInfoFragment5.setUp(new PhonePePenaltyCancelListener(penaltySubscriber, 0));
                    return;
                } else if (commonResponse3 != null && commonResponse3.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload6 = penaltySubscriber.owner.paymentPayload;
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(penaltySubscriber.owner.paymentPayload.isUseWalletBalance() ? penaltySubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : penaltySubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb11.append("");
                    String sb12 = sb11.toString();
                    String penaltyOrderId = penaltySubscriber.owner.orderId;
                    String paymentGetwayLogo6 = penaltySubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName6 = penaltySubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    // The failure sheet again uses the activity's orderId and the literal
                    // "Failed".
                    PaymentInfoFragment paymentInfoFragment6 = new PaymentInfoFragment(paymentPayload6, sb12, penaltyOrderId, paymentGetwayLogo6, "Failed", paymentGetwayName6, commonResponse3);
                    paymentInfoFragment6.show(penaltySubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // 1 marks the failure sheet for the penalty listener.
                    paymentInfoFragment6.setUp(new PhonePePenaltyCancelListener(penaltySubscriber, 1));
                    return;
                } else if (commonResponse3 != null) {
                    new AlertDialog.Builder(penaltySubscriber.owner).setTitle("Payment Alert").setMessage(commonResponse3.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        penaltySubscriber.owner.finish();
                    }).show();
                    return;
                } else {
                    // A null response leaves the activity open here as well.
                    return;
                }
            // Any id other than 0, 1 or 2 is handled as the payment update subscriber.
            default:
                // Values such as 3 or -1 both run this code, with the same cast as the other
                // cases.
                OwnerSubscriber<PayWithPhonePeActivity> paymentUpdateSubscriber = (OwnerSubscriber<PayWithPhonePeActivity>) this.subscriber;
                CommonResponse commonResponse4 = this.response;
                String updatePaymentId = this.paymentId;
                String updatePaymentStatus = this.paymentStatus;
                paymentUpdateSubscriber.getClass();
                new Gson().toJson(commonResponse4);
                paymentUpdateSubscriber.owner.tools.stopLoading();
                if (commonResponse4 != null && commonResponse4.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(paymentUpdateSubscriber.owner, commonResponse4.getMessage(), VariableBag.SUCCESS);
                    // The event flag rule is the same as in cases 0 and 1.
                    if (paymentUpdateSubscriber.owner.paymentPayload.getEventId() != null && paymentUpdateSubscriber.owner.paymentPayload.getEventId().length() > 0) {
                        paymentUpdateSubscriber.owner.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload7 = paymentUpdateSubscriber.owner.paymentPayload;
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append(paymentUpdateSubscriber.owner.paymentPayload.isUseWalletBalance() ? paymentUpdateSubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : paymentUpdateSubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb13.append("");
                    String sb14 = sb13.toString();
                    String paymentGetwayLogo7 = paymentUpdateSubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName7 = paymentUpdateSubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment7 = new PaymentInfoFragment(paymentPayload7, sb14, updatePaymentId, paymentGetwayLogo7, updatePaymentStatus, paymentGetwayName7, commonResponse4);
                    paymentInfoFragment7.show(paymentUpdateSubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // PayWithPhonePeCancelListener gets 0 for the success sheet.
                    paymentInfoFragment7.setUp(new PayWithPhonePeCancelListener(paymentUpdateSubscriber, 0));
                    return;
                } else if (commonResponse4 != null && commonResponse4.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload8 = paymentUpdateSubscriber.owner.paymentPayload;
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append(paymentUpdateSubscriber.owner.paymentPayload.isUseWalletBalance() ? paymentUpdateSubscriber.owner.payCurrentGateway.getTransactionAmountUsingWallet() : paymentUpdateSubscriber.owner.payCurrentGateway.getTransactionAmount());
                    sb15.append("");
                    String sb16 = sb15.toString();
                    String updateOrderId = paymentUpdateSubscriber.owner.orderId;
                    String paymentGetwayLogo8 = paymentUpdateSubscriber.owner.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName8 = paymentUpdateSubscriber.owner.payCurrentGateway.getPaymentGetwayName();
                    // The failure sheet uses the activity's orderId and "Failed", as in the other
                    // cases.
                    PaymentInfoFragment paymentInfoFragment8 = new PaymentInfoFragment(paymentPayload8, sb16, updateOrderId, paymentGetwayLogo8, "Failed", paymentGetwayName8, commonResponse4);
                    paymentInfoFragment8.show(paymentUpdateSubscriber.owner.getSupportFragmentManager(), "payInfo");
                    // 1 marks the failure sheet for this listener.
                    paymentInfoFragment8.setUp(new PayWithPhonePeCancelListener(paymentUpdateSubscriber, 1));
                    return;
                } else if (commonResponse4 != null) {
                    new AlertDialog.Builder(paymentUpdateSubscriber.owner).setTitle("Payment Alert").setMessage(commonResponse4.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        // As in the other cases, finish() runs without any result being set first.
                        paymentUpdateSubscriber.owner.finish();
                    }).show();
                    return;
                } else {
                    // For a null response, stopping the loader is the only visible effect.
                    return;
                }
        }
    }
}
