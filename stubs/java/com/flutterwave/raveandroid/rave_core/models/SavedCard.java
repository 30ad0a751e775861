// Stand-in for Flutterwave Rave's com.flutterwave.raveandroid.rave_core.models.SavedCard (a type only).
package com.flutterwave.raveandroid.rave_core.models;

public class SavedCard {
}
