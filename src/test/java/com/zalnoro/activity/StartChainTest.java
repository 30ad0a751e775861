package com.zalnoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.login.LoginActivity;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * J1, J2, J5: the start chain from the launcher: a fresh install gets the society the backend serves for the
 * app, logs in with the member's mobile number and the OTP the backend sent, and the member home
 * shows the society's menu; a logged-in start goes straight to the home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static final String MOBILE = "9000000001";

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void device() {
        // what a device grants at install, and its sticky connectivity broadcast
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void freshInstallLogsInWithTheOtpAndReachesTheHomeMenu() {
        StandInServer server = backend.server();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent toLogin = next(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("1", new PreferenceManager(splash).getSocietyId());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Ui.until("the login form", () -> login.lin_login.getVisibility() == View.VISIBLE);
        login.loginActivityCcp.setCountryForPhoneCode(91);
        login.loginActivityEtLoginMobile_Email.setText(MOBILE);
        // a tap before the push token is there only makes one up
        Ui.until("the push token", () -> login.getTokenStr() != null);
        login.loginActivityBtnLogin.performClick();
        Ui.until("the OTP step", () -> login.getPayBillDialogFragment() != null && login.getPayBillDialogFragment().getDialog() != null);
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(server.lastOtp(MOBILE));

        Intent toHome = next(login);
        assertEquals(DashBoardActivity.class.getName(), toHome.getComponent().getClassName());
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, toHome).setup().get();
        RecyclerView menu = home.findViewById(R.id.recy_home_menu);
        Ui.until("the home menu", () -> Ui.texts(menu).contains("Notice Board"));
        assertTrue(Ui.texts(menu).contains("My Activities"));
    }

    @Test
    public void loggedInStartGoesStraightToTheHome() {
        MemberLogin.logIn(backend.server(), "1");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // the splash shows for a second first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DashBoardActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    private static Intent next(Activity activity) {
        Ui.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
