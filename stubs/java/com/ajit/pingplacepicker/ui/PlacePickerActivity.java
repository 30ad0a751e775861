// Stand-in for the PingPlacePicker fork's screen com.ajit.pingplacepicker.ui.PlacePickerActivity.
// Maps and places are outside services: there is no map to move a pin on. The screen picks the
// location it was given ("extra_location"), else the device's last known location, else 0,0, and
// closes with that Place (address from the platform Geocoder when it has one, else the coordinates).
package com.ajit.pingplacepicker.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class PlacePickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        getDeviceLocation(false);
    }

    public void getDeviceLocation(boolean animate) {
        LatLng latLng = getIntent().getParcelableExtra("extra_location");
        if (latLng == null) {
            Location last = lastKnownLocation();
            latLng = last == null ? new LatLng(0, 0) : new LatLng(last.getLatitude(), last.getLongitude());
        }
        String address = latLng.latitude + ", " + latLng.longitude;
        try {
            List<Address> found = new Geocoder(this).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
            // no geocoder here: the coordinates stand for the address
        }
        setResult(RESULT_OK, new Intent().putExtra(PingPlacePicker.EXTRA_PLACE, new Place(address, address, latLng)));
        finish();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission
        }
        return null;
    }
}
