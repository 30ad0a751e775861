/*
 * Applies the result of a network call to PaymentFetchDataActivity's screen, treating the
 * Subscriber passed in as an OwnerSubscriber whose owner is that activity. run() casts response,
 * firstValue and secondValue to the types its classId branch expects: id 0 applies a UPI-id check
 * result to the payment payload, the verify controls and the pay button, and id 1 closes the
 * e-mail dialog and saves the address. Every other id follows one shared flow that stops the
 * loader, then shows a PaymentInfoFragment on the success code, the same fragment marked "Failed"
 * on the payment-fail code, or otherwise an alert that finishes the activity. Those branches
 * differ only in the cancel listener handed to the fragment and, in the default branch, where the
 * order id shown on failure comes from. All state lives in the activity's fields (paymentPayload,
 * payCurrentGateway, tools, preferenceManager), which are read and written directly, so they must
 * be set before this runs.
 */
package com.zalnoro.payment;

import android.view.View;
import com.zalnoro.activity.OwnerSubscriber;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zalnoro.R;
import com.zalnoro.housie.TicketViewActivityHelpers;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.UPI_Res;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * One Runnable type serves several result callbacks. classId picks the body that runs; callback is
 * the callback (an OwnerSubscriber) whose owner is the activity, and response, firstValue and secondValue change meaning
 * per case. Cases 2 to 6 are the results of transactionDetail's record steps (buy-sell plan,
 * priority, penalty, property plan, the other payments); any id other than 0 to 5 goes to the
 * default branch.
 */
public final class PaymentFetchDataResponseRunnable implements Runnable {
    public final int classId;
    /**
     * Every branch casts this to OwnerSubscriber<PaymentFetchDataActivity>, so a Subscriber of any
     * other type makes run() throw ClassCastException before anything is shown.
     */
    public final Subscriber callback;
    /**
     * Holds a UPI_Res for id 0 and a CommonResponse for every other id; only the branches from id
     * 2 on test it for null.
     */
    public final Object response;
    /**
     * The UPI id string for id 0, the e-mail Dialog for id 1, and otherwise the transaction id
     * shown in the success fragment.
     */
    public final Object firstValue;
    /**
     * The amount string for id 0, the e-mail EditText for id 1, and otherwise the status label
     * shown in the success fragment.
     */
    public final Object secondValue;

    /**
     * Stores the arguments as given, with captured1, captured2 and captured3 becoming response,
     * firstValue and secondValue in that order; nothing is checked until run() casts them.
     */
    public PaymentFetchDataResponseRunnable(Subscriber subscriber, Object captured1, Object captured2, Object captured3, int classId) {
        this.classId = classId;
        this.callback = subscriber;
        this.response = captured1;
        this.firstValue = captured2;
        this.secondValue = captured3;
    }

    /**
     * Every branch touches views, dialogs or fragment transactions on the activity, so this has to
     * run on its main thread; each case ends in return, so no branch falls into the next.
     */
    public final void run() {
        switch (this.classId) {
            case 0: {
                // UPI id verification result
                OwnerSubscriber<PaymentFetchDataActivity> upiCallback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                UPI_Res upiResponse = (UPI_Res) this.response;
                String upiId = (String) this.firstValue;
                String amount = (String) this.secondValue;
                PaymentFetchDataActivity activity = upiCallback.owner;
                // Stopped before any check so the loader clears on every outcome, including a
                // status other than "200".
                activity.tools.stopLoading();
                // The id counts as verified only when the status is "200", the result code "0000"
                // and the valid flag "1"; for example status "200", code "0000", valid "0" lands
                // in the inner else and shows the response message as the field's error.
                if (upiResponse.getStatus().equalsIgnoreCase("200")) {
                    if (upiResponse.getResultCode().equalsIgnoreCase("0000")) {
                        if (upiResponse.getValid().equalsIgnoreCase("1")) {
                            // The verified id, a zero transaction charge and the amount captured
                            // with the request are written into the activity's shared payload.
                            activity.paymentPayload.setUpi_id(upiId);
                            activity.paymentPayload.setTransaction_charges("0");
                            activity.paymentPayload.setPaymentTransactionsAmount(amount);
                            activity.etUPIId.setError(null);
                            // These activity fields persist until another result overwrites them;
                            // the failure branches below reset isUPIVerify to false but leave
                            // payWith as it was.
                            activity.isUPIVerify = true;
                            activity.payWith = 7;
                            activity.ivVerified.setVisibility(View.VISIBLE);
                            activity.tvVerifyUpi.setVisibility(View.GONE);
                            // The pay button is restyled, shown and relabelled only on this
                            // verified path; the failure branches leave it untouched.
                            activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(activity, R.drawable.capsule_shape_colorprimery));
                            activity.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                            activity.paymentFetchDataActivityFBPay.setText("Pay With UPI ID");
                            // Kept on the activity; a later failed check does not clear a token
                            // saved by an earlier success.
                            activity.txtToken = upiResponse.getTxtToken();
                        } else {
                            // The valid flag is not "1": the server message becomes the input's
                            // error and the Verify button is restored so the user can try again.
                            activity.etUPIId.setError(upiResponse.getMessage());
                            activity.isUPIVerify = false;
                            activity.ivVerified.setVisibility(View.GONE);
                            activity.tvVerifyUpi.setVisibility(View.VISIBLE);
                            activity.tvVerifyUpi.setBackground(ContextCompat.getDrawable(activity, R.drawable.square_coner_primary));
                            activity.tvVerifyUpi.setText("Verify");
                        }
                    } else {
                        // A result code other than "0000" resets the same controls as the
                        // invalid-id case.
                        activity.etUPIId.setError(upiResponse.getMessage());
                        activity.isUPIVerify = false;
                        activity.ivVerified.setVisibility(View.GONE);
                        activity.tvVerifyUpi.setVisibility(View.VISIBLE);
                        activity.tvVerifyUpi.setBackground(ContextCompat.getDrawable(activity, R.drawable.square_coner_primary));
                        activity.tvVerifyUpi.setText("Verify");
                    }
                } else {
                    // A status other than "200" only raises a toast; the field error, verified
                    // icon and verify button keep whatever state they had.
                    Tools.toast(activity, upiResponse.getMessage(), 1);
                }
                return;
            }
            case 1: {
                // E-mail update result
                OwnerSubscriber<PaymentFetchDataActivity> emailCallback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                // This branch does not call tools.stopLoading(), unlike every other branch.
                CommonResponse response = (CommonResponse) this.response;
                Dialog dialog = (Dialog) this.firstValue;
                EditText emailInput = (EditText) this.secondValue;
                new Gson().toJson(response);
                // On the success code the dialog closes, the keyboard hides and the address is
                // saved under the "email" preference key.
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    dialog.dismiss();
                    Tools.hideSoftKeyboard(emailCallback.owner);
                    // The text is read when the result arrives, so whatever the field holds at
                    // that moment is what gets saved.
                    emailCallback.owner.preferenceManager.setKeyValueString("email", emailInput.getText().toString());
                } else {
                    // Any other status keeps the dialog open for another attempt and toasts the
                    // server message; StringBuilder turns a null message into the text "null".
                    StringBuilder message = new StringBuilder("");
                    message.append(response.getMessage());
                    Tools.toast(emailCallback.owner, message.toString(), VariableBag.ERROR);
                }
                return;
            }
            case 2: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                CommonResponse response = (CommonResponse) this.response;
                String transactionId = (String) this.firstValue;
                String transactionStatus = (String) this.secondValue;
                new Gson().toJson(response);
                PaymentFetchDataActivity activity = callback.owner;
                // Stopped first so the loader clears even when the response is null.
                activity.tools.stopLoading();
                // A null response enters this side but passes neither inner test, so apart from
                // stopping the loader nothing is shown and the activity stays open.
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The payment-fail code shows the info fragment labelled "Failed" with the
                    // payload's order id in place of the captured transaction id.
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentPayload paymentPayload = activity.paymentPayload;
                        StringBuilder amount = new StringBuilder();
                        // The wallet-adjusted amount is used when the payload uses wallet balance,
                        // otherwise the plain transaction amount; appending "" turns either value
                        // into a String, so an amount of 500 is passed as "500".
                        amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                        amount.append("");
                        PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), response);
                        paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                        // setUp follows show and gives the listener the same callback with 1,
                        // where the success path below passes 0.
                        paymentInfoFragment.setUp(new PaymentFetchDataBuySellCancelListener(callback, 1));
                    } else if (response != null) {
                        // Any other non-success status shows a "Payment Alert" dialog built from
                        // the response; its ok button dismisses it and finishes the activity.
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (d, which) -> {
                            d.dismiss();
                            activity.finish();
                        }).show();
                    }
                } else {
                    // Success path: the server message is toasted before the receipt fragment
                    // opens.
                    Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
                    // A non-empty event id sets "isEventPayment" to true; a null or empty id
                    // leaves any earlier value in place rather than writing false.
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = activity.paymentPayload;
                    StringBuilder amount = new StringBuilder();
                    amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                    amount.append("");
                    // Unlike the fail path, the receipt shows the transaction id and status
                    // captured with the request.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), transactionId, activity.payCurrentGateway.getPaymentGetwayLogo(), transactionStatus, activity.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentFetchDataBuySellCancelListener(callback, 0));
                }
                return;
            }
            // Same flow as the previous branch; only the cancel listener type differs, here
            // PaymentFetchDataBuySellPriorityCancelListener, given 1 on the fail path and 0 on
            // success.
            case 3: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                CommonResponse response = (CommonResponse) this.response;
                String transactionId = (String) this.firstValue;
                String transactionStatus = (String) this.secondValue;
                new Gson().toJson(response);
                PaymentFetchDataActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentPayload paymentPayload = activity.paymentPayload;
                        StringBuilder amount = new StringBuilder();
                        amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                        amount.append("");
                        PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), response);
                        paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                        paymentInfoFragment.setUp(new PaymentFetchDataBuySellPriorityCancelListener(callback, 1));
                    } else if (response != null) {
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (d, which) -> {
                            d.dismiss();
                            activity.finish();
                        }).show();
                    }
                } else {
                    Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = activity.paymentPayload;
                    StringBuilder amount = new StringBuilder();
                    amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                    amount.append("");
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), transactionId, activity.payCurrentGateway.getPaymentGetwayLogo(), transactionStatus, activity.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentFetchDataBuySellPriorityCancelListener(callback, 0));
                }
                return;
            }
            // Same flow again, with PaymentFetchDataPenaltyCancelListener given 1 on failure and 0
            // on success.
            case 4: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                CommonResponse response = (CommonResponse) this.response;
                String transactionId = (String) this.firstValue;
                String transactionStatus = (String) this.secondValue;
                new Gson().toJson(response);
                PaymentFetchDataActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentPayload paymentPayload = activity.paymentPayload;
                        StringBuilder amount = new StringBuilder();
                        amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                        amount.append("");
                        PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), response);
                        paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                        paymentInfoFragment.setUp(new PaymentFetchDataPenaltyCancelListener(callback, 1));
                    } else if (response != null) {
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (d, which) -> {
                            d.dismiss();
                            activity.finish();
                        }).show();
                    }
                } else {
                    Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = activity.paymentPayload;
                    StringBuilder amount = new StringBuilder();
                    amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                    amount.append("");
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), transactionId, activity.payCurrentGateway.getPaymentGetwayLogo(), transactionStatus, activity.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentFetchDataPenaltyCancelListener(callback, 0));
                }
                return;
            }
            // Same flow, with PaymentFetchDataPropertyPlanCancelListener given 1 on failure and 0
            // on success.
            case 5: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                CommonResponse response = (CommonResponse) this.response;
                String transactionId = (String) this.firstValue;
                String transactionStatus = (String) this.secondValue;
                new Gson().toJson(response);
                PaymentFetchDataActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentPayload paymentPayload = activity.paymentPayload;
                        StringBuilder amount = new StringBuilder();
                        amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                        amount.append("");
                        PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), activity.paymentPayload.getOrderId(), activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), response);
                        paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                        paymentInfoFragment.setUp(new PaymentFetchDataPropertyPlanCancelListener(callback, 1));
                    } else if (response != null) {
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (d, which) -> {
                            d.dismiss();
                            activity.finish();
                        }).show();
                    }
                } else {
                    Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = activity.paymentPayload;
                    StringBuilder amount = new StringBuilder();
                    amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                    amount.append("");
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), transactionId, activity.payCurrentGateway.getPaymentGetwayLogo(), transactionStatus, activity.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentFetchDataPropertyPlanCancelListener(callback, 0));
                }
                return;
            }
            // Handles every id not matched above with the shared flow and
            // PaymentFetchDataPaymentUpdateCancelListener.
            default: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.callback;
                CommonResponse response = (CommonResponse) this.response;
                String transactionId = (String) this.firstValue;
                String transactionStatus = (String) this.secondValue;
                new Gson().toJson(response);
                PaymentFetchDataActivity activity = callback.owner;
                activity.tools.stopLoading();
                if (response == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                        PaymentPayload paymentPayload = activity.paymentPayload;
                        StringBuilder amount = new StringBuilder();
                        amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                        amount.append("");
                        // This fail path alone takes the order id from the activity's ord_id field
                        // instead of the payload's getOrderId(), so ord_id must hold the right
                        // value before a failure result arrives.
                        PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), activity.ord_id, activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", activity.payCurrentGateway.getPaymentGetwayName(), response);
                        paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                        paymentInfoFragment.setUp(new PaymentFetchDataPaymentUpdateCancelListener(callback, 1));
                    } else if (response != null) {
                        TicketViewActivityHelpers.setResponseMessage(response, new AlertDialog.Builder(activity).setTitle("Payment Alert"), false).setPositiveButton("ok", (d, which) -> {
                            d.dismiss();
                            activity.finish();
                        }).show();
                    }
                } else {
                    Tools.toast(activity, response.getMessage(), VariableBag.SUCCESS);
                    if (activity.paymentPayload.getEventId() != null && activity.paymentPayload.getEventId().length() > 0) {
                        activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    }
                    PaymentPayload paymentPayload = activity.paymentPayload;
                    StringBuilder amount = new StringBuilder();
                    amount.append(paymentPayload.isUseWalletBalance() ? activity.payCurrentGateway.getTransactionAmountUsingWallet() : activity.payCurrentGateway.getTransactionAmount());
                    amount.append("");
                    // The success path matches the other branches: captured transaction id and
                    // status, with the listener given 0.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount.toString(), transactionId, activity.payCurrentGateway.getPaymentGetwayLogo(), transactionStatus, activity.payCurrentGateway.getPaymentGetwayName(), response);
                    paymentInfoFragment.show(activity.getSupportFragmentManager(), "payInfo");
                    paymentInfoFragment.setUp(new PaymentFetchDataPaymentUpdateCancelListener(callback, 0));
                }
                return;
            }
        }
    }
}
