/*
 * Covers the company-address screens reached from the profile menu, in Robolectric against the
 * company_addresses table in the backend store. @Before signs in, taps the menu item, builds
 * ViewAddtionalAddressActivity from the intent it starts and waits until the list holds one
 * laid-out row; both tests start from there. Editing and adding happen in
 * AdditionalAddressActivity, built from the intent the list screen starts, and results are read
 * back through stored(). The add test also grants location, simulates a fix, and delivers
 * PlacePickerActivity's result back to the add screen.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ajit.pingplacepicker.ui.PlacePickerActivity;
import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.DeviceMap;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * J97: my additional (company) addresses from my profile: listed, edited, shared and deleted; a
 * new one needs its place on the map, picked from the map row (the device's location settings
 * answer "on", DeviceMap).
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalAddressTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ViewAddtionalAddressActivity addresses;

    @Before
    public void openAddresses() {
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        me.profile.getView().findViewById(R.id.newProfileFragMenuAdditionalAddress).performClick();
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(ViewAddtionalAddressActivity.class.getName(), next.getComponent().getClassName());
        addresses = Robolectric.buildActivity(ViewAddtionalAddressActivity.class, next).setup().get();
        RecyclerView list = addresses.recyclerServiceProvider;
        // The adapter stays null until the list arrives, so both conditions are checked.
        Ui.until("addresses listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until it is laid out, and getChildAt(0) needs one.
        FragmentHost.layOut(list);
        assertTrue(Ui.texts(list.getChildAt(0)).contains("5 MG Road, Pune"));
    }

    private List<Map<String, Object>> stored() {
        // Queries while holding the store's lock, so code that synchronizes on the same store
        // cannot change it mid-read.
        synchronized (backend.server().store()) {
            return backend.server().store().where("company_addresses", "user_id", "1");
        }
    }

    @Test
    public void addressIsEditedSharedAndDeleted() {
        addresses.recyclerServiceProvider.getChildAt(0).findViewById(R.id.additionalAddressIvEdit).performClick();
        Intent toEdit = shadowOf(addresses).getNextStartedActivity();
        // The edit screen opens prefilled, here with the title "Studio".
        AdditionalAddressActivity edit = Robolectric.buildActivity(AdditionalAddressActivity.class, toEdit).setup().get();
        assertEquals("Studio", edit.AdditionalAddressActivityEt_company_name.getText().toString());
        edit.AdditionalAddressActivityEt_company_name.setText("Design studio");
        edit.AdditionalAddressActivityEt_company_contact.setText("02040005001");
        edit.AdditionalAddressActivityBtn_save.performClick();
        Ui.until("saved", () -> "Design studio".equals(Store.s(stored().get(0), "additional_company_title")));
        assertEquals("02040005001", Store.s(stored().get(0), "additional_company_phone"));
        // The stored latitude is unchanged, so editing the other fields keeps the saved place.
        assertEquals("18.5204", Store.s(stored().get(0), "location_latitude"));

        // the share asks for the camera first (with storage); the device grants it
        shadowOf(addresses.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        addresses.recyclerServiceProvider.getChildAt(0).findViewById(R.id.additionalAddressIvShare).performClick();
        // A one-element array lets the lambda keep what it finds. Each poll takes one started
        // intent and keeps the first ACTION_CHOOSER, skipping any others.
        Intent[] chooser = new Intent[1];
        Ui.until("share opened", () -> {
            Intent started = shadowOf(addresses).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            return chooser[0] != null;
        });
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // carries the address.
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("5 MG Road, Pune"));

        addresses.recyclerServiceProvider.getChildAt(0).findViewById(R.id.additionalAddressIvDelete).performClick();
        // Deletion waits for the confirm dialog.
        Dialogs.confirm();
        Ui.until("deleted", () -> stored().isEmpty());
    }

    @Test
    @Config(shadows = DeviceMap.LocationOn.class)
    public void newAddressNeedsItsPlace() {
        addresses.fab_add.performClick();
        Intent toAdd = shadowOf(addresses).getNextStartedActivity();
        AdditionalAddressActivity add = Robolectric.buildActivity(AdditionalAddressActivity.class, toAdd).setup().get();
        // An empty form fails first on the title.
        add.AdditionalAddressActivityBtn_save.performClick();
        assertEquals("Please enter location title", String.valueOf(add.AdditionalAddressActivityEt_company_name.getError()));

        add.AdditionalAddressActivityEt_company_name.setText("Warehouse");
        add.AdditionalAddressActivityEt_Category.setText("Plot 9, Chakan MIDC");
        add.AdditionalAddressActivityEt_company_contact.setText("02135000111");
        // Advances the simulated clock 2 seconds so delayed main-thread tasks run before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.AdditionalAddressActivityBtn_save.performClick();
        // Without a place, a toast is shown, still only one row exists and the screen stays open.
        assertEquals("Select your address location", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().size());
        assertFalse(add.isFinishing());

        // the map row: the device grants location and the picker answers with where it stands
        assertEquals(List.of("Select the location on the map*"), Ui.texts(add.lin_add_marker));
        // Location is granted and a GPS fix at 18.75, 73.86 is simulated before the map row is
        // tapped.
        shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.75);
        here.setLongitude(73.86);
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        add.lin_add_marker.performClick();
        Intent[] toPicker = new Intent[1];
        Ui.until("the place picker", () -> {
            Intent started = shadowOf(add).getNextStartedActivity();
            // Keeps the first intent aimed at the picker and ignores other starts.
            if (started != null && PlacePickerActivity.class.getName().equals(started.getComponent().getClassName())) toPicker[0] = started;
            return toPicker[0] != null;
        });
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, toPicker[0]).setup().get();
        // Hands the picker's result code and intent to the add screen as if the picker had
        // finished, which runs its onActivityResult.
        shadowOf(add).receiveResult(toPicker[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.AdditionalAddressActivityBtn_save.performClick();
        Ui.until("added", () -> stored().size() == 2);
        // The new row is second, and its latitude 18.75 comes from the simulated fix.
        assertEquals("18.75", Store.s(stored().get(1), "location_latitude"));
        assertEquals("Warehouse", Store.s(stored().get(1), "additional_company_title"));
    }
}
