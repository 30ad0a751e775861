/*
 * Handles a click on the directions row by opening a maps URL in a VIEW intent, routed from the
 * device's current location to the provider last chosen on the map. Only classId 0 does anything;
 * any other id returns at once.
 */
package com.zalnoro.serviceProvider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DirectionClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                NearByServiceProviderActivity.ServiceProviderSubscriber subscriber =
                        (NearByServiceProviderActivity.ServiceProviderSubscriber) this.target;
                // Coordinates are read from the activity at click time, not captured when the
                // listener was made. Example: current 19.07, 72.87 and provider strings "19.1" and
                // "72.9" give saddr=19.07,72.87 and daddr=19.1,72.9.
                Intent intent =
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                        "http://maps.google.com/maps?saddr="
                                                + subscriber.activity.currentLocation
                                                        .getLatitude()
                                                + ","
                                                + subscriber.activity.currentLocation
                                                        .getLongitude()
                                                + "&daddr="
                                                + subscriber.activity.localServiceProvider
                                                        .getServiceProviderLatitude()
                                                + ","
                                                + subscriber.activity.localServiceProvider
                                                        .getServiceProviderLogitude()));
                // The intent is started from the activity, since the listener itself holds no
                // Context.
                subscriber.activity.startActivity(intent);
                return;
            default:
                // The other code cast to an anonymous class of ServiceProviderMoreDetailActivity ($12)
                // that no source can name; that screen dismisses its rating dialog itself.
                return;
        }
    }

    public DirectionClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
