/*
 * Applies a server reply or a request error to the screen that sent the request, with caseId
 * choosing both how result is cast and which steps run. Case 0 builds the checkout from the
 * gateway list. Case 1 handles a reply for AlreadyPaymentDoneActivity. Case 4 handles the outcome
 * of a payment. All other cases report an error with a toast after stopping the loading indicator.
 * Each case casts observer to an OwnerSubscriber and works on its owner activity, so caseId,
 * observer type and result type must agree, or a ClassCastException is thrown.
 */
package com.zalnoro.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;

import android.view.View;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Observer;

// Handles a response or an error of the subscriber picked by caseId.
public final class ResponseHandlerRunnable implements Runnable {

    /**
     * Cases 0, 1 and 4 expect result to be a response object, and every other value expects a
     * Throwable. Only case 1 expects an AlreadyPaymentDoneActivity owner; every other case expects
     * PaymentFetchDataActivity.
     */
    public final int caseId;
    public final Observer observer;
    /**
     * Declared as Serializable so that both response objects and Throwables fit in one field. The
     * run method casts it separately in each case.
     */
    public final Serializable result;

    public ResponseHandlerRunnable(Observer observer, Serializable result, int caseId) {
        this.caseId = caseId;
        this.observer = observer;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                PaymentGatewayResponse paymentGatewayResponse = (PaymentGatewayResponse) this.result;
                callback.getClass();
                try {
                    Gson gson = new Gson();
                    gson.toJson(paymentGatewayResponse);
                    // Only status 200 builds the payment view. A null response or any other status
                    // skips this block and falls through to the online-payment-off dialog below.
                    if (paymentGatewayResponse != null && paymentGatewayResponse.getStatus().equalsIgnoreCase("200")) {
                        // Swaps the loading panel for the data panel before the panel is filled.
                        callback.owner.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                        callback.owner.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                        if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue()) {
                            // This text has no currency prefix. Further down, the same wallet
                            // condition is tested again and the text is replaced by the same value
                            // with the currency in front.
                            callback.owner.tvWalletBalance.setText("" + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                        }
                        if (paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) {
                            // setUpViewPayment is called once per gateway index. For example, a
                            // response with three gateways makes three calls, with indexes 0, 1
                            // and 2.
                            for (int i = 0; i < paymentGatewayResponse.getPaymentsGateways().size(); i++) {
                                callback.owner.setUpViewPayment(paymentGatewayResponse, i);
                            }
                        }
                        if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue()) {
                            // The balance string is parsed into walletAmount, which
                            // WalletCheckedChangeListener later tests against zero. The unparsed
                            // string is also stored in the payload.
                            callback.owner.walletAmount = Float.parseFloat(paymentGatewayResponse.getWalletBalance());
                            callback.owner.paymentPayload.setWalletAmount(paymentGatewayResponse.getWalletBalance());
                            PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                            paymentFetchDataActivity.tvWalletBalance.setText(paymentFetchDataActivity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                            callback.owner.rel_wallet_view.setVisibility(View.VISIBLE);
                            // The listener keeps this response, so later toggles of the wallet box
                            // can recompute the amounts without a new request.
                            callback.owner.chbUseWallet.setOnCheckedChangeListener(new WalletCheckedChangeListener(callback, paymentGatewayResponse));
                        } else {
                            PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                            // Without an applied wallet, the whole payload amount is payable. For
                            // example, a payment amount of "250.00" gives a payableAmount of
                            // 250.0.
                            paymentFetchDataActivity.payableAmount = Float.parseFloat(paymentFetchDataActivity.paymentPayload.getPaymentAmount());
                            callback.owner.rel_wallet_view.setVisibility(View.GONE);
                        }
                        // The no-payment panel is shown only when there are neither gateways nor
                        // an applied wallet. Either one on its own hides it.
                        if ((paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) || (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue())) {
                            callback.owner.paymentFetchDataActivityLLNoPayment.setVisibility(View.GONE);
                            return;
                        } else {
                            callback.owner.paymentFetchDataActivityLLNoPayment.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    // A dialog of type 3 that cannot be cancelled. Its confirm button, handled by
                    // PaymentInfoDismissListener.onClick, is the only way out, and it closes the
                    // checkout.
                    FincasysDialog fincasysDialog = new FincasysDialog(paymentFetchDataActivity, 3);
                    fincasysDialog.setTitleText(callback.owner.preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    fincasysDialog.setConfirmText(callback.owner.preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.setConfirmClickListener(new PaymentInfoDismissListener(callback));
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.show();
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                OwnerSubscriber<AlreadyPaymentDoneActivity> callback = (OwnerSubscriber<AlreadyPaymentDoneActivity>) this.observer;
                CommonResponse commonResponse = (CommonResponse) this.result;
                callback.getClass();
                new Gson().toJson(commonResponse);
                // Loading is stopped before either branch runs, so neither outcome leaves the
                // indicator spinning.
                callback.owner.tools.stopLoading();
                // A status other than 200 keeps the screen open and shows the server message in a
                // type 5 dialog. Both of its buttons only dismiss the dialog.
                if (!commonResponse.getStatus().equalsIgnoreCase("200")) {
                    AlreadyPaymentDoneActivity alreadyPaymentDoneActivity = callback.owner;
                    FincasysDialog fincasysDialog = new FincasysDialog(alreadyPaymentDoneActivity, 5);
                    fincasysDialog.setTitleText(commonResponse.getMessage());
                    fincasysDialog.setConfirmText(callback.owner.preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setConfirmClickListener(FincasysDialog::dismiss);
                    fincasysDialog.show();
                    return;
                }
                // On success, fileStr is set to null before the server message is toasted at level
                // 2 and the screen is finished.
                callback.owner.fileStr = null;
                Tools.toast(callback.owner, commonResponse.getMessage(), 2);
                callback.owner.finish();
                return;
            }
            case 2: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                // Shows the throwable's own localized message rather than the no-internet text.
                // Case 11 and the default case do exactly the same.
                callback.owner.tools.stopLoading();
                error.printStackTrace();
                Tools.toast(callback.owner, error.getLocalizedMessage(), 1);
                return;
            }
            case 3: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                // Cases 3 and 5 through 10 share these steps: print the trace, stop loading, and
                // show the no-internet text at ERROR level, whatever kind of throwable arrived.
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 4: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                CommonResponse commonResponse = (CommonResponse) this.result;
                callback.getClass();
                new Gson().toJson(commonResponse);
                callback.owner.tools.stopLoading();
                // A success status opens LoginActivity with the stored society id, country, state,
                // city, society name and society address, plus fixed isSociety and isFirebase
                // flags. It then finishes the checkout so it is not left behind the new screen.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(callback.owner, commonResponse.getMessage(), VariableBag.SUCCESS);
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    Intent intent = new Intent(paymentFetchDataActivity, LoginActivity.class);
                    intent.putExtra("societyId", callback.owner.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", callback.owner.preferenceManager.getCountryID());
                    intent.putExtra("stateId", callback.owner.preferenceManager.getStateID());
                    intent.putExtra("cityId", callback.owner.preferenceManager.getCityID());
                    intent.putExtra("sName", callback.owner.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", callback.owner.preferenceManager.getKeyValueString("society_address"));
                    callback.owner.startActivity(intent);
                    callback.owner.finish();
                    return;
                }
                // A payment-failed status keeps the checkout open and shows the payment result
                // fragment instead.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload = callback.owner.paymentPayload;
                    StringBuilder sb = new StringBuilder();
                    String transactionAmount;
                    // The amount shown follows the wallet choice stored in the payload. It is the
                    // current gateway's wallet-adjusted amount when the wallet is used, and its
                    // full transaction amount otherwise.
                    if (paymentPayload.isUseWalletBalance()) {
                        transactionAmount = callback.owner.payCurrentGateway.getTransactionAmountUsingWallet();
                    } else {
                        transactionAmount = callback.owner.payCurrentGateway.getTransactionAmount();
                    }
                    sb.append(transactionAmount);
                    sb.append("");
                    String amount = sb.toString();
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    String orderId = paymentFetchDataActivity.ord_id;
                    String paymentGetwayLogo = paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName = callback.owner.payCurrentGateway.getPaymentGetwayName();
                    // The fragment gets the payload, the amount text, the current order id, the
                    // gateway's logo and name, the literal status "Failed" and the full server
                    // response.
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount, orderId, paymentGetwayLogo, "Failed", paymentGetwayName, commonResponse);
                    paymentInfoFragment.show(callback.owner.getSupportFragmentManager(), "payInfo");
                    // setUp is called after show. When the fragment is cancelled, the listener's
                    // onCancel returns RESULT_OK, runs the facility or package clean-up, and
                    // finishes the checkout.
                    paymentInfoFragment.setUp(new PaymentInfoDismissListener(callback));
                    return;
                }
                // Any other status shows the server message, rendered as HTML, in an alert that
                // cannot be cancelled. Its ok button dismisses the alert and closes the checkout.
                if (commonResponse != null) {
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                    AlertDialog.Builder builder = new AlertDialog.Builder(paymentFetchDataActivity);
                    builder.setTitle("Payment Alert");
                    StringBuilder sb = new StringBuilder();
                    sb.append(commonResponse.getMessage());
                    sb.append("");
                    builder.setMessage(Html.fromHtml(sb.toString())).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        callback.owner.finish();
                    }).show();
                    return;
                }
                // A null response only stops the loading indicator; nothing else is shown.
                return;
            }
            case 5: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 6: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 7: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 8: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 9: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 10: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.getClass();
                error.printStackTrace();
                callback.owner.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.owner;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 11: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                // Unlike cases 3 and 5 through 10, this case stops loading before printing the
                // trace and toasts the throwable's localized message at level 1.
                callback.owner.tools.stopLoading();
                error.printStackTrace();
                Tools.toast(callback.owner, error.getLocalizedMessage(), 1);
                return;
            }
            // Any caseId above 11 lands here.
            default: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable error = (Throwable) this.result;
                callback.owner.tools.stopLoading();
                error.printStackTrace();
                Tools.toast(callback.owner, error.getLocalizedMessage(), 1);
                return;
            }
        }
    }
}
