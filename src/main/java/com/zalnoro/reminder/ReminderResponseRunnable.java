package com.zalnoro.reminder;

import android.content.Context;
import android.view.View;
import common.shared.ui.util.SupportHelper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.Tools;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * Runs one subscriber callback on the UI thread. classId picks the branch, and payload is either a
 * Throwable or a response of the type that branch expects.
 */
public final /* synthetic */ class ReminderResponseRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Subscriber subscriber;
    public final /* synthetic */ Object payload;

    public /* synthetic */ ReminderResponseRunnable(Subscriber subscriber, Object obj, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch casts subscriber and payload to its own types, so a mismatched pairing throws
        // ClassCastException. Every value above 9 falls to the default branch.
        switch (this.classId) {
            case 0:
                OwnerSubscriber<ReminderDialog> dialogErrorSubscriber = (OwnerSubscriber<ReminderDialog>) this.subscriber;
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(dialogErrorSubscriber.this$0.tools, "onError: "), "error");
                return;
            case 1:
                OwnerSubscriber<AddReminderActivity> addErrorSubscriber = (OwnerSubscriber<AddReminderActivity>) this.subscriber;
                Throwable addError = (Throwable) this.payload;
                addErrorSubscriber.this$0.tools.stopLoading();
                addError.printStackTrace();
                return;
            case 2:
                OwnerSubscriber<ReminderActivity> listSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                ReminderResponse listResponse = (ReminderResponse) this.payload;
                new Gson().toJson(listResponse);
                // Both indicators are cleared before the status check, so success and failure both
                // end the loading state.
                listSubscriber.this$0.swipeReminder.setRefreshing(false);
                listSubscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                if (listResponse.getStatus().equalsIgnoreCase("200")) {
                    listSubscriber.this$0.linLayNoData.setVisibility(View.GONE);
                    listSubscriber.this$0.rvMyReminder.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on each successful load, replacing the previous
                    // list instead of merging into it.
                    listSubscriber.this$0.reminderAdapter = new ReminderAdapter(listSubscriber.this$0, listResponse.getReminder());
                    listSubscriber.this$0.rvMyReminder.setAdapter(listSubscriber.this$0.reminderAdapter);
                    listSubscriber.this$0.reminderAdapter.setUpInterFace(new ReminderItemClickListener(listSubscriber));
                    return;
                }
                // Any status other than "200" shows the empty state with the localized "no_data"
                // text.
                TextView tvNoData = listSubscriber.this$0.tvNoData;
                StringBuilder builder = SupportHelper.newBuilder("");
                GameListAdpterHelpers.setPreferenceText(listSubscriber.this$0.preferenceManager, "no_data", builder, tvNoData);
                listSubscriber.this$0.linLayNoData.setVisibility(View.VISIBLE);
                listSubscriber.this$0.rvMyReminder.setVisibility(View.GONE);
                return;
            case 3:
                OwnerSubscriber<ReminderActivity> listErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                Throwable listError = (Throwable) this.payload;
                // A failed load is shown as an empty list plus a no-connection toast, whatever the
                // actual error was.
                listErrorSubscriber.this$0.swipeReminder.setRefreshing(false);
                listErrorSubscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                listErrorSubscriber.this$0.linLayNoData.setVisibility(View.VISIBLE);
                listErrorSubscriber.this$0.rvMyReminder.setVisibility(View.GONE);
                ReminderActivity reminderActivity = listErrorSubscriber.this$0;
                Tools.toast(reminderActivity, reminderActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                listErrorSubscriber.this$0.tvNoData.setText(SupportHelper.newBuilder("").append(listErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject("no_data")).toString());
                listError.printStackTrace();
                return;
            case 4:
                OwnerSubscriber<ReminderActivity> firstActionErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(firstActionErrorSubscriber.this$0.tools, "onError: "), "error");
                return;
            case 5:
                OwnerSubscriber<ReminderActivity> secondActionErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                secondActionErrorSubscriber.this$0.tools.stopLoading();
                Tools.toast(secondActionErrorSubscriber.this$0, secondActionErrorSubscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(secondActionErrorSubscriber.this$0.tools, "onError: "), "error");
                return;
            case 6:
                // This matches ReminderDialog's onNext. On "200" the alarm is cancelled only when
                // a listener is set, and the dialog closes. Otherwise the dialog stays open and
                // shows the server message.
                OwnerSubscriber<ReminderDialog> completeSubscriber = (OwnerSubscriber<ReminderDialog>) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.payload;
                completeSubscriber.this$0.tools.stopLoading();
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    if (completeSubscriber.this$0.reminderDialogInterface != null) {
                        Intent intent = new Intent(completeSubscriber.this$0.getContext(), ReminderNotificationBroadcastReceiver.class);
                        intent.putExtra("reminderTitle", completeSubscriber.this$0.reminder.getReminderText());
                        intent.putExtra("reminderDate", completeSubscriber.this$0.tvDate.getText().toString().trim());
                        // Integer.parseInt throws NumberFormatException for a reminder id that is
                        // not a decimal integer. The alarm is removed only if its PendingIntent
                        // matches on target and request code; extras are not compared.
                        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(completeSubscriber.this$0.getContext(), Integer.parseInt(commonResponse.getReminderId()), intent, 67108864) : PendingIntent.getBroadcast(completeSubscriber.this$0.getContext(), -Integer.parseInt(commonResponse.getReminderId()), intent, 134217728);
                        ((AlarmManager) completeSubscriber.this$0.getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                        completeSubscriber.this$0.reminderDialogInterface.onCompleteClick(completeSubscriber.this$0.currentReminderDialogPosition);
                    }
                    completeSubscriber.this$0.dismiss();
                    return;
                }
                Tools.toast(completeSubscriber.this$0.getActivity(), commonResponse.getMessage(), 1);
                return;
            case 7:
                OwnerSubscriber<ReminderNotificationClick> detailErrorSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                Throwable detailError = (Throwable) this.payload;
                detailErrorSubscriber.this$0.tools.stopLoading();
                ReminderNotificationClick reminderNotificationClick = detailErrorSubscriber.this$0;
                Tools.toast(reminderNotificationClick, reminderNotificationClick.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable(detailError, new StringBuilder("onError: "), "error");
                return;
            case 8:
                OwnerSubscriber<ReminderNotificationClick> detailSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                ReminderResponse detailResponse = (ReminderResponse) this.payload;
                detailSubscriber.this$0.tools.stopLoading();
                if (detailResponse.getStatus().equalsIgnoreCase("200")) {
                    // A "200" reply with a null or empty list closes the screen. Otherwise only
                    // the first reminder is shown, with "On " put before its date.
                    if (detailResponse.getReminder() != null && detailResponse.getReminder().size() > 0) {
                        // Stored here so the completion branch can read the reminder text later.
                        detailSubscriber.this$0.reminder = detailResponse.getReminder().get(0);
                        detailSubscriber.this$0.tvTitle.setText(detailResponse.getReminder().get(0).getReminderText());
                        detailSubscriber.this$0.tvDate.setText(SupportHelper.newBuilder("On ").append(detailResponse.getReminder().get(0).getReminderDateView()).toString());
                        return;
                    }
                    detailSubscriber.this$0.finish();
                    return;
                }
                // Replies other than "200" also close the screen after the toast.
                Tools.toast(detailSubscriber.this$0, detailResponse.getMessage(), 1);
                detailSubscriber.this$0.finish();
                return;
            case 9:
                OwnerSubscriber<ReminderNotificationClick> completeClickSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                CommonResponse completeResponse = (CommonResponse) this.payload;
                // Unlike the dialog path, this screen finishes in every outcome, success or
                // failure.
                completeClickSubscriber.this$0.tools.stopLoading();
                if (completeResponse.getStatus().equalsIgnoreCase("200")) {
                    Intent intent2 = new Intent(completeClickSubscriber.this$0, ReminderNotificationBroadcastReceiver.class);
                    intent2.putExtra("reminderTitle", completeClickSubscriber.this$0.reminder.getReminderText());
                    // The date extra is taken from the displayed text, so it includes the "On "
                    // prefix added when the details loaded.
                    intent2.putExtra("reminderDate", completeClickSubscriber.this$0.tvDate.getText().toString().trim());
                    PendingIntent pendingIntent2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(completeClickSubscriber.this$0, Integer.parseInt(completeResponse.getReminderId()), intent2, 67108864) : PendingIntent.getBroadcast(completeClickSubscriber.this$0, -Integer.parseInt(completeResponse.getReminderId()), intent2, 134217728);
                    ((AlarmManager) completeClickSubscriber.this$0.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent2);
                } else {
                    Tools.toast(completeClickSubscriber.this$0, completeResponse.getMessage(), 1);
                }
                completeClickSubscriber.this$0.finish();
                return;
            // Handles completion failures from the notification screen, and also every selector
            // above 9.
            default:
                OwnerSubscriber<ReminderNotificationClick> completeClickErrorSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                Throwable completeError = (Throwable) this.payload;
                completeClickErrorSubscriber.this$0.tools.stopLoading();
                ReminderNotificationClick reminderNotificationClick2 = completeClickErrorSubscriber.this$0;
                Tools.toast(reminderNotificationClick2, reminderNotificationClick2.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable(completeError, new StringBuilder("onError: "), "error");
                return;
        }
    }
}
