/*
 * Applies the results of reminder network calls to the screen that started them. The subscriber is
 * an OwnerSubscriber that carries the owning dialog or activity, and run reads that owner's fields
 * and helpers directly. Two branches serve ReminderDialog, one serves AddReminderActivity, four
 * serve ReminderActivity and four serve ReminderNotificationClick. Success branches check for a
 * "200" status string, then refresh views, cancel the reminder's alarm or close the screen. Error
 * branches stop loading indicators, toast a localized no-connection message or log. The caller
 * must pair classId, subscriber and payload correctly, because run only casts them.
 */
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
public final class ReminderResponseRunnable implements Runnable {
    /**
     * Selects the branch in run. It must agree with the subscriber's owner type and with the kind
     * of payload.
     */
    public final int classId;
    /**
     * Held as a raw type; each branch casts it to OwnerSubscriber of its own owner type to reach
     * owner.
     */
    public final Subscriber subscriber;
    /**
     * A Throwable for the error branches (0, 1, 3, 4, 5, 7 and default) and a response object for
     * the rest.
     */
    public final Object payload;

    public ReminderResponseRunnable(Subscriber subscriber, Object obj, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Each branch casts subscriber and payload to its own types, so a mismatched pairing throws
        // ClassCastException. Every value above 9 falls to the default branch.
        switch (this.classId) {
            // A ReminderDialog error only logs here: no loading indicator is stopped and no toast
            // is shown.
            case 0:
                OwnerSubscriber<ReminderDialog> dialogErrorSubscriber = (OwnerSubscriber<ReminderDialog>) this.subscriber;
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(dialogErrorSubscriber.owner.tools, "onError: "), "error");
                return;
            // An AddReminderActivity error stops loading and prints the stack trace, without
            // telling the user.
            case 1:
                OwnerSubscriber<AddReminderActivity> addErrorSubscriber = (OwnerSubscriber<AddReminderActivity>) this.subscriber;
                Throwable addError = (Throwable) this.payload;
                addErrorSubscriber.owner.tools.stopLoading();
                addError.printStackTrace();
                return;
            case 2:
                // Handles the reminder list result for ReminderActivity. The refresh spinner and
                // the progress view are cleared before the status check, so neither stays visible
                // on any outcome.
                OwnerSubscriber<ReminderActivity> listSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                ReminderResponse listResponse = (ReminderResponse) this.payload;
                new Gson().toJson(listResponse);
                listSubscriber.owner.swipeReminder.setRefreshing(false);
                listSubscriber.owner.lin_ps_load.setVisibility(View.GONE);
                if (listResponse.getStatus().equalsIgnoreCase("200")) {
                    listSubscriber.owner.linLayNoData.setVisibility(View.GONE);
                    listSubscriber.owner.rvMyReminder.setVisibility(View.VISIBLE);
                    // Each success builds a new adapter over the returned list and replaces the
                    // previous one. Its item clicks go to a ReminderItemClickListener that holds
                    // the same subscriber, so they reach the same activity.
                    listSubscriber.owner.reminderAdapter = new ReminderAdapter(listSubscriber.owner, listResponse.getReminder());
                    listSubscriber.owner.rvMyReminder.setAdapter(listSubscriber.owner.reminderAdapter);
                    listSubscriber.owner.reminderAdapter.setUpInterFace(new ReminderItemClickListener(listSubscriber));
                    return;
                }
                // On a non-"200" status the list is hidden and the no-data panel is shown with the
                // localized "no_data" text.
                TextView tvNoData = listSubscriber.owner.tvNoData;
                StringBuilder builder = SupportHelper.newBuilder("");
                GameListAdpterHelpers.setPreferenceText(listSubscriber.owner.preferenceManager, "no_data", builder, tvNoData);
                listSubscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
                listSubscriber.owner.rvMyReminder.setVisibility(View.GONE);
                return;
            case 3:
                // A failed list request ends in the same no-data layout as a non-"200" result,
                // plus a no-connection toast. The panel text is the "no_data" string appended to
                // an empty builder.
                OwnerSubscriber<ReminderActivity> listErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                Throwable listError = (Throwable) this.payload;
                listErrorSubscriber.owner.swipeReminder.setRefreshing(false);
                listErrorSubscriber.owner.lin_ps_load.setVisibility(View.GONE);
                listErrorSubscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
                listErrorSubscriber.owner.rvMyReminder.setVisibility(View.GONE);
                ReminderActivity reminderActivity = listErrorSubscriber.owner;
                Tools.toast(reminderActivity, reminderActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                listErrorSubscriber.owner.tvNoData.setText(SupportHelper.newBuilder("").append(listErrorSubscriber.owner.preferenceManager.getJSONKeyStringObject("no_data")).toString());
                listError.printStackTrace();
                return;
            case 4:
                // A ReminderActivity error that only logs, with a prefix built through the
                // activity's tools.
                OwnerSubscriber<ReminderActivity> firstActionErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(firstActionErrorSubscriber.owner.tools, "onError: "), "error");
                return;
            case 5:
                // Stops loading and toasts the no-connection message first, then logs the error.
                OwnerSubscriber<ReminderActivity> secondActionErrorSubscriber = (OwnerSubscriber<ReminderActivity>) this.subscriber;
                secondActionErrorSubscriber.owner.tools.stopLoading();
                Tools.toast(secondActionErrorSubscriber.owner, secondActionErrorSubscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable((Throwable) this.payload, GameListAdpterHelpers.newStringBuilder(secondActionErrorSubscriber.owner.tools, "onError: "), "error");
                return;
            case 6:
                // Takes the same steps as ReminderDialog.completeReminder's onNext, reading the
                // dialog's package-visible listener field. The alarm is cancelled and
                // onCompleteClick fires only with a listener, the dialog dismisses on any "200",
                // and otherwise the server's message is toasted.
                OwnerSubscriber<ReminderDialog> completeSubscriber = (OwnerSubscriber<ReminderDialog>) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.payload;
                completeSubscriber.owner.tools.stopLoading();
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    if (completeSubscriber.owner.reminderDialogInterface != null) {
                        Intent intent = new Intent(completeSubscriber.owner.getContext(), ReminderNotificationBroadcastReceiver.class);
                        intent.putExtra("reminderTitle", completeSubscriber.owner.reminder.getReminderText());
                        intent.putExtra("reminderDate", completeSubscriber.owner.tvDate.getText().toString().trim());
                        // The request code is the returned reminder id, negated below Android 12:
                        // "7" gives 7 or -7. A non-numeric id throws NumberFormatException.
                        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(completeSubscriber.owner.getContext(), Integer.parseInt(commonResponse.getReminderId()), intent, 67108864) : PendingIntent.getBroadcast(completeSubscriber.owner.getContext(), -Integer.parseInt(commonResponse.getReminderId()), intent, 134217728);
                        ((AlarmManager) completeSubscriber.owner.getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                        completeSubscriber.owner.reminderDialogInterface.onCompleteClick(completeSubscriber.owner.currentReminderDialogPosition);
                    }
                    completeSubscriber.owner.dismiss();
                    return;
                }
                Tools.toast(completeSubscriber.owner.getActivity(), commonResponse.getMessage(), 1);
                return;
            case 7:
                // A ReminderNotificationClick failure stops loading and toasts. The log prefix
                // comes from a plain StringBuilder rather than from tools.
                OwnerSubscriber<ReminderNotificationClick> detailErrorSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                Throwable detailError = (Throwable) this.payload;
                detailErrorSubscriber.owner.tools.stopLoading();
                ReminderNotificationClick reminderNotificationClick = detailErrorSubscriber.owner;
                Tools.toast(reminderNotificationClick, reminderNotificationClick.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable(detailError, new StringBuilder("onError: "), "error");
                return;
            case 8:
                // On success with a non-empty list, the first reminder becomes the activity's
                // current reminder, which case 9 later reads. Its date view X is shown as "On X".
                OwnerSubscriber<ReminderNotificationClick> detailSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                ReminderResponse detailResponse = (ReminderResponse) this.payload;
                detailSubscriber.owner.tools.stopLoading();
                if (detailResponse.getStatus().equalsIgnoreCase("200")) {
                    if (detailResponse.getReminder() != null && detailResponse.getReminder().size() > 0) {
                        detailSubscriber.owner.reminder = detailResponse.getReminder().get(0);
                        detailSubscriber.owner.tvTitle.setText(detailResponse.getReminder().get(0).getReminderText());
                        detailSubscriber.owner.tvDate.setText(SupportHelper.newBuilder("On ").append(detailResponse.getReminder().get(0).getReminderDateView()).toString());
                        return;
                    }
                    // A "200" with a null or empty list closes the activity silently. A non-"200"
                    // status toasts the server's message first and then closes it.
                    detailSubscriber.owner.finish();
                    return;
                }
                Tools.toast(detailSubscriber.owner, detailResponse.getMessage(), 1);
                detailSubscriber.owner.finish();
                return;
            case 9:
                // Completion result on the notification screen. It cancels the alarm only on "200"
                // and toasts the server's message otherwise, and the activity finishes in both
                // cases. Unlike case 6 it needs no listener, and the activity itself is the
                // context.
                OwnerSubscriber<ReminderNotificationClick> completeClickSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                CommonResponse completeResponse = (CommonResponse) this.payload;
                completeClickSubscriber.owner.tools.stopLoading();
                if (completeResponse.getStatus().equalsIgnoreCase("200")) {
                    Intent intent2 = new Intent(completeClickSubscriber.owner, ReminderNotificationBroadcastReceiver.class);
                    intent2.putExtra("reminderTitle", completeClickSubscriber.owner.reminder.getReminderText());
                    intent2.putExtra("reminderDate", completeClickSubscriber.owner.tvDate.getText().toString().trim());
                    PendingIntent pendingIntent2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(completeClickSubscriber.owner, Integer.parseInt(completeResponse.getReminderId()), intent2, 67108864) : PendingIntent.getBroadcast(completeClickSubscriber.owner, -Integer.parseInt(completeResponse.getReminderId()), intent2, 134217728);
                    ((AlarmManager) completeClickSubscriber.owner.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent2);
                } else {
                    Tools.toast(completeClickSubscriber.owner, completeResponse.getMessage(), 1);
                }
                completeClickSubscriber.owner.finish();
                return;
            // Reached by any classId of 10 or above and by negative values. It handles a
            // ReminderNotificationClick error with the same steps as case 7.
            default:
                OwnerSubscriber<ReminderNotificationClick> completeClickErrorSubscriber = (OwnerSubscriber<ReminderNotificationClick>) this.subscriber;
                Throwable completeError = (Throwable) this.payload;
                completeClickErrorSubscriber.owner.tools.stopLoading();
                ReminderNotificationClick reminderNotificationClick2 = completeClickErrorSubscriber.owner;
                Tools.toast(reminderNotificationClick2, reminderNotificationClick2.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                GameListAdpterHelpers.logThrowable(completeError, new StringBuilder("onError: "), "error");
                return;
        }
    }
}
