/*
 * Checks the settings activity against the backend: open() logs in, builds SettingsActivity and
 * waits until lyt_main is visible. Each test then clicks a switch, fills a dialog or picks from
 * the DND spinner. It reads the outcome either from the member's row in the backend store through
 * asha() or from the PreferenceManager session returned by the login. The do-not-disturb tests
 * also drive the custom-hours views and idle the main looper to let scheduled work run.
 */
package com.zalnoro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.mukeshsolanki.OtpView;
import com.zalnoro.R;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.Dialogs;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;
import java.util.Map;

/**
 * The settings screen (the profile's "settings"): J14 account deactivation request, J99 SOS PIN
 * and do-not-disturb hours, J100 the mobile number privacy.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A JUnit rule on an instance field, so every test starts with its own backend; one test stops
     * the server to make a request fail.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set only by open(); tests that read the local flags have to call open() first.
     */
    private PreferenceManager session;

    /**
     * The wait on lyt_main marks the profile settings as loaded, so switch states are read after
     * the backend's answer.
     */
    private SettingsActivity open() {
        session = MemberLogin.login(backend.server(), "9000000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Ui.until("profile settings loaded", () -> settings.lyt_main.getVisibility() == android.view.View.VISIBLE);
        return settings;
    }

    /**
     * Reads the member row for user_id "1" while holding the store's monitor, so the read does not
     * interleave with other code that synchronizes on that same store object.
     */
    private Map<String, Object> asha() {
        synchronized (backend.server().store()) {
            return backend.server().store().one("members", "user_id", "1");
        }
    }

    @Test
    public void memberAsksForTheAccountToBeClosed() {
        SettingsActivity settings = open();
        // The deactivation is sent only after the confirmation dialog is accepted; the flag is
        // then polled in the member's row.
        settings.settingActivityBtn_deactivate.performClick();
        Dialogs.confirm();
        Ui.until("request recorded", () -> Boolean.TRUE.equals(asha().get("deactivation_requested")));
    }

    @Test
    public void sosPinIsSetAfterConfirmation() {
        SettingsActivity settings = open();
        settings.settingActivitysettingActivitySwitchSosLock.performClick();
        // Both PIN fields get the same four digits; the session is checked right after the add
        // button's click, with no wait.
        android.app.Dialog pin = Dialogs.latest();
        ((OtpView) pin.findViewById(R.id.etSetPin)).setText("1234");
        ((OtpView) pin.findViewById(R.id.etSetConfirmPin)).setText("1234");
        ((Button) pin.findViewById(R.id.btn_emergency_add)).performClick();
        assertTrue(session.getSosPinLock());
        assertEquals("1234", session.getKeyValueString("isPin"));
    }

    @Test
    public void mobileNumberPrivacyIsSaved() {
        SettingsActivity settings = open();
        // the switch shows the stored choice (public), and a tap makes the number private
        assertTrue(settings.settingActivitySwitchprivacy.isOn());
        // One tap flips the number from public to private, stored as "0" in public_mobile.
        settings.settingActivitySwitchprivacy.performClick();
        Ui.until("privacy stored", () -> "0".equals(Store.s(asha(), "public_mobile")));
    }

    /** Each switch's choice is stored, and Settings opened again shows it. */
    @Test
    public void reopenedSettingsShowWhatWasStored() {
        SettingsActivity settings = open();
        // Each switch's stored value is awaited before the next click, so each request has landed
        // before the next one goes out.
        settings.settingActivitySwitchDob.performClick();
        Ui.until("date of birth shown", () -> "1".equals(Store.s(asha(), "dob_view")));
        settings.settingActivitySwitchVisitor_group.performClick();
        Ui.until("group visitors not asked", () -> "0".equals(Store.s(asha(), "group_visitor_approval")));
        settings.settingActivitySwitchChildSec.performClick();
        Ui.until("child security on", () -> "0".equals(Store.s(asha(), "child_gate_approval")));
        settings.settingActivitySwitchAccount.performClick();
        Ui.until("tenants see the unit", () -> "1".equals(Store.s(asha(), "tenant_view")));
        settings.settingActivitySwitchMobileGaurdPrivacy.performClick();
        Ui.until("mobile shown to the gatekeeper", () -> "1".equals(Store.s(asha(), "mobile_for_gatekeeper")));
        settings.settingActivitySwitchhome.performClick();
        // The flat-close switch is stored on the unit row, not on the member's row, so it is read
        // from "units".
        Ui.until("flat closed for the gatekeeper", () -> "1".equals(Store.s(backend.server().store().one("units", "unit_id", "1"), "unit_close_for_gatekeeper")));

        // A second activity reads the stored values afresh; group visitors stay off because "0"
        // was stored for them.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Ui.until("profile settings loaded", () -> again.lyt_main.getVisibility() == android.view.View.VISIBLE);
        assertTrue(again.settingActivitySwitchDob.isOn());
        assertFalse(again.settingActivitySwitchVisitor_group.isOn());
        assertTrue(again.settingActivitySwitchChildSec.isOn());
        assertTrue(again.settingActivitySwitchAccount.isOn());
        assertTrue(again.settingActivitySwitchMobileGaurdPrivacy.isOn());
        assertTrue(again.settingActivitySwitchhome.isOn());
    }

    @Test
    public void doNotDisturbAsksForTheHours() {
        SettingsActivity settings = open();
        // Turning DND on shows the spinner of durations instead of saving at once.
        settings.settingActivitySwitchDND.performClick();
        assertTrue(settings.settingActivitySwitchDND.isOn());
        assertEquals(android.view.View.VISIBLE, settings.spinnerDND.getVisibility());
    }

    @Test
    public void customDoNotDisturbHoursAreKeptForTheDayChosen() {
        SettingsActivity settings = open();
        settings.settingActivitySwitchDND.performClick();
        // The last adapter entry is "Custom", which reveals the start and end time fields and the
        // save button.
        settings.spinnerDND.setSelection(settings.spinnerDND.getAdapter().getCount() - 1); // "Custom"
        Ui.until("custom hours asked", () -> settings.saveCusTime.getVisibility() == android.view.View.VISIBLE);
        settings.etStartTime.setText("22:00");
        settings.etEndTime.setText("06:00");
        settings.addDailyVisitorDialogChipMon.performClick();
        assertTrue(settings.addDailyVisitorDialogChipMon.isChecked());
        assertEquals("Save", settings.saveCusTime.getText().toString());
        settings.saveCusTime.performClick();
        // Start, end and the one chosen day make up the status text; with only Monday ticked, the
        // session keeps "1" as the week-day array.
        assertEquals("22:00 to 06:00\non every MON", settings.tvCuStatus.getText().toString());
        assertTrue(session.getDNDIsCustom());
        assertEquals("1", session.getKeyValueString("arrayWeekDays"));
    }

    /** A timed DND saved, removed and saved again ends once: the durations are offered again, and stay. */
    @Test
    public void timedDoNotDisturbEndsOnce() {
        SettingsActivity settings = open();
        settings.settingActivitySwitchDND.performClick();
        // Entry 1 of the spinner is the one-hour duration; it is saved, cancelled, chosen and
        // saved again to check a repeated save.
        settings.spinnerDND.setSelection(1); // 1 hour
        Ui.until("duration chosen", () -> settings.saveCusTime.getVisibility() == View.VISIBLE);
        settings.saveCusTime.performClick();
        settings.cancelCustom.performClick();
        settings.spinnerDND.setSelection(1);
        Ui.until("duration chosen again", () -> settings.saveCusTime.getVisibility() == View.VISIBLE);
        // One second passes between the two saves, so the second save records a later time than
        // the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.saveCusTime.performClick();
        // The session's end date is moved one second into the past, and the next idle lets the
        // scheduled check see that the hour is up.
        session.setDNDEndDate(new Date(System.currentTimeMillis() - 1000).toString()); // the hour is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(session.getDNDStatus());
        assertEquals(View.VISIBLE, settings.spinnerDND.getVisibility());
        // Two more seconds later the durations must still be visible, so a second scheduled run
        // may not turn DND back on or hide them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, settings.spinnerDND.getVisibility());
    }

    @Test
    public void childSecurityChangeTakesTheLoaderAway() {
        SettingsActivity settings = open();
        settings.settingActivitySwitchChildSec.performClick();
        // The latest dialog is the loader opened for the change, and it has to close once the
        // reply comes.
        Ui.until("loader gone", () -> !Dialogs.latest().isShowing());
    }

    @Test
    public void unitCloseSwitchGoesBackWhenTheRequestFails() {
        SettingsActivity settings = open();
        // With the server stopped, the unit-close request fails, and the switch has to fall back
        // to off.
        backend.server().stop();
        settings.settingActivitySwitchhome.performClick();
        Ui.until("switch back off", () -> !settings.settingActivitySwitchhome.isOn());
    }
}
