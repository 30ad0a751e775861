package com.zalnoro.addMoreSociety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J10: a member adds a second society account: the societies of the chosen city (the filter's
 * Next), the society picked, its login by OTP, then the home; the session keeps both societies.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSocietyTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberLogsInToASecondSociety() {
        PreferenceManager session = MemberLogin.login(backend.server(), "9000000001");
        session.setKeyValueString("token", "device-token-of-the-test");
        Intent fromFilter = new Intent(RuntimeEnvironment.getApplication(), AddMoreSelectSocietyActivity.class);
        fromFilter.putExtra("countryId", "101");
        fromFilter.putExtra("stateId", "21");
        fromFilter.putExtra("cityId", "2707");
        AddMoreSelectSocietyActivity select = Robolectric.buildActivity(AddMoreSelectSocietyActivity.class, fromFilter).setup().get();
        RecyclerView list = select.selectSocietyActivityRv_society;
        Ui.until("societies of the city", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        int row = select.societies.get(0).getSocietyId().equals("2") ? 0 : 1;
        list.getChildAt(row).performClick();
        assertEquals("2", new AddMorePreferenceManager(select).getSocietyId());
        assertTrue(select.selectSocietyActivityBtn_continue.isEnabled());
        select.selectSocietyActivityBtn_continue.performClick();

        Intent[] next = new Intent[1];
        Ui.until("the new society's login", () -> (next[0] = shadowOf(select).getNextStartedActivity()) != null);
        assertEquals(AddMoreLoginActivity.class.getName(), next[0].getComponent().getClassName());
        AddMoreLoginActivity login = Robolectric.buildActivity(AddMoreLoginActivity.class, next[0]).setup().get();
        assertTrue(login.loginActivityTv_society_name.getText().toString().endsWith("Silver Oaks Enclave"));
        login.loginActivityEtLoginMobile_Email.setText("9000000001");
        login.loginActivityBtnLogin.performClick();
        Ui.until("OTP dialog", () -> backend.server().lastOtp("9000000001") != null && login.payBillDialogFragment != null);
        login.payBillDialogFragment.setOtp(backend.server().lastOtp("9000000001"));
        login.payBillDialogFragment.OTPDialogFragDone_btn.performClick();

        Intent[] home = new Intent[1];
        Ui.until("home of the new society", () -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(DashBoardActivity.class.getName(), home[0].getComponent().getClassName());
        assertEquals("2", session.getCurrentSociety("currentSociety"));
        assertTrue(session.getArrayList("societyIds").contains("2"));
        assertEquals("101", session.getObject("2", LoginResponse.class).getUserId());
        synchronized (backend.server().store()) {
            assertEquals("device-token-of-the-test", Store.s(backend.server().store().one("members", "user_id", "101"), "user_token"));
        }
    }
}
