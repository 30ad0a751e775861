package com.zalnoro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.addMoreSociety.AddMoreFilterActivity;
import com.zalnoro.addMoreSociety.AddMoreLoginActivity;
import com.zalnoro.addMoreSociety.AddMoreSelectSocietyActivity;
import com.zalnoro.familyProfile.SwitchPrimaryAccountActivity;
import com.zalnoro.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Supplier;

/**
 * A signed-in member's way into another society of the city (Pune) from the accounts screen's
 * "add society": country, state and city on the filter, the society on its list, its login by OTP.
 * Returns the home that login opens for the new society, once its menu grid is drawn.
 */
public final class AddSocietyLogin {

    private AddSocietyLogin() {
    }

    public static DashBoardActivity home(StandInServer server, SwitchPrimaryAccountActivity accounts, String society, String mobile) {
        AddMoreLoginActivity login = otpAsked(server, accounts, society, mobile).get();
        login.payBillDialogFragment.setOtp(server.lastOtp(mobile));
        return home(login);
    }

    /** The society's login once it shows the OTP dialog for the mobile number. */
    public static ActivityController<AddMoreLoginActivity> otpAsked(StandInServer server, SwitchPrimaryAccountActivity accounts, String society, String mobile) {
        accounts.findViewById(R.id.switchAccountTvAddSociety).performClick();
        // the network state a device reports to the receiver the filter registers
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AddMoreFilterActivity filter = Robolectric.buildActivity(AddMoreFilterActivity.class, HomeSession.started(accounts, AddMoreFilterActivity.class)).setup().get();
        pick(() -> filter.country, filter.filterActivityLinCountry, "India");
        pick(() -> filter.states, filter.filterActivityLinState, "Maharashtra");
        pick(() -> filter.city, filter.filterActivityLinCity, "Pune");
        Ui.until("city chosen", () -> filter.cityId.equals("2707"));
        filter.filterActivityBtnNext.performClick();

        AddMoreSelectSocietyActivity select = Robolectric.buildActivity(AddMoreSelectSocietyActivity.class, HomeSession.started(filter, AddMoreSelectSocietyActivity.class)).setup().get();
        RecyclerView list = select.selectSocietyActivityRv_society;
        Ui.until("societies of the city", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        HomeSession.rowWith(list, society).performClick();
        select.selectSocietyActivityBtn_continue.performClick();
        Intent[] next = new Intent[1];
        Ui.until("the society's login", () -> (next[0] = shadowOf(select).getNextStartedActivity()) != null
                && AddMoreLoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ActivityController<AddMoreLoginActivity> controller = Robolectric.buildActivity(AddMoreLoginActivity.class, next[0]).setup();
        AddMoreLoginActivity login = controller.get();
        login.loginActivityCcp.setCountryForPhoneCode(91);
        login.loginActivityEtLoginMobile_Email.setText(mobile);
        login.loginActivityBtnLogin.performClick();
        Ui.until("OTP dialog", () -> server.lastOtp(mobile) != null && login.payBillDialogFragment != null);
        return controller;
    }

    /** The home that the login opens for the new society once the OTP is entered, with its menu grid drawn. */
    public static DashBoardActivity home(AddMoreLoginActivity login) {
        Intent[] next = new Intent[1];
        Ui.until("the society's home", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                && DashBoardActivity.class.getName().equals(next[0].getComponent().getClassName()));
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, next[0]).setup().get();
        Ui.until("the home menu", () -> home.homeMenuAdapter != null && home.recyclerView.getVisibility() == View.VISIBLE);
        return home;
    }

    /** Once its list has arrived, opens a picker of the filter screen, chooses the row showing text and confirms. */
    private static void pick(Supplier<List<?>> list, View opener, String text) {
        Ui.until(text + " offered", () -> !list.get().isEmpty());
        opener.performClick();
        Dialog dialog = Dialogs.latest();
        HomeSession.rowWith(dialog.findViewById(R.id.area_list_rv), text).performClick();
        dialog.findViewById(R.id.done_btn).performClick();
    }
}
