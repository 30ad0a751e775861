/*
 * Covers the professional details reached from the profile menu. openProfessionalDetails taps that
 * menu and returns the intent it started, so each test can check which screen the member's role
 * leads to. The primary member sees the stored details and edits them. The form refuses a blank
 * company name, the new values reach member row "1", the place coordinates set beforehand stay
 * unchanged, and a fresh info screen and form show the saved e-mail. A family member who joined
 * through Household reaches the team screen instead and saves an about text to row "102".
 */
package com.zalnoro.NewProfile.primaryUser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalnoro.NewProfile.teamMemberUser.AddAboutFragment;
import com.zalnoro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * J95: the professional profile from my profile: the primary member's business details viewed and
 * edited (company name required); a family (team) member's "about" text.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalProfileTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Returns the member row with the given user_id, read while holding the store's monitor.
     */
    private Map<String, Object> member(String userId) {
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", "user_id", userId);
        }
    }

    /**
     * Goes on once the menu item is visible or the session's PROFESSION_ON_OFF flag is true;
     * either one is enough. It then taps the item and returns the intent the home started.
     */
    private Intent openProfessionalDetails(ProfileSession me) {
        Ui.until("professional details offered", () -> me.profile.newProfileFragMenuProfessionDetails.getVisibility() == android.view.View.VISIBLE
                || me.session.getKeyValueBoolean(com.zalnoro.utils.VariableBag.PROFESSION_ON_OFF));
        me.profile.newProfileFragMenuProfessionDetails.performClick();
        return shadowOf(me.home).getNextStartedActivity();
    }

    @Test
    public void primaryMemberEditsBusinessDetails() {
        // the business's location is on record (the place picker needs the device's location services)
        synchronized (backend.server().store()) {
            // Coordinates are written straight into row "1" under the store lock before sign-in;
            // the check after saving shows the save leaves them unchanged.
            member("1").put("plot_lattitude", "18.5590");
            member("1").put("plot_longitude", "73.7868");
        }
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        Intent next = openProfessionalDetails(me);
        assertEquals(PrimaryUserProfessionalInfoActivity.class.getName(), next.getComponent().getClassName());
        PrimaryUserProfessionalInfoActivity info = Robolectric.buildActivity(PrimaryUserProfessionalInfoActivity.class, next).setup().get();
        Ui.until("details shown", () -> "Rao Designs".equals(info.professionalInfoActivityTvCompanyName.getText().toString()));
        assertEquals("Architect", info.professionalInfoActivityTvDesignation.getText().toString());
        // a field the member never filled shows empty, not "null"
        assertEquals("", info.professionalInfoActivityTvWebsite.getText().toString());

        info.professionalInfoActivityFabEdit.performClick();
        // The edit button starts the edit form, which is built from the intent the info screen
        // recorded.
        Intent toEdit = shadowOf(info).getNextStartedActivity();
        PrimaryUserEditProfessionInfoActivity edit = Robolectric.buildActivity(PrimaryUserEditProfessionInfoActivity.class, toEdit).setup().get();
        // The form is ready once the company name is filled in and the business type has some
        // text.
        Ui.until("form filled", () -> "Rao Designs".equals(edit.professionalDetailsActivityEt_company_name.getText().toString())
                && edit.professionalDetailsActivityTvBusinessTypeValue.getText().length() > 0);

        edit.professionalDetailsActivityEt_company_name.setText(" ");
        edit.professionalDetailsActivityBtn_save.performClick();
        // A company name of only one space is refused with this toast.
        assertEquals("Please enter valid company name", ShadowToast.getTextOfLatestToast());

        edit.professionalDetailsActivityEt_company_name.setText("Rao Design Studio");
        edit.professionalDetailsActivityEt_company_designation.setText("Principal Architect");
        edit.professionalDetailsActivityEt_company_contact.setText("02040001234");
        edit.professionalDetailsActivityEt_company_address.setText("Baner Road, Pune");
        edit.professionalDetailsActivityEt_email.setText("studio@raodesigns.example");
        // The clock moves two seconds before the second save tap, after the refused first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        edit.professionalDetailsActivityBtn_save.performClick();
        // The new designation in the store marks the save; the other fields are then read from the
        // same row.
        Ui.until("saved", () -> "Principal Architect".equals(Store.s(member("1"), "designation")));
        assertEquals("Rao Design Studio", Store.s(member("1"), "company_name"));
        assertEquals("02040001234", Store.s(member("1"), "company_contact_number"));
        // The latitude set before sign-in is still stored after the save.
        assertEquals("18.5590", Store.s(member("1"), "plot_lattitude"));

        // reopened, the information screen and the form show the business e-mail that was saved
        PrimaryUserProfessionalInfoActivity again = Robolectric.buildActivity(PrimaryUserProfessionalInfoActivity.class, next).setup().get();
        Ui.until("e-mail shown", () -> "studio@raodesigns.example".equals(again.professionalInfoActivityTvEmailAddress.getText().toString()));
        again.professionalInfoActivityFabEdit.performClick();
        PrimaryUserEditProfessionInfoActivity form = Robolectric.buildActivity(PrimaryUserEditProfessionInfoActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("studio@raodesigns.example", form.professionalDetailsActivityEt_email.getText().toString());
    }

    @Test
    public void teamMemberWritesAboutText() {
        // Household.join adds the family, so Rohan's number 9000000011 can sign in and has member
        // row "102".
        Household.join(backend.server());
        ProfileSession rohan = ProfileSession.signIn(backend.server(), "9000000011").openProfile();
        Intent next = openProfessionalDetails(rohan);
        // A team member's menu leads to TeamUserProfessionalInfoActivity, not the primary member's
        // screen.
        assertEquals(TeamUserProfessionalInfoActivity.class.getName(), next.getComponent().getClassName());
        TeamUserProfessionalInfoActivity info = Robolectric.buildActivity(TeamUserProfessionalInfoActivity.class, next).setup().get();
        // Runs the tasks waiting on the main looper before the edit icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentHost.allowTaps();
        info.findViewById(R.id.iv_about_edit).performClick();
        Ui.until("about dialog", () -> info.getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        AddAboutFragment about = (AddAboutFragment) info.getSupportFragmentManager().findFragmentByTag("commentDialog");
        // The comment field is only set once the "commentDialog" view exists.
        Ui.until("dialog drawn", () -> about.et_comment != null);
        about.et_comment.setText("Class 11 student, plays the tabla.");
        about.bt_submit.performClick();
        // The text is saved to employment_description of Rohan's row "102".
        Ui.until("saved", () -> "Class 11 student, plays the tabla.".equals(Store.s(member("102"), "employment_description")));
    }
}
