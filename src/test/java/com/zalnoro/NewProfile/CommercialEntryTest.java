/*
 * Tests login users for a unit's commercial entry on the profile, in Robolectric. @Before sets
 * is_society to false for society 1 in the backend store, so the profile shows the commercial
 * section; it then signs in and waits for one listed user. The test finds
 * AddCommercialEntryFragment by tag among the profile's child fragments and adds a user through
 * it, then deletes a user through a confirm dialog. It checks commercial_users for unit 1 after
 * each step.
 */
package com.zalnoro.NewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * J94: the commercial entry portal of my unit (in a commercial complex, not a housing society):
 * a login user added (name, mobile, password and its confirmation checked) and deleted once the
 * member confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class CommercialEntryTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private ProfileSession me;
    private RecyclerView users;

    @Before
    public void openProfile() {
        synchronized (backend.server().store()) {
            // This must come before openProfile, which reads the flag; the assertion that follows
            // checks the commercial section is visible.
            backend.server().store().one("societies", "society_id", "1").put("is_society", false);
        }
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        users = me.profile.newProfileFragRcyCommercialPortal;
        assertEquals(View.VISIBLE, me.profile.newProfileFragLlCommercial.getVisibility());
        Ui.until("entry users listed", () -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
    }

    private List<Map<String, Object>> stored() {
        synchronized (backend.server().store()) {
            return backend.server().store().where("commercial_users", "unit_id", "1");
        }
    }

    @Test
    public void loginUserIsAddedAndDeleted() {
        me.profile.newProfileFragLlAddCommecialEntry.performClick();
        // The tag is used as the app spells it. findFragmentByTag returns null until the dialog
        // has been committed.
        Ui.until("add dialog", () -> me.profile.getChildFragmentManager().findFragmentByTag("Add Commecial Entry") != null);
        AddCommercialEntryFragment add = (AddCommercialEntryFragment) me.profile.getChildFragmentManager().findFragmentByTag("Add Commecial Entry");
        // The view fields are bound only once the dialog has built its views.
        Ui.until("dialog drawn", () -> add.addCommercialEntryFragEtName != null);
        add.addCommercialEntryFragEtName.setText("Loading bay");
        add.addCommercialEntryFragEtNumber.setText("9000000078");
        add.addCommercialEntryFragEtPassword.setText("bay-12");
        // The confirmation differs on purpose: "bay-13" against "bay-12".
        add.addCommercialEntryFragEtConfirmPass.setText("bay-13");
        add.addCommercialEntryFragBtnAdd.performClick();
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        // The rejected attempt stores nothing; only the existing user remains.
        assertEquals(1, stored().size());

        add.addCommercialEntryFragEtConfirmPass.setText("bay-12");
        // The same button is tapped a second time, so allowTaps is called first.
        FragmentHost.allowTaps();
        add.addCommercialEntryFragBtnAdd.performClick();
        Ui.until("saved and listed", () -> stored().size() == 2 && users.getAdapter().getItemCount() == 2);
        // The new user is the second row.
        Map<String, Object> bay = stored().get(1);
        assertEquals("Loading bay", Store.s(bay, "name"));
        assertEquals("9000000078", Store.s(bay, "phone"));

        FragmentHost.layOut(users);
        // The first row is the user that existed before; deleting it must leave only the new one.
        assertTrue(Ui.texts(users.getChildAt(0)).contains("Front desk"));
        users.getChildAt(0).findViewById(R.id.commercialUserIvDelete).performClick();
        // nothing is deleted before the member confirms
        assertEquals(2, stored().size());
        Dialogs.confirm();
        Ui.until("deleted", () -> stored().size() == 1 && "Loading bay".equals(Store.s(stored().get(0), "name")));
    }
}
