// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.RaveUiManager: collects the payment
// settings; initialize() opens the stand-in RavePayActivity for request code 4199.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RaveUiManager {

    static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private double amount;
    private String txRef;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * This and the other setters that only return this store nothing in this stub, so payment
     * methods, theme, currency, customer details, keys, fee display and environment have no
     * effect; only the amount and txRef reach the payment screen.
     */
    public RaveUiManager acceptMpesaPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        return this;
    }

    public RaveUiManager allowSaveCardFeature(boolean allow, boolean allowDefault) {
        return this;
    }

    public RaveUiManager acceptAchPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptGHMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUgMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptZmMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptRwfMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUkPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptSaBankPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptFrancMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptBankTransferPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUssdPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptBarterPayments(boolean accept) {
        return this;
    }

    public RaveUiManager withTheme(int themeResId) {
        return this;
    }

    public RaveUiManager showStagingLabel(boolean show) {
        return this;
    }

    public RaveUiManager setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public RaveUiManager setCurrency(String currency) {
        return this;
    }

    public RaveUiManager setEmail(String email) {
        return this;
    }

    public RaveUiManager setfName(String firstName) {
        return this;
    }

    public RaveUiManager setlName(String lastName) {
        return this;
    }

    public RaveUiManager setPhoneNumber(String phoneNumber, Boolean displayPhoneNumber) {
        return this;
    }

    public RaveUiManager setNarration(String narration) {
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        return this;
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        return this;
    }

    public RaveUiManager isPreAuth(boolean preAuth) {
        return this;
    }

    public RaveUiManager shouldDisplayFee(boolean display) {
        return this;
    }

    public RaveUiManager initialize() {
        Intent intent = new Intent(activity, RavePayActivity.class)
                .putExtra(RavePayActivity.EXTRA_TX_REF, txRef)
                .putExtra(RavePayActivity.EXTRA_AMOUNT, amount);
        activity.startActivityForResult(intent, RAVE_REQUEST_CODE);
        return this;
    }
}
