/*
 * Turns the server's reply to a payment update into the next screen for one of several payment
 * subscribers. run stops the loading indicator and then picks an outcome from the reply's status.
 * On success it shows a toast and shows PaymentInfoFragment with the payment id. On the failure
 * status it shows the same fragment with the order id and the label "Failed". On any other status
 * it shows a blocking alert whose button finishes the activity. Each fragment gets a cancel
 * listener for the same subscriber, built with classId 0 after success and 1 after failure.
 */
package com.zalnoro.payment.razorPay;

import android.app.AlertDialog;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Runs for one of five payment subscribers and turns the server reply into UI. classId picks the
 * branch and the type the stored target is cast to. 0 to 3 expect BuySellPlanSubscriber to
 * PropertyPlanSubscriber, and any other value expects PaymentUpdateSubscriber. A target of another type
 * throws ClassCastException when run.
 */
public final class RazorPayUpdateResultRunnable implements Runnable {
    /**
     * Set once at construction. The same value decides both the cast and which cancel-listener
     * class is attached to the fragment.
     */
    public final int classId;
    /**
     * Held as a raw rx Subscriber so one runnable type can serve every subscriber class. Nothing
     * checks its type until run casts it.
     */
    public final Subscriber target;
    /**
     * The reply to report. It may be null, in which case run only stops the loading.
     */
    public final CommonResponse response;
    /**
     * Shown in the info fragment on success only; the failure path uses the payload's order id
     * instead.
     */
    public final String razorPayPaymentId;
    /**
     * Passed to the info fragment as its type on success; the failure path passes "Failed"
     * instead.
     */
    public final String type;

    /**
     * Only stores the arguments; no cast or check happens until run.
     */
    public RazorPayUpdateResultRunnable(Subscriber subscriber, CommonResponse commonResponse, String razorPayPaymentId, String type, int classId) {
        this.classId = classId;
        this.target = subscriber;
        this.response = commonResponse;
        this.razorPayPaymentId = razorPayPaymentId;
        this.type = type;
    }

    /**
     * Creates toasts, dialogs and fragments, so it has to be run on the Android main thread.
     */
    @Override  // java.lang.Runnable
    public final void run() {
        AlertDialog.Builder builder;
        switch (this.classId) {
            case 0: {
                PayWithRazorPayActivity.BuySellPlanSubscriber subscriber = (PayWithRazorPayActivity.BuySellPlanSubscriber) this.target;
                CommonResponse commonResponse = this.response;
                String paymentId = this.razorPayPaymentId;
                String type = this.type;
                new Gson().toJson(commonResponse);
                // Called first so the loading indicator ends on every path, including a null reply
                // that takes no other action.
                subscriber.payActivity.tools.stopLoading();
                // Label of the alert's only button.
                String okText = "ok";
                // The null check comes first so getStatus is never called on a missing reply, and
                // the status match ignores case.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The toast shows the server's own message, styled with the SUCCESS constant.
                    Tools.toast(subscriber.payActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // A non-empty event id records this as an event payment in the stored
                    // preferences. A null or empty id leaves the flag as it was.
                    if (subscriber.payActivity.paymentPayload.getEventId() != null && subscriber.payActivity.paymentPayload.getEventId().length() > 0) {
                        subscriber.payActivity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    // The amount shown is the wallet-adjusted amount when the payload uses wallet
                    // balance, otherwise the plain transaction amount. Appending "" turns the
                    // getter's value into its String form. Success passes the gateway payment id
                    // and the caller's type.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), paymentId, subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), type, subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    // Shown under the tag "payInfo" on the activity's fragment manager; every
                    // branch uses that same tag.
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    // The listener is attached after show, with 0 here and 1 on the failure path.
                    // RazorPayBuySellPlanCancelListener runs the same steps for both values.
                    paymentInfoFragment.setUp(new RazorPayBuySellPlanCancelListener(subscriber, 0));
                    // Each outcome returns at once, so a reply produces at most one of the
                    // fragment or the alert.
                    return;
                }
                // Reached only when the status is not the success code. A reply matching neither
                // code falls through to the alert below.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // Uses the same amount rule as success, but the fragment gets the payload's
                    // order id in place of the payment id and the literal type "Failed".
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), subscriber.payActivity.paymentPayload.getOrderId(), subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayBuySellPlanCancelListener(subscriber, 1));
                    return;
                }
                // A reply with any other status, meaning neither the success nor the failure code,
                // ends in a non-cancelable alert showing the server message.
                if (commonResponse != null) {
                    builder = new AlertDialog.Builder(subscriber.payActivity);
                    // setCancelable(false) leaves the OK button as the only way out, and that
                    // button both dismisses the dialog and finishes the payment activity.
                    builder.setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton(okText, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.payActivity.finish();
                    }).show();
                    return;
                }
                // A null reply leaves the activity open with no message once loading stops.
                return;
            }
            case 1: {
                // Same flow as case 0, with BuySellPrioritySubscriber and its own callback class.
                PayWithRazorPayActivity.BuySellPrioritySubscriber subscriber = (PayWithRazorPayActivity.BuySellPrioritySubscriber) this.target;
                CommonResponse commonResponse = this.response;
                String paymentId = this.razorPayPaymentId;
                String type = this.type;
                new Gson().toJson(commonResponse);
                subscriber.payActivity.tools.stopLoading();
                String okText = "ok";
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.payActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    if (subscriber.payActivity.paymentPayload.getEventId() != null && subscriber.payActivity.paymentPayload.getEventId().length() > 0) {
                        subscriber.payActivity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), paymentId, subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), type, subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    // Attaches the cancel listener for BuySellPrioritySubscriber, with 0 on
                    // success and 1 on failure as in case 0.
                    paymentInfoFragment.setUp(new RazorPayBuySellPriorityCancelListener(subscriber, 0));
                    return;
                }
                // Uses the order id and "Failed" in place of the payment id and type, as in case
                // 0.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), subscriber.payActivity.paymentPayload.getOrderId(), subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayBuySellPriorityCancelListener(subscriber, 1));
                    return;
                }
                if (commonResponse != null) {
                    builder = new AlertDialog.Builder(subscriber.payActivity);
                    builder.setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton(okText, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.payActivity.finish();
                    }).show();
                    return;
                }
                return;
            }
            case 2: {
                // Same flow as case 0 for PenaltySubscriber, except that success does not set
                // the event-payment flag.
                PayWithRazorPayActivity.PenaltySubscriber subscriber = (PayWithRazorPayActivity.PenaltySubscriber) this.target;
                CommonResponse commonResponse = this.response;
                String paymentId = this.razorPayPaymentId;
                String type = this.type;
                new Gson().toJson(commonResponse);
                subscriber.payActivity.tools.stopLoading();
                String okText = "ok";
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // With no event-flag step, success goes straight from the toast to the info
                    // fragment.
                    Tools.toast(subscriber.payActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), paymentId, subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), type, subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    // Attaches RazorPayPenaltyCancelListener; the failure path below builds the
                    // same class with 1.
                    paymentInfoFragment.setUp(new RazorPayPenaltyCancelListener(subscriber, 0));
                    return;
                }
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), subscriber.payActivity.paymentPayload.getOrderId(), subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayPenaltyCancelListener(subscriber, 1));
                    return;
                }
                // Any other non-null status gives the same blocking alert as in case 0.
                if (commonResponse != null) {
                    builder = new AlertDialog.Builder(subscriber.payActivity);
                    builder.setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton(okText, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.payActivity.finish();
                    }).show();
                    return;
                }
                return;
            }
            case 3: {
                // Same as case 2 for PropertyPlanSubscriber. No event-payment flag is set.
                PayWithRazorPayActivity.PropertyPlanSubscriber subscriber = (PayWithRazorPayActivity.PropertyPlanSubscriber) this.target;
                CommonResponse commonResponse = this.response;
                String paymentId = this.razorPayPaymentId;
                String type = this.type;
                new Gson().toJson(commonResponse);
                subscriber.payActivity.tools.stopLoading();
                String okText = "ok";
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.payActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // Uses the same amount rule and payment id as case 0; only the listener class
                    // attached below differs.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), paymentId, subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), type, subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayPropertyPlanCancelListener(subscriber, 0));
                    return;
                }
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), subscriber.payActivity.paymentPayload.getOrderId(), subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    // The failure listener for property plans carries 1, matching the numbering
                    // used in every other case.
                    paymentInfoFragment.setUp(new RazorPayPropertyPlanCancelListener(subscriber, 1));
                    return;
                }
                if (commonResponse != null) {
                    builder = new AlertDialog.Builder(subscriber.payActivity);
                    builder.setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton(okText, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.payActivity.finish();
                    }).show();
                    return;
                }
                return;
            }
            // Any classId outside 0 to 3 lands here. This branch sets the event-payment flag like
            // case 0 and attaches RazorPayPaymentUpdateCancelListener.
            default: {
                // A classId of, say, 7 also casts to PaymentUpdateSubscriber, so a wrong number
                // only fails here if target is some other subscriber class.
                PayWithRazorPayActivity.PaymentUpdateSubscriber subscriber = (PayWithRazorPayActivity.PaymentUpdateSubscriber) this.target;
                CommonResponse commonResponse = this.response;
                String paymentId = this.razorPayPaymentId;
                String type = this.type;
                new Gson().toJson(commonResponse);
                subscriber.payActivity.tools.stopLoading();
                String okText = "ok";
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(subscriber.payActivity, commonResponse.getMessage(), VariableBag.SUCCESS);
                    // Same event-payment flag rule as case 0: only a non-empty event id sets it.
                    if (subscriber.payActivity.paymentPayload.getEventId() != null && subscriber.payActivity.paymentPayload.getEventId().length() > 0) {
                        subscriber.payActivity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), paymentId, subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), type, subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayPaymentUpdateCancelListener(subscriber, 0));
                    return;
                }
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    // On failure the fragment again gets the order id and "Failed", and the
                    // listener built below carries 1.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(subscriber.payActivity.paymentPayload, subscriber.payActivity.paymentPayload.isUseWalletBalance() ? new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmountUsingWallet()).append("").toString() : new StringBuilder().append(subscriber.payActivity.payCurrentGateway.getTransactionAmount()).append("").toString(), subscriber.payActivity.paymentPayload.getOrderId(), subscriber.payActivity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", subscriber.payActivity.payCurrentGateway.getPaymentGetwayName(), commonResponse);
                    paymentInfoFragment.show(subscriber.payActivity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new RazorPayPaymentUpdateCancelListener(subscriber, 1));
                    return;
                }
                // Same non-cancelable alert as case 0; its OK button dismisses the dialog and
                // finishes the activity.
                if (commonResponse != null) {
                    builder = new AlertDialog.Builder(subscriber.payActivity);
                    builder.setTitle("Payment Alert").setMessage(commonResponse.getMessage()).setCancelable(false).setPositiveButton(okText, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.payActivity.finish();
                    }).show();
                    return;
                }
                // As in every branch, a null reply ends here with only the loading stopped.
                return;
            }
        }
    }
}
