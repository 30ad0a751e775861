/*
 * Shows a form for filing a request with a title, a description, an optional audio clip recorded
 * from the microphone and an optional single photo, then sends them to the server as one multipart
 * call. onViewReady reads intent extras, wires the Save button to the Saripaar validator, creates
 * the notification channel, registers a broadcast receiver and registers the photo result
 * launcher. The record button checks storage permission, then microphone permission, before
 * recording; the pause button or the maximum-duration callback stops it. onValidationSucceeded
 * stops any recording, shows an upload notification if something is attached, posts the call on an
 * IO thread and handles the reply on the UI thread. The handlers share mRecorder, fileUp,
 * fileToUpload, filePathstemp, flgPic and isApiCall.
 */
package com.zalnoro.requests;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.MyBounceInterpolator;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint("ALL")
public class AddRequest extends BaseActivityClass implements Validator.ValidationListener {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.RequestActivty_etrequestname)
    @NotEmpty
    public EditText request_title;

    @BindView(R.id.RequestActivty_etrequestdescription)
    @NotEmpty
    public EditText request_description;

    /**
     * Row that shows the recorded file's name; it is hidden when recording starts or is cancelled
     * and shown again in stopRecording.
     */
    @BindView(R.id.AddRequestActivtiy_linFileData)
    public LinearLayout linFileData;

    @BindView(R.id.AddRequestActivtiy_BtnRequestSave)
    public Button saveRequest;

    @BindView(R.id.RequestActivty_ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.AddRequestActivtiy_imgFileCancel)
    public ImageView imgFileCancel;

    @BindView(R.id.AddRequestActivtiy_tvFileName)
    public TextView tvFileName;

    @BindView(R.id.RequestActivty_linaddRequest)
    public LinearLayout linaddRequest;

    @BindView(R.id.AddRequestActivtiy_tvRecord)
    public TextView AddRequestActivtiy_tvRecord;

    @BindView(R.id.RequestActivty_relativelayourBtn)
    public RelativeLayout relativelayourBtn;

    @BindView(R.id.AddRequestActivtiy_chronometer)
    public Chronometer chronometer;

    @BindView(R.id.AddRequestActivtiy_imgBtPause)
    public ImageView imgBtPause;

    @BindView(R.id.AddRequestActivtiy_imgBtRecord)
    public ImageView imgBtRecord;

    @BindView(R.id.AddRequestActivtiy_iv_profile)
    public PorterShapeImageView iv_profile;

    public Validator validator;
    /**
     * Null whenever no recording is active. startRecording sets it, and stopRecording,
     * imgFileCancel and onDestroy release it and set it back to null.
     */
    public MediaRecorder mRecorder;
    /**
     * Audio part sent as "request_audio". It is built before recording begins and cleared if
     * prepare or start fails or the clip is cancelled; the upload passes it whether or not it is
     * null.
     */
    public MultipartBody.Part fileToUpload = null;
    /**
     * Photo part sent as "request_image". It is built only in onValidationSucceeded, and only when
     * a photo was returned.
     */
    public MultipartBody.Part fileToUploadPhoto = null;
    /**
     * file is the output directory; fileUp is the current recording inside it.
     */
    public File file, fileUp;
    public String fileName;

    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    /**
     * Reset to 0 each time a recording starts.
     */
    public int lastProgress = 0;

    /**
     * Passed to MediaRecorder.setMaxDuration in milliseconds. It comes from the "audioDuration"
     * extra and stays 0 when that extra or the whole bundle is absent; MediaRecorder treats 0 as
     * no limit.
     */
    public int audioDuration = 0;

    /**
     * One notification id for the whole upload, so the "in progress" and "completed" notices
     * replace each other and cancel(id) removes the right one.
     */
    public int id = 1;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Holds at most one path, because every writer clears the list before adding to it.
     */
    public ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * True only after a photo has been returned. A new pick resets it to false before the picker
     * opens, so a cancelled pick leaves no photo to upload.
     */
    private boolean flgPic = false;

    @BindView(R.id.AddRequestActivtiy_viewNewNotification)
    public View viewNewNotification;

    /**
     * Filled from intent extras when present; filestr is set to null after a successful upload.
     */
    public String RequestId, RequestName, RequestDec, RequestPhoto, filestr;

    /**
     * Keeps the bounce animation looping. onAnimationEnd restarts it only while this is true, and
     * stopAnim clears it to end the loop.
     */
    private boolean animStarted = true;


    @Override
    public int getContentView() {
        return R.layout.activity_add_request;
    }

    /**
     * Runs the same three steps as the max-duration callback: stop the animation, restore the
     * buttons, then stop and release the recorder.
     */
    @OnClick(R.id.AddRequestActivtiy_imgBtPause)
    public void imgBtPause() {

        stopAnim();
        prepareforStop();
        stopRecording();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull cannot fail here because setSupportActionBar has just installed the
        // toolbar as the action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("request"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ps_bar.setVisibility(View.GONE);
        relativelayourBtn.setVisibility(View.VISIBLE);
        linaddRequest.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsed time makes the chronometer read zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        setData();

        // If the intent has no extras, the Request fields stay null and audioDuration stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RequestId = bundle.getString("RID");
            RequestName = bundle.getString("CName");
            RequestDec = bundle.getString("CDesc");
            RequestPhoto = bundle.getString("CPhoto");
            audioDuration = bundle.getInt("audioDuration");

        }

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Example: a title of "Leak" with an empty description focuses the description and shows
        // the localized error, and validate() is not called.
        saveRequest.setOnClickListener(view -> {

            if (request_title.getText().length() > 0) {
                if (request_description.getText().length() > 0) {
                    validator.validate();
                } else {
                    request_description.requestFocus();
                    request_description.setError(preferenceManager.getJSONKeyStringObject("Enter_valid_description"));
                }
            } else {
                request_title.requestFocus();
                request_title.setError(preferenceManager.getJSONKeyStringObject("enter_valid_title"));
            }


        });

        // The builder gets the channel id on all versions, but the channel itself is created only
        // on Android O and later, where NotificationChannel exists.
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "payu_surepay_channel";// The id of the channel.
            CharSequence name = "NOTIFICATION_CHANNEL_NAME"; // The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(CHANNEL_ID);
            mNotifyManager.createNotificationChannel(mChannel);
        }

        String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
        String packageName = this.getPackageName();
        // The setting is read as one string, and the test below is a plain substring match on the
        // package name.
        final String flat = Settings.Secure.getString(this.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!(flat == null || !flat.contains(packageName))) {
            // Notification access is granted; nothing further is done with it here.
        }


        // Listens for the "com.example.utils" action and is unregistered in onDestroy. On O and
        // later the call passes the exported flag.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(nReceiver, filter);
        }
        // On RESULT_OK with data, the returned "onPhotoTaken" path replaces the list's contents,
        // is shown in iv_profile and marks flgPic. Any other result leaves the state that
        // iv_profile() set before launching: an empty list and flgPic false.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        if (data != null) {
                            String returnedResult = data.getStringExtra("onPhotoTaken");
                            filePathstemp.clear();
                            filePathstemp.add(returnedResult);

                            Tools.displayImageBanner(this, iv_profile, filePathstemp.get(0));
                            flgPic = true;

                        }
                    }
                });

    }

    /**
     * Required fields get a trailing "*" on their localized hints.
     */
    private void setData() {
        request_title.setHint(preferenceManager.getJSONKeyStringObject("request_title") + "*");
        request_description.setHint(preferenceManager.getJSONKeyStringObject("request_description") + "*");
        AddRequestActivtiy_tvRecord.setText(preferenceManager.getJSONKeyStringObject("record_audio"));
        saveRequest.setText(preferenceManager.getJSONKeyStringObject("save"));
        tvFileName.setText(preferenceManager.getJSONKeyStringObject("recored_file_mp3"));
    }

    /**
     * The microphone permission is requested only after storage is granted. Recording starts only
     * if the microphone is also free; otherwise a dialog with a single OK button is shown.
     */
    @OnClick(R.id.AddRequestActivtiy_imgBtRecord)
    public void imgBtRecord() {
        Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.storege_per)/*rationale*/, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Permissions.check(AddRequest.this/*context*/, new String[]{Manifest.permission.RECORD_AUDIO},
                                getString(R.string.micro_per)/*rationale*/, null, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        if (Tools.getMicrophoneAvailable(AddRequest.this)) {
                                            prepareRecording();
                                            startRecording();
                                        } else {

                                            FincasysDialog fincasysDialog = new FincasysDialog(AddRequest.this, 0);
                                            fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("warnning_mic"));
                                            fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                                            fincasysDialog.setCancelable(true);
                                            fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
                                            });
                                            fincasysDialog.show();
                                        }

                                    }
                                });

                    }
                });
    }

    /**
     * Turns off photo selection while recording; prepareforStop turns it back on.
     */
    private void prepareRecording() {
        imgBtRecord.setVisibility(View.GONE);
        imgBtPause.setVisibility(View.VISIBLE);
        animStarted = true;
        startAnim();
        iv_profile.setEnabled(false);
        iv_profile.setClickable(false);
    }

    private void prepareforStop() {
        imgBtRecord.setVisibility(View.VISIBLE);
        imgBtPause.setVisibility(View.GONE);
        iv_profile.setEnabled(true);
        iv_profile.setClickable(true);
    }

    /**
     * The work runs on the UI thread so callers on any thread can stop the animation. animStarted
     * is cleared before the animation is cancelled, so onAnimationEnd will not start it again.
     */
    private void stopAnim() {
        runOnUiThread(() -> {
            animStarted = false;
            if (viewNewNotification != null) {
                if (viewNewNotification.getAnimation() != null) {
                    viewNewNotification.getAnimation().cancel();
                }
                viewNewNotification.clearAnimation();
                viewNewNotification.setVisibility(View.GONE);
            }
        });
    }


    /**
     * stop() can throw if the recorder never started, and the catch absorbs that. mRecorder is set
     * to null after the try on every path, and the chronometer is reset to zero.
     */
    @OnClick(R.id.AddRequestActivtiy_imgFileCancel)
    public void imgFileCancel() {

        linFileData.setVisibility(View.GONE);
        try {
            fileToUpload = null;
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
            }
            if (fileUp != null && fileUp.exists()) {
                if (fileUp.delete())
                    System.out.println("file Deleted :");
                else
                    System.out.println("file not Deleted :");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecorder = null;
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * MediaRecorder requires the audio source, then the output format, then the encoder, and all
     * setters must be called before prepare(); changing that order makes it throw.
     */
    private void startRecording() {
        linFileData.setVisibility(View.GONE);
        mRecorder = new MediaRecorder();

        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setMaxDuration(audioDuration);
        mRecorder.setOnInfoListener((mediaRecorder, what, extra) -> {
                    // 800: maximum duration reached
                    if (what == 800) {
                        stopAnim();
                        prepareforStop();
                        stopRecording();
                    }
                }
        );


        // The default directory is created if missing, so setOutputFile gets a path whose parent
        // exists.
        file = new File(Tools.getDefaultPath(AddRequest.this));
        if (!file.exists()) {
            file.mkdirs();
        }
        // The current millisecond count plus the user id keeps each recording's name distinct. A
        // separator joins the name to the directory path.
        fileName = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + preferenceManager.getRegisteredUserId() + ".mp3";

        // Example: with a directory of /data/rec, a millisecond count of 1234567890123 and user id
        // 42, the output is /data/rec/123456789012342.mp3.
        mRecorder.setOutputFile(fileName);
        fileUp = new File(fileName);
        // OkHttp reads the file when the request is written, not here, so the part built before
        // recording still sends the finished audio.
        RequestBody fileri = RequestBody.create(MediaType.parse("*/*"), fileUp);
        fileToUpload = MultipartBody.Part.createFormData("request_audio", fileUp.getName(), fileri);

        // If prepare or start fails, the error is printed and fileToUpload is cleared, so a
        // missing file is not sent.
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            fileToUpload = null;
        }
        // The chronometer is reset and started even when prepare or start failed.
        lastProgress = 0;
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }


    /**
     * The file row is made visible before anything that can throw. If fileUp or mRecorder is null,
     * as when Save is pressed with nothing recorded, the exception is printed, and only a non-null
     * recorder is released.
     */
    private void stopRecording() {
        try {
            linFileData.setVisibility(View.VISIBLE);
            tvFileName.setText(fileUp.getName());
            mRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
            }
        }
        mRecorder = null;
        chronometer.stop();
    }


    /**
     * Each run ends in onAnimationEnd, which starts the same animation again while animStarted is
     * true. Setting the listener after startAnimation still works because the end callback comes
     * later.
     */
    private void startAnim() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_one);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        if (viewNewNotification != null) {
            viewNewNotification.setVisibility(View.VISIBLE);
            viewNewNotification.startAnimation(myAnim);
        }
        // Use bounceAnim to start the next
        // animation only when the first is done
        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animStarted) {
                    if (viewNewNotification != null) {
                        viewNewNotification.startAnimation(myAnim);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Replacing the VM policy with an empty builder turns off StrictMode VM checks. The chosen
     * item is matched by comparing its label to the same localized strings, not by its index.
     */
    @OnClick(R.id.AddRequestActivtiy_iv_profile)
    public void iv_profile() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // Camera and gallery request the same permissions and launch the same activity for
                // one picture; the only difference is the isGallery flag.
                Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.camera_storege_per)/*rationale*/, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // Clearing the old photo before launch means a cancelled picker
                                // leaves no photo attached.
                                filePathstemp.clear();
                                flgPic = false;
                                iv_profile.setImageResource(R.drawable.addphotos);

                                Intent intent = new Intent(AddRequest.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", false);
                                waitResultForPhoto.launch(intent);
                            }
                        });


            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getString(R.string.camera_storege_per)/*rationale*/, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                filePathstemp.clear();
                                flgPic = false;
                                iv_profile.setImageResource(R.drawable.addphotos);

                                Intent intent = new Intent(AddRequest.this, ClickImageActivity.class);
                                intent.putExtra("picCount", 1);
                                intent.putExtra("isGallery", true);
                                waitResultForPhoto.launch(intent);
                            }
                        });


            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The receiver registered in onViewReady is removed, and a recorder still active when the
     * screen closes is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nReceiver != null) {
            unregisterReceiver(nReceiver);
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private NotificationReceiver nReceiver;

    /**
     * Home finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each error is shown on its own view. EditTexts show the collated message, a Spinner shows a
     * fixed category message on its selected view, and any other view gets a long toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                TextView errorText = (TextView) ((Spinner) view).getSelectedView();
                errorText.setError(preferenceManager.getJSONKeyStringObject("Please_select_category"));
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Blocks a second submission while a call is in flight. It is cleared when a call starts and
     * set again in both onNext and onError.
     */
    boolean isApiCall = true;

    @Override
    public void onValidationSucceeded() {
        // Hiding the form and showing the progress bar gives the user no second Save button while
        // the call runs.
        if (isApiCall) {
            isApiCall = false;
            relativelayourBtn.setVisibility(View.GONE);
            linaddRequest.setVisibility(View.GONE);
            ps_bar.setVisibility(View.VISIBLE);

            RestCall restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey()
                    , preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            // Stopping here closes the audio file before upload. This runs even when nothing is
            // being recorded, which stopRecording tolerates.
            prepareforStop();
            stopRecording();
            // The upload notification appears only when audio or a photo is attached.
            if (fileToUpload != null || flgPic) {
                mBuilder.setContentTitle(preferenceManager.getSocietyName());

                mBuilder.setContentText(preferenceManager.getJSONKeyStringObject("upload_in_progress"));

                mBuilder.setAutoCancel(false);
                // Because the indeterminate flag is true, the max and progress values are ignored
                // and an animated bar is shown.
                mBuilder.setProgress(100, 100, true);

                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                mBuilder.setSmallIcon(R.drawable.logo_trans);
                mNotifyManager.notify(id, mBuilder.build());

            }


            // Each text field becomes a plain-text part; the method name "addRequestNew" and
            // web_request "0" are constant.
            RequestBody method = Tools.getRequestBodyTextPain("addRequestNew");
            RequestBody society_id = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
            RequestBody request_title1 = Tools.getRequestBodyTextPain(request_title.getText().toString());
            RequestBody request_description1 = Tools.getRequestBodyTextPain(request_description.getText().toString());
            RequestBody web_request = Tools.getRequestBodyTextPain("0");

            RequestBody UnitID = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
            RequestBody UserID = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
            RequestBody UserName = Tools.getRequestBodyTextPain(preferenceManager.getUserName());
            RequestBody languageId = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());

            // The photo is compressed before upload. If compression throws, the error is printed
            // and fileToUploadPhoto keeps its previous value.
            if (flgPic && filePathstemp.size() > 0) {
                try {
                    File FilePic = new File(Tools.compressImage(this, filePathstemp.get(0)));
                    RequestBody imageBody = RequestBody.create(FilePic, MediaType.parse("multipart/form-data"));
                    fileToUploadPhoto = MultipartBody.Part.createFormData("request_image", FilePic.getName(), imageBody);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            // The request runs on an IO thread and callbacks arrive on a new thread, so both
            // handlers switch to the UI thread before touching views or finishing.
            restCall.addRequest(method, UnitID, society_id, UserID, UserName, request_title1, request_description1, web_request, fileToUploadPhoto, fileToUpload, languageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error text is toasted, every notification from this
                            // app is cancelled and the screen closes.
                            runOnUiThread(() -> {
                                Toast.makeText(AddRequest.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                isApiCall = true;
                                if (mNotifyManager != null) {
                                    mNotifyManager.cancelAll();
                                }
                                finish();
                            });

                        }

                        @Override
                        public void onNext(Object object) {

                            // The reply is cast to CommonResponse, and success is a
                            // case-insensitive match of its status against "200".
                            CommonResponse response = (CommonResponse) object;
                            runOnUiThread(() -> {
                                isApiCall = true;
                                Gson gson = new Gson();
                                String json = gson.toJson(response);
                                if (response.getStatus().equalsIgnoreCase("200")) {

                                    filestr = null;
                                    // Success reuses the same builder and id, so it replaces the
                                    // progress notice with an auto-cancelling "completed" notice
                                    // with no bar, then toasts the message and closes the screen.
                                    mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("completed"));
                                    mBuilder.setContentText(response.getMessage());

                                    mBuilder.setAutoCancel(true);
                                    mBuilder.setProgress(0, 0, false);

                                    mBuilder.setLights(Color.RED, 1000, 300);
                                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                                    mBuilder.setSmallIcon(R.drawable.logo_trans);
                                    mNotifyManager.notify(id, mBuilder.build());

                                    Tools.toast(AddRequest.this, response.getMessage(), 2);
                                    finish();
                                } else {
                                    // On a non-200 status the form and buttons come back, the
                                    // upload notice is removed and the message is toasted, so the
                                    // user can edit and retry.
                                    relativelayourBtn.setVisibility(View.VISIBLE);
                                    linaddRequest.setVisibility(View.VISIBLE);
                                    ps_bar.setVisibility(View.GONE);
                                    mNotifyManager.cancel(id);
                                    Tools.toast(AddRequest.this, response.getMessage(), 1);
                                }
                            });
                        }
                    });


        }
    }

    /**
     * Static, so it keeps no reference to the activity. It ignores broadcasts without extras and
     * otherwise only reads the "not_key" extra.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras is ignored.
            Bundle extras = intent.getExtras();
            if (extras == null) return;

            String notificationKey = extras.getString("not_key");

        }
    }
}
