/*
 * Applies the server result of a reminder call to the screen that made it, choosing the handling
 * by classId. Case 1 serves AddReminderActivity: after a successful save it schedules the local
 * alarm and closes the form. Every other id serves ReminderActivity and handles a delete or
 * complete response the same way that activity's own onNext handlers do: stop the loader, cancel
 * the item's alarm and reload the list. run reads and changes views, so it has to run on the main
 * thread.
 */
package com.zalnoro.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.activity.OwnerSubscriber;

import java.io.Serializable;
import java.util.Calendar;

import rx.Subscriber;

public final class ReminderResultRunnable implements Runnable {
    /**
     * Selects the branch in run: 1 for the add screen, any other value for the list screen.
     */
    public final int classId;
    /**
     * Must be an OwnerSubscriber whose owner type matches the branch picked by classId, or the
     * cast in run throws ClassCastException.
     */
    public final Subscriber sourceSubscriber;
    public final CommonResponse commonResponse;
    /**
     * Branch-specific extra: the Calendar holding the alarm time for case 1, otherwise the
     * ReminderResponse.Reminder being deleted or completed.
     */
    public final Serializable payload;

    public ReminderResultRunnable(Subscriber subscriber,
                                  CommonResponse commonResponse,
                                  Serializable extra,
                                  int classId) {
        this.classId = classId;
        this.sourceSubscriber = subscriber;
        this.commonResponse = commonResponse;
        this.payload = extra;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0: {
                ReminderResponse.Reminder reminder = (ReminderResponse.Reminder) payload;
                OwnerSubscriber<ReminderActivity> inner = (OwnerSubscriber<ReminderActivity>) sourceSubscriber;
                ReminderActivity activity = inner.owner;
                CommonResponse response = commonResponse;

                activity.tools.stopLoading();
                // On success the swipe spinner is turned on before reloading, so
                // getMyReminder(true) skips its full-screen loader.
                if (response.getStatus().equalsIgnoreCase("200")) {
                    activity.swipeReminder.setRefreshing(true);
                    activity.cancelReminder(reminder);
                    activity.getMyReminder(true);
                } else {
                    Tools.toast(activity, response.getMessage(), 1);
                }
                break;
            }

            case 1: {
                Calendar cal = (Calendar) payload;
                OwnerSubscriber<AddReminderActivity> inner = (OwnerSubscriber<AddReminderActivity>) sourceSubscriber;
                CommonResponse response = commonResponse;

                inner.owner.tools.stopLoading();
                if (response.getStatus().equalsIgnoreCase("200")) {
                    // Intent for alarm receiver
                    Intent alarmIntent = new Intent(inner.owner, ReminderNotificationBroadcastReceiver.class);
                    // The extras are read from the still-open form; for example time "10:30" and
                    // period "PM" give reminderTime "10:30 PM".
                    alarmIntent.putExtra(
                            "reminderTitle",
                            inner.owner.edtReminderTitle.getText().toString().trim()
                    );
                    alarmIntent.putExtra(
                            "reminderDate",
                            inner.owner.tvDate.getText().toString().trim()
                    );
                    alarmIntent.putExtra(
                            "reminderTime",
                            inner.owner.tvTime.getText().toString().trim()
                                    + " "
                                    + inner.owner.tvAMPM.getText().toString().trim()
                    );

                    PendingIntent pendingIntent;
                    // The request code is the server's new reminder id, positive from API 31 and
                    // negated before, exactly as ReminderActivity.cancelReminder rebuilds it, so a
                    // later delete or complete can cancel this alarm. From API 31 a mutability
                    // flag must be given.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(
                                inner.owner.getBaseContext(),
                                Integer.parseInt(response.getReminderId()),
                                alarmIntent,
                                PendingIntent.FLAG_IMMUTABLE
                        );
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(
                                inner.owner.getBaseContext(),
                                -Integer.parseInt(response.getReminderId()),
                                alarmIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
                    }

                    AlarmManager alarmManager =
                            (AlarmManager) inner.owner.getSystemService(Context.ALARM_SERVICE);

                    // Below API 23 no alarm is scheduled. setExactAndAllowWhileIdle fires at the
                    // Calendar's wall-clock time even while the device is idle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cal.getTimeInMillis(); // no side effect
                        // The build's outline hid the alarm type; a wall-clock alarm that wakes the device.
                        alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                cal.getTimeInMillis(),
                                pendingIntent
                        );
                    }

                    // The form closes only after the alarm is set; back on ReminderActivity,
                    // onResume reloads the list.
                    inner.owner.finish();
                    Tools.toast(inner.owner, response.getMessage(), 2);
                } else {
                    // On failure the form stays open and shows the server's message.
                    Tools.toast(inner.owner, response.getMessage(), 1);
                }
                break;
            }

            // Every other classId gets the same handling as case 0, but through a
            // ReminderActivity subscriber.
            default: {
                ReminderResponse.Reminder reminder = (ReminderResponse.Reminder) payload;
                OwnerSubscriber<ReminderActivity> inner = (OwnerSubscriber<ReminderActivity>) sourceSubscriber;
                ReminderActivity activity = inner.owner;
                CommonResponse response = commonResponse;

                activity.tools.stopLoading();
                if (response.getStatus().equalsIgnoreCase("200")) {
                    activity.swipeReminder.setRefreshing(true);
                    activity.cancelReminder(reminder);
                    activity.getMyReminder(true);
                } else {
                    Tools.toast(activity, response.getMessage(), 1);
                }
                break;
            }
        }
    }
}
