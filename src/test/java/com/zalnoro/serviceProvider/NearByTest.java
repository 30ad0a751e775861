/*
 * Drives the nearby-providers map end to end under Robolectric. A logged-in member with both
 * location permissions and a GPS fix at 18.52, 73.85 opens the Plumber category and taps the map
 * button on its provider list. The test then checks the camera target, the two pins, the bottom
 * sheet filled by a pin tap and the directions intent. The second test starts the map screen
 * directly with the extras the provider list would pass, and expects a toast and no pins. Results
 * are read from DeviceMap's static fields after the screen has run.
 */
package com.zalnoro.serviceProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalnoro.serviceProviderOld.ServiceProviderDetailActivity;
import com.zalnoro.serviceProviderOld.ServiceProviderFragment;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.DeviceMap;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J69: from a category's providers the member opens the map of nearby providers; the providers of
 * that category are fetched for the member's location and marked, and tapping a marker shows the
 * provider with the way there. The map here draws nothing (DeviceMap keeps what the screen puts on
 * it), and the location settings check answers "on" in place of Google Play services. A category
 * with no providers gets the server's word and no marker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = {DeviceMap.LocationOn.class, DeviceMap.MapReady.class})
public class NearByTest {

    // A JUnit rule on an instance field, so each test method gets a fresh BackendRule; login and
    // the hosted screens are pointed at its server through backend.server().
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void memberWithLocationOn() {
        // The login comes first so that the screens opened later send their requests as member
        // "1".
        MemberLogin.logIn(backend.server(), "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The GPS provider is switched on and given a last known fix; the camera target asserted
        // later is exactly this point.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void providersOfTheCategoryAreMarkedAroundMe() throws Exception {
        // The categories fragment is hosted against the same backend, and the wait covers the
        // reply that fills the list after the view exists.
        ServiceProviderFragment categories = new ServiceProviderFragment();
        AppCompatActivity host = FragmentHost.show(backend.server(), categories);
        UiWait.until(() -> UiWait.texts(categories.getView()).contains("Plumber"));
        RecyclerView list = categories.recyclerServiceProvider;
        // Every currently laid-out row whose texts include "Plumber" is clicked; rows not yet laid
        // out are not seen by this loop.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (UiWait.texts(list.getChildAt(i)).contains("Plumber")) list.getChildAt(i).performClick();
        }
        // Runs the work posted by the click, so the detail screen's intent is recorded on the host
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities without launching them, so the provider list is
        // built from the recorded intent and waited on until "City Pipes" shows.
        ServiceProviderDetailActivity providers = Robolectric.buildActivity(ServiceProviderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        UiWait.until(() -> UiWait.texts(providers.getWindow().getDecorView()).contains("City Pipes"));

        providers.fabMap.performClick();
        // Advances the main looper's clock by two seconds, so delayed work scheduled by the map
        // button runs before the started intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(providers).getNextStartedActivity();
        assertEquals(NearByServiceProviderActivity.class.getName(), open.getComponent().getClassName());
        NearByServiceProviderActivity map = Robolectric.buildActivity(NearByServiceProviderActivity.class, open).setup().get();
        // Waits until both pins exist and the second already has a title, so that the title and
        // position checks below read fully set markers.
        UiWait.until(() -> DeviceMap.pins.size() == 2 && DeviceMap.pins.get(1).title != null);
        assertEquals(new LatLng(18.52, 73.85), DeviceMap.cameraTarget);
        assertEquals("Quick Fix Plumbing", DeviceMap.pins.get(0).title);
        assertEquals(new LatLng(18.5590, 73.7868), DeviceMap.pins.get(0).position);
        assertEquals("City Pipes", DeviceMap.pins.get(1).title);

        // A tap on the second pin must expand the bottom sheet and fill it with that provider's
        // name, address and distance text.
        DeviceMap.tap(DeviceMap.pins.get(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, map.sheetBehavior.getState());
        assertEquals("City Pipes", map.tvServiceProviderName.getText().toString());
        assertEquals("Aundh, Pune", map.tvAddress.getText().toString());
        assertEquals("3.4 km", map.tvDistance.getText().toString());
        map.llDirection.performClick();
        // The directions link starts at the GPS fix from the setup and ends at the tapped
        // provider's coordinates.
        assertEquals("http://maps.google.com/maps?saddr=18.52,73.85&daddr=18.5580,73.8075", shadowOf(map).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCategoryWithNoProvidersMarksNothing() throws Exception {
        // as ServiceProviderDetailActivity opens the map for the Electrician category
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NearByServiceProviderActivity.class)
                .putExtra("page", 1).putExtra("id", "2").putExtra("subId", "0");
        // Built straight from the intent, skipping the category and provider lists; the server's
        // "No service providers" answer must appear as the latest toast, and no pin may be added.
        Robolectric.buildActivity(NearByServiceProviderActivity.class, open).setup();
        UiWait.until(() -> "No service providers".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DeviceMap.pins.size());
    }
}
