/*
 * Builds a REST client from stored preferences, wires the two buttons, and asks for the reminder
 * matching the text passed in the launch intent, showing a loading indicator until a reply
 * arrives. Completion takes two steps: the button opens a yes/no question whose confirm listener
 * calls dispatchClick, which sends a completion request for the stored reminder's id. Both
 * requests subscribe on an io thread and deliver their result to ReminderResponseRunnable. That
 * runnable runs on the UI thread and fills or closes this screen.
 */
package com.zalnoro.reminder;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import rx.schedulers.Schedulers;

/**
 * Opened from a reminder's alarm notification: finds the reminder by its text
 * ("reminderTitle"), shows it, and lets the member mark it complete or close the screen. The
 * shared ReminderResponseRunnable handles the replies (cases 7 to 10).
 */
public class ReminderNotificationClick extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall call;
    public FincasysTextView tvTitle;
    public FincasysTextView tvDate;
    /**
     * Null until the lookup reply stores it. dispatchClick reads its id, so completing needs that
     * reply to have arrived first.
     */
    public ReminderResponse.Reminder reminder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_notification_click);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Built once from stored preferences and reused by dispatchClick through the call field.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tvTitle = findViewById(R.id.tvTitle);
        tvDate = findViewById(R.id.tvDate);
        Button btnComplete = findViewById(R.id.btnCompleteReminder);
        // The button with the btnRemindMeLater id acts as a plain close here: it only finishes the
        // screen.
        Button btnClose = findViewById(R.id.btnRemindMeLater);
        btnComplete.setText(preferenceManager.getJSONKeyStringObject("complete"));
        btnClose.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btnClose.setOnClickListener(v -> finish());
        btnComplete.setOnClickListener(v -> {
            FincasysDialog dialog = new FincasysDialog(this, 0);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_complete"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
            // With cancelable set to false, back and outside taps leave the question open, so only
            // its two buttons close it.
            dialog.setCancelable(false);
            dialog.setCancelClickListener(FincasysDialog::dismiss);
            // Selector 1 sends the confirm listener's switch to its default arm, which calls
            // dispatchClick with this activity.
            dialog.setConfirmClickListener(new ReminderDialogConfirmListener(this, 1));
            dialog.show();
        });

        tools.showLoading();
        call.getReminderNotification("getReminderNotification", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        getIntent().getStringExtra("reminderTitle"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<ReminderNotificationClick>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Here this is the subscriber, not the activity. The runnable reaches the
                        // activity through the subscriber's owner field.
                        runOnUiThread(new ReminderResponseRunnable(this, e, 7));
                    }

                    @Override
                    public void onNext(Object o) {
                        runOnUiThread(new ReminderResponseRunnable(this, o, 8));
                    }
                });
    }

    /** The confirmed "complete": closes the question and marks the shown reminder complete. */
    public static void dispatchClick(ReminderNotificationClick activity, FincasysDialog dialog) {
        dialog.dismiss();
        activity.tools.showLoading();
        activity.call.completeReminder("completeReminder", activity.preferenceManager.getSocietyId(), activity.preferenceManager.getRegisteredUserId(),
                        activity.reminder.getReminderId(), activity.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<ReminderNotificationClick>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        // The selectors swap relative to onCreate: the error uses 10, which only
                        // the runnable's default arm handles, and success uses 9.
                        activity.runOnUiThread(new ReminderResponseRunnable(this, e, 10));
                    }

                    @Override
                    public void onNext(Object o) {
                        activity.runOnUiThread(new ReminderResponseRunnable(this, o, 9));
                    }
                });
    }
}
