package com.zalnoro.addMoreSociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.appcompat.app.AlertDialog;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.AddSocietyLogin;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J10 and J12's society switch: a member adds a second society account from the accounts screen
 * of the home's "my societies" entry (country, state and city, the society, its login by OTP), the
 * home shows the new society and its own menu; the society in the home's header then switches back
 * to the first society and again to the second.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSocietyTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** The home of the stored session, once its header offers the member's societies. */
    private static DashBoardActivity home() {
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        Ui.until("societies offered", home.tv_spin_society_name::hasOnClickListeners);
        return home;
    }

    private static List<String> titles(DashBoardActivity home) {
        List<String> titles = new ArrayList<>();
        for (HomeMenuResponse.Appmenu item : home.homeMenuAdapter.list) titles.add(item.getMenuTitle());
        return titles;
    }

    /** Picks the society with this name in the home's header; the home starts again for it. */
    private static void switchTo(String name) {
        DashBoardActivity home = home();
        home.tv_spin_society_name.performClick();
        AlertDialog societies = (AlertDialog) Dialogs.latest();
        for (int i = 0; i < societies.getListView().getAdapter().getCount(); i++) {
            if (name.equals(societies.getListView().getAdapter().getItem(i).toString())) shadowOf(societies.getListView()).performItemClick(i);
        }
        HomeSession.started(home, DashBoardActivity.class);
    }

    @Test
    public void memberAddsASecondSocietyAndSwitchesBothWays() {
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001");
        me.session.setKeyValueString("token", "device-token-of-the-test");
        SwitchPrimaryAccountActivity accounts = me.openHome().accountsFromHome();
        AddSocietyLogin.home(backend.server(), accounts, "Silver Oaks Enclave", "9000000001");
        assertTrue(me.session.getArrayList("societyIds").contains("2"));
        assertEquals("101", me.session.getObject("2", LoginResponse.class).getUserId());
        synchronized (backend.server().store()) {
            assertEquals("device-token-of-the-test", Store.s(backend.server().store().one("members", "user_id", "101"), "user_token"));
        }
        // the first society's saved menu is never drawn (looked at once the home is created, before
        // its menu request is answered): the grid shows the new society's own menu
        DashBoardActivity second = Robolectric.buildActivity(DashBoardActivity.class).create().get();
        List<String> silverOaks = Arrays.asList("Notice Board", "Members", "Events", "Emergency numbers", "My Profile", "Renew Membership");
        if (second.homeMenuAdapter != null) assertEquals(silverOaks, titles(second));
        Ui.until("the new society's menu", () -> second.homeMenuAdapter != null);
        assertEquals(silverOaks, titles(second));
        assertEquals("Silver Oaks Enclave", home().tv_spin_society_name.getText().toString());

        switchTo("Green Meadows Residency");
        assertEquals("Green Meadows Residency", home().tv_spin_society_name.getText().toString());
        assertEquals("1", me.session.getRegisteredUserId());
        switchTo("Silver Oaks Enclave");
        assertEquals("Silver Oaks Enclave", home().tv_spin_society_name.getText().toString());
        assertEquals("101", me.session.getRegisteredUserId());
    }

    @Test
    public void theOtpDialogSurvivesARotation() {
        ProfileSession me = ProfileSession.signIn(backend.server(), "9000000001");
        ActivityController<AddMoreLoginActivity> login = AddSocietyLogin.otpAsked(backend.server(), me.openHome().accountsFromHome(), "Silver Oaks Enclave", "9000000001");
        login.recreate();
        // the picker shows the device's country again, as a phone in India does
        login.get().loginActivityCcp.setCountryForPhoneCode(91);
        AddMoreOTPDialogFragment otp = (AddMoreOTPDialogFragment) login.get().getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        assertEquals("9000000001", otp.OTPDialogFragEt_mobile_register.getText().toString());
        assertEquals("+91", otp.OTPDialogFragTvCountryCode.getText().toString());
        otp.setOtp(backend.server().lastOtp("9000000001"));
        AddSocietyLogin.home(login.get());
        assertEquals("101", me.session.getObject("2", LoginResponse.class).getUserId());
    }
}
