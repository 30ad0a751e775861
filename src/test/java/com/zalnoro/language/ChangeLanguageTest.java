package com.zalnoro.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.settings.SettingsActivity;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * J4: a member changes the app language from the settings: ChooseLanguageActivity lists the
 * languages the backend offers (the one in use checked), loads the chosen language's table from
 * the backend and restarts the app at the splash so every screen reads the new texts: Hindi's own
 * two, and the society's default language (English) for the keys Hindi lacks, down to the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberSwitchesToHindiFromTheSettings() {
        PreferenceManager session = MemberLogin.login(backend.server(), "9000000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Ui.until("profile settings loaded", () -> settings.lyt_main.getVisibility() == View.VISIBLE);
        settings.settingActivityChangeLanguage.performClick();
        Intent choose = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), choose.getComponent().getClassName());

        ChooseLanguageActivity screen = Robolectric.buildActivity(ChooseLanguageActivity.class, choose).setup().get();
        RadioGroup languages = screen.chooseLanguageActivityRg_language;
        Ui.until("the backend's languages", () -> languages.getChildCount() == 2);
        assertEquals("Select language", screen.chooseLanguageActivityTv_title.getText().toString());
        assertEquals("English", ((RadioButton) languages.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) languages.getChildAt(0)).isChecked());
        languages.getChildAt(1).performClick();
        screen.chooseLanguageActivityBtn_continue.performClick();

        Ui.until("the restart", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("2", session.getLanguageId());
        assertEquals("\u091c\u093e\u0930\u0940 \u0930\u0916\u0947\u0902", session.getJSONKeyStringObject("Continue"));

        // Hindi holds two texts; the rest come in the society's default language, English
        assertEquals("\u092d\u093e\u0937\u093e \u091a\u0941\u0928\u0947\u0902", session.getJSONKeyStringObject("select_language"));
        assertEquals("Logout", session.getJSONKeyStringObject("logout"));
        // what a device grants at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.until("the home", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), toHome.getComponent().getClassName());
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, toHome).setup().get();
        Ui.until("the home menu in English", () -> Ui.texts(home.recyclerView).contains("Notice Board"));
        assertFalse(Ui.texts(home.recyclerView).contains("notice_board"));
    }
}
