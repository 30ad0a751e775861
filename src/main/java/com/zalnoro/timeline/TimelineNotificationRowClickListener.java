/*
 * Reacts to taps on a notification row. ClickAction opens SingleFeedActivity for that row's feed
 * id through the screen's result launcher, so a RESULT_OK from the post is passed back to this
 * screen's caller. ClickNext asks for confirmation with a dialog whose cancel button only closes
 * it; confirming hands the notification id and row position to
 * TimelineNotificationDeleteConfirmListener. All screen state is reached through the list
 * subscriber's activity.
 */
package com.zalnoro.timeline;

import android.content.Intent;

import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.utils.FincasysDialog;

class TimelineNotificationRowClickListener implements NotificationAdapter.RecyclerOnclickInterFace {
    public final TimelineNotificationListSubscriber subscriber;

    public TimelineNotificationRowClickListener(TimelineNotificationListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void ClickAction(int position, String action, String feedId, NotificationResponse.Notification notification) {
        Intent intent = new Intent(subscriber.activity, SingleFeedActivity.class);
        intent.putExtra("feedId", feedId);
        // Marks the launch as coming from the notification list rather than from a push message.
        intent.putExtra("isFromFCM", false);
        subscriber.activity.waitResultForEditTimeLine.launch(intent);
    }

    public void ClickNext(int position, String notificationId) {
        subscriber.activity.fincasysDialog = new FincasysDialog(subscriber.activity, 4);
        subscriber.activity.fincasysDialog.setTitleText(subscriber.activity.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        subscriber.activity.fincasysDialog.setCancelText(subscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"));
        subscriber.activity.fincasysDialog.setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete"));
        subscriber.activity.fincasysDialog.setCancelable(false);
        subscriber.activity.fincasysDialog.setCancelClickListener(Dismiss -> {
            Dismiss.dismiss();
        });
        // The position passed here is later used by TimelineNotificationDeleteSubscriber to remove
        // the matching row.
        subscriber.activity.fincasysDialog.setConfirmClickListener(new TimelineNotificationDeleteConfirmListener(this, notificationId, position, 6));
        subscriber.activity.fincasysDialog.show();
    }
}
