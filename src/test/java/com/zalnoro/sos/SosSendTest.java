/*
 * Covers SOS sending and receiving. openSos logs member "1" in, hosts SOSSelectFragment and waits
 * for three kinds in its recycler; the sending tests tap a kind by position, use its sheet dialog
 * and check sos_alerts and notifications in the backend store. The incoming tests feed a push
 * intent straight to FirebaseDataReceiver.onReceive and drain the application's recorded activity
 * starts. The sound test runs SosSoundService with a registered media entry and reads the static
 * VariableBag.mediaPlayer.
 */
package com.zalnoro.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SOSAlertActivity;
import com.zalnoro.service.FirebaseDataReceiver;
import com.zalnoro.service.SosSoundService;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.UiWait;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Map;

/** J74 and J75: a member sends a quick SOS to the society; an incoming SOS shows who sent it and rings until it is seen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SosSendTest {

    /**
     * A JUnit rule on an instance field, so each test gets a fresh backend and an empty alerts
     * table.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private SOSSelectFragment sos;

    /**
     * Runs before each test; the three rows are awaited because openKind picks them by position.
     */
    @Before
    public void openSos() throws Exception {
        MemberLogin.logIn(backend.server(), "1");
        sos = new SOSSelectFragment();
        FragmentHost.show(backend.server(), sos);
        UiWait.until(() -> sos.sosFragmentRecyclerSos.getChildCount() == 3);
    }

    /**
     * Clicks, then drains the main looper, so a dialog or request posted by the click exists when
     * the test looks.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The position counts only laid-out children; the latest dialog after the tap is that kind's
     * sheet.
     */
    private Dialog openKind(int position) {
        tap(sos.sosFragmentRecyclerSos.getChildAt(position));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void quickSosReachesTheSocietysOtherMembers() throws Exception {
        Dialog sheet = openKind(0);
        // Choosing the society as recipient turns the sheet's button into "Send SOS".
        tap(sheet.findViewById(R.id.lin_society));
        assertEquals("Send SOS", ((TextView) sheet.findViewById(R.id.sosFragmentBtn_send_gaurd_new)).getText().toString());
        tap(sheet.findViewById(R.id.sosFragmentBtn_send_gaurd_new));

        UiWait.until(() -> backend.server().store().table("sos_alerts").size() == 1);
        Map<String, Object> alert = backend.server().store().table("sos_alerts").get(0);
        // The alert row records who it was for as "3" and the event of the first kind as "1".
        assertEquals("3", alert.get("sos_for"));
        assertEquals("1", alert.get("sos_event_id"));
        List<Map<String, Object>> sent = backend.server().store().where("notifications", "click_action", "sos");
        // Four notifications go out, and the loop checks that none of them is addressed to sender
        // "1".
        assertEquals("every active member but the sender", 4, sent.size());
        for (Map<String, Object> note : sent) {
            assertTrue(!"1".equals(Store.s(note, "user_id")));
        }
    }

    @Test
    public void anSosWithNoOneToAlertIsNotSent() throws Exception {
        Dialog sheet = openKind(1);
        // Kind 1 with no recipient chosen adds no alert row, and its sheet stays open.
        tap(sheet.findViewById(R.id.sosFragmentBtn_send_gaurd_new));
        assertEquals(0, backend.server().store().table("sos_alerts").size());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void closingTheSheetClearsTheCommitteeChoice() throws Exception {
        Dialog sheet = openKind(0);
        tap(sheet.findViewById(R.id.lin_admin));
        // The admin tap sets for_admin to "1"; cancelling the sheet has to bring it back to "0".
        assertEquals("1", sos.for_admin);
        sheet.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("committee is not sent on the next SOS", "0", sos.for_admin);
    }

    @Test
    public void theSosSoundRingsUntilTheServiceStops() {
        // the device's alarm sound, as a media file the player can open
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Flags 0 and start id 1; after the command the shared player must exist and loop.
        ServiceController<SosSoundService> ringing = Robolectric.buildService(SosSoundService.class).create().startCommand(0, 1);
        assertTrue(VariableBag.mediaPlayer != null && VariableBag.mediaPlayer.isLooping());
        // Destroying the service must release the player and clear the static field.
        ringing.destroy();
        assertEquals(null, VariableBag.mediaPlayer);
    }

    @Test
    public void anIncomingSosShowsItsTitleSenderAndTime() throws Exception {
        // The current time of day goes in as "time", so the receiver treats the SOS as fresh;
        // "otime" is the time shown to the member.
        String now = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "sos").putExtra("body", "Fire").putExtra("society_id", "1")
                .putExtra("click_action", new org.json.JSONObject().put("time", now).put("otime", "10:15 AM")
                        .put("sos_title", "Fire").put("sos_by", "Ravi (A-102)").put("society_id", "1")
                        .put("sos_for", "3").put("sos_image", "").toString());
        new FirebaseDataReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // The receiver's activity start is recorded on the application, so the alert screen is
        // built from that intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SOSAlertActivity.class.getName(), open.getComponent().getClassName());
        SOSAlertActivity alert = Robolectric.buildActivity(SOSAlertActivity.class, open).setup().get();
        List<String> seen = UiWait.texts(alert.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Fire") && seen.contains("Ravi (A-102)") && seen.contains("10:15 AM"));
    }

    @Test
    public void anIncomingSosOpensTheAlertScreenOnce() throws Exception {
        // Clearing the static reference means no alert screen is open, so exactly one
        // SOSAlertActivity start is expected.
        Delegate.sosAlertActivity = null; // no SOS alert screen is open
        new FirebaseDataReceiver().onReceive(RuntimeEnvironment.getApplication(), sosPush(new java.util.Date()));
        List<String> screens = startedScreens();
        assertEquals(screens.toString(), 1, java.util.Collections.frequency(screens, SOSAlertActivity.class.getName()));
    }

    @Test
    public void anSosFromYesterdayDeliveredLateIsShownAsMissed() throws Exception {
        // sent yesterday, an hour later in the day than now, while the home is not open
        Delegate.dashBoardActivity = null;
        // 23 hours back, the HH:mm:ss clock reads one hour ahead: sent now at 14:00 gives
        // "15:00:00", later in the day than now. The push then counts as missed and must open the
        // home screen, not the alert.
        new FirebaseDataReceiver().onReceive(RuntimeEnvironment.getApplication(),
                sosPush(new java.util.Date(System.currentTimeMillis() - 23 * 60 * 60 * 1000L)));
        List<String> screens = startedScreens();
        assertTrue(screens.toString(), screens.contains(DashBoardActivity.class.getName()) && !screens.contains(SOSAlertActivity.class.getName()));
    }

    /**
     * Takes recorded starts until getNextStartedActivity returns null, keeping their order, so
     * later tests see an empty queue.
     */
    private static List<String> startedScreens() {
        List<String> started = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    /**
     * Only the time of day of sent goes into the payload, so a date from another day is not seen
     * as such; the rest matches the push built in anIncomingSosShowsItsTitleSenderAndTime.
     */
    private static Intent sosPush(java.util.Date sent) throws Exception {
        String time = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(sent);
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "sos").putExtra("body", "Fire").putExtra("society_id", "1")
                .putExtra("click_action", new org.json.JSONObject().put("time", time).put("otime", "10:15 AM")
                        .put("sos_title", "Fire").put("sos_by", "Ravi (A-102)").put("society_id", "1")
                        .put("sos_for", "3").put("sos_image", "").toString());
    }
}
