/*
 * Shows one existing request taken from the launching intent's extras and lets the user send an
 * edit for it: a required reply message, an optional voice clip recorded with MediaRecorder and an
 * optional photo returned by ClickImageActivity. Recording start, stop and cancel all work on the
 * shared fields mRecorder, fileUp and fileToUpload. The photo flow works on filePathstemp and
 * flgPic. Saving runs onSaveClick, then the Saripaar validator, then onValidationSucceeded, which
 * stops any recording, shows an upload notification and posts everything as one multipart call
 * through getCallSociety().editRequest. The RxJava subscriber then updates the screen and the
 * notification on the UI thread. onViewReady must run before any handler because it creates the
 * validator, notification builder, receiver and photo result launcher that the handlers use.
 */
package com.zalnoro.requests;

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
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.RingtoneManager;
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

import androidx.activity.result.ActivityResult;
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
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.GlobalVariable;
import com.zalnoro.utils.MyBounceInterpolator;
import com.zalnoro.utils.Tools;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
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

/**
 * Implements Validator.ValidationListener, so validator.validate() answers through
 * onValidationSucceeded or onValidationFailed.
 */
@SuppressLint({})
public class EditRequestActivity extends BaseActivityClass implements
        Validator.ValidationListener {
    @BindView(R.id.toolBar)
    public Toolbar toolbar;
    @BindView(R.id.editRequestActivity_tv_desc)
    public TextView tv_desc;
    @BindView(R.id.editRequestActivity_tv_title)
    public TextView tv_title;
    @BindView(R.id.editRequestActivity_iv_profile)
    public PorterShapeImageView iv_profile;
    @BindView(R.id.editRequestActivity_ps_bar)
    public ProgressBar ps_bar;
    // The only Saripaar-annotated field in this class, so it is the one view the validator checks;
    // onSaveClick also rejects a blank message before validation runs.
    @BindView(R.id.editRequestActivity_et_reply_msg)
    @NotEmpty
    public EditText et_reply_msg;

    @BindView(R.id.editRequestActivity_imgBtRecord)
    public ImageView imgBtRecord;
    @BindView(R.id.editRequestActivity_imgBtPause)
    public ImageView imgBtPause;

    @BindView(R.id.editRequestActivity_BtnRequestSave)
    public Button saveRequest;
    @BindView(R.id.editRequestActivity_spinnerRequestStatus)
    public Spinner spinnerRequestStatus;
    @BindView(R.id.editRequestActivity_relativelayourBtn)
    public RelativeLayout relativelayourBtn;
    @BindView(R.id.editRequestActivity_lineditRequest)
    public LinearLayout lineditRequest;

    // Indicator that bounces while recording; startAnim shows it and onAnimStop hides it again.
    @BindView(R.id.editRequestActivity_viewNewNotification)
    public View viewNewNotification;

    // While true, the animation listener restarts the bounce each time it ends; prepareRecording
    // sets it and onAnimStop clears it to end the loop.
    private boolean animStarted = true;
    public Validator validator;
    // fileName holds the full path of the current recording; the Request* and RNo fields are
    // filled from intent extras in onViewReady and stay null when there are none.
    public String fileName,RequestId,RequestName,RNo,RequestPhoto,RequestDec,filestr;
    @Override
    public int getContentView() { return R.layout.activity_edit_request; }
    // Non-null only between startRecording and a stop, cancel or onDestroy, each of which releases
    // it and sets it back to null.
    public MediaRecorder mRecorder;
    public File file, fileUp;
    // fileToUpload is the "request_audio" part built in startRecording and cleared by cancel or a
    // failed prepare; fileToUploadPhoto is only built at submit time from the picked image.
    public  MultipartBody.Part fileToUpload = null,fileToUploadPhoto = null;
    @BindView(R.id.editRequestActivity_chronometer)
    public Chronometer chronometer;
    // audioDuration comes from the "audioDuration" extra (0 when absent) and is passed to
    // setMaxDuration; MediaRecorder treats zero or a negative value as no limit.
    public int lastProgress = 0,audioDuration=0;
    @BindView(R.id.editRequestActivity_linFileData)
    public LinearLayout linFileData;
    @BindView(R.id.editRequestActivity_tvFileName)
    public TextView tvFileName;
    @BindView(R.id.editRequestActivity_tvRecord)
    public TextView editRequestActivity_tvRecord;
    @BindView(R.id.editRequestActivity_imgFileCancel)
    public ImageView imgFileCancel;
    // Every notify call uses the same id, so each update replaces the one upload notification
    // instead of adding a new one.
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    public int id = 1;

    // Holds at most one path, because onPhotoResult clears it before adding; flgPic turns true
    // only once a photo has actually come back.
    public ArrayList<String> filePathstemp=new ArrayList<>();
    boolean flgPic=false;

    boolean isApiCall=true;
    // Registered in onViewReady and launched from onPhotoOptionSelected; its result goes to
    // onPhotoResult.
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    // Stops the bounce, restores the record button and finalizes the recording; stopRecording also
    // shows the file row with the clip's name.
    @OnClick(R.id.editRequestActivity_imgBtPause)
    public void imgBtPause() {
        stopAnim();
        prepareforStop();
        stopRecording();
    }
    // Permissions are checked in a chain: the microphone check runs only after storage is granted,
    // and recording starts only if Tools.getMicrophoneAvailable also passes; otherwise a
    // dismissible warning dialog is shown.
    @OnClick(R.id.editRequestActivity_imgBtRecord)
    public void imgBtRecord(){
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per),null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Permissions.check(EditRequestActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, getString(R.string.micro_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        if(Tools.getMicrophoneAvailable(EditRequestActivity.this)){
                            // The UI switches to the recording state before the recorder is
                            // created, so the pause button is already showing when recording
                            // begins.
                            prepareRecording();
                            startRecording();
                        }else {
                            FincasysDialog dialog = new FincasysDialog(EditRequestActivity.this, 0);
                            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("warnning_mic"));
                            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                            dialog.setCancelable(true);
                            dialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
                            dialog.show();
                        }
                    }
                });
            }
        });

    }

    // Drops the recorded clip: it hides the file row and clears the audio part, so the next save
    // sends no audio.
    @OnClick(R.id.editRequestActivity_imgFileCancel)
    public void imgFileCancel() {
        linFileData.setVisibility(View.GONE);
        try {
            fileToUpload =null;
            // Throws if nothing is recording. The catch also skips the file delete in that case.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
            }
            if (fileUp != null && fileUp.exists()) {
                if (fileUp.delete()) {
                    System.out.println("file Deleted :");
                } else {
                    System.out.println("file not Deleted :");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Cleared outside the try, so the recorder reference is dropped even when stop throws.
        mRecorder = null;
        // Resets the displayed elapsed time to zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    @OnClick(R.id.editRequestActivity_iv_profile)
    public void iv_profile() {
        // Replaces the process VM policy with one built with no detections enabled, before the
        // camera or gallery flow is offered.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

         final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        // The chosen item is matched later by its localized text, not by its index.
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(items,dialog,item));
        builder.show();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("request"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ps_bar.setVisibility(View.GONE);
        relativelayourBtn.setVisibility(View.VISIBLE);
        lineditRequest.setVisibility(View.VISIBLE);

        chronometer.setBase(SystemClock.elapsedRealtime());

        // Labels and the hint are set before the extras are read, so they appear even when the
        // intent carries no extras.
        setData();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            RequestId = extras.getString("RId");
            RequestName=extras.getString("RName");
            RequestDec =extras.getString("RDesc");
            RequestPhoto=extras.getString("RPhoto");
            // getInt returns 0 when the extra is missing, which leaves the recording length
            // unlimited.
            audioDuration=extras.getInt("audioDuration");
            tv_title.setText(RequestName);
            tv_desc.setText(RequestDec);
            RNo = extras.getString("RNo");
            // The title becomes the request number, " - " and the localized edit label, for
            // example RNo "12" gives "12 - Edit".
            Objects.requireNonNull(getSupportActionBar()).setTitle(RNo + " - " + preferenceManager.getJSONKeyStringObject("edit"));
        }

        validator = new Validator(this);
        validator.setValidationListener(this);
        saveRequest.setOnClickListener(clicked -> onSaveClick(clicked));
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is tied to a channel id; on Android O and later a notification posted to a
        // channel that does not exist is not shown, hence the channel creation below.
        mBuilder = new NotificationCompat.Builder(this,"payu_surepay_channel");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel uses high importance with lights and a vibration pattern; creating an
            // existing channel again leaves it as it is.
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel("payu_surepay_channel", name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(mChannel);
        }
        String notListenerStatus = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        String packageName = this.getPackageName();
        if ((notListenerStatus != null && notListenerStatus.contains(packageName))) {
        }

        // Registered for a single action; on O and later the RECEIVER_EXPORTED flag is passed
        // explicitly. onDestroy unregisters it.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ravalandtrivediassociate.utils");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(nReceiver, filter, Context.RECEIVER_EXPORTED);
        else registerReceiver(nReceiver, filter);

        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why this happens here and not when the photo option is picked.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
                onPhotoResult(result));

    }

    // Hides the record button, shows pause and disables the photo picker so no image flow can
    // start during a recording.
    private void prepareRecording() {
        imgBtRecord.setVisibility(View.GONE);
        imgBtPause.setVisibility(View.VISIBLE);
        iv_profile.setEnabled(false);
        iv_profile.setClickable(false);
        animStarted = true;
        startAnim();
    }
    // Reverses prepareRecording's button and picker changes only; the bounce is stopped separately
    // through stopAnim.
    private void prepareforStop() {

        imgBtRecord.setVisibility(View.VISIBLE);
        imgBtPause.setVisibility(View.GONE);
        iv_profile.setEnabled(true);
        iv_profile.setClickable(true);
    }

    // MediaRecorder requires its setters in this order: audio source, then output format, then
    // encoder, then output file, all before prepare.
    private void startRecording() {

        linFileData.setVisibility(View.GONE);
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setMaxDuration(audioDuration);
        mRecorder.setOnInfoListener((mr, what, extra) -> onRecordInfo(mr,what,extra));

           file = new File(Tools.getDefaultPath(this));
        if (!file.exists()) {
            file.mkdirs();
        }
         // Name is the current epoch milliseconds followed by the registered user id, for example
         // millis 5000 and user "7" give ".../50007.mp3".
         fileName= file.getAbsolutePath() + File.separator + System.currentTimeMillis() + preferenceManager.getRegisteredUserId() + ".mp3";
        mRecorder.setOutputFile(fileName);

        fileUp = new File(fileName);
        // OkHttp's file body reads the file when the request is written, not now, so the part can
        // be built before any audio exists and still carries the finished clip at upload time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), fileUp);
        fileToUpload = MultipartBody.Part.createFormData("request_audio", fileUp.getName(), requestBody);

        try {
            // prepare() must come after every setter above. A failure is logged and the part
            // cleared, so a missing file is not sent; the chronometer still starts.
            mRecorder.prepare();
            mRecorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            fileToUpload = null;
        }
        // The chronometer starts from zero for every new recording, even one that failed to
        // prepare.
        lastProgress = 0;
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

    }

    // Any exception from the UI update or from stop is caught and printed, so release and the
    // reset below still run; stop throws when the recorder never started.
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

    // The hint is the localized message label followed by "*", for example "Message*", to mark the
    // field as required.
    private void setData() {
        editRequestActivity_tvRecord.setText(preferenceManager.getJSONKeyStringObject("record_audio"));
        saveRequest.setText(preferenceManager.getJSONKeyStringObject("save"));
        StringBuilder builder = new StringBuilder();
        builder.append(preferenceManager.getJSONKeyStringObject("request_message_required"));
        builder.append("*");
        this.et_reply_msg.setHint(builder.toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // EditText errors show inline on the field; a Spinner error is set on its selected view, which
    // is cast to TextView; any other view gets a long toast.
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
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // isApiCall blocks a second submit while one is in flight; it is set back to true in
        // onNext and onError.
        if(isApiCall) {
            isApiCall = false;
        relativelayourBtn.setVisibility(View.GONE);
             lineditRequest.setVisibility(View.GONE);
            ps_bar.setVisibility(View.VISIBLE);
        // Any running recording is stopped first so the audio file is finalized before it is
        // uploaded.
        prepareforStop();
        stopRecording();
        // The progress notification appears only when audio or a photo is attached; plain text
        // edits post none at the start.
        if(fileToUpload != null || flgPic)
        {
            mBuilder.setContentTitle(preferenceManager.getSocietyName());
            mBuilder.setContentText( preferenceManager.getJSONKeyStringObject("upload_in_progress"));
            mBuilder.setAutoCancel(false);
            // Passing true as the last argument makes the bar indeterminate, so the two 100 values
            // are not shown as a percentage.
            mBuilder.setProgress(100, 100, true);
            mBuilder.setLights(Color.RED, 1000, 300);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioManager.STREAM_RING);
            mBuilder.setSmallIcon(R.drawable.logo_trans);
            mNotifyManager.notify(id, mBuilder.build());
        }

        // Each value is wrapped as a plain-text body and passed by position to editRequest, so the
        // argument order in the call below must match that method's parameters.
        RequestBody singleStatusBody = Tools.getRequestBodyTextPain("editRequestNew");
        RequestBody requestIdBody = Tools.getRequestBodyTextPain(RequestId);
        RequestBody callerSocId = Tools.getRequestBodyTextPain(preferenceManager.getSocietyId());
        RequestBody requestTypeBody = Tools.getRequestBodyTextPain(RequestName);
        RequestBody messageBody = Tools.getRequestBodyTextPain(et_reply_msg.getText().toString());
        RequestBody priorityPostNo = Tools.getRequestBodyTextPain(preferenceManager.getBlockUnitName());
        RequestBody parkingType = Tools.getRequestBodyTextPain(preferenceManager.getUnitId());
        RequestBody status = Tools.getRequestBodyTextPain(preferenceManager.getRegisteredUserId());
        RequestBody blockid = Tools.getRequestBodyTextPain(preferenceManager.getLanguageId());
        // The spinner's text is turned into the status code sent to the server; see
        // getCurrentStatus.
        RequestBody socId = Tools.getRequestBodyTextPain(getCurrentStatus(spinnerRequestStatus.getSelectedItem().toString()));

            // Only the first picked path is used, and it is compressed only now, at submit time.
            if(flgPic)
            {
                if(filePathstemp.size()>0) {
                    File file = new File(Tools.compressImage(this, filePathstemp.get(0)));
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    fileToUploadPhoto = MultipartBody.Part.createFormData("request_image", file.getName(), requestFile);
                }
            }

        // Work is subscribed on the io scheduler and observed on a new thread, so every callback
        // below switches to the UI thread before it touches views or the builder.
        getCallSociety()
                .editRequest(singleStatusBody, callerSocId,requestIdBody,requestTypeBody,messageBody
                        ,fileToUploadPhoto,parkingType,status,priorityPostNo,socId,fileToUpload,blockid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure restores the form and the save button so the user can try
                        // again, and turns the notification into an auto-cancelling "upload
                        // complete" entry.
                        runOnUiThread(()-> {
                            isApiCall = true;
                            relativelayourBtn.setVisibility(View.VISIBLE);
                            lineditRequest.setVisibility(View.VISIBLE);
                            ps_bar.setVisibility(View.GONE);
                            mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("title_upload_complete"));
                            mBuilder.setAutoCancel(true);
                            mBuilder.setProgress(0, 0, false);
                            mNotifyManager.notify(id, mBuilder.build());
                            // The dialog is skipped once the activity is destroyed, because it
                            // cannot be shown over a finished activity.
                            if (!isDestroyed()) Tools.getWarningDialog(EditRequestActivity.this,preferenceManager.getJSONKeyStringObject(GlobalVariable.JSONStringKey.wrong)).show();
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // Every branch below hides the progress bar and turns the notification
                        // into a finished, auto-cancelling one. Unlike onError, they leave the
                        // button row and form hidden.
                        runOnUiThread(()-> {
                            isApiCall = true;
                        if(commonResponse !=null) {
                            if (commonResponse.isSuccess()) {
                                // A success with isIsit_data true shows the server message as a
                                // success dialog; any other outcome shows it as a warning.
                                if (commonResponse.isIsit_data()) {
                                    if (!isDestroyed()) Tools.getSuccessDialog(EditRequestActivity.this, commonResponse.getMessage()).show();
                                    ps_bar.setVisibility(View.GONE);
                                    mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("title_upload_complete"));
                                    mBuilder.setProgress(0, 0, false);
                                    mBuilder.setAutoCancel(true);
                                    mNotifyManager.notify(id, mBuilder.build());
                                } else {
                                    ps_bar.setVisibility(View.GONE);
                                    mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("title_upload_complete"));
                                    mBuilder.setProgress(0, 0, false);
                                    mBuilder.setAutoCancel(true);
                                    mNotifyManager.notify(id, mBuilder.build());
                                    if (!isDestroyed()) Tools.getWarningDialog(EditRequestActivity.this, commonResponse.getMessage()).show();
                                }

                            } else {
                                ps_bar.setVisibility(View.GONE);
                                mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("title_upload_complete"));
                                mBuilder.setProgress(0, 0, false);
                                mBuilder.setAutoCancel(true);
                                mNotifyManager.notify(id, mBuilder.build());
                                if (!isDestroyed()) Tools.getWarningDialog(EditRequestActivity.this, commonResponse.getMessage()).show();
                            }
                        }
                    else
                        {

                            // A null response is treated like a network error and shows the
                            // generic "wrong" text.
                            if (!isDestroyed()) Tools.getWarningDialog(EditRequestActivity.this, preferenceManager.getJSONKeyStringObject(GlobalVariable.JSONStringKey.wrong)).show();
                            ps_bar.setVisibility(View.GONE);
                            mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("title_upload_complete"));
                            mBuilder.setProgress(0, 0, false);
                            mBuilder.setAutoCancel(true);
                            mNotifyManager.notify(id, mBuilder.build());
                        }
                        });
                    }
                });
        }
        }

    // Trimming catches whitespace-only input: "   " has length 0 after trim, so focus moves to the
    // field and an error is set without running the validator.
    private void onSaveClick(View clicked) {
        if (et_reply_msg.getText().toString().trim().length() > 0) {
            validator.validate();
        } else {
            et_reply_msg.requestFocus();
            et_reply_msg.setError(preferenceManager.getJSONKeyStringObject("Enter_valid_message"));
        }
    }

    // Only RESULT_OK with data counts as a pick; a cancelled pick leaves flgPic false, because
    // onPhotoOptionSelected cleared it before launching.
    private void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // The picker returns the image path in the "onPhotoTaken" extra; it is shown in
                // iv_profile and kept for the submit.
                String filePath = data.getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(filePath);
                Tools.displayImageBanner(EditRequestActivity.this, iv_profile, filePathstemp.get(0));
                flgPic=true;
            }
        }
    }

    // When the limit set by setMaxDuration is reached, this runs the same stop sequence as the
    // pause button.
    private void onRecordInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {

            stopAnim();
            prepareforStop();
            stopRecording();
        }


    }

    private void onAnimStop() {
        // The flag is cleared before cancelling, so the onAnimationEnd that the cancel may trigger
        // does not start the bounce again.
        animStarted = false;
        if (viewNewNotification != null){
            if(viewNewNotification.getAnimation() != null)
                viewNewNotification.getAnimation().cancel();
            viewNewNotification.clearAnimation();
            viewNewNotification.setVisibility(View.GONE);
        }
    }

    // Camera and gallery differ only in the isGallery extra; both first clear any earlier pick and
    // reset the placeholder image, and both ask for one picture.
    private void onPhotoOptionSelected(CharSequence[] items, DialogInterface dialog, int item) {
        if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(this,
                    new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per),null,
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            filePathstemp.clear();
                            flgPic=false;
                            iv_profile.setImageResource(R.drawable.addphotos);
                            Intent in = new Intent(EditRequestActivity.this, ClickImageActivity.class);
                            in.putExtra("picCount", 1);
                            in.putExtra("isGallery", false);
                            waitResultForPhoto.launch(in);
                        }
                    });

        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this,
                    new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per),null,
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            filePathstemp.clear();
                            flgPic=false;
                            iv_profile.setImageResource(R.drawable.addphotos);
                            Intent in = new Intent(EditRequestActivity.this, ClickImageActivity.class);
                            in.putExtra("picCount", 1);
                            in.putExtra("isGallery", true);
                            waitResultForPhoto.launch(in);
                        }
                    });
        } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }

    // Declared static, so it holds no reference to the activity; the activity registers and
    // unregisters it.
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // A broadcast with no extras is ignored.
            if (bundle == null) return;
            String not_key = bundle.getString(
                    "not_key");
        }
    }
    // The bounce loops by restarting the same Animation from its end callback, not by a repeat
    // count, and keeps going until animStarted turns false.
    private void startAnim() {
        Animation bounceAnim = AnimationUtils.loadAnimation(this,
                R.anim.bounce_one);
        // The two arguments are handed straight to MyBounceInterpolator and set how the bounce
        // moves.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        bounceAnim.setInterpolator(interpolator);
        if (viewNewNotification != null){
            viewNewNotification.setVisibility(View.VISIBLE);
            viewNewNotification.startAnimation(bounceAnim);
        }
        // The listener is attached after startAnimation is called, but before the first run can
        // end, so the first end still triggers a restart.
        bounceAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (animStarted) {
                    if (viewNewNotification != null)
                        viewNewNotification.startAnimation(bounceAnim);
                }

            }
        });
    }
    private NotificationReceiver nReceiver;

    // Undoes onViewReady's registration and frees any recorder still active when the screen is
    // destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (nReceiver != null) unregisterReceiver(nReceiver);
        if (mRecorder != null) {
            // stop throws if recording never started, so it is caught on its own and release still
            // runs.
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    // Posted to the UI thread because it touches views and may be called from recorder callbacks
    // as well as from clicks.
    private void  stopAnim() {

        runOnUiThread(() -> onAnimStop()
        );

    }

    // The match ignores case: "Close" or "close" gives "1", and any other spinner text, such as
    // "Open", gives "3".
    private String getCurrentStatus(String selectedStatus) {

        if (selectedStatus.equalsIgnoreCase("Close")) {
            return "1";
        } else {
            return "3";
        }

    }
}
