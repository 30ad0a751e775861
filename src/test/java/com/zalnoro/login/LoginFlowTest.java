/*
 * Runs the member login end to end under Robolectric: loginTapped picks the first society in
 * SelectSocietyActivity, builds the LoginActivity it starts, enters the number and taps login, and
 * otpStep then waits for the OTP dialog and a code on the backend. Tests type that code, a wrong
 * one, or any code after stopping the backend, and check the started activity, the
 * PreferenceManager session, toasts and dialogs. loginScreen keeps the ActivityController from the
 * latest loginTapped so rotation tests can recreate that activity. waitUntil and waitForStart poll
 * the main looper because backend replies arrive on other threads.
 */
package com.zalnoro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.selectsociety.SelectSocietyActivity;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FirebaseSms;
import com.zalnoro.testing.LoginScreen;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The login job against the stand-in backend: a society stored by SelectSocietyActivity, the
 * member's mobile number, the OTP the backend sent, and the session and next screen that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * The backend keeps the last OTP it sent under this number; the Firebase tests put +91 in
     * front.
     */
    private static final String MOBILE = "9000000001";
    @Rule
    public final BackendRule backend = new BackendRule();
    private StandInServer server;
    /**
     * Set by each loginTapped call and read by the rotation tests to recreate the same activity.
     */
    private ActivityController<LoginActivity> loginScreen;

    @Before
    public void server() {
        server = backend.server();
    }

    @Test
    public void memberLogsInWithTheOtpFromTheBackend() {
        synchronized (server.store()) {
            // The booking prefix and suffix set on society 1 must come back in the session as
            // CH_PREFIX and CH_SUFFIX.
            server.store().one("societies", "society_id", "1").put("ch_booking_prefix", "GM-");
            server.store().one("societies", "society_id", "1").put("ch_booking_suffix", "-CH");
        }
        LoginActivity login = otpStep();
        // Typing the code the backend sent is enough; no submit tap follows.
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(server.lastOtp(MOBILE));

        Intent next = waitForStart(login);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        PreferenceManager session = new PreferenceManager(login);
        assertTrue(session.getLoginSession());
        assertTrue(session.getCompleteProfile());
        assertEquals("1", session.getRegisteredUserId());
        assertEquals("1", session.getSocietyId());
        // The saved base URL is the server's base URL with society/ added.
        assertEquals(server.baseUrl() + "society/", session.getBaseUrl());
        assertEquals("0", session.getKeyValueString(VariableBag.USER_ROLE));
        assertEquals(MOBILE, session.getKeyValueString(VariableBag.USER_Mobile));
        assertEquals("GM-", session.getKeyValueString(VariableBag.CH_PREFIX));
        assertEquals("-CH", session.getKeyValueString(VariableBag.CH_SUFFIX));
        // Once used, the OTP is gone from the backend.
        assertNull(server.lastOtp(MOBILE));
    }

    /** The society's email-OTP setting (off here) outlasts the login, so the next login asks for a mobile again. */
    @Test
    public void loginKeepsTheSocietysEmailOtpSetting() {
        LoginActivity login = otpStep();
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(server.lastOtp(MOBILE));
        waitForStart(login);
        // After the login the saved OTP_ON_EMAIL value is "1".
        assertEquals("1", new PreferenceManager(login).getKeyValueString(VariableBag.OTP_ON_EMAIL));
    }

    @Test
    public void wrongOtpIsRefusedAndTheOtpStepStays() {
        LoginActivity login = otpStep();
        String otp = server.lastOtp(MOBILE);
        // Chooses a code sure to differ from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(otp.equals("000000") ? "111111" : "000000");

        waitUntil(() -> "Wrong OTP, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The OTP dialog stays up and no session is saved, so the member can try again.
        assertTrue(login.getPayBillDialogFragment().getDialog().isShowing());
        assertFalse(new PreferenceManager(login).getLoginSession());
        // A wrong code leaves the backend's code in place.
        assertEquals(otp, server.lastOtp(MOBILE));
    }

    @Test
    public void anOtpCheckThatFailsTakesTheLoadingAway() {
        LoginActivity login = otpStep();
        // The latest toast here is the one shown after the OTP was sent; the wait below needs a
        // different one.
        String sent = ShadowToast.getTextOfLatestToast();
        // Stopping the backend makes the check of the typed code fail.
        server.stop();
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText("123456");
        // The SMS retriever's own failure toast may come late, so it is not taken for the check's.
        waitUntil(() -> !sent.equals(ShadowToast.getTextOfLatestToast())
                && !"Error to detect auto fill OTP".equals(ShadowToast.getTextOfLatestToast()));
        // Once the failure is shown, no dialog holding R.id.loading may still be showing.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(com.zalnoro.R.id.loading) != null);
        }
    }

    @Test
    public void aLanguageDownloadThatFailsStillShowsTheLoginForm() {
        // The login intent comes from a first open while the backend runs; the second build then
        // meets a stopped backend, so its language download fails.
        Intent toLogin = LoginScreen.open().getIntent();
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Even so the form shows, with the society name and a no-connection toast.
        waitUntil(() -> login.lin_login.getVisibility() == View.VISIBLE);
        assertEquals("Welcome to Green Meadows Residency", login.loginActivityTv_society_name.getText().toString());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberLogsInAfterARotationOfTheOtpStep() {
        otpStep();
        // recreate tears the activity down and rebuilds it as a rotation would; the OTP fragment
        // comes back from the fragment manager, not from the getter.
        loginScreen.recreate();
        LoginActivity login = loginScreen.get();
        // the picker shows the device's country again, as a phone in India does
        login.loginActivityCcp.setCountryForPhoneCode(91);
        OTPDialogFragment otp = (OTPDialogFragment) login.getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        // The restored dialog keeps the number entered before the rotation.
        assertEquals(MOBILE, otp.OTPDialogFragEt_mobile_register.getText().toString());
        // The code sent before the rotation still logs the member in.
        otp.OTPDialogFragOtp_view.setText(server.lastOtp(MOBILE));
        assertEquals(DashBoardActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(new PreferenceManager(login).getLoginSession());
    }

    /**
     * J5 for a society that uses Firebase phone OTP: the code Firebase "sent" (in the log) signs the
     * member in, the backend trusting Firebase's check; another code is refused by Firebase.
     */
    @Test
    public void firebaseOtpSocietySignsInWithTheCodeInTheLogAndRefusesAnother() {
        synchronized (server.store()) {
            // With is_firebase set on society 1 the login takes the Firebase OTP dialog.
            server.store().one("societies", "society_id", "1").put("is_firebase", true);
        }
        LoginActivity[] tapped = new LoginActivity[1];
        // codeSentWhile runs the tap and returns the code sent during it; the array carries the
        // activity out of the lambda.
        String code = FirebaseSms.codeSentWhile("+91" + MOBILE, () -> tapped[0] = loginTapped());
        LoginActivity login = tapped[0];
        OTPDialogFirebaseFragment dialog = login.getOtpDialogFirebaseFragment();
        // No wait is used: the dialog is already showing by the time codeSentWhile returns.
        assertTrue(dialog.getDialog().isShowing());
        dialog.OTPDialogFragOtp_view.setText(FirebaseSms.wrong(code));
        // The refusal is looked for among the texts under the activity's decor view rather than in
        // a toast.
        waitUntil(() -> Ui.texts(login.getWindow().getDecorView()).contains("Invalid code entered..."));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new PreferenceManager(login).getLoginSession());

        dialog.OTPDialogFragOtp_view.setText(code);
        Intent next = waitForStart(login);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new PreferenceManager(login).getLoginSession());
        assertEquals("1", new PreferenceManager(login).getRegisteredUserId());
    }

    @Test
    public void firebaseOtpDialogStillOffersACallAfterARotation() {
        synchronized (server.store()) {
            server.store().one("societies", "society_id", "1").put("is_firebase", true);
            // otp_on_call is set to "0" on society 1 for this test.
            server.store().one("societies", "society_id", "1").put("otp_on_call", "0");
        }
        FirebaseSms.codeSentWhile("+91" + MOBILE, this::loginTapped);
        loginScreen.recreate();
        // After the rotation the dialog is taken from the fragment manager by its tag otp_dialog.
        OTPDialogFirebaseFragment dialog = (OTPDialogFirebaseFragment) loginScreen.get().getSupportFragmentManager().findFragmentByTag("otp_dialog");
        // Moves the main looper's clock 31 seconds on; after that the recreated dialog must show
        // the call option.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, dialog.lin_call_otp.getVisibility());
    }

    /** Picks the society, opens the login it leads to and asks for the member's OTP. */
    private LoginActivity otpStep() {
        // Reuses loginTapped, so loginScreen then holds this login's controller.
        LoginActivity login = loginTapped();
        waitUntil(() -> login.getPayBillDialogFragment() != null && login.getPayBillDialogFragment().getDialog() != null
                && login.getPayBillDialogFragment().getDialog().isShowing());
        // The dialog showing is not enough; the backend must also have stored a code for the
        // number.
        assertNotNull(server.lastOtp(MOBILE));
        return login;
    }

    /** Picks the society, opens the login it leads to and taps login with the member's number. */
    private LoginActivity loginTapped() {
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class).setup().get();
        RecyclerView list = select.selectSocietyActivityRv_society;
        // The society list fills from a backend reply, so the test waits for at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measures and lays the list out at 1000 by 1000 pixels so the first row has a view holder
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Continue after the row click stores the society and starts the login.
        select.selectSocietyActivityBtn_continue.performClick();

        Intent toLogin = waitForStart(select);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Society 1 is now saved in the preferences, which the login then reads.
        assertEquals("1", new PreferenceManager(select).getSocietyId());

        // Kept in the field so the rotation tests can recreate this activity.
        loginScreen = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        LoginActivity login = loginScreen.get();
        waitUntil(() -> login.lin_login.getVisibility() == View.VISIBLE);
        // Country code 91 puts +91 in front of the number, as the Firebase tests expect.
        login.loginActivityCcp.setCountryForPhoneCode(91);
        login.loginActivityEtLoginMobile_Email.setText(MOBILE);
        // A tap before the push token is there only makes one up.
        waitUntil(() -> login.getTokenStr() != null);
        // The tap asks the backend for an OTP, or asks Firebase for a code when the society uses
        // it.
        login.loginActivityBtnLogin.performClick();
        return login;
    }

    private static Intent waitForStart(android.app.Activity activity) {
        // peek leaves the intent in place; get then removes it, so a later wait sees only later
        // starts.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    private static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall time; between checks it idles the main looper so
        // posted callbacks run, then sleeps 20 ms for backend threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
