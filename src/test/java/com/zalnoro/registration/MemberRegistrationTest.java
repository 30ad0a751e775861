package com.zalnoro.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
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

import java.util.Map;

/** J8: a new owner registers from the login screen's "register" link; the society gets the request. */
@RunWith(RobolectricTestRunner.class)
public class MemberRegistrationTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void newOwnerRegistersWithMobileOtpAndTheRequestWaitsForApproval() {
        PreferenceManager session = new PreferenceManager(RuntimeEnvironment.getApplication());
        String societyUrl = backend.server().baseUrl() + "society/";
        Map<String, Object> language;
        synchronized (backend.server().store()) {
            language = (Map<String, Object>) backend.server().store().one("language_packs", "language_id", "1").get("values");
        }
        // what the society selection leaves before the login screen
        session.setSocietyId("1");
        session.setBaseUrl(societyUrl);
        session.setApikey("standin-society-key");
        session.setLanguageId("1");
        session.setJSONPref(VariableBag.LANGUAGE + "1", new Gson().toJson(language));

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
        ActivityController<PrimaryUserRegistrationActivity> controller = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, intent).setup();
        PrimaryUserRegistrationActivity form = controller.get();
        Ui.until("registration settings", () -> form.MainblockResponce != null && form.lyt_otp.getVisibility() == View.VISIBLE);

        form.loginActivityEtLoginMobileEmail.setText("9111111111");
        form.loginActivityBtnLogin.performClick();
        Ui.until("OTP sent", () -> backend.server().lastOtp("9111111111") != null && form.lin_otp.getVisibility() == View.VISIBLE);
        // the six typed digits verify the code
        form.OTPDialogFragOtpView.setText(backend.server().lastOtp("9111111111"));
        Ui.until("form after OTP", () -> form.scroll_main_member.getVisibility() == View.VISIBLE);
        assertEquals("9111111111", form.registrationActivityEt_mobile.getText().toString());

        form.registrationActivityEt_first_name.setText("Nisha");
        form.registrationActivityEt_last_name.setText("Kulkarni");
        form.registrationActivityEt_email.setText("nisha@example.com");
        form.spinner_refer.setSelection(1);
        Ui.until("referral chosen", () -> "2".equals(form.refer_type));
        form.registrationActivityTv_save.performClick();

        Map<String, Object>[] member = new Map[1];
        Ui.until("request stored", () -> {
            synchronized (backend.server().store()) {
                member[0] = backend.server().store().one("members", "user_mobile", "9111111111");
            }
            return member[0] != null;
        });
        assertEquals("Nisha", Store.s(member[0], "user_first_name"));
        assertEquals("0", Store.s(member[0], "user_status"));
        assertEquals("1", Store.s(member[0], "block_id"));
        assertEquals("2", Store.s(member[0], "refer_type"));
        String sent = language.get("registration_request_sent").toString();
        Ui.until("confirmation shown", () -> Dialogs.latestTexts().contains(sent));
    }
}
