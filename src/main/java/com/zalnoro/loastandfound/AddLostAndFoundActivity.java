/*
 * Lets the user report a lost or found item: they pick one of two toggles, enter an item name and
 * description, optionally attach one photo, and submit. A photo goes through an option dialog, a
 * permission check and ClickImageActivity, and the returned path is stored and previewed.
 * Submitting first runs the annotation validator, then onValidationSucceeded builds multipart text
 * parts from the form and stored preferences and hands them, with the optional image part, to
 * UploadLostFound while the activity finishes. A progress notification is shown for image uploads,
 * and a receiver registered in onCreate and unregistered in onDestroy cancels all notifications
 * when it gets a REMOVED code.
 */
package com.zalnoro.loastandfound;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.UploadLostFound;
import com.zalnoro.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressLint({})
public class AddLostAndFoundActivity extends AppCompatActivity implements Validator.ValidationListener {
    // Enabled in onCreate and disabled once an upload starts, so a second tap before finish()
    // cannot queue another upload.
    @BindView(R.id.addlostandfound_btn_sub_mit)
    public Button btn_sub_mit;
    // The NotEmpty annotations on et_where and et_what are what the validator checks before
    // onValidationSucceeded runs.
    @BindView(R.id.addlostandfound_et_where)
    @NotEmpty
    public EditText et_where;
    @BindView(R.id.addlostandfound_et_what)
    @NotEmpty
    public EditText et_what;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView tvLost;
    @BindView(R.id.addlostandfound_tvFound)
    public TextView addlostandfound_tvFound;
    @BindView(R.id.addlostandfound_tvOR)
    public TextView addlostandfound_tvOR;
    // Tapping this view opens the photo dialog, and a chosen photo is previewed in it.
    @BindView(R.id.addlostandfound_iv_add_pic)
    public PorterShapeImageView iv_add_pic;
    public Validator validator;
    public PreferenceManager preferenceManager;
    // Built once in onCreate with the user's credentials and passed to UploadLostFound for the
    // request.
    public RestCall call;
    public Tools tools;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    // The manager and builder are passed to UploadLostFound, so the upload task can update or
    // clear the notification posted here under the same id.
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    public int id = 1;
    private NotificationReceiver nReceiver;
    // Holds at most one path, because onPhotoTaken clears it before each add.
    private final List<String> filePathstemp = new ArrayList<>();
    // "1" means lost and "0" means found; null means neither toggle is selected, and submission is
    // refused with a toast in that case.
    private String type = null;
    @BindView(R.id.addlostandfound_llDetails)
    public LinearLayout addlostandfound_llDetails;
    // Cancels every notification this app has posted, including the upload progress one; called by
    // NotificationReceiver.
    private void killTasks() {
        mNotifyManager.cancelAll();
    }
    // Becomes true after the first successful photo result and is never reset, so it decides
    // whether an image part is built on submit.
    private boolean flgPic = false;
    // Registered in onCreate, as activity result launchers must be registered before the activity
    // is started.
    public ActivityResultLauncher<Intent> waitResultForPhoto;

    // The dialog items are localized strings, and onPhotoOptionSelected matches the tapped item by
    // comparing its text against the same strings.
    @OnClick(R.id.addlostandfound_iv_add_pic)
    public void addPic() {
        // Installs a VM policy built with no detection options before opening the dialog, as
        // onCreate also does.
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(items, dialog, item));
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist, and binding
        // must come before setData and btn_sub_mit.setEnabled, which use those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lost_and_found);
        ButterKnife.bind(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // The service is built from the stored base URL, API key and user id, plus a password that
        // Tools derives from the society id, user id and mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        setData();

        // The validator reads the annotated fields of this activity and reports back through
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        btn_sub_mit.setEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.capitalize(preferenceManager.getJSONKeyStringObject("lost_and_found_title")));

        mNotifyManager =  (NotificationManager) getSystemService(AddLostAndFoundActivity.NOTIFICATION_SERVICE);
        // The builder is created with a channel id; on Android O and later a channel with that id
        // is created below, while earlier versions ignore channels.
        mBuilder = new NotificationCompat.Builder(this,"payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Checks whether this app's package name appears in the secure setting that lists enabled
        // notification listeners; a null setting leaves matched false.
        String notificationPackageString = Settings.Secure.getString(this.getContentResolver(),
                "enabled_notification_listeners");
        String pkgName = this.getPackageName();
        boolean matched = false;
        if (notificationPackageString != null) {
            matched = notificationPackageString.contains(pkgName);
        }
        // On Android O and later the overload with a flag is used, which keeps the receiver from
        // getting this action from other apps.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ravalandtrivediassociate.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nReceiver, filter);
        }
        // Results from ClickImageActivity are routed to onPhotoTaken.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPhotoTaken);
    }

    // Fills button text, toggle labels and input hints from the localized strings kept in
    // preferences.
    private void setData() {
        btn_sub_mit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost"));
        addlostandfound_tvFound.setText(preferenceManager.getJSONKeyStringObject("found"));
        addlostandfound_tvOR.setText(preferenceManager.getJSONKeyStringObject("or"));
        et_what.setHint(preferenceManager.getJSONKeyStringObject("item_name"));
        et_where.setHint(preferenceManager.getJSONKeyStringObject("about_item"));
    }

    // A cancelled result or one without data returns early, so any earlier photo stays in place
    // and flgPic keeps its value.
    private void onPhotoTaken(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        // The path comes back under the extra key "onPhotoTaken"; clearing first keeps a single
        // entry, so the size check always passes after the add.
        String path = data.getStringExtra("onPhotoTaken");
        filePathstemp.clear();
        filePathstemp.add(path);
        if (filePathstemp.size() > 0) {
            Tools.displayImageBanner(this, iv_add_pic, filePathstemp.get(0));
            flgPic = true;
        }
    }

    // The tapped label is compared with each localized option in turn; if two options had the same
    // text, the first matching branch would win.
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Taking a photo needs the camera plus storage permissions, while the gallery branch
            // needs only storage; in both, the dialog is dismissed and ClickImageActivity is
            // launched for one picture only after permission is granted.
            Permissions.check(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    Intent intent = new Intent(AddLostAndFoundActivity.this, ClickImageActivity.class);
                    intent.putExtra("picCount", 1);
                    intent.putExtra("isGallery", false);
                    waitResultForPhoto.launch(intent);
                }
            });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    dialog.dismiss();
                    Intent intent = new Intent(AddLostAndFoundActivity.this, ClickImageActivity.class);
                    intent.putExtra("picCount", 1);
                    intent.putExtra("isGallery", true);
                    waitResultForPhoto.launch(intent);
                }
            });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }

    // Unregisters the receiver registered in onCreate; the null check covers an onCreate that
    // stopped before the receiver was assigned.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nReceiver != null)
            unregisterReceiver(nReceiver);

    }

    // Static, so it uses none of this activity's state, since the activity has already called
    // finish() by the time the upload callback runs. It reloads the list if the visible fragment
    // is a LostAndFoundFragment; isSuccess and message are not read, so the reload happens for
    // both outcomes.
    private static void refreshVisibleFragment(boolean isSuccess, String message) {
        Fragment f = Tools.getVisibleFragment();
        if (f == null)return;
        try {
            if (f instanceof LostAndFoundFragment) {
                ((LostAndFoundFragment) f).callNetwork();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Only starts validation; the upload itself happens in onValidationSucceeded.
    @OnClick(R.id.addlostandfound_btn_sub_mit)
    public void btn_sub_mit() {
        validator.validate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before finishing the activity when the toolbar's up arrow is
            // tapped.
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // The trimmed checks reject input that is only spaces: "   " trims to empty and sets an error
    // on that field. What is checked first, then where, then type, and only the first failure is
    // reported.
    @Override
    public void onValidationSucceeded() {
        if (et_what.getText().toString().trim().isEmpty() || et_what.getText().toString().trim().length() <= 0) {
            et_what.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
        } else if (et_where.getText().toString().trim().isEmpty() || et_where.getText().toString().trim().length() <= 0) {
            et_where.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
        } else if (type != null) {
            btn_sub_mit.setEnabled(false);
            // Every form value is sent as a plain-text part, and the api key part carries the
            // action name "addLostFound".
            RequestBody requestapi_key = RequestBody.create(MediaType.parse("text/plain"), "addLostFound");
            RequestBody requestuser_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody requestitem_name = RequestBody.create(MediaType.parse("text/plain"), et_what.getText().toString().trim());
            RequestBody requestitem_description = RequestBody.create(MediaType.parse("text/plain"), et_where.getText().toString().trim());
            RequestBody requestblock_list_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
            RequestBody requestlost_found = RequestBody.create(MediaType.parse("text/plain"), type);
            RequestBody requestunit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody requestsociety_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            // Joins user name and company name with a dash, so "A" and "B" become "A-B".
            RequestBody requestfrom_fcm_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "-" + preferenceManager.getKeyValueString(VariableBag.Company_Name));
            final RequestBody requestlanguage_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());


            // Stays null when no photo was chosen, and UploadLostFound then gets no image part.
            MultipartBody.Part body = null;
            if(flgPic){
                // The image is compressed first, and the compressed file's name is sent as the
                // file name under the form field lost_found_image.
                File file = new File(Tools.compressImage(this, filePathstemp.get(0)));
                RequestBody fileUpload = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("lost_found_image", file.getName(), fileUpload);

                // setProgress(100, 100, true) shows an indeterminate bar, and auto-cancel is off
                // so a tap does not dismiss it while the upload runs.
                mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("app"))
                        .setContentText(preferenceManager.getJSONKeyStringObject("lost_and_found_upload_progress"))
                        .setAutoCancel(false)
                        .setProgress(100, 100, true)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.logo);
                // Posted only when an image is attached; uploads without one show no notification
                // here.
                mNotifyManager.notify(id, mBuilder.build());
            }

            ((UploadLostFound) new UploadLostFound(requestapi_key, requestsociety_id, requestuser_id, requestunit_id, requestblock_list_id,
                    requestitem_name, requestitem_description, requestlost_found, requestfrom_fcm_id, body,
                    mBuilder,mNotifyManager, call,requestlanguage_id).execute())
                    .setUpInterface((isSuccess, message) -> refreshVisibleFragment(isSuccess, message));

            // Finishes right after starting the upload without waiting for it; the outcome arrives
            // later through the callback to refreshVisibleFragment.
            finish();
        } else {
            // Reached when both fields hold text but neither the lost nor the found toggle is
            // selected.
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("Please_select_lost_or_found"), 1);
        }
    }

    // Only the two EditTexts carry validation annotations here, so errors land on them. The
    // Spinner branch would show a fixed category message, and any other view gets a toast.
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(preferenceManager.getJSONKeyStringObject("please_select_category"));
            } else {
                Tools.toast(this, message, VariableBag.ERROR);
            }
        }
    }

    // Each toggle's state lives in its view tag, "0" or "1", which must already be set in the
    // layout or getTag() returns null. Selecting lost sets type to "1" and resets found to "0"; a
    // second tap clears type. The details area becomes visible on every tap, deselection included.
    @OnClick(R.id.addlostandfound_tvLost)
    public void tvLost() {
        addlostandfound_llDetails.setVisibility(View.VISIBLE);
        if (tvLost.getTag().toString().equalsIgnoreCase("0")) {
            tvLost.setTag("1");
            tvLost.setTextColor(Color.WHITE);
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red));
            type = "1";

            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        } else {
            tvLost.setTag("0");
            type = null;
            tvLost.setTextColor(ContextCompat.getColor(this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        }
    }
    // Mirror of tvLost: selecting found sets type to "0" and resets lost to its unselected look;
    // tapping it again sets type back to null.
    @OnClick(R.id.addlostandfound_tvFound)
    public void addlostandfound_tvFound() {
        addlostandfound_llDetails.setVisibility(View.VISIBLE);

        if (addlostandfound_tvFound.getTag().toString().equalsIgnoreCase("0")) {
            addlostandfound_tvFound.setTag("1");
            type = "0";
            addlostandfound_tvFound.setTextColor(Color.WHITE);
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green));

            tvLost.setTag("0");
            tvLost.setTextColor(ContextCompat.getColor(this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        } else {
            type = null;
            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        }
    }

    // An inner class so it can call killTasks on the activity. Intents without extras make
    // requireNonNull throw, and only a not_key value that trims to "REMOVED" cancels
    // notifications; other values are ignored.
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            Objects.requireNonNull(bundle);
            String receivedNotificationCode = bundle.getString("not_key");

            if (receivedNotificationCode != null && receivedNotificationCode.trim().contentEquals("REMOVED")) {
                killTasks();
            }

        }
    }
}
