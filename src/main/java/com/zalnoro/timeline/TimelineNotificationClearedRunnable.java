package com.zalnoro.timeline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The timeline notification screen's "delete all" went through (id 4, the one id a given file
 * creates; run on the UI thread): loading stops, the caller is told something changed, and the
 * screen shows that no notification is left.
 */
public final class TimelineNotificationClearedRunnable implements Runnable {
    private final TimelineNotificationActivity activity;

    public TimelineNotificationClearedRunnable(TimelineNotificationActivity activity, int classId) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tools.stopLoading();
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.recyclerView.setVisibility(View.GONE);
        activity.imgDelete.setVisibility(View.INVISIBLE);
        activity.lin_nodata.setVisibility(View.VISIBLE);
        activity.TvNoNotificationAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
    }
}
