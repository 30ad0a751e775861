/*
 * Drives LoginActivity down the guest path under Robolectric: askAsGuest types a number, taps
 * login, waits for the continue-as-guest offer and confirms it. Tests then wait for the OTP
 * dialog, type the code the backend kept for the number or the one FirebaseSms caught, and check
 * the guest home intent, the saved session and the guest row's logged_in flag. Failure tests stop
 * the backend partway and check that a toast comes and no loading dialog is left showing. Expected
 * texts are read from language pack 1 in the store through text().
 */
package com.zalnoro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnoro.guestUser.GuestUserHomepageActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.FirebaseSms;
import com.zalnoro.testing.LoginScreen;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * J6: a number that is not a member's: get_login answers 301, LoginActivity offers to continue as
 * a guest, and the guest OTP (guest_login, verify_guest_otp) opens the guest home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {

    /**
     * A new rule and so a fresh backend for each test, since JUnit makes a new instance per test
     * method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void guestContinuesAsGuestWithTheOtpAndReachesTheGuestHome() {
        LoginActivity login = askAsGuest("9000000010");
        // The guest code is asked for in the same dialog fragment the member login uses; the wait
        // covers the fragment, its dialog and that dialog showing.
        Ui.until("guest OTP step", () -> login.getPayBillDialogFragment() != null && login.getPayBillDialogFragment().getDialog() != null
                && login.getPayBillDialogFragment().getDialog().isShowing());
        // No submit tap follows, so entering the whole code is what sends it for checking.
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText(backend.server().lastOtp("9000000010"));

        Ui.until("guest home opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GuestUserHomepageActivity.class.getName(), next.getComponent().getClassName());
        PreferenceManager session = new PreferenceManager(login);
        assertTrue(session.getLoginSession());
        // The guest session saves role "1", where LoginFlowTest's member login saves "0", and
        // registered user id "1", the guest's row id.
        assertEquals("1", session.getKeyValueString(VariableBag.USER_ROLE));
        assertEquals("1", session.getRegisteredUserId());
        // The store is read inside its own monitor, since backend threads write to it.
        synchronized (backend.server().store()) {
            assertTrue(Store.b(backend.server().store().one("guests", "unknown_guest_id", "1"), "logged_in"));
        }
    }

    /**
     * At a society that uses Firebase phone OTP the guest's code comes from Firebase: another code is
     * refused, the code Firebase sent opens the guest home (the backend trusting Firebase's check).
     */
    @Test
    public void guestAtAFirebaseSocietyLogsInWithTheFirebaseCodeAndAnotherIsRefused() {
        synchronized (backend.server().store()) {
            // With is_firebase set on society 1 the login takes the Firebase OTP dialog instead.
            backend.server().store().one("societies", "society_id", "1").put("is_firebase", true);
        }
        LoginActivity[] shown = new LoginActivity[1];
        // codeSentWhile runs the guest request and returns the code sent during it; the array
        // carries the activity out of the lambda.
        String code = FirebaseSms.codeSentWhile("+919000000010", () -> shown[0] = askAsGuest("9000000010"));
        LoginActivity login = shown[0];
        Ui.until("Firebase OTP step", () -> login.getOtpDialogFirebaseFragment() != null && login.getOtpDialogFirebaseFragment().getDialog() != null
                && login.getOtpDialogFirebaseFragment().getDialog().isShowing());
        OTPDialogFirebaseFragment dialog = login.getOtpDialogFirebaseFragment();
        // FirebaseSms.wrong gives a code other than the one sent.
        dialog.OTPDialogFragOtp_view.setText(FirebaseSms.wrong(code));
        // The refusal is looked for among the texts under the activity's decor view rather than in
        // a toast.
        Ui.until("wrong code refused", () -> Ui.texts(login.getWindow().getDecorView()).contains("Invalid code entered..."));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Neither a started screen nor a session follows a refused code.
        assertFalse(new PreferenceManager(login).getLoginSession());

        dialog.OTPDialogFragOtp_view.setText(code);
        Ui.until("guest home opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(GuestUserHomepageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new PreferenceManager(login).getLoginSession());
        assertEquals("1", new PreferenceManager(login).getRegisteredUserId());
        synchronized (backend.server().store()) {
            assertTrue(Store.b(backend.server().store().one("guests", "unknown_guest_id", "1"), "logged_in"));
        }
    }

    @Test
    public void numberThatIsNoGuestEitherIsToldToRegisterFirst() {
        // This number is neither a member nor a guest.
        LoginActivity login = askAsGuest("9222222222");
        Ui.until("refusal shown", () -> "This number is not registered as a guest, please register first".equals(ShadowToast.getTextOfLatestToast()));
        // So no OTP dialog is made and the backend keeps no code for the number.
        assertNull(login.getPayBillDialogFragment());
        assertNull(backend.server().lastOtp("9222222222"));
    }

    @Test
    public void aGuestOtpRequestThatFailsTakesTheLoadingAwayAndSaysSo() {
        LoginActivity login = LoginScreen.open();
        login.loginActivityEtLoginMobile_Email.setText("9000000010");
        login.loginActivityBtnLogin.performClick();
        Ui.until("guest offer", () -> Dialogs.latestTexts().contains(text("continue_as_guest")));
        // Stopping the backend between the offer and its confirmation makes only the guest OTP
        // request fail.
        backend.server().stop();
        Dialogs.confirm();
        Ui.until("failure shown", () -> text("no_internet_connection").equals(ShadowToast.getTextOfLatestToast()));
        // The failure must also take the loading dialog away.
        assertFalse(loadingShown());
    }

    @Test
    public void aGuestOtpCheckThatFailsTakesTheLoadingAway() {
        LoginActivity login = askAsGuest("9000000010");
        Ui.until("guest OTP step", () -> login.getPayBillDialogFragment() != null && login.getPayBillDialogFragment().getDialog() != null
                && login.getPayBillDialogFragment().getDialog().isShowing());
        // The latest toast here is the one shown after the OTP was sent; the wait below needs a
        // different one.
        String sent = ShadowToast.getTextOfLatestToast();
        backend.server().stop();
        // Any six digits do, as the stopped backend cannot answer the check.
        login.getPayBillDialogFragment().OTPDialogFragOtp_view.setText("123456");
        // The SMS retriever's own failure toast may come late, so it is not taken for the check's.
        Ui.until("failure shown", () -> !sent.equals(ShadowToast.getTextOfLatestToast())
                && !"Error to detect auto fill OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loadingShown());
    }

    private static boolean loadingShown() {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is showing and holds the R.id.loading view; dismissed
            // dialogs stay in getShownDialogs.
            if (shown.isShowing() && shown.findViewById(com.zalnoro.R.id.loading) != null) return true;
        }
        return false;
    }

    /** Types the number, taps login and confirms the offer to continue as a guest. */
    private LoginActivity askAsGuest(String mobile) {
        LoginActivity login = LoginScreen.open();
        login.loginActivityEtLoginMobile_Email.setText(mobile);
        login.loginActivityBtnLogin.performClick();
        String title = text("continue_as_guest");
        Ui.until("guest offer", () -> Dialogs.latestTexts().contains(title));
        // The offer's subtitle must be in the same dialog as its title.
        assertTrue(Dialogs.latestTexts().contains(text("continue_as_guest_sub_title")));
        Dialogs.confirm();
        return login;
    }

    private String text(String key) {
        synchronized (backend.server().store()) {
            // Language pack 1 holds the texts the screens show; String.valueOf turns a missing key
            // into "null", so a wrong key fails the comparison instead of throwing.
            Map<String, Object> pack = backend.server().store().one("language_packs", "language_id", "1");
            return String.valueOf(((Map<?, ?>) pack.get("values")).get(key));
        }
    }
}
