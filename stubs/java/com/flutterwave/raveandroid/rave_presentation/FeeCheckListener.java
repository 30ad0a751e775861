// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.FeeCheckListener.
package com.flutterwave.raveandroid.rave_presentation;

public interface FeeCheckListener {

    void onTransactionFeeFetched(String chargeAmount, String fee);

    void onFetchFeeError(String message);
}
