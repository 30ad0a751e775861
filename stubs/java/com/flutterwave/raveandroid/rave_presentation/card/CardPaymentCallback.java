// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.card.CardPaymentCallback.
package com.flutterwave.raveandroid.rave_presentation.card;

public interface CardPaymentCallback {

    void onSuccessful(String flwRef);

    void onError(String errorMessage, String flwRef);

    void collectCardPin();

    void showAuthenticationWebPage(String webpageUrl);

    void showProgressIndicator(boolean active);

    void collectOtp(String message);

    void collectAddress();
}
