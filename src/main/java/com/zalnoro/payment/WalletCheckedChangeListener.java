/*
 * Recomputes the checkout amounts and controls each time the wallet checkbox changes, using the
 * PaymentGatewayResponse kept from the gateway request. Unchecking the box, or having a wallet of
 * zero or less, restores the full payment amount and the gateway views. Checking it with a
 * positive wallet shows the wallet deduction. It then either shows a single pay button when
 * nothing is left to pay, or rebuilds the gateway views for the remainder. All the state it
 * changes lives on the owner activity: payableAmount, the amount and balance texts, and the
 * visibility of each panel.
 */
package com.zalnoro.payment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

// Recalculates the payable amount when the "use wallet" box is toggled.
public final class WalletCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OwnerSubscriber<PaymentFetchDataActivity> observer;
    public final PaymentGatewayResponse response;

    public WalletCheckedChangeListener(OwnerSubscriber<PaymentFetchDataActivity> observer, PaymentGatewayResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OwnerSubscriber<PaymentFetchDataActivity> callback = this.observer;
        PaymentGatewayResponse paymentGatewayResponse = this.response;
        // The three gateway radio buttons are cleared on every toggle, because the amount they
        // were chosen for changes.
        callback.owner.paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
        callback.owner.paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
        callback.owner.paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
        // A wallet of 0.0 or less takes this branch even when the box is checked, so nothing is
        // deducted.
        if (callback.owner.walletAmount <= 0.0f || !isChecked) {
            PaymentFetchDataActivity activity = callback.owner;
            activity.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.GONE);
            callback.owner.paymentFetchDataActivityLinViewAmount.setVisibility(View.GONE);
            activity.tvWalletBalance.setText(activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentGatewayResponse.getWalletBalance()), 2));
            // payableAmount is set here from the wallet-adjusted amount but is overwritten at the
            // end of this branch with the full payload amount. The later value is the one that
            // holds.
            activity.payableAmount = Float.parseFloat(paymentGatewayResponse.getTransactionAmountUsingWallet());
            activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(activity, R.drawable.square_coner_primary));
            // The single pay button is hidden, so the per-gateway views set up below become the
            // way to pay.
            callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            if (paymentGatewayResponse.getPaymentsGateways() != null && paymentGatewayResponse.getPaymentsGateways().size() > 0) {
                for (int i = 0; i < paymentGatewayResponse.getPaymentsGateways().size(); i++) {
                    callback.owner.setUpViewPayment(paymentGatewayResponse, i);
                }
            }
            TextView textView = activity.paymentFetchDataActivityTVPaymentAmount;
            StringBuilder sb = new StringBuilder();
            sb.append(activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY));
            sb.append(" ");
            // The shown amount is the full payload amount with the currency in front. For example,
            // "250" becomes the currency followed by the rounded 250.
            sb.append(Tools.round(Float.parseFloat(callback.owner.paymentPayload.getPaymentAmount()), 2));
            textView.setText(sb.toString());
            activity.payableAmount = Float.parseFloat(activity.paymentPayload.getPaymentAmount());
            return;
        }
        // Checked with a positive wallet: both the shown amount and the payable amount come from
        // the server's wallet-adjusted figure, not from a subtraction done here.
        callback.owner.paymentFetchDataActivityTVPaymentAmount.setText(callback.owner.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.round(Float.parseFloat(paymentGatewayResponse.getTransactionAmountUsingWallet()), 2));
        PaymentFetchDataActivity activity = callback.owner;
        activity.payableAmount = Float.parseFloat(paymentGatewayResponse.getTransactionAmountUsingWallet());
        // The remaining wallet is computed only when both strings are non-empty. For example, a
        // balance of "500" with "120" used shows a remaining 380 after the currency.
        if (paymentGatewayResponse.getWalletBalance().length() > 0 && paymentGatewayResponse.getWallet_balance_used().length() > 0) {
            float remainingBalance = Float.parseFloat(paymentGatewayResponse.getWalletBalance()) - Float.parseFloat(paymentGatewayResponse.getWallet_balance_used());
            TextView textView = callback.owner.tvWalletBalance;
            StringBuilder sb = new StringBuilder();
            sb.append(activity.preferenceManager.getKeyValueString(VariableBag.CURRENCY));
            sb.append(" ");
            sb.append(Tools.round(remainingBalance, 2));
            textView.setText(sb.toString());
        }
        callback.owner.paymentFetchDataActivityLinWalletUseAmount.setVisibility(View.VISIBLE);
        callback.owner.paymentFetchDataActivityLinViewAmount.setVisibility(View.VISIBLE);
        // The used wallet amount is shown as a deduction: the currency, a space, a minus sign and
        // the server's used amount, for example " -120".
        callback.owner.paymentFetchDataActivityTVWalletUseAmount.setText(callback.owner.preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " -" + paymentGatewayResponse.getWallet_balance_used());
        // A wallet-adjusted amount such as "0" parses to 0.0 and takes this path. Only here is the
        // used wallet amount written into the payload.
        if (activity.payableAmount <= 0.0f) {
            // the wallet covers the whole amount, so no gateway is needed
            activity.paymentPayload.setWalletAmountUsed(paymentGatewayResponse.getWallet_balance_used());
            // The pay button is labelled and made visible with the capsule background, and every
            // gateway panel is hidden, so the wallet alone settles the payment.
            callback.owner.paymentFetchDataActivityFBPay.setText("Pay Now");
            activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(activity, R.drawable.capsule_shape_colorprimery));
            callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            callback.owner.paymentFetchDataActivityLLPayUMoney.setVisibility(View.GONE);
            callback.owner.paymentFetchDataActivityLLRazorPay.setVisibility(View.GONE);
            callback.owner.paymentFetchDataActivityLLPaytm.setVisibility(View.GONE);
            callback.owner.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);
            callback.owner.paymentFetchDataActivityLLFlutterWave.setVisibility(View.GONE);
            return;
        }
        // Otherwise the pay button goes back to the square background and stays hidden, and the
        // gateway views are rebuilt for the remaining amount. With no gateways, nothing more is
        // shown.
        activity.paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(activity, R.drawable.square_coner_primary));
        callback.owner.paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        if (paymentGatewayResponse.getPaymentsGateways() == null || paymentGatewayResponse.getPaymentsGateways().size() <= 0) {
            return;
        }
        for (int i = 0; i < paymentGatewayResponse.getPaymentsGateways().size(); i++) {
            callback.owner.setUpViewPayment(paymentGatewayResponse, i);
        }
    }
}
