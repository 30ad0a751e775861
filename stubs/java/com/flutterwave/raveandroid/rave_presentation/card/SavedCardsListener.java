// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.card.SavedCardsListener.
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.SavedCard;

import java.util.List;

public interface SavedCardsListener {

    void onSavedCardsLookupSuccessful(List<SavedCard> savedCards, String message);

    void onSavedCardsLookupFailed(String message);

    void collectOtpForSaveCardCharge();

    void onCardSaveSuccessful(String message);

    void onCardSaveFailed(String message);

    void onDeleteSavedCardRequestSuccessful();

    void onDeleteSavedCardRequestFailed(String message);
}
