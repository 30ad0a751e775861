/*
 * Handles the server's reply after a transaction is recorded, using the subscriber only to reach
 * the activity. The loading indicator is stopped first, and then the status picks the outcome.
 * Success and payment-failure codes both show a PaymentInfoFragment whose callback sets RESULT_OK,
 * updates facility or package-plan screens and finishes the activity. Any other status shows a
 * blocking alert and leaves the activity open. A null response does nothing beyond stopping the
 * loader.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

public final class PaymentResultRunnable implements Runnable {
    public final PaymentSubscriber host;
    public final CommonResponse response;
    public final String referenceId;

    public PaymentResultRunnable(PaymentSubscriber activity, CommonResponse response, String referenceId) {
        this.host = activity;
        this.response = response;
        this.referenceId = referenceId;
    }

    @Override
    public final void run() {
        PaymentInfoFragment paymentInfo;
        new Gson().toJson(response);
        host.activity.tools.stopLoading();
        if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(host.activity, response.getMessage(), VariableBag.SUCCESS);
            // The event flag is stored only when the payload carries a non-empty event id, and it
            // is not cleared here otherwise.
            if (host.activity.paymentPayload.getEventId() != null && host.activity.paymentPayload.getEventId().length() > 0) {
                host.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            }

            // The amount shown is the wallet-adjusted transaction amount when the payload uses
            // wallet balance, otherwise the plain amount, turned into text by appending an empty
            // string; the success dialog shows the referenceId passed in.
            paymentInfo = new PaymentInfoFragment(host.activity.paymentPayload, (host.activity.paymentPayload.isUseWalletBalance() ? host.activity.payCurrentGateway.getTransactionAmountUsingWallet() : host.activity.payCurrentGateway.getTransactionAmount()) + "", referenceId, host.activity.payCurrentGateway.getPaymentGetwayLogo(), "success", host.activity.payCurrentGateway.getPaymentGetwayName(), response);
            paymentInfo.show(host.activity.getSupportFragmentManager(), "payInfo");
            // This callback is stored on the fragment and runs when the fragment invokes it, not
            // right after show.
            paymentInfo.setUp(() -> {
                Intent intent = new Intent();
                host.activity.setResult(Activity.RESULT_OK, intent);
                if (host.activity.paymentPayload.getPaymentTypeFor() != null && host.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    // For facility payments the connector state is set to true, and the shared
                    // facility details activity is finished if it still exists and is not
                    // destroyed.
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (host.activity.paymentPayload.getPaymentTypeFor() != null && host.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    // Package-plan payments ask a live dashboard to reload its units before this
                    // activity finishes.
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                host.activity.finish();
            });
        } else if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.PAYMNET_FAIL_CODE)) {

            // The failure path mirrors the success one, but the dialog gets the "Failed" label and
            // the payload's order id instead of referenceId. It skips the toast and the event
            // flag, and it still reports RESULT_OK.
            paymentInfo = new PaymentInfoFragment(host.activity.paymentPayload, (host.activity.paymentPayload.isUseWalletBalance() ? host.activity.payCurrentGateway.getTransactionAmountUsingWallet() : host.activity.payCurrentGateway.getTransactionAmount()) + "", host.activity.paymentPayload.getOrderId(), host.activity.payCurrentGateway.getPaymentGetwayLogo(), "Failed", host.activity.payCurrentGateway.getPaymentGetwayName(), response);
            paymentInfo.show(host.activity.getSupportFragmentManager(), "payInfo");
            paymentInfo.setUp(() -> {
                Intent intent = new Intent();
                host.activity.setResult(Activity.RESULT_OK, intent);
                if (host.activity.paymentPayload.getPaymentTypeFor() != null && host.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                    FacilityConnector.getInstance().changeState(true);
                    Activity facilityDetails = Delegate.facilityDetails;
                    if (facilityDetails != null && !facilityDetails.isDestroyed()) {
                        Delegate.facilityDetails.finish();
                    }
                }
                if (host.activity.paymentPayload.getPaymentTypeFor() != null && host.activity.paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
                host.activity.finish();
            });
        } else if (response != null) {
            // Any other status shows the server message in a non-cancelable dialog whose only
            // button dismisses it; no result is set and the activity stays open.
            AlertDialog alertDialog = new AlertDialog.Builder(host.activity)
                    .setTitle("Payment Alert")
                    .setMessage(response.getMessage())
                    .setCancelable(false)
                    .setPositiveButton("ok", (dialog, id) -> dialog.dismiss()).show();
        }
    }
}
