/*
 * Shows the signed-in user's reminders, reloads them from the server on every resume or swipe, and
 * lets the user add, complete or delete them. onCreate binds views, builds the REST client and
 * then walks the notification and overlay permission checks; onResume then starts a load through
 * getMyReminder. Delete and complete each call the server and, on status "200", cancel the
 * matching local alarm with cancelReminder before reloading the list with the swipe spinner
 * showing. Delete and complete results are observed on a new thread, so they reach the views only
 * through runOnUiThread.
 */
package com.zalnoro.reminder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.ReminderResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class ReminderActivity extends AppCompatActivity {
    /**
     * Holds the stored session values (base URL, API key, user, society, language) and the
     * localized strings; ReminderItemClickListener reads them through this field as well.
     */
    public PreferenceManager preferenceManager;
    /**
     * REST service built once in onCreate; every server call in this activity goes through it, and
     * onCreate always runs before the first onResume load needs it.
     */
    public RestCall call;
    /**
     * Shows and hides the blocking loader around delete and complete; ReminderResultRunnable stops
     * it through this field too.
     */
    public Tools tools;
    @BindView(R.id.rvMyReminder)
    public RecyclerView rvMyReminder;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    /**
     * Pull-to-refresh wrapper; delete and complete also turn its spinner on in code before they
     * reload.
     */
    @BindView(R.id.swipeReminder)
    public SwipeRefreshLayout swipeReminder;
    @BindView(R.id.fabAddReminder)
    public FloatingActionButton fabAddReminder;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Launcher for the system overlay settings screen; its callback only reports the outcome with
     * a toast.
     */
    public ActivityResultLauncher<Intent> waitResultForPermission;
    public ReminderAdapter reminderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // Must come after setContentView: the binding looks up each required view in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);

        preferenceManager = new PreferenceManager(ReminderActivity.this);
        // The client carries the base URL, API key, registered user id and a value Tools derives
        // from society id, user id and stored mobile number, so those preferences must already be
        // saved when this screen opens.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(ReminderActivity.this);
        // getSupportActionBar is non-null only because the toolbar was installed just above;
        // requireNonNull makes a missing bar fail here at once.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("my_reminders"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvMyReminder.setHasFixedSize(true);
        rvMyReminder.setLayoutManager(new LinearLayoutManager(ReminderActivity.this));
        // A swipe passes true, so getMyReminder leaves the full-screen loader hidden and relies on
        // the swipe spinner.
        swipeReminder.setOnRefreshListener(() -> getMyReminder(true));


        // Registered in onCreate because result launchers must be registered before the activity
        // is started; it is launched later from two branches below.
        waitResultForPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // canDrawOverlays exists only from API 23, so older devices get no toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (android.provider.Settings.canDrawOverlays(ReminderActivity.this)) {
                            Toast.makeText(this, "Overlay permission granted", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "Overlay permission denied", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Any exception from the permission flow, including the snackbar setup below, is caught
        // and printed so the screen still opens.
        try {

            // Notifications are off: from API 33 the runtime permission is requested; below that
            // there is no runtime notification permission, so the user is sent to the app's
            // settings page instead.
            if (!getNotificationPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Permissions.checkAsk(ReminderActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, getString(R.string.notification_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            // Reached only on API 33 or later, so the API 23 overlay check needs
                            // no version guard here.
                            if (!Settings.canDrawOverlays(ReminderActivity.this)) {

                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                waitResultForPermission.launch(intent);

                            }
                        }
                    });
                } else {
                    showNotificationPermissionDialog();
                }

            } else {
                // Notifications are already enabled, so only the overlay permission is requested
                // if it is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!Settings.canDrawOverlays(ReminderActivity.this)) {
                        Toast.makeText(this, "Please Give Display Over Other App Permission To '" + getString(R.string.app_name) + "'", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        waitResultForPermission.launch(intent);
                    }


                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Opens the add screen; when it finishes, onResume reloads the list so the new reminder
     * appears.
     */
    @OnClick(R.id.fabAddReminder)
    public void fabAddNote() {
        startActivity(new Intent(this, AddReminderActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; the call still falls
        // through to super and returns its result.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * isSwip is true for pull-to-refresh and for reloads after delete or complete, where the swipe
     * spinner is already visible. false shows the full-screen loader and hides both the list and
     * the empty state. The request asks for the reminders of the stored society, user and
     * language.
     */
    public void getMyReminder(boolean isSwip) {
        if (!isSwip) {
            lin_ps_load.setVisibility(View.VISIBLE);
            linLayNoData.setVisibility(View.GONE);
            rvMyReminder.setVisibility(View.GONE);
        }
        call.getReminder("getReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OwnerSubscriber<ReminderActivity>(ReminderActivity.this) {
                    @SuppressLint("all")
                    @Override
                    public void onCompleted() {

                    }

                    @SuppressLint("all")
                    @Override
                    public void onError(Throwable e) {
                        // Errors and results are handed, together with this subscriber, to
                        // ReminderResponseRunnable, told apart by code 3 for a failure and 2 for a
                        // response.
                        runOnUiThread(new com.zalnoro.reminder.ReminderResponseRunnable((rx.Subscriber) this, e, 3));
                    }

                    @SuppressLint("all")
                    @Override
                    public void onNext(Object o) {
                        // The service result is cast to ReminderResponse; any other type throws
                        // ClassCastException here.
                        ReminderResponse response = (ReminderResponse) o;
                        runOnUiThread(new com.zalnoro.reminder.ReminderResponseRunnable(this, response, 2));
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the full-screen loader on every return to the screen, including the first
        // start and coming back from AddReminderActivity.
        getMyReminder(false);
    }

    /**
     * Deletes one reminder on the server. Results are observed on a new thread, so the UI work in
     * onNext is posted with runOnUiThread. On status "200", compared ignoring case, the swipe
     * spinner is turned on, the local alarm is cancelled and the list is reloaded in swipe mode;
     * otherwise the server's message is toasted.
     */
    void deleteReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.deleteReminder("deleteReminder", reminder.getReminderId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<ReminderActivity>(ReminderActivity.this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures go to ReminderResponseRunnable with code 4, distinct from the
                        // codes used for loading (3) and completing (5).
                        runOnUiThread(new com.zalnoro.reminder.ReminderResponseRunnable(this, e, 4));
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponse = (CommonResponse) o;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                swipeReminder.setRefreshing(true);
                                // The server copy is gone, so the alarm scheduled for it is
                                // cancelled before the list is reloaded.
                                cancelReminder(reminder);
                                getMyReminder(true);
                            } else {
                                Tools.toast(ReminderActivity.this, commonResponse.getMessage(), 1);
                            }
                        });
                    }
                });
    }

   /**
    * Marks a reminder complete on the server and handles the response exactly like deleteReminder,
    * so a completed reminder's alarm is cancelled too; failures use code 5.
    */
   void completeReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.completeReminder("completeReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<ReminderActivity>(ReminderActivity.this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new com.zalnoro.reminder.ReminderResponseRunnable(this, e, 5));
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse commonResponse = (CommonResponse) o;
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                                swipeReminder.setRefreshing(true);
                                cancelReminder(reminder);
                                getMyReminder(true);
                            } else {
                                Tools.toast(ReminderActivity.this, commonResponse.getMessage(), 1);
                            }
                        });
                    }
                });
    }

    /**
     * Rebuilds the PendingIntent used when the alarm was scheduled in ReminderResultRunnable and
     * cancels it. Matching uses the request code and the intent's target class, action and data,
     * not its extras, so the title and date here need not equal the originals. Example: reminder
     * id "42" gives request code 42 on API 31 and later and -42 before, the same per-version
     * choice the scheduler makes. A non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void cancelReminder(ReminderResponse.Reminder item) {
        Intent intent = new Intent(this, ReminderNotificationBroadcastReceiver.class);
        intent.putExtra("reminderTitle", item.getReminderText());
        intent.putExtra("reminderDate", item.getReminderDateView());
        PendingIntent pendingIntent;
        // cancel alarm manager with same pending intent as defined it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, Integer.parseInt(item.getReminderId()), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, -Integer.parseInt(item.getReminderId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Asks through the application instance, so it returns false both when the API 33 permission
     * is missing and when the user has switched the app's notifications off.
     */
    public boolean getNotificationPermission() {
        AppLevel myApp = AppLevel.getInstance();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(myApp);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Shows an indefinite Snackbar with the notification_enable_view layout added to it, offering
     * a cancel button and a shortcut to this app's system settings page; it stays until one of
     * those two buttons dismisses it.
     */
    @SuppressLint("all")
    private void showNotificationPermissionDialog() {
        Toast.makeText(this, "Open Notification", Toast.LENGTH_SHORT).show();
        // These MATCH_PARENT params are applied when the custom view is added, so it fills the
        // Snackbar layout.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Create the Snackbar
        Snackbar window = Snackbar.make(
                findViewById(android.R.id.content), preferenceManager.getJSONKeyStringObject("notification_request"), Snackbar.LENGTH_INDEFINITE);

        // Get the Snackbar's layout view
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) window.getView();

        // Bottom margin is 50 minus the navigation bar height from DashBoardActivity; for example
        // a height of 30 gives 20, and any height above 50 gives a negative margin that moves the
        // Snackbar lower.
        int bottomMargin = 50 - DashBoardActivity.getNavBarHeight(this);

        // Set the bottom margin for the Snackbar layout
        FrameLayout.LayoutParams paramsww = (FrameLayout.LayoutParams) layout.getLayoutParams();
        paramsww.setMargins(0, 0, 0, bottomMargin); // Set left, top, right, bottom margins
        layout.setLayoutParams(paramsww);

        // Remove padding from the layout
        layout.setPadding(0, 0, 0, 0);

        // Set the layout params using FrameLayout.LayoutParams
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layout.setLayoutParams(params);

        // Inflate our custom view
        View snackView = getLayoutInflater().inflate(R.layout.notification_enable_view, null);
        // The message and both button labels come from the localized strings in PreferenceManager,
        // not from resources.
        TextView textViewMessage = snackView.findViewById(R.id.message_text_view);
        textViewMessage.setText(preferenceManager.getJSONKeyStringObject("notification_request"));
        TextView textViewAction1 = (TextView) snackView.findViewById(R.id.first_text_view);
        textViewAction1.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        textViewAction1.setOnClickListener(view -> window.dismiss());
        // Configure the view
        TextView textViewAction = (TextView) snackView.findViewById(R.id.second_text_view);
        textViewAction.setText(preferenceManager.getJSONKeyStringObject("open_settings"));
        // Dismisses first, then opens the system details page for this package, where the user can
        // turn notifications on.
        textViewAction.setOnClickListener(view -> {
            window.dismiss();

            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);

        });

        // Add the view to the Snackbar's layout
        layout.addView(snackView, layoutParams);
        window.show();
    }

}
