/*
 * Collects a reminder's text, date and time and sends them to the server through addReminder. The
 * date dialog reports back through ReminderDialogConfirmListener, and the time picker calls
 * setTime, which keeps the 24-hour hour and minute in fields. save validates, builds a Calendar
 * for the chosen moment and runs the request on an IO thread with results on a new thread. Each
 * callback then moves to the UI thread, passing the reply and that Calendar to
 * ReminderResultRunnable or the error to ReminderResponseRunnable.
 */
package com.zalnoro.reminder;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.Calendar;
import java.util.Locale;

import rx.schedulers.Schedulers;

/**
 * A new reminder: its text, a date (from today on) and a time. Once the server keeps it, the
 * shared ReminderResultRunnable sets its alarm and closes the screen.
 */
public class AddReminderActivity extends AppCompatActivity {

    public PreferenceManager preferenceManager;
    public RestCall call;
    public Tools tools;
    public EditText edtReminderTitle;
    public TextView tvDate;
    public TextView tvTime;
    public TextView tvAMPM;
    public Button btnSaveReminder;
    /**
     * -1 means no time has been picked yet; save refuses to send until setTime stores an hour from
     * 0 to 23, and minute only has meaning once hour is set.
     */
    private int hour = -1;
    private int minute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Built once per onCreate from the stored base URL, API key and user id, plus a password
        // that Tools derives from the society id, user id and stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("add_reminder"));
        edtReminderTitle = findViewById(R.id.edtReminderTitle);
        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
        tvAMPM = findViewById(R.id.tvAMPM);
        btnSaveReminder = findViewById(R.id.btnSaveReminder);
        edtReminderTitle.setHint(preferenceManager.getJSONKeyStringObject("reminder_text"));
        tvDate.setHint(preferenceManager.getJSONKeyStringObject("select_date"));
        tvTime.setHint(preferenceManager.getJSONKeyStringObject("select_time"));
        btnSaveReminder.setText(preferenceManager.getJSONKeyStringObject("save"));

        // The dialog opens on tvDate's current text converted by Tools.getFormattedDateYMD, and it
        // is shown under the tag "reminderDate".
        tvDate.setOnClickListener(v -> new DateSelectDialogFragment(Tools.getFormattedDateYMD(tvDate.getText().toString()), false, true,
                new ReminderDialogConfirmListener(this, 0)).show(getSupportFragmentManager(), "reminderDate"));
        tvTime.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker starts at the current clock time in 12-hour mode, and the chosen values
            // go straight to setTime.
            new TimePickerDialog(this, (picker, h, m) -> setTime(h, m), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
        });
        btnSaveReminder.setOnClickListener(v -> save());
    }

    /** Shows a 24-hour time as "hh:mm" and "AM"/"PM", e.g. 18:05 as 06:05 PM. */
    public void setTime(int hourOfDay, int minuteOfHour) {
        hour = hourOfDay;
        minute = minuteOfHour;
        // Hours 0 and 12 both map to 12, so 0:30 shows as 12:30 AM and 12:30 shows as 12:30 PM.
        int twelve = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        tvTime.setText(String.format(Locale.US, "%02d:%02d", twelve, minuteOfHour));
        tvAMPM.setText(hourOfDay < 12 ? "AM" : "PM");
    }

    private void save() {
        // The checks run in the order text, date, time, and only the first failure is toasted.
        if (edtReminderTitle.getText().toString().trim().isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_reminder_text"), VariableBag.ERROR);
        } else if (tvDate.getText().toString().trim().isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_date"), VariableBag.ERROR);
        } else if (hour < 0) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_time"), VariableBag.ERROR);
        } else {
            // The same year-month-day string goes to the server and is parsed below for the
            // Calendar.
            String date = Tools.getFormattedDateYMD(tvDate.getText().toString().trim());
            Calendar cal = Calendar.getInstance();
            // The Calendar takes the parsed day and then the picked hour and minute with seconds
            // set to 0; for example, hour 18 and minute 5 give 18:05:00 on that day.
            cal.setTime(Tools.convertDateToAnotherFormat(date, new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)));
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, 0);
            tools.showLoading();
            // The time is sent in 24-hour form whatever the AM/PM label shows, so 6:05 PM goes as
            // "18:05:00".
            call.addReminder("addReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                            edtReminderTitle.getText().toString().trim(), date,
                            String.format(Locale.US, "%02d:%02d:00", hour, minute), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<AddReminderActivity>(this) {
                        @Override
                        public void onError(Throwable e) {
                            // Inside this anonymous subscriber, this is the subscriber and not the
                            // activity, while runOnUiThread is the activity's method. The error is
                            // handed over under branch 1 because the callback runs on a background
                            // thread.
                            runOnUiThread(new ReminderResponseRunnable(this, e, 1));
                        }

                        @Override
                        public void onNext(Object o) {
                            // The reply is cast to CommonResponse, and cal is captured from save,
                            // so the runnable receives the exact date and time that were sent.
                            runOnUiThread(new ReminderResultRunnable(this, (CommonResponse) o, cal, 1));
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
