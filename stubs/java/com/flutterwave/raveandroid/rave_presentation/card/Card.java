// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_presentation.card.Card (the app
// only declares a field of this type).
package com.flutterwave.raveandroid.rave_presentation.card;

public class Card {
}
