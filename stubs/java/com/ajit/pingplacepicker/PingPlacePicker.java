// Stand-in for the PingPlacePicker fork's com.ajit.pingplacepicker.PingPlacePicker: builds the
// intent of the stand-in PlacePickerActivity and reads the picked Place from its result.
package com.ajit.pingplacepicker;

import android.app.Activity;
import android.content.Intent;

import com.ajit.pingplacepicker.ui.PlacePickerActivity;
import com.google.android.libraries.places.api.model.Place;

public class PingPlacePicker {

    public static final String EXTRA_PLACE = "extra_place";

    public static Place getPlace(Intent data) {
        return data.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {

        public final Intent intent = new Intent();

        public IntentBuilder setAndroidApiKey(String key) {
            intent.putExtra("extra_android_api_key", key);
            return this;
        }

        public IntentBuilder setMapsApiKey(String key) {
            intent.putExtra("extra_maps_api_key", key);
            return this;
        }

        public Intent build(Activity activity) {
            intent.setClass(activity, PlacePickerActivity.class);
            return intent;
        }
    }
}
