package com.zalnoro.activity;

import android.view.View;

import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.utils.Tools;

import rx.Subscriber;

/**
 * Handles the list reply. Any status other than "200", compared ignoring case, shows the no-data
 * text instead of rows.
 */
class NotificationListSubscriber extends Subscriber {
    public final NotificationActivity activity;
    // The same screen under the name the shared runnable (MyActivity$1$$ExternalSyntheticLambda0)
    // reads.
    public final NotificationActivity this$0;

    public NotificationListSubscriber(NotificationActivity activity) {
        this.activity = activity;
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> Tools.toast(activity, e.getMessage(), 0));
    }

    @Override
    public void onNext(Object o) {
        NotificationResponse response = (NotificationResponse) o;
        activity.runOnUiThread(() -> {
            if (response.getStatus().equalsIgnoreCase("200")) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                // Each load replaces the adapter with a new one, so row positions passed to the
                // click listener refer to the latest list.
                activity.notificationAdapter = new NotificationAdapter(response.getNotificationsList(), activity);
                activity.notificationAdapter.setOnClickInterFace(new NotificationClickListener(this));
                activity.recyclerView.setAdapter(activity.notificationAdapter);
                activity.lin_ps_load.setVisibility(View.GONE);
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.lin_nodata.setVisibility(View.VISIBLE);
                activity.lin_ps_load.setVisibility(View.GONE);
                activity.tv_no_Data.setText(activity.preferenceManager.getJSONKeyStringObject("no_data_found"));
            }
        });
    }
}
