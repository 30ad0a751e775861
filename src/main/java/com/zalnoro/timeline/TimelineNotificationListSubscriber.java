/*
 * Receives the notification list from the server on a background thread and passes the response,
 * or the error, to NewsFeedResultRunnable on the UI thread. Its activity field is the path through
 * which the row listener and delete subscriber reach the screen.
 */
package com.zalnoro.timeline;

import com.zalnoro.networkResponce.NotificationResponse;

import rx.Subscriber;

class TimelineNotificationListSubscriber extends Subscriber {
    public final TimelineNotificationActivity activity;

    public TimelineNotificationListSubscriber(TimelineNotificationActivity timelineNotificationActivity) {
        super();
        this.activity = timelineNotificationActivity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        this.activity.runOnUiThread(new NewsFeedResultRunnable(9, this, e));
    }

    public void onNext(Object o) {
        NotificationResponse notificationResponse = (NotificationResponse) o;
        this.activity.runOnUiThread(new NewsFeedResultRunnable(8, this, notificationResponse));
    }

}
