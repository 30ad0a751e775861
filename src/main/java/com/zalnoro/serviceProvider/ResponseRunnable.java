/*
 * Applies a network reply on the UI thread, chosen by classId. 0 fills the category spinner, 1 and
 * 3 stop loading and report an error, and 2 clears and redraws the provider markers. target is the
 * subscriber that received the reply, and each branch reaches the screen through its activity
 * field. payload holds the reply or the Throwable. Codes outside 0 to 3 do nothing.
 */
package com.zalnoro.serviceProvider;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NearByServiceProviderResponse;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observer;

public final class ResponseRunnable implements Runnable {
    public final int classId;
    /**
     * Cast per branch to CategorySubscriber (codes 0, 1) or ServiceProviderSubscriber (codes 2,
     * 3), so the code must match the subscriber type.
     */
    public final Observer target;
    /**
     * Typed Serializable so it can carry either a response object or a Throwable.
     */
    public final Serializable payload;

    public ResponseRunnable(Observer observer, Serializable serializable, int i) {
        this.classId = i;
        this.target = observer;
        this.payload = serializable;
    }

    @Override
    public void run() {
        int i = this.classId;
        int index = 0;
        if (i == 0) {
            NearByServiceProviderActivity.CategorySubscriber subscriber = (NearByServiceProviderActivity.CategorySubscriber) this.target;
            ServiceProviderResponse response = (ServiceProviderResponse) this.payload;
            // Loading stops before the status check, so it also ends on a non-200 reply.
            subscriber.activity.tools.stopLoading();
            new Gson().toJson(response);
            // Stored under the same key as the provider reply in code 2, so whichever reply
            // arrives last stays cached.
            subscriber.activity.preferenceManager.setObject("serviceProviderResponse", response);
            // The status is compared to "200" ignoring case. An empty or missing list leaves the
            // spinner without an adapter.
            if (response.getStatus().equalsIgnoreCase("200") && response.getLocalServiceProvider() != null && response.getLocalServiceProvider().size() > 0) {
                // Index 0 is the unfiltered entry; its empty id reaches getServiceProvider
                // unchanged.
                subscriber.activity.serviceProviderName.add("All Category");
                subscriber.activity.serviceProviderId.add("");

                // Example: categories A with id 5 and B with id 9 give names [All Category, A, B]
                // and ids ["", 5, 9], so choosing position 2 sends 9.
                for(index = 0; index < response.getLocalServiceProvider().size(); ++index) {
                    subscriber.activity.serviceProviderName.add(response.getLocalServiceProvider().get(index).getServiceProviderCategoryName());
                    subscriber.activity.serviceProviderId.add(response.getLocalServiceProvider().get(index).getLocalServiceProviderId());
                }

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(subscriber.activity, android.R.layout.simple_spinner_item, subscriber.activity.serviceProviderName);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subscriber.activity.spinnerCategory.setAdapter(spinnerArrayAdapter);
                // The listener is attached only after the adapter is in place.
                subscriber.activity.spinnerCategory.setOnItemSelectedListener(new CategorySelectedListener(subscriber));
            }
        } else if (i == 1) {
            NearByServiceProviderActivity.CategorySubscriber subscriber = (NearByServiceProviderActivity.CategorySubscriber)this.target;
            Throwable e = (Throwable)this.payload;
            subscriber.activity.tools.stopLoading();
            // Every error shows the same localized no-connection text; the exception message goes
            // only to the log.
            Toast.makeText(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
            Log.e("error", "onError: " + e.getMessage());
        } else if (i == 2) {
            NearByServiceProviderActivity.ServiceProviderSubscriber subscriber = (NearByServiceProviderActivity.ServiceProviderSubscriber)this.target;
            NearByServiceProviderResponse response = (NearByServiceProviderResponse)this.payload;
            subscriber.activity.tools.stopLoading();
            Gson gson = new Gson();
            gson.toJson(response);
            // Markers and coordinates are cleared before the status check, so a non-200 reply
            // leaves an empty map.
            subscriber.activity.mMap.clear();
            subscriber.activity.latlngs.clear();
            subscriber.activity.preferenceManager.setObject("serviceProviderResponse", response);
            if (response.getStatus().equalsIgnoreCase("200")) {
                subscriber.activity.mMap.clear();
                subscriber.activity.latlngs.clear();

                for(index = 0; index < response.getLocalServiceProvider().size(); ++index) {
                    ArrayList<LatLng> latlngs = subscriber.activity.latlngs;
                    // Coordinates arrive as strings; a value that is not a number makes
                    // parseDouble throw NumberFormatException out of run.
                    double latitude = Double.parseDouble(response.getLocalServiceProvider().get(index).getServiceProviderLatitude());
                    double longitude = Double.parseDouble(response.getLocalServiceProvider().get(index).getServiceProviderLogitude());
                    latlngs.add(new LatLng(latitude, longitude));
                }

                // Set once per reply; the listener reads each marker's tag rather than these
                // lists.
                subscriber.activity.mMap.setOnMarkerClickListener(new MarkerClickListener(subscriber));
                index = 0;

                // markerIndex walks latlngs, which was filled in reply order, so the provider at
                // the same index supplies the tag and title.
                for(int markerIndex = index; markerIndex < subscriber.activity.latlngs.size(); ++markerIndex) {
                    subscriber.activity.marker = subscriber.activity.mMap.addMarker(subscriber.activity.options.position(subscriber.activity.latlngs.get(markerIndex)).icon(subscriber.activity.bitmapDescriptorFromVector(subscriber.activity, R.drawable.ic_location_marker)));
                    if (subscriber.activity.marker != null) {
                        // MarkerClickListener casts this tag back to a provider.
                        subscriber.activity.marker.setTag(response.getLocalServiceProvider().get(markerIndex));
                        subscriber.activity.marker.setTitle(response.getLocalServiceProvider().get(markerIndex).getServiceProviderName());
                    }
                }
            } else {
                // Shows the server's message; the markers were already removed above.
                Tools.toast(subscriber.activity, response.getMessage(), 0);
            }
        } else if (i == 3) {
            NearByServiceProviderActivity.ServiceProviderSubscriber subscriber = (NearByServiceProviderActivity.ServiceProviderSubscriber)this.target;
            Throwable e = (Throwable)this.payload;
            subscriber.activity.tools.stopLoading();
            Toast.makeText(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
            Log.e("error", "onError: " + e.getMessage());
        }
        // Codes 4 and up (and the default) cast to anonymous subscribers of ServiceProviderDetailActivity
        // and ServiceProviderMoreDetailActivity ($8, $14, $15$1, $19, $3) that no source can name; those
        // screens handle the same replies in their own subscribers, so the branches are left out.
    }
}
