package com.zalnoro.guestUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.GuestLoginResponse;
import com.zalnoro.registration.PrimaryUserRegistrationActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * J16: a guest's home: the guest menu; an open entry shows its screen, one that needs
 * registration offers to log the guest out and register as a member.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestHomeTest {

    /**
     * A fresh rule per test method, since JUnit builds a new test instance for each. Several tests
     * stop its server part way through.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The guest signs in the way LoginActivity does (guest OTP) and the session is kept as LoginActivityRunnable keeps it. */
    private PreferenceManager guestSession() {
        // Every test calls this before building GuestUserHomepageActivity, so the home starts with
        // a signed-in guest session already in PreferenceManager.
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        String societyUrl = backend.server().baseUrl() + "society/";
        Map<String, Object> language;
        synchronized (backend.server().store()) {
            // The language values for language "1" come straight from the store. They are saved
            // under LANGUAGE + "1", matching the society id "1" set just below.
            language = (Map<String, Object>) backend.server().store().one("language_packs", "language_id", "1").get("values");
        }
        session.setSocietyId("1");
        session.setBaseUrl(societyUrl);
        session.setApikey("standin-society-key");
        session.setLanguageId("1");
        session.setJSONPref(VariableBag.LANGUAGE + "1", new Gson().toJson(language));
        RestCall call = RestClient.createService(RestCall.class, societyUrl, "standin-society-key");
        // guest_login makes the server issue an OTP for 9000000010. lastOtp reads that code back,
        // so verify_guest_otp is sent the same code the server expects. The test fails at once
        // unless the status is SUCCESS_CODE.
        call.guest_login("1", "guest_login", "+91", "0", "9000000010", false, "1").toBlocking().value();
        GuestLoginResponse glr = call.verify_guest_otp("1", "verify_guest_otp", "9000000010", "+91", "guest-token", "android",
                "test", "test", "1", backend.server().lastOtp("9000000010"), "0", false, "1").toBlocking().value();
        assertEquals(VariableBag.SUCCESS_CODE, glr.getStatus());
        session.setKeyValueString(VariableBag.USER_ROLE, "1");
        session.setRegisteredUserId(glr.getUnknownGuestId());
        session.setKeyValueString(VariableBag.FULL_NAME, glr.getUnknownGuestFullName());
        session.setKeyValueString(VariableBag.USER_Mobile, glr.getUnknownGuestMobile());
        session.setSocietyName(glr.getSocietyName());
        // The base URL returned by the login response replaces the one set earlier, so later calls
        // go where the response says.
        session.setBaseUrl(glr.getBaseUrl());
        session.setLoginSession();
        session.setCompleteProfile(true);
        return session;
    }

    @Test
    public void guestOpensAnOpenEntryAndRegistersForTheOthers() {
        guestSession();
        GuestUserHomepageActivity home = Robolectric.buildActivity(GuestUserHomepageActivity.class).setup().get();
        RecyclerView grid = home.recy_home_menu;
        Ui.until("guest menu", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The grid is measured and laid out at an exact 1080 by 4000 so its menu rows exist as
        // child views. clickMenuItem and Ui.texts only see children that have been laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        assertTrue(Ui.texts(grid).contains("Utility"));

        // Opens the Utility entry directly rather than by tapping it. Its screen shows "Coming
        // soon" in the fragment container, and home() brings the grid back for the next step.
        home.checkCall(-1, "UtilityFragment", "Utility", "", "");
        Ui.until("utility shown", () -> home.dash_frag_container.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(home.dash_frag_container).contains("Coming soon"));
        home.home();

        int polls = Ui.texts(grid).indexOf("Polls");
        assertTrue(polls >= 0);
        clickMenuItem(grid, "Polls");
        // Polls needs registration: tapping it asks the guest, and confirming logs the guest out
        // and opens member registration.
        Dialogs.confirm();
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        Ui.until("member registration opened", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(PrimaryUserRegistrationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("open_member_registration"));
        synchronized (backend.server().store()) {
            // After that logout the server has cleared logged_in on guest "1".
            assertFalse(Store.b(backend.server().store().one("guests", "unknown_guest_id", "1"), "logged_in"));
        }
    }

    /** A first launch whose menu request fails stops the spinner and says so. */
    @Test
    public void aFailedFirstMenuStopsTheSpinner() {
        guestSession();
        // The server is stopped after the session is built but before the activity starts, so the
        // very first menu request fails.
        backend.server().stop();
        Robolectric.buildActivity(GuestUserHomepageActivity.class).setup();
        Ui.until("error shown", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown());
    }

    /** A logout whose request fails stops the spinner, says so and leaves the guest on the home. */
    @Test
    public void aFailedLogoutStopsTheSpinner() {
        guestSession();
        GuestUserHomepageActivity home = Robolectric.buildActivity(GuestUserHomepageActivity.class).setup().get();
        Ui.until("guest menu", () -> home.recy_home_menu.getAdapter() != null);
        // Stopping the server only after the menu has loaded makes the logout request, not the
        // menu request, the one that fails.
        backend.server().stop();
        home.logout();
        Dialogs.confirm();
        Ui.until("error shown", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // Both conditions must be false: no loading dialog is left showing, and the home is not
        // finishing.
        assertFalse(loadingShown() || home.isFinishing());
    }

    /** Logging out to register whose request fails stops the spinner, says so and stays on the home. */
    @Test
    public void aFailedLogoutToRegisterStopsTheSpinner() {
        guestSession();
        GuestUserHomepageActivity home = Robolectric.buildActivity(GuestUserHomepageActivity.class).setup().get();
        RecyclerView grid = home.recy_home_menu;
        Ui.until("guest menu", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // The grid is laid out while the server is still running, so the Polls row exists. Only
        // the logout request that follows the confirm fails.
        backend.server().stop();
        clickMenuItem(grid, "Polls");
        Dialogs.confirm();
        Ui.until("error shown", () -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown() || home.isFinishing());
    }

    /** Leaving the guest home gives back the connectivity receiver it registered. */
    @Test
    public void leavingTheGuestHomeUnregistersItsReceiver() {
        guestSession();
        ActivityController<GuestUserHomepageActivity> screen = Robolectric.buildActivity(GuestUserHomepageActivity.class).setup();
        GuestUserHomepageActivity home = screen.get();
        Ui.until("guest menu", () -> home.recy_home_menu.getAdapter() != null);
        // Runs the activity through pause, stop and destroy. After that, none of the application's
        // registered receivers may be the home's mybroadcast.
        screen.pause().stop().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            assertNotSame(home.mybroadcast, receiver.broadcastReceiver);
    }

    /**
     * Returns true only for a dialog that is still showing and contains R.id.loading. A dismissed
     * loading dialog does not count.
     */
    private static boolean loadingShown() {
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && shown.findViewById(R.id.loading) != null) return true;
        return false;
    }

    /**
     * Searches only the grid's current children and taps the first whose texts contain the title.
     * If none matches it throws AssertionError, which fails the test.
     */
    private static void clickMenuItem(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Ui.texts(grid.getChildAt(i)).contains(title)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
