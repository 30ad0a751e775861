package com.zalnoro.activity;

import com.zalnoro.networkResponce.NotificationResponse;

import rx.Subscriber;

/**
 * Handles the list reply on the UI thread through the shared runnable (cases 8 and 9). Any status
 * other than "200", compared ignoring case, shows the no-data text instead of rows.
 */
class NotificationListSubscriber extends Subscriber {
    public final NotificationActivity activity;
    // The same screen under the name the shared runnable (MyActivityResponseRunnable)
    // reads.
    public final NotificationActivity owner;

    public NotificationListSubscriber(NotificationActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new MyActivityResponseRunnable(8, this, e));
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new MyActivityResponseRunnable(9, this, (NotificationResponse) o));
    }
}
