package com.zalnoro.testing;

import android.app.Activity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Google Play services side of the maps and location SDKs, which a test machine lacks (the SDK
 * answers "not available on this device"): shadows that let the settings check find location on
 * and hand each map fragment a map that draws nothing but keeps what the screen puts on it (the
 * markers with their places, titles and tags, the camera's target, the marker click listener).
 * Use with {@code @Config(shadows = {DeviceMap.LocationOn.class, DeviceMap.MapReady.class})}.
 */
public final class DeviceMap {

    /** One marker on the map, as the screen set it. */
    public static final class Pin {
        public LatLng position;
        public String title;
        IObjectWrapper tag;
        Object delegate;
    }

    public static final List<Pin> pins = new ArrayList<>();
    public static LatLng cameraTarget;
    private static Object markerClicks;

    @Implements(LocationServices.class)
    public static class LocationOn {
        @Implementation
        public static SettingsClient getSettingsClient(Activity activity) {
            return delegate(SettingsClient.class, null);
        }
    }

    @Implements(SupportMapFragment.class)
    public static class MapReady {
        @Implementation
        public void getMapAsync(OnMapReadyCallback callback) {
            pins.clear();
            cameraTarget = null;
            CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, null));
            BitmapDescriptorFactory.zza(delegate(zzi.class, null));
            callback.onMapReady(new GoogleMap(delegate(IGoogleMapDelegate.class, null)));
        }
    }

    /** Taps a marker as the map does: the listener the screen set gets it. */
    public static void tap(Pin pin) throws Exception {
        for (Method m : markerClicks.getClass().getMethods()) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(pin.delegate)
                    && m.getReturnType() == boolean.class) {
                m.setAccessible(true);
                m.invoke(markerClicks, pin.delegate);
                return;
            }
        }
        throw new AssertionError("no marker click listener on the map");
    }

    private static <T> T delegate(Class<T> type, Pin pin) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) -> {
            Object arg = args != null && args.length > 0 ? args[0] : null;
            switch (m.getName()) {
                case "equals": return self == arg;
                case "hashCode": return System.identityHashCode(self);
                case "toString": return "map delegate";
                case "addMarker":
                    Pin added = new Pin();
                    added.position = ((MarkerOptions) arg).getPosition();
                    added.delegate = delegate(m.getReturnType(), added);
                    pins.add(added);
                    return added.delegate;
                case "setOnMarkerClickListener": markerClicks = arg; return null;
                case "checkLocationSettings": return Tasks.forResult(null);
                case "newLatLngZoom": return ObjectWrapper.wrap(arg);
                case "animateCamera": cameraTarget = (LatLng) ObjectWrapper.unwrap((IObjectWrapper) arg); return null;
                case "clear": pins.clear(); return null;
            }
            if (pin != null && arg instanceof String) pin.title = (String) arg;
            if (pin != null && arg instanceof IObjectWrapper) pin.tag = (IObjectWrapper) arg;
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == IObjectWrapper.class) return args == null ? (pin == null ? null : pin.tag) : ObjectWrapper.wrap(arg);
            if (r.isInterface()) return delegate(r, null);
            return null;
        }));
    }
}
