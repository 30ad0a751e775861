/*
 * Drives a first login from SplashScreen through LoginActivity's OTP step into
 * ProfileSetupScreenActivity, then submits the business-profile form. openSetup chains the screens
 * by taking the intent each one started and building the next activity from it. Because of that,
 * each test starts with the setup form loaded and the session marked as profile incomplete. The
 * tests cover a full submit that updates the member row and the session, a submit with no business
 * type that is refused, and categories that fail to load while a type is already on the member
 * row.
 */
package com.zalnoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * J9: a member whose business profile the society still needs logs in for the first time, is sent
 * to ProfileSetupScreenActivity instead of the home, picks a business type from the backend's
 * categories, gives designation and company address, and goes on to the home.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {
    /**
     * The assertions read members row user_id "4" after logging in with this number.
     */
    private static final String MOBILE = "9000000003";

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs before each test, granting the network permissions and sending the sticky connectivity
     * broadcast, so code that checks either sees a connected device from the start.
     */
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Logs in with the OTP from the fresh-install start and opens the screen the login leads to. */
    private ProfileSetupScreenActivity openSetup() {
        StandInServer server = backend.server();
        // On a fresh install the splash screen starts the login screen, and the login screen is
        // built from that intent.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(splash)).setup().get();
        Ui.until("the login form", () -> login.lin_login.getVisibility() == View.VISIBLE);
        // The number is entered with country code 91.
        login.loginActivityCcp.setCountryForPhoneCode(91);
        login.loginActivityEtLoginMobile_Email.setText(MOBILE);
        // The login button is pressed only once getTokenStr is set.
        Ui.until("the push token", () -> login.getTokenStr() != null);
        login.loginActivityBtnLogin.performClick();
        Ui.until("the OTP step", () -> login.getPayBillDialogFragment() != null && login.getPayBillDialogFragment().getDialog() != null);
        // lastOtp returns the code the backend issued for this number, and entering it into the
        // OTP view moves the login on to the next screen.
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(server.lastOtp(MOBILE));

        Intent toSetup = next(login);
        assertEquals(ProfileSetupScreenActivity.class.getName(), toSetup.getComponent().getClassName());
        // The session is still marked incomplete when the login sends the member to profile setup
        // instead of the home.
        assertFalse(new PreferenceManager(login).getCompleteProfile());
        ProfileSetupScreenActivity setup = Robolectric.buildActivity(ProfileSetupScreenActivity.class, toSetup).setup().get();
        Ui.until("the form", () -> setup.lin_data.getVisibility() == View.VISIBLE);
        assertEquals("Business type*", setup.tvBType.getText().toString());
        return setup;
    }

    @Test
    public void firstLoginCompletesTheBusinessProfile() {
        StandInServer server = backend.server();
        ProfileSetupScreenActivity setup = openSetup();
        PreferenceManager session = new PreferenceManager(setup);
        setup.tv_btype_value.performClick();
        // Tapping the business type opens a dialog whose list is filled from the backend's
        // categories.
        Dialog types = Dialogs.latest();
        RecyclerView list = types.findViewById(R.id.area_list_rv);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls the holder lookup below returns null; position 1 is the second category.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The choice takes effect only after the done button; the tapped row alone does not set
        // it.
        types.findViewById(R.id.done_btn).performClick();
        assertEquals("Health care", setup.tv_btype_value.getText().toString());
        setup.etDesignation.setText("Physiotherapist");
        setup.etAddress.setText("Kothrud, Pune");
        setup.tv_submit.performClick();

        // A valid submit starts DashBoardActivity.
        assertEquals(DashBoardActivity.class.getName(), next(setup).getComponent().getClassName());
        Map<String, Object> neha;
        synchronized (server.store()) {
            neha = server.store().one("members", "user_id", "4");
        }
        assertEquals("Health care", Store.s(neha, "business_categories_sub"));
        assertEquals("Physiotherapist", Store.s(neha, "designation"));
        assertEquals("Kothrud, Pune", Store.s(neha, "company_address"));
        // After the submit, get_business_data is false on the member row, and the session is
        // marked complete with the new designation.
        assertFalse(Store.b(neha, "get_business_data"));
        assertTrue(session.getCompleteProfile());
        assertEquals("Physiotherapist", session.getKeyValueString(VariableBag.Designation));
    }

    @Test
    public void noBusinessTypeIsRefused() {
        ProfileSetupScreenActivity setup = openSetup();
        setup.etDesignation.setText("Physiotherapist");
        setup.etAddress.setText("Kothrud, Pune");
        setup.tv_submit.performClick();
        // A submit without a business type shows this toast, starts no activity and leaves the
        // stored designation empty.
        assertEquals("Select your business type", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setup).getNextStartedActivity());
        synchronized (backend.server().store()) {
            assertEquals("", Store.s(backend.server().store().one("members", "user_id", "4"), "designation"));
        }
    }

    @Test
    public void categoriesThatFailToLoadLeaveTheFormToSubmitWithTheTypeAlreadyGiven() {
        synchronized (backend.server().store()) {
            // With no categories the list has nothing to load, and the professional_type already
            // on the member row fills the type field, so the submit still goes through.
            backend.server().store().table("business_categories").clear();
            backend.server().store().one("members", "user_id", "4").put("professional_type", "Health care");
        }
        ProfileSetupScreenActivity setup = openSetup();
        // The progress bar is hidden once the category load has ended.
        assertEquals(View.GONE, setup.ps_bar.getVisibility());
        assertEquals("Health care", setup.tv_btype_value.getText().toString());
        setup.etDesignation.setText("Physiotherapist");
        setup.etAddress.setText("Kothrud, Pune");
        setup.tv_submit.performClick();
        assertEquals(DashBoardActivity.class.getName(), next(setup).getComponent().getClassName());
    }

    /**
     * Polls until the activity has recorded a started intent, then removes that intent and returns
     * it, so the next call waits for a newer one.
     */
    private static Intent next(Activity activity) {
        Ui.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
