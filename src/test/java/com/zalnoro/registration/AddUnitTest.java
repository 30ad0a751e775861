package com.zalnoro.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Household;
import com.zalnoro.testing.ProfileSession;
import com.zalnoro.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * J11: a primary member adds another unit of the society from the accounts screen of "my profile":
 * block list, then the registration for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUnitTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberRegistersAUnitInAnotherBlock() {
        Household.join(backend.server());
        SwitchPrimaryAccountActivity accounts = ProfileSession.signIn(backend.server(), "9000000001").openProfile().accounts();
        accounts.findViewById(com.zalnoro.R.id.switchAccountTvAddUnit).performClick();
        Intent intent = HomeSession.started(accounts, SelectBlockRegistrationActivity.class);
        SelectBlockRegistrationActivity blocks = Robolectric.buildActivity(SelectBlockRegistrationActivity.class, intent).setup().get();
        RecyclerView list = blocks.selectBlockActivitySelectblockrecycler;
        Ui.until("blocks listed", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(1).performClick();

        Intent next = shadowOf(blocks).getNextStartedActivity();
        assertEquals(PrimaryUserRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("blockId"));
        PrimaryUserRegistrationActivity form = Robolectric.buildActivity(PrimaryUserRegistrationActivity.class, next).setup().get();
        Ui.until("form", () -> form.MainblockResponce != null && form.lyt_otp.getVisibility() == View.VISIBLE);
        form.loginActivityEtLoginMobileEmail.setText("9000000001");
        form.loginActivityBtnLogin.performClick();
        Ui.until("OTP sent", () -> backend.server().lastOtp("9000000001") != null && form.lin_otp.getVisibility() == View.VISIBLE);
        // the six typed digits verify the code
        form.OTPDialogFragOtpView.setText(backend.server().lastOtp("9000000001"));
        Ui.until("form after OTP", () -> form.scroll_main_member.getVisibility() == View.VISIBLE);
        // the block of the new unit, from the form's block picker
        form.tv_block_value.performClick();
        android.app.Dialog picker = Dialogs.latest();
        RecyclerView rows = picker.findViewById(com.zalnoro.R.id.area_list_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(1).performClick();
        picker.findViewById(com.zalnoro.R.id.done_btn).performClick();
        Ui.until("floors of block B", () -> "2".equals(form.blockId) && form.floorId != null && !form.floorId.equals("0"));
        form.registrationActivityEt_first_name.setText("Asha");
        form.registrationActivityEt_last_name.setText("Rao");
        form.registrationActivityEt_email.setText("asha.rao@example.com");
        form.spinner_refer.setSelection(1);
        Ui.until("referral chosen", () -> "2".equals(form.refer_type));
        form.registrationActivityTv_save.performClick();

        Ui.until("unit request stored and the form closed", () -> {
            synchronized (backend.server().store()) {
                return backend.server().store().one("members", "user_mobile", "9000000001", "block_id", "2") != null;
            }
        });
        Map<String, Object> request;
        synchronized (backend.server().store()) {
            request = backend.server().store().one("members", "user_mobile", "9000000001", "block_id", "2");
        }
        assertEquals("0", Store.s(request, "user_status"));
        Ui.until("form closed with RESULT_OK", form::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
