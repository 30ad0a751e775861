package com.zalnoro.guestUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnoro.login.LoginActivity;
import com.zalnoro.login.OTPDialogFragment;
import com.zalnoro.registration.PrimaryUserRegistrationActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FirebaseSms;
import com.zalnoro.testing.LoginScreen;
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

import java.util.Map;

/**
 * J7: a visitor registers as a guest user: the login screen's "register" link, the guest choice on
 * the registration screen, GuestUserRegistrationActivity's form (guest_registration) and its OTP
 * step (verify_guest_otp), ending on the guest home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationTest {

    /**
     * The mobile used by ravisForm. Store lookups and lastOtp both key on it.
     */
    private static final String MOBILE = "9333333333";

    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Null until guestForm runs. After that it drives the form's lifecycle for recreate and
     * destroy.
     */
    private ActivityController<GuestUserRegistrationActivity> formScreen;

    @Test
    public void visitorRegistersAsGuestAndReachesTheGuestHome() {
        GuestUserRegistrationActivity form = ravisForm();
        // Choosing the female option is what makes the stored row's unknown_guest_gender read
        // "Female".
        form.addEditFamilyActivityLlFemale.performClick();
        form.BtnAdd.performClick();

        // The OTP dialog appears only after guest_registration succeeded, so by now the guests row
        // for MOBILE exists and can be read.
        Ui.until("OTP step", () -> form.payBillDialogFragment != null && form.payBillDialogFragment.getDialog() != null
                && form.payBillDialogFragment.getDialog().isShowing());
        Map<String, Object> guest;
        synchronized (backend.server().store()) {
            guest = backend.server().store().one("guests", "unknown_guest_mobile", MOBILE);
        }
        assertEquals("Ravi", Store.s(guest, "unknown_guest_first_name"));
        assertEquals("+91", Store.s(guest, "unknown_guest_country_code"));
        assertEquals("City College", Store.s(guest, "institute_name"));
        assertEquals("Female", Store.s(guest, "unknown_guest_gender"));
        // Typing the code the server issued for MOBILE completes verification with no further tap.
        // next(form) then waits for the started home intent.
        form.payBillDialogFragment.OTPDialogFragOtp_view.setText(backend.server().lastOtp(MOBILE));

        Intent home = next(form);
        assertEquals(GuestUserHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(form.isFinishing());
        PreferenceManager session = new PreferenceManager(form);
        assertTrue(session.getLoginSession());
        assertEquals("1", session.getKeyValueString(VariableBag.USER_ROLE));
        assertEquals(Store.s(guest, "unknown_guest_id"), session.getRegisteredUserId());
        // The full name is the first and last names joined by a space: "Ravi" and "Deshmukh" give
        // "Ravi Deshmukh".
        assertEquals("Ravi Deshmukh", session.getKeyValueString(VariableBag.FULL_NAME));
        synchronized (backend.server().store()) {
            // The guest map was read before verification, yet logged_in is expected to be true
            // here. That relies on the store row being updated in place by the verify call.
            assertTrue(Store.b(guest, "logged_in"));
        }
    }

    @Test
    public void theOtpStepSurvivesARotation() {
        ravisForm().BtnAdd.performClick();
        Ui.until("OTP step", () -> formScreen.get().payBillDialogFragment != null);
        // recreate rebuilds the activity as a configuration change does. The OTP fragment is
        // restored under the tag "PayBillDialogFragment", so it is looked up through the fragment
        // manager rather than through the new activity's field.
        formScreen.recreate();
        GuestUserRegistrationActivity form = formScreen.get();
        // the picker shows the device's country again, as a phone in India does
        form.countryCodePicker.setCountryForPhoneCode(91);
        OTPDialogFragment otp = (OTPDialogFragment) form.getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        otp.OTPDialogFragOtp_view.setText(backend.server().lastOtp(MOBILE));
        assertEquals(GuestUserHomepageActivity.class.getName(), next(form).getComponent().getClassName());
        assertTrue(new PreferenceManager(form).getLoginSession());
    }

    @Test
    public void afterARotationANetworkFailureLetsTheOtpBeSentAgain() {
        ravisForm().BtnAdd.performClick();
        Ui.until("OTP step", () -> formScreen.get().payBillDialogFragment != null);
        formScreen.recreate();
        // The server stops after the rotation, so verifying any code (here "123456") fails with a
        // toast.
        backend.server().stop();
        GuestUserRegistrationActivity form = formScreen.get();
        OTPDialogFragment otp = (OTPDialogFragment) form.getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");
        otp.OTPDialogFragOtp_view.setText("123456");
        Ui.until("failure shown", () -> "No internet connection".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After that failure the done button must be enabled again, so the code can be sent again.
        assertTrue(otp.OTPDialogFragDone_btn.isEnabled());
    }

    /**
     * At a society that uses Firebase phone OTP (is_firebase, otp_on_text "1") the code comes from
     * Firebase: another code is refused, the code Firebase sent registers the guest.
     */
    @Test
    public void visitorRegistersAsGuestAtAFirebaseSocietyWithTheFirebaseCode() {
        // The society row is changed before the form opens, so the registration flow sees
        // is_firebase true and otp_on_text "1".
        synchronized (backend.server().store()) {
            Map<String, Object> society = backend.server().store().one("societies", "society_id", "1");
            society.put("is_firebase", true);
            society.put("otp_on_text", "1");
        }
        GuestUserRegistrationActivity form = ravisForm();
        // The country code and the mobile are joined as "+91" + MOBILE. FirebaseSms records the
        // code sent to that number while the tap runs and returns it.
        String code = FirebaseSms.codeSentWhile("+91" + MOBILE, form.BtnAdd::performClick);
        Ui.until("Firebase OTP step", () -> form.otpDialogFirebaseFragment != null && form.otpDialogFirebaseFragment.getDialog() != null
                && form.otpDialogFirebaseFragment.getDialog().isShowing());

        // FirebaseSms.wrong gives a code other than the one sent. It must be refused with the
        // "Invalid code entered..." text and no next screen.
        form.otpDialogFirebaseFragment.OTPDialogFragOtp_view.setText(FirebaseSms.wrong(code));
        Ui.until("wrong code refused", () -> Ui.texts(form.getWindow().getDecorView()).contains("Invalid code entered..."));
        assertNull(shadowOf(form).getNextStartedActivity());

        // The code Firebase sent completes registration. The session's user id must match the
        // guests row created for MOBILE.
        form.otpDialogFirebaseFragment.OTPDialogFragOtp_view.setText(code);
        assertEquals(GuestUserHomepageActivity.class.getName(), next(form).getComponent().getClassName());
        PreferenceManager session = new PreferenceManager(form);
        assertTrue(session.getLoginSession());
        synchronized (backend.server().store()) {
            Map<String, Object> guest = backend.server().store().one("guests", "unknown_guest_mobile", MOBILE);
            assertEquals(Store.s(guest, "unknown_guest_id"), session.getRegisteredUserId());
            assertTrue(Store.b(guest, "logged_in"));
        }
    }

    @Test
    public void aMembersNumberIsRefusedAndNoGuestIsStored() {
        GuestUserRegistrationActivity form = guestForm();
        form.EtMemberFirstName.setText("Asha");
        form.EtMemberLastName.setText("Patil");
        form.EtMemberEmail.setText("asha@example.com");
        // A number that the tests treat as already belonging to a member.
        form.EtMemberMobile.setText("9000000001");
        form.EtMemberInstituteName.setText("City College");
        form.EtMemberPosition.setText("Lecturer");
        form.EtMemberLocation.setText("Pune");
        form.EtMemberAboutUs.setText("A friend");
        form.BtnAdd.performClick();

        Ui.until("refusal shown", () -> "This number is already registered as a member".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The refusal comes before any OTP step, so no OTP fragment was created and no guests row
        // exists for the number.
        assertNull(form.payBillDialogFragment);
        synchronized (backend.server().store()) {
            assertNull(backend.server().store().one("guests", "unknown_guest_mobile", "9000000001"));
        }
    }

    /** Leaving the form gives back the SMS receiver it registered. */
    @Test
    public void leavingTheFormUnregistersItsSmsReceiver() {
        GuestUserRegistrationActivity form = guestForm();
        // Pause, stop and destroy the form. Afterwards none of the registered receivers may be its
        // mSmsBroadcastReceiver.
        formScreen.pause().stop().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            assertNotSame(form.mSmsBroadcastReceiver, receiver.broadcastReceiver);
    }

    /** The login screen's "register" link, then "guest user" on the registration screen. */
    private GuestUserRegistrationActivity guestForm() {
        LoginActivity login = LoginScreen.open();
        login.loginActivityTxt_register.performClick();
        // The register link's intent is consumed by next and used to build the registration
        // screen.
        PrimaryUserRegistrationActivity choose = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, next(login)).setup().get();
        // The registration settings must have loaded before the choice is tapped.
        Ui.until("registration settings", () -> choose.MainblockResponce != null);
        // The tests treat the type value "1" that this tap produces as the guest choice.
        choose.chooseUserActivityRented.performClick();
        // ButterKnife takes one tap a frame: the next tap waits for the looper.
        Ui.until("guest chosen", () -> "1".equals(choose.type));
        choose.findViewById(com.zalnoro.R.id.chooseUserActivityBtnNext).performClick();
        Intent toGuest = next(choose);
        assertEquals(GuestUserRegistrationActivity.class.getName(), toGuest.getComponent().getClassName());
        // The controller is kept so callers can recreate or destroy this form.
        formScreen = Robolectric.buildActivity(GuestUserRegistrationActivity.class, toGuest).setup();
        GuestUserRegistrationActivity form = formScreen.get();
        // Waiting for a push token means the form has one before it is returned and submitted.
        Ui.until("push token", () -> form.tokenStr != null);
        return form;
    }

    /**
     * Polls with peek, which leaves the intent in place, then takes it with get. A later call
     * therefore sees the following started intent.
     */
    private static Intent next(Activity activity) {
        Ui.until("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The guest form filled in for Ravi, a visitor with an Indian mobile. */
    private GuestUserRegistrationActivity ravisForm() {
        GuestUserRegistrationActivity form = guestForm();
        form.EtMemberFirstName.setText("Ravi");
        form.EtMemberLastName.setText("Deshmukh");
        form.EtMemberEmail.setText("ravi@example.com");
        // Setting the picker to 91 gives the "+91" country code that the stored row and the
        // Firebase number use.
        form.countryCodePicker.setCountryForPhoneCode(91);
        form.EtMemberMobile.setText(MOBILE);
        form.EtMemberInstituteName.setText("City College");
        form.EtMemberPosition.setText("Lecturer");
        form.EtMemberLocation.setText("Pune");
        form.EtMemberAboutUs.setText("A friend");
        return form;
    }
}
