package com.zalnoro.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



import com.zalnoro.login.LoginActivity;
import com.zalnoro.selectsociety.SelectSocietyActivity;

import org.robolectric.Robolectric;


/**
 * A fresh install's way to the login screen: the first society picked on SelectSocietyActivity,
 * the LoginActivity it opens, shown with its form and holding its push token.
 */
public final class LoginScreen {

    private LoginScreen() {
    }

    public static LoginActivity open() {
        SelectSocietyActivity select = Robolectric.buildActivity(SelectSocietyActivity.class).setup().get();
        RecyclerView list = select.selectSocietyActivityRv_society;
        Ui.until("society list", () -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.selectSocietyActivityBtn_continue.performClick();
        Ui.until("login opened", () -> shadowOf(select).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Ui.until("login form", () -> login.lin_login.getVisibility() == View.VISIBLE);
        // A tap before the push token is there only makes one up.
        Ui.until("push token", () -> login.getTokenStr() != null);
        login.loginActivityCcp.setCountryForPhoneCode(91);
        return login;
    }
}
