package com.zalnoro.timeline;

import com.zalnoro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

/**
 * Confirm button of the timeline notification screen's "delete this notification" dialog (id 6,
 * the one id a given file creates): deletes the notification, and TimelineNotificationDeleteSubscriber
 * applies the reply to the row at position.
 */
public final class TimelineNotificationDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    private final TimelineNotificationRowClickListener listener;
    private final String notificationId;
    private final int position;

    public TimelineNotificationDeleteConfirmListener(TimelineNotificationRowClickListener listener, String notificationId, int position, int classId) {
        this.listener = listener;
        this.notificationId = notificationId;
        this.position = position;
    }

    @Override
    public void onClick(FincasysDialog dialog) {
        dialog.dismiss();
        TimelineNotificationActivity activity = listener.subscriber.activity;
        activity.tools.showLoading();
        activity.call.getDeleteNotification("DeleteUserNotification", notificationId, activity.preferenceManager.getSocietyId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new TimelineNotificationDeleteSubscriber(listener, position));
    }
}
