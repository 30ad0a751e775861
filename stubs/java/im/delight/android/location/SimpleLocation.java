// Stand-in for Android-SimpleLocation's im.delight.android.location.SimpleLocation: the position
// from the platform LocationManager (updates while begun, else the last known fix, else 0,0).
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

public class SimpleLocation {

    private final LocationManager manager;
    private final LocationListener listener = location -> SimpleLocation.this.location = location;
    private Location location;

    public SimpleLocation(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean hasLocationEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void beginUpdates() {
        try {
            // This stub asks every enabled provider for updates; the library listens to one
            // provider that it picks from its accuracy setting.
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 10000, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException ignored) {
            // no location permission: the last known fix (if any) stays
        }
    }

    public void endUpdates() {
        manager.removeUpdates(listener);
    }

    public double getLatitude() {
        Location current = current();
        return current == null ? 0 : current.getLatitude();
    }

    public double getLongitude() {
        Location current = current();
        return current == null ? 0 : current.getLongitude();
    }

    private Location current() {
        if (location != null) {
            return location;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    return last;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission
        }
        return null;
    }
}
