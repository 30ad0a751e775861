// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager.
// Payments are billing: a card charge reaches no gateway and ends in an error.
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.SavedCard;

public class CardPaymentManager {

    private final CardPaymentCallback callback;

    CardPaymentManager(CardPaymentCallback callback) {
        this.callback = callback;
    }

    public void chargeSavedCard(SavedCard card) {
        callback.onError("Card payment declined", null);
    }

    public void onWebpageAuthenticationComplete() {
        callback.onError("Card payment declined", null);
    }
}
