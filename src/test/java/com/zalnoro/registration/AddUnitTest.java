/*
 * Follows member "101" from the home screen through the accounts screen to adding a unit. The
 * block list comes first, then the registration form for the tapped block, which needs an OTP
 * before it shows its fields. Each screen is built from the intent that the previous one started,
 * which HomeSession.started or the shadow returns. The test passes when the store holds a members
 * row for the typed mobile in block 4 of society 2, and the form finishes with RESULT_OK.
 */
package com.zalnoro.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * J11: a member of Silver Oaks Enclave adds another unit there from the accounts screen of the
 * home's "my societies" entry: the block tapped on the block list, then the registration for it with
 * a refer type; the request holds that block.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUnitTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberRegistersAUnitInTheBlockTapped() {
        // Member "101" starts on the home activity. The society lists below are set on its own
        // preference manager before any screen reads them.
        DashBoardActivity home = HomeSession.open(backend.server(), "101");
        // the society logged in to, as the login keeps it
        home.preferenceManager.setArrayList("societyIds", new ArrayList<>(Collections.singletonList("2")));
        home.preferenceManager.setArrayList("societyNames", new ArrayList<>(Collections.singletonList("Silver Oaks Enclave")));
        home.findViewById(com.zalnoro.R.id.tv_my_accounts).performClick();
        // The accounts screen is built from the intent that the "my accounts" tap started.
        SwitchPrimaryAccountActivity accounts = Robolectric.buildActivity(SwitchPrimaryAccountActivity.class, HomeSession.started(home, SwitchPrimaryAccountActivity.class)).setup().get();
        accounts.findViewById(com.zalnoro.R.id.switchAccountTvAddUnit).performClick();
        Intent intent = HomeSession.started(accounts, SelectBlockRegistrationActivity.class);
        SelectBlockRegistrationActivity blocks = Robolectric.buildActivity(SelectBlockRegistrationActivity.class, intent).setup().get();
        RecyclerView list = blocks.selectBlockActivitySelectblockrecycler;
        // The block list loads asynchronously. The test waits for both blocks before tapping one,
        // since row 1 exists only once two are listed.
        Ui.until("blocks listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Oak, Maple: Maple is tapped
        HomeSession.row(list, 1).performClick();

        Intent next = shadowOf(blocks).getNextStartedActivity();
        assertEquals(PrimaryUserRegistrationActivity.class.getName(), next.getComponent().getClassName());
        PrimaryUserRegistrationActivity form = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, next).setup().get();
        // The form is ready when its block data has arrived and the OTP layout is visible. The
        // mobile number is typed only after that.
        Ui.until("form", () -> form.MainblockResponce != null && form.lyt_otp.getVisibility() == View.VISIBLE);
        form.loginActivityEtLoginMobileEmail.setText("9000000001");
        form.loginActivityBtnLogin.performClick();
        // The code is taken from the backend's record for this mobile, and the OTP entry must be
        // visible before it is typed.
        Ui.until("OTP sent", () -> backend.server().lastOtp("9000000001") != null && form.lin_otp.getVisibility() == View.VISIBLE);
        // the six typed digits verify the code
        form.OTPDialogFragOtpView.setText(backend.server().lastOtp("9000000001"));
        Ui.until("form after OTP", () -> form.scroll_main_member.getVisibility() == View.VISIBLE);
        // the form shows the block tapped, with its floors
        assertEquals("Maple", form.tv_block_value.getText().toString());
        // The tapped Maple block has id "4". Its floors have loaded once floorId is set and is not
        // "0".
        Ui.until("floors of Maple", () -> "4".equals(form.blockId) && form.floorId != null && !form.floorId.equals("0"));
        form.registrationActivityEt_first_name.setText("Asha");
        form.registrationActivityEt_last_name.setText("Rao");
        form.registrationActivityEt_email.setText("asha.rao@example.com");
        // Spinner position 1 sets the form's refer_type to "2". The wait makes sure the choice is
        // applied before saving.
        form.spinner_refer.setSelection(1);
        Ui.until("referral chosen", () -> "2".equals(form.refer_type));
        form.registrationActivityTv_save.performClick();

        // The save's reply is asynchronous, so the store is polled under its monitor until a
        // members row with this mobile in block 4 appears.
        Ui.until("unit request stored and the form closed", () -> {
            synchronized (backend.server().store()) {
                return backend.server().store().one("members", "user_mobile", "9000000001", "block_id", "4") != null;
            }
        });
        // The row is read again under the monitor so its fields can be checked.
        Map<String, Object> request;
        synchronized (backend.server().store()) {
            request = backend.server().store().one("members", "user_mobile", "9000000001", "block_id", "4");
        }
        // The request must belong to society "2", the society placed in preferences above, with
        // user_status "0" and refer_type_id "4".
        assertEquals("2", Store.s(request, "society_id"));
        assertEquals("0", Store.s(request, "user_status"));
        assertEquals("4", Store.s(request, "refer_type_id"));
        // The form closes after storing, and its result must be RESULT_OK.
        Ui.until("form closed with RESULT_OK", form::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
