/*
 * Turns an alarm broadcast into a notification whose body is the date, followed by the time when
 * that extra is present. The notification id and the tap PendingIntent's request code both come
 * from the title's hash, which ties one notification slot to each reminder text.
 */
package com.zalnoro.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zalnoro.R;

/**
 * A reminder's alarm: posts a notification with the reminder's text and date (and time); a tap
 * opens ReminderNotificationClick for it.
 */
public class ReminderNotificationBroadcastReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "reminder_channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("reminderTitle");
        String when = intent.getStringExtra("reminderDate");
        if (intent.getStringExtra("reminderTime") != null) {
            when = when + " " + intent.getStringExtra("reminderTime");
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its current importance, so calling
            // this on every broadcast leaves a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, ReminderNotificationClick.class)
                .putExtra("reminderTitle", title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null title gives 0. Two reminders with equal text get equal ids, so the later
        // notification replaces the earlier one.
        int id = title == null ? 0 : title.hashCode();
        // FLAG_UPDATE_CURRENT puts the newest extras into a matching existing PendingIntent.
        PendingIntent tap = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(when)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(tap)
                .build());
    }
}
