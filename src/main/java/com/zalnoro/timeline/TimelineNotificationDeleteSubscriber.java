/*
 * Handles the server's answer to deleting one timeline notification. It reaches the screen through
 * the row listener's list subscriber, and moves all view work onto the UI thread. On a status of
 * "200" it removes the row at the stored position and, if the list is then empty, switches to the
 * no-data message; on any other status it shows the server's message as a toast.
 */
package com.zalnoro.timeline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;

import rx.Subscriber;

class TimelineNotificationDeleteSubscriber extends Subscriber {
    public final TimelineNotificationRowClickListener listener;
    /**
     * The adapter position of the row when its delete was confirmed; that row is the one removed
     * on success.
     */
    public final int position;

    public TimelineNotificationDeleteSubscriber(TimelineNotificationRowClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // Errors are handed to NewsFeedResultRunnable on the UI thread with this subscriber, so
        // the error path can reach the same screen.
        listener.subscriber.activity.runOnUiThread(new NewsFeedResultRunnable(10, this, e));
    }

    public void onNext(Object o) {
        CommonResponse commonResponse = (CommonResponse) o;
        listener.subscriber.activity.runOnUiThread(new Runnable() {
            public void run() {
                // The screen's result becomes RESULT_OK as soon as any response arrives, before
                // the status is checked.
                listener.subscriber.activity.setResult(Activity.RESULT_OK, new Intent());
                listener.subscriber.activity.tools.stopLoading();
                new Gson().toJson(commonResponse);
                // The status is compared as a string, ignoring case.
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    listener.subscriber.activity.notificationAdapter.deleteNotification(position);
                    try {
                        // A count below 1 means the deleted row was the last one, so the list is
                        // hidden and the empty message shown.
                        if (listener.subscriber.activity.notificationAdapter.getItemCount() < 1) {
                            listener.subscriber.activity.lin_nodata.setVisibility(View.VISIBLE);
                            listener.subscriber.activity.TvNoNotificationAvailable.setText(listener.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_notification_available"));
                            listener.subscriber.activity.lin_ps_load.setVisibility(View.GONE);
                            listener.subscriber.activity.recyclerView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Tools.toast(listener.subscriber.activity, commonResponse.getMessage(), 3);
                }

            }
        });
    }
}
