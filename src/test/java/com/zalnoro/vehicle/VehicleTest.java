/*
 * Covers registering a vehicle from a scanned QR sticker. Before each test, it logs in as user
 * "1", grants the camera and storage permissions, and hosts ViewVehicleFragment. It then waits
 * until its single child list shows the vehicle already stored. The scan helper clicks the add
 * button and answers the scanner activity with a code. The tests then check what the screen starts
 * and what the backend store holds afterwards.
 */
package com.zalnoro.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.R;
import com.zalnoro.spsEditText.QrCodeActivity;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.zalnoro.utils.FincasysEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** J77: a member registers a vehicle with a QR sticker the society handed out. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private AppCompatActivity host;
    private MyVehicleFragment vehicles;

    @Before
    public void openVehicles() throws Exception {
        MemberLogin.logIn(backend.server(), "1");
        // Granted before the screen opens so permission checks in the scan and edit flows pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewVehicleFragment screen = new ViewVehicleFragment();
        host = FragmentHost.show(screen);
        // Child fragments are added asynchronously, so the test waits for exactly one before
        // casting it.
        UiWait.until(() -> screen.getChildFragmentManager().getFragments().size() == 1);
        Fragment page = screen.getChildFragmentManager().getFragments().get(0);
        vehicles = (MyVehicleFragment) page;
        UiWait.until(() -> UiWait.texts(vehicles.getView()).contains("MH12AB1234"));
    }

    private String scan(String number) {
        vehicles.fab_add_vehicle.performClick();
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult scanner = shadow.getNextStartedActivityForResult();
        assertEquals(QrCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // Robolectric records a start-for-result in both queues, so the plain started activity is
        // popped too. Later checks then see only activities started after the scan.
        shadow.getNextStartedActivity();
        // Delivers RESULT_OK with the code under the extra key the fragment reads, as a finished
        // scan would.
        shadow.receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(MyVehicleFragment.ResultQrCode, number));
        return number;
    }

    @Test
    public void memberAddsAVehicleWithAFreeSticker() throws Exception {
        scan("QR-1002");
        UiWait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        // The free sticker resolves to qrcode_id "2", which the add form receives in its intent.
        assertEquals("2", open.getStringExtra("qrcode_id"));
        AddEditVehicleActivity add = Robolectric.buildActivity(AddEditVehicleActivity.class, open).setup().get();
        ((FincasysEditText) add.findViewById(R.id.etvVehicleNumber)).setText("mh14xy9876");
        add.findViewById(R.id.btnAddClassified).performClick();
        UiWait.until(add::isFinishing);

        List<Map<String, Object>> mine = backend.server().store().where("vehicles", "user_id", "1");
        // The original vehicle plus the new one, which is expected at index 1.
        assertEquals(2, mine.size());
        assertEquals("MH14XY9876", mine.get(1).get("vehicle_number"));
        assertEquals("2", mine.get(1).get("qrcode_id"));
    }

    @Test
    public void aStickerAlreadyLinkedOpensNoForm() throws Exception {
        scan("QR-1001");
        UiWait.until(() -> !UiWait.texts(host.getWindow().getDecorView()).isEmpty());
        // The sleep and looper idle give any late backend reply a chance to start an activity
        // before the test asserts that none was started.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals(1, backend.server().store().where("vehicles", "user_id", "1").size());
    }

    @Test
    public void editingACarKeepsItACar() throws Exception {
        // Lays out the list so the view holder at position 0 exists before its edit icon is
        // clicked.
        FragmentHost.layOut(vehicles.Re_MyVehicle);
        vehicles.Re_MyVehicle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_vehicle_edit).performClick();
        AddEditVehicleActivity edit = Robolectric.buildActivity(AddEditVehicleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.btnAddClassified).performClick();
        UiWait.until(edit::isFinishing);
        // Saving the form without changes must leave vehicle_type at "0".
        assertEquals("0", backend.server().store().one("vehicles", "vehicle_id", "1").get("vehicle_type"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        backend.server().stop();
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private field and calls onRefresh directly, standing in for a pull gesture.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(vehicles.swipeRefreshLayout)).onRefresh();
        // Passes once the failed request's path turns the refreshing indicator off; it would hang
        // until UiWait gives up otherwise.
        UiWait.until(() -> !vehicles.swipeRefreshLayout.isRefreshing());
    }
}
