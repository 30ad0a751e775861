/*
 * Sends broadcasts with the c2dm RECEIVE action to the app's own package, as a push message
 * arrives, after member 1 logs in before each test. push builds the message from msg_id, title,
 * body, menuClick, click_action and the session's society id, then idles the main looper so the
 * receiver's work runs. Tests read the posted notifications from the notification manager's
 * shadow, the activity a notification's tap starts, and the session's login flag.
 */
package com.zalnoro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalnoro.activity.SplashScreen;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.testing.Ui;
import com.zalnoro.timeline.SingleFeedActivity;
import com.zalnoro.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push data messages as the system delivers them to the manifest's c2dm receiver: a timeline push
 * posts a notification whose tap opens the post (a repeat of its msg_id is dropped), and a logout
 * push ends the session and opens the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Gives each test a server that serves the member's session and the opened post.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Context for sending broadcasts, looking up system services and reading activities started
     * from the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceManager session;

    @Before
    public void logIn() {
        // Kept for the society id put into each message and for the login flag the logout test
        // checks.
        session = MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void timelinePushOpensThePostOnTapAndARepeatIsDropped() throws Exception {
        push("10", "New post", "A post in your society", "timeline", "2");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification rather than assuming it is posted once the looper is
        // idle.
        Ui.until("the notification", () -> shadowOf(manager).size() == 1);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New post", shadowOf(posted).getContentTitle().toString());

        // Sending the content intent starts its activity from the application, where the started
        // intent is read back.
        posted.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleFeedActivity.class.getName(), tap.getComponent().getClassName());
        SingleFeedActivity post = Robolectric.buildActivity(SingleFeedActivity.class, tap).setup().get();
        // The opened post must load as a feed with exactly one item.
        Ui.until("the post loads", () -> post.rvFeed.getAdapter() != null && post.rvFeed.getAdapter().getItemCount() == 1);

        // The second push is identical to the first in every extra, msg_id 10 included.
        push("10", "New post", "A post in your society", "timeline", "2");
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void logoutPushEndsTheSessionAndOpensTheSplash() {
        // A logout push carries an empty click_action; the session flag and the splash start are
        // checked right after the looper idles.
        push("11", "logout", "Logged out", "logout", "");
        assertFalse(session.getLoginSession());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushWithATitleButNoBodyIsStillNotified() {
        // The body extra is left out altogether, not sent empty, and the title alone must still be
        // notified.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_id", "12").putExtra("title", "Water cut").putExtra("menuClick", "timeline")
                .putExtra("click_action", "2").putExtra("society_id", session.getSocietyId()));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Ui.until("the notification", () -> shadowOf(manager).size() == 1);
        assertEquals("Water cut", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    /**
     * Puts the logged-in session's society id into every message, so each push names the member's
     * own society.
     */
    private void push(String msgId, String title, String body, String menuClick, String clickAction) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_id", msgId).putExtra("title", title).putExtra("body", body)
                .putExtra("menuClick", menuClick).putExtra("click_action", clickAction)
                .putExtra("society_id", session.getSocietyId());
        app.sendBroadcast(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
