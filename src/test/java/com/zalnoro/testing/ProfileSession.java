/*
 * Builds a signed-in member session for profile tests and drives the home screen on to the profile
 * and account screens. signIn runs MemberLogin.login, reads back the login reply it stored under
 * the society id, and copies the remaining profile fields into the same preferences. openHome and
 * openProfile then build the home activity on that state. The two account methods click views on
 * home, and accounts also on profile, so those must be set first. Each then builds the started
 * screen from the intent HomeSession.started returns.
 */
package com.zalnoro.testing;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalnoro.NewProfile.NewProfileFragment;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.robolectric.Robolectric;

import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/**
 * A member signed in (MemberLogin.login) with the rest of the profile fields LoginActivityRunnable
 * keeps from the login reply, and the member's home with "my profile" open, as the home's profile
 * entry opens it (DashBoardActivity.checkCall "profile").
 */
public final class ProfileSession {

    /**
     * The preferences the session was written through; the wait in openHome reads this same
     * object.
     */
    public final PreferenceManager session;
    /**
     * Set by openHome, null until then, so accountsFromHome and accounts must come after it.
     */
    public DashBoardActivity home;
    public NewProfileFragment profile;

    private ProfileSession(PreferenceManager session) {
        this.session = session;
    }

    /**
     * MemberLogin.login sets the society id from the reply's own society id, so getSocietyId below
     * names the entry the reply was stored under.
     */
    public static ProfileSession signIn(StandInServer server, String mobile) {
        FragmentHost.allowTaps();
        PreferenceManager session = MemberLogin.login(server, mobile);
        LoginResponse r = session.getObject(session.getSocietyId(), LoginResponse.class);
        session.setKeyValueString(VariableBag.USER_MEMBER_STATUS, r.getMemberStatus());
        session.setUserGender(r.getGender());
        session.setKeyValueString(VariableBag.USER_TYPE, r.getUserType());
        // A missing birth date leaves the key as it was instead of writing null.
        if (r.getMemberDateOfBirth() != null) session.setKeyValueString(VariableBag.USER_DOB, r.getMemberDateOfBirth());
        session.setKeyValueString(VariableBag.USER_PROFILE, r.getUserProfilePic());
        session.setKeyValueString(VariableBag.FIRST_NAME, r.getUserFirstName());
        session.setKeyValueString(VariableBag.LAST_NAME, r.getUserLastName());
        session.setKeyValueString(VariableBag.USER_EMAIL, r.getUserEmail());
        // Concatenating with the empty string turns the blood group into text whatever its type; a
        // null becomes the text "null".
        session.setKeyValueString(VariableBag.BLOOD_GROUP, "" + r.getBloodGroup());
        session.setKeyValueString(VariableBag.USER_ALTER_MOBILE, r.getAltMobile());
        session.setKeyValueString(VariableBag.Country_Code, r.getCountryCode());
        session.setKeyValueString(VariableBag.Country_Code_Alt, r.getCountryCodeAlt());
        session.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, r.getPublicMobile());
        session.setKeyValueString(VariableBag.Designation, r.getDesignation());
        session.setCompanyName(r.getCompanyName());
        session.setDesignationName(r.getDesignation());
        session.setFloorId(r.getFloorId());
        session.setKeyValueString("fbLink", r.getFacebook());
        session.setKeyValueString("instaLink", r.getInstagram());
        session.setKeyValueString("linkdin", r.getLinkedin());
        return new ProfileSession(session);
    }

    /** The home, once it has the member's units. */
    public ProfileSession openHome() {
        // setup carries the activity through its start-up lifecycle, which is where the home
        // starts its own backend calls.
        home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Runs the main looper in up to 400 rounds 25 ms apart, about ten seconds, until the home
        // has stored the member's units.
        Ui.until("units of the member", () -> session.getObject("myUnitResponse", MyUnitResponse.class) != null);
        return this;
    }

    /** The home with "my profile" shown. */
    public ProfileSession openProfile() {
        // openProfile builds its own home, so calling openHome beforehand leaves an extra activity
        // behind.
        openHome();
        home.checkCall(-1, "profile", "My profile", "", "", null);
        // Runs the fragment transaction checkCall posted, so the tag lookup below can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        // A fragment of another type under this tag throws ClassCastException; no fragment leaves
        // profile null.
        profile = (NewProfileFragment) shown;
        return this;
    }

    /** The member's accounts, opened by the home's "my societies · logout" entry. */
    public SwitchPrimaryAccountActivity accountsFromHome() {
        home.findViewById(com.zalnoro.R.id.tv_my_accounts).performClick();
        // Robolectric records the started intent instead of launching it, so the accounts screen
        // is built here from that intent.
        return Robolectric.buildActivity(SwitchPrimaryAccountActivity.class, HomeSession.started(home, SwitchPrimaryAccountActivity.class)).setup().get();
    }

    /** The member's accounts, opened by the profile's primary-member row once the family is listed. */
    public SwitchPrimaryAccountActivity accounts() {
        Ui.until("family listed", () -> profile.newProfileFragRcyFamilyMembers.getAdapter() != null);
        View row = profile.newProfileFragMenuLinSwitchPrimaryMember;
        // Fails at once when the profile hides the row, instead of clicking a view that is not
        // shown.
        if (row.getVisibility() != View.VISIBLE) throw new AssertionError("no primary member row");
        row.performClick();
        return Robolectric.buildActivity(SwitchPrimaryAccountActivity.class, HomeSession.started(home, SwitchPrimaryAccountActivity.class)).setup().get();
    }
}
