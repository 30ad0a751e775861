/*
 * Tests of NotificationActivity opened from the home's bell. The home starts the list for a
 * result, and each test builds the list activity from that intent. Robolectric does not return the
 * result on its own, so the test passes it back to the home with receiveResult to see what the
 * home opens. One test reads, deletes and opens notifications and checks the unread badge; the
 * other adds a birthday-wish row, follows it, then empties the list with the delete-all control.
 */
package com.zalnoro.activity;

import static com.zalnoro.testing.HomeSession.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnoro.R;
import com.zalnoro.birthdaywishes.ViewBirthDayWishesActivity;
import com.zalnoro.fragment.NoticeBoardFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.FragmentHost;
import com.zalnoro.testing.HomeSession;
import com.zalnoro.testing.Ui;
import com.zalnoro.utils.FincasysDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J17: from the home's bell the member reads the notifications (newest first), deletes one, and
 * opens another, which the home shows as its menu entry; the badge counts the unread ones. A
 * birthday wish opens the wishes; the delete-all control empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void memberReadsDeletesAndOpensNotifications() {
        // Member "1" starts with two unread notifications, so the badge reads "2".
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        Ui.until("the unread badge", () -> home.tv_noti_count.getVisibility() == View.VISIBLE);
        assertEquals("2", home.tv_noti_count.getText().toString());

        home.findViewById(R.id.iv_notification).performClick();
        // The intent is kept as open because receiveResult must later be given the same intent the
        // home started.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        Ui.until("the notification list", () -> list.notificationAdapter != null);
        assertEquals("Notifications", list.tv_title.getText().toString());
        // Three rows, newest first: the row at position 0 is the water-supply notice.
        assertEquals(3, list.notificationAdapter.getItemCount());
        assertEquals("Water supply", Ui.texts(HomeSession.row(list.recyclerView, 0)).get(0));
        assertEquals("Vikram Shah liked your post", Ui.texts(HomeSession.row(list.recyclerView, 1)).get(0));

        // The delete icon on one row asks for confirmation, and the row goes only after confirm.
        rowWith(list.recyclerView, "Maintenance bill").findViewById(R.id.iv_delete).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        // The count drops from 3 to 2, and the deleted notification's row is gone from the store.
        Ui.until("the row to go", () -> list.notificationAdapter.getItemCount() == 2);
        assertNull(backend.server().store().one("notifications", "user_notification_id", "2"));

        // Tapping a row finishes the list with RESULT_OK and a result intent, and the home acts on
        // that intent once it receives it.
        rowWith(list.recyclerView, "Water supply").performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The home shows the notice board as its own fragment under the tag MY_FRAGMENT instead of
        // starting another screen.
        Ui.until("the notice board", () -> home.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT") instanceof NoticeBoardFragment);
        assertEquals("Notice Board", home.tv_title.getText().toString());
        // opening the list marked every notification read
        Ui.until("the badge to clear", () -> home.tv_noti_count.getVisibility() == View.GONE);
        // Notification "4" now has read_status "1".
        assertEquals("1", Store.s(backend.server().store().one("notifications", "user_notification_id", "4"), "read_status"));
    }

    @Test
    public void birthdayWishOpensTheWishesAndDeleteAllEmptiesTheList() {
        FragmentHost.allowTaps();
        synchronized (backend.server().store()) {
            // Map.of gives an immutable map, so it is copied into a HashMap because store rows are
            // changed in place with put. The row's click_action is "birthaday_wish", spelled as
            // the app expects it.
            backend.server().store().table("notifications").add(new java.util.HashMap<>(java.util.Map.of("user_notification_id", "9",
                    "society_id", "1", "user_id", "1", "notification_title", "Birthday wishes from Vikram Shah", "notification_desc", "Happy birthday",
                    "notification_date", "2025-01-11 08:00:00", "notification_logo", "", "click_action", "birthaday_wish", "feed_id", "2", "read_status", "0")));
        }
        DashBoardActivity home = HomeSession.open(backend.server(), "1");
        home.findViewById(R.id.iv_notification).performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        Ui.until("the notification list", () -> list.notificationAdapter != null);
        rowWith(list.recyclerView, "Birthday wishes from Vikram Shah").performClick();
        // Once the home receives the result, it starts ViewBirthDayWishesActivity, which
        // HomeSession.started looks up.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        HomeSession.started(home, ViewBirthDayWishesActivity.class);

        home.findViewById(R.id.iv_notification).performClick();
        // The bell is tapped again and a fresh list is built from the new for-result intent.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // The delete-all control only becomes visible after the list has loaded.
        Ui.until("the delete-all control", () -> again.imgDelete.getVisibility() == View.VISIBLE);
        again.imgDelete.performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        Ui.until("the empty list", () -> again.lin_nodata.getVisibility() == View.VISIBLE);
        assertEquals("No data", again.tv_no_Data.getText().toString());
        // Delete-all removes every notification row for user "1" from the store.
        assertTrue(backend.server().store().where("notifications", "user_id", "1").isEmpty());
    }
}
