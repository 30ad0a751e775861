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

    public final int caseId;
    public final Observer observer;
    /**
     * This is the response object for success branches and a Throwable for error branches. Its
     * type must agree with caseId, because each branch casts it directly.
     */
    public final Serializable result;

    public ResponseHandlerRunnable(Observer observer, Serializable result, int caseId) {
        this.caseId = caseId;
        this.observer = observer;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                PaymentGatewayResponse paymentGatewayResponse = (PaymentGatewayResponse) this.result;
                callback.getClass();
                try {
                    Gson gson = new Gson();
                    gson.toJson(paymentGatewayResponse);
                    // A null response or any status other than "200" skips this block and shows
                    // the "online payment off" dialog.
                    if (paymentGatewayResponse != null && paymentGatewayResponse.getStatus().equalsIgnoreCase("200")) {
                        callback.this$0.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
                        callback.this$0.paymentFetchDataActivityNVData.setVisibility(View.VISIBLE);
                        if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue()) {
                            callback.this$0.tvWalletBalance.setText("" + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                        }
                        if (paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) {
                            // setUpViewPayment is called once per gateway index, so an empty or
                            // null list sets up no payment option.
                            for (int i = 0; i < paymentGatewayResponse.getPaymentsGateways().size(); i++) {
                                callback.this$0.setUpViewPayment(paymentGatewayResponse, i);
                            }
                        }
                        if (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue()) {
                            // Float.parseFloat throws on a non-numeric balance. The catch below
                            // then ends the branch, and any view changes made before the failure
                            // stay as they are.
                            callback.this$0.walletAmount = Float.parseFloat(paymentGatewayResponse.getWalletBalance());
                            callback.this$0.paymentPayload.setWalletAmount(paymentGatewayResponse.getWalletBalance());
                            PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                            paymentFetchDataActivity.tvWalletBalance.setText(paymentFetchDataActivity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
                            callback.this$0.rel_wallet_view.setVisibility(View.VISIBLE);
                            // The listener keeps this response, so later toggles recompute from
                            // the same gateway data without refetching.
                            callback.this$0.chbUseWallet.setOnCheckedChangeListener(new WalletCheckedChangeListener(callback, paymentGatewayResponse));
                        } else {
                            PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                            // Without a wallet, the payable amount is the full payment amount from
                            // the payload.
                            paymentFetchDataActivity.payableAmount = Float.parseFloat(paymentFetchDataActivity.paymentPayload.getPaymentAmount());
                            callback.this$0.rel_wallet_view.setVisibility(View.GONE);
                        }
                        // The "no payment" panel is hidden when at least one gateway exists or the
                        // wallet applies. It is shown only when neither is available.
                        if ((paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) || (paymentGatewayResponse.getWalletApplied() != null && paymentGatewayResponse.getWalletApplied().booleanValue())) {
                            callback.this$0.paymentFetchDataActivityLLNoPayment.setVisibility(View.GONE);
                            return;
                        } else {
                            callback.this$0.paymentFetchDataActivityLLNoPayment.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                    FincasysDialog fincasysDialog = new FincasysDialog(paymentFetchDataActivity, 3);
                    fincasysDialog.setTitleText(callback.this$0.preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    fincasysDialog.setConfirmText(callback.this$0.preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.setConfirmClickListener(new PaymentInfoDismissListener(callback));
                    // The dialog cannot be dismissed by back or outside touch. Its OK button, via
                    // PaymentInfoDismissListener.onClick, closes the activity.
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
                // The loader is stopped before branching, so it is cleared on both success and
                // failure.
                callback.this$0.tools.stopLoading();
                if (!commonResponse.getStatus().equalsIgnoreCase("200")) {
                    AlreadyPaymentDoneActivity alreadyPaymentDoneActivity = callback.this$0;
                    FincasysDialog fincasysDialog = new FincasysDialog(alreadyPaymentDoneActivity, 5);
                    fincasysDialog.setTitleText(commonResponse.getMessage());
                    fincasysDialog.setConfirmText(callback.this$0.preferenceManager.getJSONKeyStringObject("ok"));
                    fincasysDialog.setCancelClickListener(FincasysDialog::dismiss);
                    fincasysDialog.setCancelable(false);
                    fincasysDialog.setConfirmClickListener(FincasysDialog::dismiss);
                    fincasysDialog.show();
                    return;
                }
                // On success, the held file is dropped before the activity closes.
                callback.this$0.fileStr = null;
                Tools.toast(callback.this$0, commonResponse.getMessage(), 2);
                callback.this$0.finish();
                return;
            }
            case 2: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.this$0.tools.stopLoading();
                th.printStackTrace();
                // The throwable's own localized message is shown, so the text depends on the error
                // source and may be null.
                Tools.toast(callback.this$0, th.getLocalizedMessage(), 1);
                return;
            }
            case 3: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                // Every error in this branch is reported as "no internet connection", whatever the
                // throwable says.
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 4: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                CommonResponse commonResponse = (CommonResponse) this.result;
                callback.getClass();
                new Gson().toJson(commonResponse);
                callback.this$0.tools.stopLoading();
                // On success the user is sent to LoginActivity. The extras carry the society and
                // location ids from preferences, then this screen closes.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(callback.this$0, commonResponse.getMessage(), VariableBag.SUCCESS);
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                    Intent intent = new Intent(paymentFetchDataActivity, LoginActivity.class);
                    intent.putExtra("societyId", callback.this$0.preferenceManager.getSocietyId());
                    intent.putExtra("countryId", callback.this$0.preferenceManager.getCountryID());
                    intent.putExtra("stateId", callback.this$0.preferenceManager.getStateID());
                    intent.putExtra("cityId", callback.this$0.preferenceManager.getCityID());
                    intent.putExtra("sName", callback.this$0.preferenceManager.getSocietyName());
                    intent.putExtra("isSociety", true);
                    intent.putExtra("isFirebase", false);
                    intent.putExtra("societyAddress", callback.this$0.preferenceManager.getKeyValueString("society_address"));
                    callback.this$0.startActivity(intent);
                    callback.this$0.finish();
                    return;
                }
                // A payment failure opens the info sheet marked "Failed". The status is not an
                // error toast here.
                if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {
                    PaymentPayload paymentPayload = callback.this$0.paymentPayload;
                    StringBuilder sb = new StringBuilder();
                    String transactionAmount;
                    // The amount shown matches how the payment was made: the wallet-adjusted
                    // amount when wallet balance was used, else the full transaction amount.
                    if (paymentPayload.isUseWalletBalance()) {
                        transactionAmount = callback.this$0.payCurrentGateway.getTransactionAmountUsingWallet();
                    } else {
                        transactionAmount = callback.this$0.payCurrentGateway.getTransactionAmount();
                    }
                    sb.append(transactionAmount);
                    sb.append("");
                    String amount = sb.toString();
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                    String str = paymentFetchDataActivity.ord_id;
                    String paymentGetwayLogo = paymentFetchDataActivity.payCurrentGateway.getPaymentGetwayLogo();
                    String paymentGetwayName = callback.this$0.payCurrentGateway.getPaymentGetwayName();
                    PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, amount, str, paymentGetwayLogo, "Failed", paymentGetwayName, commonResponse);
                    paymentInfoFragment.show(callback.this$0.getSupportFragmentManager(), "payInfo");
                    // Dismissing the sheet runs PaymentInfoDismissListener.onCancel, which sets
                    // the result and finishes this activity.
                    paymentInfoFragment.setUp(new PaymentInfoDismissListener(callback));
                    return;
                }
                // Any other non-null status is shown as an HTML-formatted, non-cancelable alert. A
                // null response ends here with only the loader stopped.
                if (commonResponse != null) {
                    PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                    AlertDialog.Builder builder = new AlertDialog.Builder(paymentFetchDataActivity);
                    builder.setTitle("Payment Alert");
                    StringBuilder sb = new StringBuilder();
                    sb.append(commonResponse.getMessage());
                    sb.append("");
                    builder.setMessage(Html.fromHtml(sb.toString())).setCancelable(false).setPositiveButton("ok", (dialog, which) -> {
                        dialog.dismiss();
                        callback.this$0.finish();
                    }).show();
                    return;
                }
                return;
            }
            case 5: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 6: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 7: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 8: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 9: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 10: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.getClass();
                th.printStackTrace();
                callback.this$0.tools.stopLoading();
                PaymentFetchDataActivity paymentFetchDataActivity = callback.this$0;
                Tools.toast(paymentFetchDataActivity, paymentFetchDataActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                return;
            }
            case 11: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.this$0.tools.stopLoading();
                th.printStackTrace();
                Tools.toast(callback.this$0, th.getLocalizedMessage(), 1);
                return;
            }
            // Any caseId above 11 lands here.
            default: {
                OwnerSubscriber<PaymentFetchDataActivity> callback = (OwnerSubscriber<PaymentFetchDataActivity>) this.observer;
                Throwable th = (Throwable) this.result;
                callback.this$0.tools.stopLoading();
                th.printStackTrace();
                Tools.toast(callback.this$0, th.getLocalizedMessage(), 1);
                return;
            }
        }
    }
}
