/*
 * Drives the member accounts screen under Robolectric against a backend held by a JUnit rule, then
 * checks both what the screen returns and the rows the backend stored. Each test signs in through
 * ProfileSession, which gives the preference session, the home activity and the accounts screen.
 * The helpers keep the session and the home in fields so that later checks can read the login flag
 * and the activities the home starts. Member rows are read under a lock on the backend store, and
 * the logout checks wait for the splash screen to start before they assert the cleared token and
 * login state.
 */
package com.zalnoro.familyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * J12 and J13 from the member's accounts screen: opened by the primary member's row of "my
 * profile", a family member becomes the unit's primary member and another unit is de-registered;
 * opened by the home's "my societies · logout" entry, any member (one with no family, a family
 * member) logs out of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchPrimaryAccountTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own rule object.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by both sign-in helpers; logsOut reads the login flag from it after the logout.
     */
    private PreferenceManager session;
    /**
     * The home activity from the same sign-in; logsOut polls it for the next activity it starts.
     */
    private DashBoardActivity home;

    /**
     * Household.join runs before the sign-in so that the profile and accounts screen see its data;
     * the tests using this helper expect exactly one family member row.
     */
    private SwitchPrimaryAccountActivity openAccounts() {
        Household.join(backend.server());
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001").openProfile();
        session = me.session;
        home = me.home;
        return me.accounts();
    }

    /**
     * Reads one members row by user_id while holding the store's monitor, so the read does not
     * interleave with the backend's writes; the de-registration test expects null once the row is
     * gone.
     */
    private Map<String, Object> member(String userId) {
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", "user_id", userId);
        }
    }

    @Test
    public void familyMemberBecomesThePrimaryMember() {
        SwitchPrimaryAccountActivity accounts = openAccounts();
        // The member list fills asynchronously; exactly one child is expected, the single family
        // member.
        Ui.until("family members", () -> accounts.switchAccountLinMembers.getChildCount() == 1);
        assertEquals("Rohan Rao", ((TextView) accounts.switchAccountLinMembers.getChildAt(0)).getText().toString());
        // The switch needs a confirmation dialog, after which the screen must finish with
        // RESULT_OK.
        accounts.switchAccountLinMembers.getChildAt(0).performClick();
        Dialogs.confirm();
        Ui.until("screen done", accounts::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        // After the switch, member 102 has member_status "0" and member 1's parent_id is "102", so
        // the former primary now points at the new one.
        assertEquals("0", Store.s(member("102"), "member_status"));
        assertEquals("102", Store.s(member("1"), "parent_id"));
    }

    @Test
    public void anotherUnitIsDeRegistered() {
        SwitchPrimaryAccountActivity accounts = openAccounts();
        // this society's units first: A-101 (current) and A-202; then the other society's
        int row = -1;
        // Keeps the index of the last unit row whose text contains A-202; it stays -1 if none
        // does, which the next assertion rejects.
        for (int i = 0; i < accounts.switchAccountLinUnits.getChildCount(); i++) {
            if (((TextView) accounts.switchAccountLinUnits.getChildAt(i)).getText().toString().contains("A-202")) row = i;
        }
        assertTrue(row >= 0);
        accounts.switchAccountLinUnits.getChildAt(row).performClick();
        Dialogs.confirm();
        Ui.until("screen done", accounts::isFinishing);
        // De-registering A-202 removes member row 105 entirely, while member 1 keeps unit_id "1",
        // the current unit.
        assertNull(member("105"));
        assertEquals("1", Store.s(member("1"), "unit_id"));
    }

    /** The accounts screen, opened by the home's "my societies · logout" entry. */
    private SwitchPrimaryAccountActivity accountsFromHome(String mobile) {
        ProfileSession me = ProfileSession.signIn(backend.server(), mobile).openHome();
        session = me.session;
        home = me.home;
        assertEquals("My societies \u00b7 Logout", ((TextView) home.findViewById(com.zalnoro.R.id.tv_my_accounts)).getText().toString());
        return me.accountsFromHome();
    }

    /** The member confirms the logout: the backend drops the device and the app starts again. */
    private void logsOut(SwitchPrimaryAccountActivity accounts, String userId) {
        // Plants a token on the member row before logging out, so the empty token checked later
        // proves the logout cleared it; member() takes the same monitor again, which Java allows
        // because intrinsic locks are reentrant.
        synchronized (backend.server().store()) {
            member(userId).put("user_token", "device-token");
        }
        accounts.findViewById(com.zalnoro.R.id.switchAccountTvLogout).performClick();
        // The logout button asks first; the dialog text is checked before the dialog is confirmed.
        assertTrue(Dialogs.latestTexts().contains("Are you sure you want to log out?"));
        Dialogs.confirm();
        // A restarted app shows up as SplashScreen being the home's next started activity; peek
        // leaves the intent queued, so the condition can be polled again and again.
        Ui.until("app started again", () -> {
            android.content.Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && SplashScreen.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("", Store.s(member(userId), "user_token"));
        // A false login flag means the preferences no longer hold a logged-in member.
        assertFalse(session.getLoginSession());
    }

    @Test
    public void memberWithNoFamilyLogsOutFromTheHome() {
        // No household is joined, so this member (user 1, mobile 9000000001) has no family.
        logsOut(accountsFromHome("9000000001"), "1");
    }

    @Test
    public void familyMemberLogsOutFromTheHomeButCannotChangeThePrimaryMember() {
        // The household is joined first so that mobile 9000000011 signs in as family member 102.
        Household.join(backend.server());
        SwitchPrimaryAccountActivity accounts = accountsFromHome("9000000011");
        // A family member gets no member section and no member rows; unit rows are listed, but
        // none has a click listener, so none can be chosen.
        assertEquals(View.GONE, accounts.findViewById(com.zalnoro.R.id.switchAccountTvMemberTitle).getVisibility());
        assertEquals(0, accounts.switchAccountLinMembers.getChildCount());
        assertTrue(accounts.switchAccountLinUnits.getChildCount() > 0);
        for (int i = 0; i < accounts.switchAccountLinUnits.getChildCount(); i++) {
            assertFalse(accounts.switchAccountLinUnits.getChildAt(i).hasOnClickListeners());
        }
        // The same logout path must still work for a family member.
        logsOut(accounts, "102");
    }
}
