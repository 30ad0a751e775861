/*
 * Drives the member registration screen under Robolectric against the in-process server that the
 * backend rule provides. launch() seeds the session preferences and intent extras that the form
 * reads. openForm() then walks a mobile number through the OTP exchange. Each test either fills
 * the form or first changes a registration setting in the server's store so that the next launch
 * sees it. Results are checked on the widgets and on the store rows the server writes. Every
 * direct read or write of the store here holds the store object's monitor, so it does not
 * interleave with other code locking the same object.
 */
package com.zalnoro.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * J8: a new owner registers from the login screen's "register" link; the society gets the request.
 * Where the society asks for documents, each document row takes the file picked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRegistrationTest {

    /**
     * A new rule instance per test gives each test its own server and store, and every helper
     * reaches them through backend.server().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Stays null until launch() runs, so a test that reads from it must go through launch() or
     * openForm() first.
     */
    private Map<String, Object> language;

    /** The registration form of the login screen's link, as it opens. */
    private PrimaryUserRegistrationActivity launch() {
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        String societyUrl = backend.server().baseUrl() + "society/";
        synchronized (backend.server().store()) {
            // The unchecked cast expects the language pack row's "values" column to hold a map of
            // text keys.
            language = (Map<String, Object>) backend.server().store().one("language_packs", "language_id", "1").get("values");
        }
        // what the society selection leaves before the login screen
        session.setSocietyId("1");
        session.setBaseUrl(societyUrl);
        session.setApikey("standin-society-key");
        session.setLanguageId("1");
        // The pack is saved as JSON under the LANGUAGE key suffixed with the same id "1" set just
        // above, so the form resolves its labels from the pack this test later compares against.
        session.setJSONPref(VariableBag.LANGUAGE + "1", new Gson().toJson(language));

        // The extras repeat the society id, base URL and key already put in the preferences, so
        // the form gets the same values whichever source it reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryUserRegistrationActivity.class);
        intent.putExtra("floorId", "0");
        intent.putExtra("unitId", "0");
        intent.putExtra("societyId", "1");
        intent.putExtra("type", "0");
        intent.putExtra("from", "0");
        intent.putExtra("baseUrl", societyUrl);
        intent.putExtra("apiKey", "standin-society-key");
        intent.putExtra("societyAddress", "");
        intent.putExtra("open_member_registration", "0");
        // setup() takes the activity through create, start and resume, so the form has begun its
        // settings request by the time it is returned.
        ActivityController<PrimaryUserRegistrationActivity> controller = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, intent).setup();
        return controller.get();
    }

    /** The registration form of the login screen's link, past the mobile's OTP. */
    private PrimaryUserRegistrationActivity openForm() {
        PrimaryUserRegistrationActivity form = launch();
        // Ui.until polls the condition, and here waits for the settings response and the OTP panel
        // before the mobile field is typed into.
        Ui.until("registration settings", () -> form.MainblockResponce != null && form.lyt_otp.getVisibility() == View.VISIBLE);

        form.loginActivityEtLoginMobileEmail.setText("9111111111");
        form.loginActivityBtnLogin.performClick();
        // The wait needs both the code the server issued for this number and the visible OTP
        // entry, so the code is never typed into a hidden view.
        Ui.until("OTP sent", () -> backend.server().lastOtp("9111111111") != null && form.lin_otp.getVisibility() == View.VISIBLE);
        // the six typed digits verify the code
        form.OTPDialogFragOtpView.setText(backend.server().lastOtp("9111111111"));
        // There is no submit tap, because setting the full code in the OTP view is what moves the
        // screen on to the form.
        Ui.until("form after OTP", () -> form.scroll_main_member.getVisibility() == View.VISIBLE);
        // the verified number is kept as it was verified
        assertEquals("9111111111", form.registrationActivityEt_mobile.getText().toString());
        assertFalse(form.registrationActivityEt_mobile.isEnabled());
        return form;
    }

    @Test
    public void newOwnerRegistersWithMobileOtpAndTheRequestWaitsForApproval() {
        PrimaryUserRegistrationActivity form = openForm();
        form.registrationActivityEt_first_name.setText("Nisha");
        form.registrationActivityEt_last_name.setText("Kulkarni");
        form.registrationActivityEt_email.setText("nisha@example.com");
        // Spinner position 1 should leave refer_type as "2", and the wait lets the spinner's
        // selection callback run before saving.
        form.spinner_refer.setSelection(1);
        Ui.until("referral chosen", () -> "2".equals(form.refer_type));
        form.registrationActivityTv_save.performClick();

        // A one-element array lets the polling lambda hand the row out, since a lambda can only
        // capture effectively final locals.
        Map<String, Object>[] member = new Map[1];
        Ui.until("request stored", () -> {
            synchronized (backend.server().store()) {
                member[0] = backend.server().store().one("members", "user_mobile", "9111111111");
            }
            return member[0] != null;
        });
        assertEquals("Nisha", Store.s(member[0], "user_first_name"));
        // A user_status of "0" on the stored row is what this test takes as a request still
        // waiting for approval.
        assertEquals("0", Store.s(member[0], "user_status"));
        assertEquals("1", Store.s(member[0], "block_id"));
        assertEquals("2", Store.s(member[0], "refer_type"));
        // The expected confirmation is read from the same language pack launch() seeded, so the
        // assertion follows the pack's wording rather than a fixed string.
        String sent = language.get("registration_request_sent").toString();
        Ui.until("confirmation shown", () -> Dialogs.latestTexts().contains(sent));
    }

    @Test
    public void theCountryCodePickedAtLoginIsTheOneTheFormKeeps() {
        PrimaryUserRegistrationActivity form = launch();
        Ui.until("registration settings", () -> form.MainblockResponce != null && form.lyt_otp.getVisibility() == View.VISIBLE);
        // the member picks the United Kingdom (+44), not the phone's own country
        form.loginActivityCcp.setCountryForPhoneCode(44);
        form.loginActivityEtLoginMobileEmail.setText("7700900123");
        form.loginActivityBtnLogin.performClick();
        Ui.until("OTP sent", () -> backend.server().lastOtp("7700900123") != null && form.lin_otp.getVisibility() == View.VISIBLE);
        form.OTPDialogFragOtpView.setText(backend.server().lastOtp("7700900123"));
        Ui.until("form after OTP", () -> form.scroll_main_member.getVisibility() == View.VISIBLE);
        // The form's own picker must show the code chosen on the login panel after OTP, not a
        // default.
        assertEquals("+44", form.registrationActivityCcp.getSelectedCountryCodeWithPlus());
    }

    @Test
    public void aGuestPicksTheGuestRowAndTheGuestFormOpens() {
        synchronized (backend.server().store()) {
            // The setting is changed before launch() so that the settings response the form
            // fetches already allows guests.
            backend.server().store().one("registration_settings", "society_id", "1").put("guest_user_allow", "1");
        }
        PrimaryUserRegistrationActivity form = launch();
        Ui.until("the type rows", () -> form.MainblockResponce != null && form.lyt_choose_type.getVisibility() == View.VISIBLE);
        // With guests allowed, the row named chooseUserActivityRented carries the "Guest user"
        // label.
        assertEquals(List.of("Guest user"), Ui.texts(form.chooseUserActivityRented));
        form.chooseUserActivityRented.performClick();
        // Idling the main looper runs whatever the click posted, so the button label is read after
        // it updates.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Next", form.chooseUserActivityBtnNext.getText().toString());
        form.chooseUserActivityBtnNext.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HomeSession.started(form, com.zalnoro.guestUser.GuestUserRegistrationActivity.class);
    }

    @Test
    public void aDocumentRowTakesThePhotoPickedForIt() {
        synchronized (backend.server().store()) {
            Map<String, Object> settings = backend.server().store().one("registration_settings", "society_id", "1");
            // Both settings go in before openForm() so the form builds document rows; at most two
            // are allowed.
            settings.put("registration_document_required", "1");
            settings.put("max_registration_document_count", "2");
        }
        PrimaryUserRegistrationActivity form = openForm();
        // Granting storage access first lets the pick button go straight to the options dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rows = form.rvAttachFile;
        HomeSession.row(rows, 0).findViewById(R.id.ivPickFile).performClick();
        AlertDialog options = (AlertDialog) Dialogs.latest();
        // The first option of the dialog leads to ClickImageActivity, which HomeSession.started
        // then looks for among the started activities.
        shadowOf(options.getListView()).performItemClick(0);
        Intent camera = HomeSession.started(form, com.zalnoro.activity.ClickImageActivity.class);

        // A RESULT_OK carrying one path in "listPic" is delivered as that activity's answer; row 0
        // must then keep the full path in addFileModel and show only the file name.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("listPic", new ArrayList<>(List.of("/sdcard/DCIM/deed.jpg"))));
        assertEquals("/sdcard/DCIM/deed.jpg", form.addFileModel.get(0).getFilePath());
        assertEquals("deed.jpg", ((TextView) HomeSession.row(rows, 0).findViewById(R.id.tvSelectedFileName)).getText().toString());
    }
}
