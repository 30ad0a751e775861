/*
 * Covers the reminder screens under Robolectric. It tests the list and completing an entry, adding
 * a reminder through the date and time pickers with the alarm it schedules, and the notification
 * the broadcast receiver posts along with the screen its tap opens. Two more tests rotate the
 * screen while a dialog is open. Before each test a member is logged in through MemberLogin
 * against the rule's server, whose store holds the reminder rows the screens fetch and the tests
 * check afterwards. The row and text helpers lay a RecyclerView out at a fixed size so its view
 * holders exist. dateListener reaches into the platform CalendarView by reflection to fire a day
 * selection.
 */
package com.zalnoro.reminder;

import static com.zalnoro.testing.MemberLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.standin.Store;
import com.zalnoro.testing.BackendRule;
import com.zalnoro.testing.MemberLogin;
import com.zalnoro.utils.FincasysDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J21: the reminder list, completing one, adding one with its alarm, and the alarm's notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Each test gets its own server and store, so completing or adding a reminder in one test does
     * not change another's data.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Runs before every test; the rotation test calls logIn again on top of this.
        MemberLogin.logIn(backend.server(), "1");
    }

    @Test
    public void memberCompletesAReminder() {
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // waitUntil polls until the adapter is set, which happens once the list response has been
        // bound.
        waitUntil(() -> reminders.rvMyReminder.getAdapter() != null);
        assertEquals("My reminders", reminders.getSupportActionBar().getTitle().toString());
        assertEquals(2, reminders.rvMyReminder.getAdapter().getItemCount());
        assertEquals("Pay the electricity bill", text(reminders.rvMyReminder, 0, R.id.itemReminderTvText));
        // The date cell shows day, short month, year, a comma and a 12-hour time with AM/PM.
        assertEquals("20 Jan 2030, 10:30 AM", text(reminders.rvMyReminder, 0, R.id.itemReminderTvDate));

        // Tapping the done icon opens a FincasysDialog, and only its confirm button sends the
        // completion to the server.
        row(reminders.rvMyReminder, 0).findViewById(R.id.itemReminderIvDone).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        // After the reload the list holds one row, and the remaining reminder moves up to position
        // 0.
        waitUntil(() -> reminders.rvMyReminder.getAdapter().getItemCount() == 1);
        // Store.b reads the "completed" column of the store row as a boolean.
        assertTrue(Store.b(backend.server().store().one("reminders", "reminder_id", "1"), "completed"));
        assertEquals("Renew the parking sticker", text(reminders.rvMyReminder, 0, R.id.itemReminderTvText));
    }

    @Test
    public void memberAddsAReminderAndItsAlarmIsSet() {
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        reminders.fabAddReminder.performClick();
        Intent toAdd = shadowOf(reminders).getNextStartedActivity();
        // The FAB's click may record other started intents first, so they are skipped until one
        // targets AddReminderActivity; the loop stops at null if none does.
        while (toAdd != null && !toAdd.getComponent().getClassName().equals(AddReminderActivity.class.getName())) {
            toAdd = shadowOf(reminders).getNextStartedActivity();
        }
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class, toAdd).setup().get();
        add.edtReminderTitle.setText("Call the carpenter");
        add.tvDate.performClick();
        // Idling lets the fragment transaction commit so the picker can be found by its
        // "reminderDate" tag.
        shadowOf(Looper.getMainLooper()).idle();
        // the member taps 5 March 2030 on the calendar
        DateSelectDialogFragment dates = (DateSelectDialogFragment) add.getSupportFragmentManager().findFragmentByTag("reminderDate");
        // The picker's widget holds the CalendarView as its first child.
        CalendarView calendar = (CalendarView) dates.widget.getChildAt(0);
        // CalendarView months are zero-based, so month 2 is March; calling the listener the
        // calendar would call is how the test produces the day selection.
        dateListener(calendar).onSelectedDayChange(calendar, 2030, 2, 5);
        assertEquals("05 Mar 2030", add.tvDate.getText().toString());
        add.tvTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set in 24-hour form; the screen shows "06:30" with "PM" in a separate view,
        // while the store row keeps "18:30:00".
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("06:30", add.tvTime.getText().toString());
        assertEquals("PM", add.tvAMPM.getText().toString());
        add.btnSaveReminder.performClick();
        // The activity finishes only after the save, so the store row is read after this wait.
        waitUntil(add::isFinishing);

        Map<String, Object> row = backend.server().store().one("reminders", "reminder_text", "Call the carpenter");
        assertEquals("2030-03-05", Store.s(row, "reminder_date"));
        assertEquals("18:30:00", Store.s(row, "reminder_time"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm returns the alarm the save registered, and the later checks read
        // its trigger time back in the default time zone.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        java.util.Calendar when = java.util.Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour 18 and day 5 tie the alarm to the picked time and day rather than to the moment of
        // saving.
        assertEquals(18, when.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Test
    public void alarmNotificationOpensTheReminderToComplete() {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is invoked directly with the title and date extras, without any alarm
        // firing.
        new ReminderNotificationBroadcastReceiver().onReceive(app, new Intent(app, ReminderNotificationBroadcastReceiver.class)
                .putExtra("reminderTitle", "Renew the parking sticker").putExtra("reminderDate", "01 Feb 2030"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Renew the parking sticker", shadowOf(posted).getContentTitle().toString());

        // getSavedIntent unwraps the intent inside the notification's PendingIntent, and building
        // the screen from it checks where a tap leads.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        ReminderNotificationClick screen = Robolectric.buildActivity(ReminderNotificationClick.class, tap).setup().get();
        waitUntil(() -> screen.reminder != null);
        // The shown line adds a time the broadcast extras did not carry, and it is read only after
        // screen.reminder has been filled.
        assertEquals("On 01 Feb 2030, 06:00 PM", screen.tvDate.getText().toString());
        screen.findViewById(R.id.btnCompleteReminder).performClick();
        ((FincasysDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fincasys_dialog_confirm).performClick();
        waitUntil(screen::isFinishing);
        // Reminder 2 is the row whose title was passed to the receiver.
        assertTrue(Store.b(backend.server().store().one("reminders", "reminder_id", "2"), "completed"));
    }

    @Test
    public void aDueReminderOpenOverARotationShowsOnceAgain() {
        synchronized (backend.server().store()) {
            // Moving reminder 1 into the past is meant to make the dashboard treat it as due and
            // open the reminder dialog.
            backend.server().store().one("reminders", "reminder_id", "1").put("reminder_date", "2020-01-20");
        }
        // Logs in a second time so that setVersionLanguageCode(1) can be applied to the returned
        // object before the dashboard is built.
        MemberLogin.logIn(backend.server(), "1").setVersionLanguageCode(1);
        ActivityController<DashBoardActivity> home = Robolectric.buildActivity(DashBoardActivity.class).setup();
        waitUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("reminder") != null);
        // recreate() destroys and rebuilds the activity, restoring fragment state, so the restored
        // dialog and one opened anew can briefly both exist.
        home.recreate();
        waitUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("reminder") instanceof ReminderDialog
                && ((ReminderDialog) home.get().getSupportFragmentManager().findFragmentByTag("reminder")).reminder != null);
        // Idling runs the pending removal of the restored dialog before the dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // the home opens its due reminder again; the restored dialog closes instead of showing twice
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReminderDialog).count());
    }

    @Test
    public void theDatePickerOpenOverARotationClosesAndOpensAgain() {
        // Built without extras; the date picker needs none.
        ActivityController<AddReminderActivity> add = Robolectric.buildActivity(AddReminderActivity.class).setup();
        add.get().tvDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker fragment is still showing when the activity is recreated.
        add.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the restored picker has no screen to report to and closes; a tap opens a new one
        assertTrue(add.get().getSupportFragmentManager().getFragments().isEmpty());
        // A second tap after the restored picker has closed adds a fresh fragment under the same
        // tag.
        add.get().tvDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(add.get().getSupportFragmentManager().findFragmentByTag("reminderDate"));
    }

    /** What the platform calendar calls when the user taps a day (it keeps it in its delegate). */
    private static CalendarView.OnDateChangeListener dateListener(CalendarView calendar) {
        try {
            // mDelegate is a private field of CalendarView, so this depends on the platform class
            // that Robolectric loads; any reflection failure becomes an AssertionError.
            java.lang.reflect.Field delegate = CalendarView.class.getDeclaredField("mDelegate");
            delegate.setAccessible(true);
            Object impl = delegate.get(calendar);
            // getDeclaredFields lists only a class's own fields, so the loop climbs the
            // superclasses and returns the first field typed OnDateChangeListener.
            for (Class<?> c = impl.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (f.getType() == CalendarView.OnDateChangeListener.class) {
                        f.setAccessible(true);
                        return (CalendarView.OnDateChangeListener) f.get(impl);
                    }
                }
            }
            throw new AssertionError("no date listener");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measuring and laying out at exactly 1000 by 2000 pixels makes the RecyclerView bind holders;
     * a position not bound at that size gives a null holder, and .itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of one TextView inside the row at the given position, using the same layout
     * pass as row().
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
