package com.zalnoro.activity;

import rx.schedulers.Schedulers;

/**
 * Fetches the unread notification count of the home; the reply goes to
 * NotificationResponseSubscriber, which posts case 6 of the shared runnable.
 */
public class NotificationsSubscriber implements Runnable {
    public final DashBoardActivity activity;
    public final DashBoardActivity owner;

    public NotificationsSubscriber(DashBoardActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public void run() {
        activity.getCallSociety().getNotificationCount("getNotificationCount", activity.preferenceManager.getRegisteredUserId(), "0",
                        activity.preferenceManager.getSocietyId(), activity.preferenceManager.getUnitId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NotificationResponseSubscriber(this));
    }
}
