/*
 * On a marker tap, copies the provider stored in the marker's tag into the activity's
 * localServiceProvider. It then fills the sheet's text fields and header image, wires the
 * directions row and expands the sheet. DirectionClickListener reads that same field later.
 */
package com.zalnoro.serviceProvider;

import com.zalnoro.networkResponce.NearByServiceProviderResponse;
import com.zalnoro.utils.Tools;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final NearByServiceProviderActivity.ServiceProviderSubscriber target;

    @Override
    public final boolean onMarkerClick(Marker marker) {
        NearByServiceProviderActivity.ServiceProviderSubscriber subscriber = this.target;
        NearByServiceProviderResponse.LocalServiceProvider tagged = (NearByServiceProviderResponse.LocalServiceProvider) marker.getTag();
        // A marker without a tag keeps the previously chosen provider. If none was ever chosen,
        // the fields stay as they were, but the sheet still expands.
        if (tagged != null) {
            subscriber.activity.localServiceProvider = tagged;
        }
        if (subscriber.activity.localServiceProvider != null) {
            subscriber.activity.tvServiceProviderName.setText(subscriber.activity.localServiceProvider.getServiceProviderName());
            subscriber.activity.tvAddress.setText(subscriber.activity.localServiceProvider.getServiceProviderAddress());
            subscriber.activity.tvEmailId.setText(subscriber.activity.localServiceProvider.getServiceProviderEmail());
            subscriber.activity.tvMobileNo.setText(subscriber.activity.localServiceProvider.getServiceProviderPhone());
            subscriber.activity.tvDistance.setText(subscriber.activity.localServiceProvider.getDistanceInKm());
            // A fresh directions listener is set on every tap; it reads the provider from the
            // activity only when clicked.
            subscriber.activity.llDirection.setOnClickListener(new DirectionClickListener(subscriber, 0));
            NearByServiceProviderActivity nearByServiceProviderActivity3 = subscriber.activity;
            Tools.displayImageBanner(nearByServiceProviderActivity3, nearByServiceProviderActivity3.imgHr, subscriber.activity.localServiceProvider.getServiceProviderUserImage());
        }
        subscriber.activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Returning false lets the map's default marker handling run too, which centers the camera
        // on the marker and opens its info window with the title set in ResponseRunnable.
        return false;
    }

    public MarkerClickListener(NearByServiceProviderActivity.ServiceProviderSubscriber subscriber){
        this.target = subscriber;
    }

}
