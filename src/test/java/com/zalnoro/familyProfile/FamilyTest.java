/*
 * Exercises the family section of the profile under Robolectric. Setup joins a household in the
 * backend, signs in by mobile, opens the profile and waits for its two family rows, Rohan and
 * Meera, whose request waits. Tests tap the add, edit or request rows, build AddEditFamilyActivity
 * or PendingFamilyProfileActivity from the intent the home activity started, and fill in or act on
 * those screens. They then read the members table through family and member, which hold the
 * store's lock while querying. Refusals are checked by toasts and by the member count staying at
 * 2. Success is checked by the screen finishing with RESULT_OK and by the stored fields.
 */
package com.zalnoro.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * J91: the family on my profile: a member is added (names and relation required, a mobile when
 * the member may log in), a request to join (from the family list or the pending requests) is
 * approved or rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    /**
     * Supplies the server whose store holds the members table read by family and member.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Holds the signed-in home activity and its profile fragment; openProfile is called again when
     * a test changes stored data.
     */
    private ProfileSession me;

    @Before
    public void openProfile() {
        Household.join(backend.server());
        me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        RecyclerView family = me.profile.newProfileFragRcyFamilyMembers;
        // Rohan, and Meera whose request waits
        Ui.until("family listed", () -> family.getAdapter() != null && family.getAdapter().getItemCount() == 2);
    }

    /**
     * Members whose parent_id is "1": the two seeded rows before any save, plus any added member.
     */
    private List<Map<String, Object>> family() {
        // Queries under the store's lock, as the other store reads in this class do.
        synchronized (backend.server().store()) {
            return backend.server().store().where("members", "parent_id", "1");
        }
    }

    @Test
    public void memberAddsAFamilyMember() {
        Ui.until("add member offered", () -> me.profile.newProfileFragLlAddMember.getVisibility() == View.VISIBLE);
        me.profile.newProfileFragLlAddMember.performClick();
        // The profile lives in the home activity, so the form's intent is read from it.
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(AddEditFamilyActivity.class.getName(), next.getComponent().getClassName());
        AddEditFamilyActivity form = Robolectric.buildActivity(AddEditFamilyActivity.class, next).setup().get();

        form.addEditFamilyActivityEtMemberFirstName.setText("Tara");
        form.addEditFamilyActivityBtnAdd.performClick();
        // With only a first name given, the refusal names the last name.
        assertEquals("Please enter valid last name", ShadowToast.getTextOfLatestToast());

        form.addEditFamilyActivityEtMemberLastName.setText("Rao");
        form.addEditFamilyActivityEtEmergencyRelation.setText("Daughter");
        // the Female row holds its label and is what a tap chooses
        assertEquals(java.util.Arrays.asList("Female"), Ui.texts(form.addEditFamilyActivityLlFemale));
        FragmentHost.allowTaps();
        form.addEditFamilyActivityLlFemale.performClick();
        // Ticking create login makes a mobile number required.
        form.addEditFamilyActivityChMember.setChecked(true);
        // Five digits are refused; the ten-digit number entered later is accepted.
        form.addEditFamilyActivityEtMemberMobile.setText("90000");
        FragmentHost.allowTaps();
        form.addEditFamilyActivityBtnAdd.performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // A refused save stores nothing, so the count stays at the seeded 2.
        assertEquals(2, family().size());

        form.addEditFamilyActivityEtMemberMobile.setText("9000000021");
        FragmentHost.allowTaps();
        form.addEditFamilyActivityBtnAdd.performClick();
        Ui.until("saved", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Map<String, Object> tara = null;
        // Scans for the new row by first name; the last match wins if there are several.
        for (Map<String, Object> row : family()) {
            if ("Tara".equals(Store.s(row, "user_first_name"))) tara = row;
        }
        assertEquals("Rao", Store.s(tara, "user_last_name"));
        assertEquals("Daughter", Store.s(tara, "member_relation_name"));
        assertEquals("Female", Store.s(tara, "gender"));
        assertEquals("9000000021", Store.s(tara, "user_mobile"));
        // The added member is stored under the same unit, "1".
        assertEquals("1", Store.s(tara, "unit_id"));
    }

    /**
     * A member added with "Create login for member" unticked opens in the edit form unticked
     * (no mobile asked for) and is saved.
     */
    @Test
    public void aMemberAddedWithoutALoginIsEditedAndSaved() {
        me.profile.newProfileFragLlAddMember.performClick();
        Intent toAdd = shadowOf(me.home).getNextStartedActivity();
        AddEditFamilyActivity form = Robolectric.buildActivity(AddEditFamilyActivity.class, toAdd).setup().get();
        form.addEditFamilyActivityEtMemberFirstName.setText("Tara");
        form.addEditFamilyActivityEtMemberLastName.setText("Rao");
        form.addEditFamilyActivityEtEmergencyRelation.setText("Daughter");
        // the box starts ticked, as the form's "1": the user unticks it
        assertTrue(form.addEditFamilyActivityChMember.isChecked());
        // performClick toggles the box, unticking it as a user would.
        form.addEditFamilyActivityChMember.performClick();
        FragmentHost.allowTaps();
        form.addEditFamilyActivityBtnAdd.performClick();
        Ui.until("added", form::isFinishing);
        // The form's OK result is handed to the home activity by hand; the list is then expected
        // to grow to 3 rows.
        shadowOf(me.home).receiveResult(toAdd, Activity.RESULT_OK, null);

        RecyclerView family = me.profile.newProfileFragRcyFamilyMembers;
        Ui.until("Tara listed", () -> family.getAdapter().getItemCount() == 3);
        View tara = null;
        // Each position is scrolled to and laid out before its view holder is read, and the loop
        // stops at the first row naming Tara.
        for (int i = 0; i < 3 && tara == null; i++) {
            family.scrollToPosition(i);
            FragmentHost.layOut(family);
            View row = family.findViewHolderForAdapterPosition(i).itemView;
            if (Ui.texts(row).toString().contains("Tara")) tara = row;
        }
        tara.findViewById(R.id.familyMemberIvEdit).performClick();
        AddEditFamilyActivity edit = Robolectric.buildActivity(AddEditFamilyActivity.class, shadowOf(me.home).getNextStartedActivity()).setup().get();
        // A member saved without a login opens in the edit form with the box unticked, so no
        // mobile is asked for.
        assertFalse(edit.addEditFamilyActivityChMember.isChecked());
        edit.addEditFamilyActivityEtMemberLastName.setText("Rao-Iyer");
        FragmentHost.allowTaps();
        edit.addEditFamilyActivityBtnAdd.performClick();
        Ui.until("saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Map<String, Object> saved = backend.server().store().one("members", "user_first_name", "Tara");
        assertEquals("Rao-Iyer", Store.s(saved, "user_last_name"));
        // The no-login member must keep user_status "2" after the edit.
        assertEquals("2", Store.s(saved, "user_status"));
    }

    /** Rohan, with no birth date on file, is edited and saved without a date being picked. */
    @Test
    public void aMemberWithoutABirthDateIsEditedAndSaved() {
        synchronized (backend.server().store()) {
            // Drops Rohan's birth date under the store's lock, so the edit form opens with no date
            // on file.
            backend.server().store().one("members", "user_first_name", "Rohan").remove("member_date_of_birth");
        }
        // Opens the profile again so the list is read with the changed row.
        me.openProfile();
        RecyclerView family = me.profile.newProfileFragRcyFamilyMembers;
        Ui.until("family listed", () -> family.getAdapter() != null && family.getAdapter().getItemCount() == 2);
        View rohan = null;
        // With two rows both fit, so no scrolling is needed before each layout.
        for (int i = 0; i < 2 && rohan == null; i++) {
            FragmentHost.layOut(family);
            View row = family.findViewHolderForAdapterPosition(i).itemView;
            if (Ui.texts(row).toString().contains("Rohan")) rohan = row;
        }
        rohan.findViewById(R.id.familyMemberIvEdit).performClick();
        AddEditFamilyActivity edit = Robolectric.buildActivity(AddEditFamilyActivity.class, shadowOf(me.home).getNextStartedActivity()).setup().get();
        edit.addEditFamilyActivityEtMemberLastName.setText("Rao-Iyer");
        FragmentHost.allowTaps();
        edit.addEditFamilyActivityBtnAdd.performClick();
        Ui.until("saved", edit::isFinishing);
        // Rohan's row is user_id 102, looked up by id after the save.
        assertEquals("Rao-Iyer", Store.s(member("102"), "user_last_name"));
    }

    /** Meera's row (a request waiting) in the family list or the pending requests opens the request. */
    private PendingFamilyProfileActivity openMeerasRequest(RecyclerView family) {
        View meera = null;
        // Bounded by the given adapter's count, so the same scan works for the family list and the
        // pending requests list.
        for (int i = 0; i < family.getAdapter().getItemCount() && meera == null; i++) {
            family.scrollToPosition(i);
            FragmentHost.layOut(family);
            View row = family.findViewHolderForAdapterPosition(i).itemView;
            if (Ui.texts(row).toString().contains("Meera")) meera = row;
        }
        // If no row names Meera, meera is still null and the test ends here with a
        // NullPointerException.
        meera.performClick();
        Intent next = shadowOf(me.home).getNextStartedActivity();
        assertEquals(PendingFamilyProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PendingFamilyProfileActivity.class, next).setup().get();
    }

    @Test
    public void requestToJoinIsApproved() {
        PendingFamilyProfileActivity request = openMeerasRequest(me.profile.newProfileFragRcyFamilyMembers);
        // The request screen shows the relation given in Meera's request.
        assertEquals("Mother", ((TextView) request.findViewById(R.id.pendingFamilyTvRelation)).getText().toString());
        request.findViewById(R.id.pendingFamilyTvApprove).performClick();
        Ui.until("approved", request::isFinishing);
        // Approval sets Meera's row, user_id 103, to user_status "1".
        assertEquals("1", Store.s(member("103"), "user_status"));
    }

    @Test
    public void requestToJoinIsRejected() {
        // The pending requests section is shown while a request waits.
        assertEquals(View.VISIBLE, me.profile.profileLinPendingRequest.getVisibility());
        PendingFamilyProfileActivity request = openMeerasRequest(me.profile.newProfileFragRcyFamilyMembersRequest);
        request.findViewById(R.id.pendingFamilyTvReject).performClick();
        Ui.until("rejected", request::isFinishing);
        // Rejection deletes the row, so the lookup finds nothing.
        assertNull(member("103"));
    }

    /**
     * Returns the member row with this user_id, or null when none matches, which the rejection
     * test relies on.
     */
    private Map<String, Object> member(String userId) {
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", "user_id", userId);
        }
    }
}
