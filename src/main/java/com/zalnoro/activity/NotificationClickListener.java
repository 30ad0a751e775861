/*
 * Handles taps on rows of the notification list and reaches the screen through
 * subscriber.activity. ClickAction picks a target by the row's click action: it opens another
 * screen, or it hands the action back to the caller through setResult and closes the list.
 * ClickNext asks for confirmation, deletes one notification on the server and removes its row on
 * success. When the last row goes, the screen switches to the no-data panel.
 */
package com.zalnoro.activity;

import android.content.Intent;
import android.view.View;

import com.zalnoro.R;
import com.zalnoro.adapter.NotificationAdapter;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NotificationResponse;
import com.zalnoro.restaurant.order.OrderHistoryActivity;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.Tools;

import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NotificationClickListener implements NotificationAdapter.RecyclerOnclickInterFace {
    /**
     * Only its activity field is used, to reach the screen's views, adapter, preferences and
     * tools.
     */
    public final NotificationListSubscriber subscriber;

    public NotificationClickListener(NotificationListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void ClickAction(int pos, String clickAction, String clickActionLink, NotificationResponse.Notification notification) {
        // A null or empty action does nothing.
        if (clickAction != null && !clickAction.isEmpty()) {
            // All action matches ignore case, so "Vendor" or "CUSTOM_NOTIFICATION" match as well.
            if (clickAction.equalsIgnoreCase("custom_notification")) {
                // Opens a detail screen with the row's logo, title, description and date as
                // extras, and leaves the list open.
                Intent intent = new Intent(subscriber.activity, CustomNotificationActivity.class);
                intent.putExtra("img", notification.getNotificationLogo());
                intent.putExtra("title", notification.getNotificationTitle());
                intent.putExtra("desc", notification.getNotificationDesc());
                intent.putExtra("time", notification.getNotificationDate());
                subscriber.activity.startActivity(intent);
            } else if (clickAction.equalsIgnoreCase("vendor")) {
                // A vendor row with a non-empty feed id opens provider details. Only onGranted is
                // overridden here, so this code starts that screen only after both location
                // permissions are granted.
                if (notification.getFeedId() != null && notification.getFeedId().length() > 0) {
                    Permissions.check(subscriber.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, subscriber.activity.getString(R.string.location_per), null,
                            new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(subscriber.activity, ServiceProviderMoreDetailActivity.class);
                                    // The row's feed id is passed as the provider id.
                                    intent.putExtra("sp_id", notification.getFeedId());
                                    subscriber.activity.startActivity(intent);
                                }
                            });
                } else {
                    // A vendor row without a feed id follows the same return path as unknown
                    // actions below.
                    Intent intent = new Intent();
                    // The logo is stored in preferences and also sent with the result. checkNoti
                    // "1" and the action let the calling screen tell this return apart before this
                    // one closes.
                    subscriber.activity.preferenceManager.setNoDataIcon(notification.getNotificationLogo());
                    intent.putExtra("img", notification.getNotificationLogo());
                    intent.putExtra("checkNoti", "1");
                    intent.putExtra("clickAction", clickAction);
                    subscriber.activity.setResult(NotificationActivity.RESULT_OK, intent);
                    subscriber.activity.finish();
                }
            } else if (clickAction.equalsIgnoreCase("restaurantfragment")) {
                Intent intent = new Intent(subscriber.activity, OrderHistoryActivity.class);
                intent.putExtra("title", subscriber.activity.preferenceManager.getJSONKeyStringObject("restaurant"));
                intent.putExtra("fcm_title", notification.getNotificationTitle());
                // Started with FLAG_ACTIVITY_NEW_TASK, and the list stays open behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                subscriber.activity.startActivity(intent);
            }  else {
                Intent intent = new Intent();
                subscriber.activity.preferenceManager.setNoDataIcon(notification.getNotificationLogo());
                intent.putExtra("img", notification.getNotificationLogo());
                intent.putExtra("checkNoti", "1");
                intent.putExtra("clickAction", clickAction);
                subscriber.activity.setResult(NotificationActivity.RESULT_OK, intent);
                subscriber.activity.finish();
            }
        }
    }

    /**
     * i is the adapter position to remove on success, and feedId is sent to the server as the id
     * of the notification to delete.
     */
    @Override
    public void ClickNext(int i, String feedId) {
        subscriber.activity.fincasysDialog = new FincasysDialog(subscriber.activity, 4);
        subscriber.activity.fincasysDialog.setTitleText(subscriber.activity.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        subscriber.activity.fincasysDialog.setCancelText(subscriber.activity.preferenceManager.getJSONKeyStringObject("cancel"));
        subscriber.activity.fincasysDialog.setConfirmText(subscriber.activity.preferenceManager.getJSONKeyStringObject("delete"));
        // Not cancelable, so only Cancel or Delete closes the dialog.
        subscriber.activity.fincasysDialog.setCancelable(false);
        subscriber.activity.fincasysDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        subscriber.activity.fincasysDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
            @Override
            public void onClick(FincasysDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                subscriber.activity.tools.showLoading();
                // Unlike the list request, the reply is observed on the main thread, so the
                // runOnUiThread calls below run their work there directly.
                subscriber.activity.getCallSociety().getDeleteNotification("DeleteUserNotification",
                                feedId,
                                subscriber.activity.preferenceManager.getSocietyId(),
                                subscriber.activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.activity.runOnUiThread(() -> {
                                    subscriber.activity.tools.stopLoading();
                                    // On failure the loading indicator stops and the error's
                                    // message is shown, and the row stays.
                                    Tools.toast(subscriber.activity, e.getMessage(), 0);
                                });
                            }

                            @Override
                            public void onNext(Object o) {
                                CommonResponse response = (CommonResponse) o;
                                subscriber.activity.runOnUiThread(() -> {
                                    subscriber.activity.tools.stopLoading();
                                    Gson gson = new Gson();
                                    String json = gson.toJson(response);
                                    // The status is compared as text, ignoring case. Only "200"
                                    // removes the row, and any other status leaves it and shows
                                    // the server's message.
                                    if (response.getStatus().equalsIgnoreCase("200")) {
                                        // Removes the row at the position captured when the dialog
                                        // was opened.
                                        subscriber.activity.notificationAdapter.deleteNotification(i);
                                        try {
                                            // Once the last row is gone, only the no-data panel
                                            // stays visible.
                                            if (subscriber.activity.notificationAdapter.getItemCount() < 1) {
                                                subscriber.activity.lin_nodata.setVisibility(View.VISIBLE);
                                                subscriber.activity.lin_ps_load.setVisibility(View.GONE);
                                                subscriber.activity.recyclerView.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        Tools.toast(subscriber.activity, response.getMessage(), 3);
                                    }
                                });

                            }
                        });
            }
        });
        // Shown at once, and the delete runs only from the confirm button.
        subscriber.activity.fincasysDialog.show();
    }

}
