/*
 * Tests the emergency contacts on the profile in Robolectric against the emergency_contacts table
 * in the backend store. @Before signs in, opens the profile and waits for the one listed contact.
 * One test adds a contact through the AddEmergencyNumberFragment dialog, found by tag among the
 * profile's child fragments. It checks the name and relation errors before the save. The other
 * test lays out the list, checks that the call button starts a dialer intent, and deletes the
 * contact through a confirm dialog.
 */
package com.zalnoro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J93: my emergency contacts on my profile: add one (name, number and relation checked), call, delete. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ProfileSession me;
    private RecyclerView contacts;

    @Before
    public void openProfile() {
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        contacts = me.profile.newProfileFragRecyEmergencyNumbers;
        // The adapter is null until the contacts arrive, so both conditions are checked.
        Ui.until("contacts listed", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1);
    }

    private List<Map<String, Object>> stored() {
        synchronized (backend.server().store()) {
            return backend.server().store().where("emergency_contacts", "user_id", "1");
        }
    }

    @Test
    public void contactIsAdded() {
        me.profile.getView().findViewById(R.id.newProfileFragLlAddEmergencyNumber).performClick();
        Ui.until("add dialog", () -> me.profile.getChildFragmentManager().findFragmentByTag("Add Emergency Member") != null);
        AddEmergencyNumberFragment add = (AddEmergencyNumberFragment) me.profile.getChildFragmentManager().findFragmentByTag("Add Emergency Member");
        // The dialog's view fields are set only after its views are created.
        Ui.until("dialog drawn", () -> add.addEmergencyNumberFragEtEmergencyName != null);

        // A two-letter name is rejected with the name error.
        add.addEmergencyNumberFragEtEmergencyName.setText("Dr");
        add.addEmergencyNumberFragBtnAdd.performClick();
        assertEquals("Please enter valid name", String.valueOf(add.addEmergencyNumberFragEtEmergencyName.getError()));

        add.addEmergencyNumberFragEtEmergencyName.setText("Dr. Kale");
        add.addEmergencyNumberFragEtNumber.setText("9822012345");
        // The same button is tapped again, so allowTaps is called first.
        FragmentHost.allowTaps();
        add.addEmergencyNumberFragBtnAdd.performClick();
        // With a valid name and number, the missing relation is the next error, and nothing has
        // been stored yet.
        assertEquals("Please enter valid relation", String.valueOf(add.addEmergencyNumberFragEtEmergencyRelation.getError()));
        assertEquals(1, stored().size());

        add.addEmergencyNumberFragEtEmergencyRelation.setText("Doctor");
        FragmentHost.allowTaps();
        add.addEmergencyNumberFragBtnAdd.performClick();
        Ui.until("saved and listed", () -> stored().size() == 2 && contacts.getAdapter().getItemCount() == 2);
        // The new contact is the second row, stored with all three fields.
        Map<String, Object> kale = stored().get(1);
        assertEquals("Dr. Kale", Store.s(kale, "person_name"));
        assertEquals("9822012345", Store.s(kale, "person_mobile"));
        assertEquals("Doctor", Store.s(kale, "relation"));
    }

    @Test
    public void contactIsCalledAndDeleted() {
        // Laying out the list creates the child views that getChildAt reads.
        FragmentHost.layOut(contacts);
        assertEquals(true, Ui.texts(contacts.getChildAt(0)).contains("Dev Rao"));
        contacts.getChildAt(0).findViewById(R.id.llBtnCall).performClick();
        Intent dial = shadowOf(me.home).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000099", dial.getData().toString());

        contacts.getChildAt(0).findViewById(R.id.llBtnDelete).performClick();
        Dialogs.confirm();
        Ui.until("deleted", () -> stored().isEmpty());
        // Either an empty adapter or a hidden list counts as emptied.
        Ui.until("list emptied", () -> contacts.getAdapter().getItemCount() == 0 || contacts.getVisibility() != android.view.View.VISIBLE);
    }
}
