/*
 * Builds one addComplain request from fields the caller packed as request parts, runs it with an
 * I/O subscription and main-thread delivery, and turns the answer into a final notification
 * through show(). The caller supplies the notification builder and manager; this class only
 * rewrites the builder's text and style and posts under a fixed id. doInBackground returns right
 * after subscribing, so the AsyncTask ends before the response comes back.
 */
package com.zalnoro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.ComplainResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a new complaint (addComplainNew) as a multipart request and reports the result through a
 * status-bar notification, like UploadEditComplaint does for an edit. The photo, voice note and
 * video are optional parts. On success the member home, if open, reloads its complaint list.
 */
public class UploadComplaint extends AsyncTask<Void, Void, Void> {
    /**
     * Fixed at 1, so each complaint upload reuses one notification slot and a later result
     * replaces an earlier one; UploadTenantAccount also posts under 1.
     */
    private final int id = 1;
    private final NotificationCompat.Builder mBuilder;
    private final NotificationManager mNotifyManager;
    private final RestCall call;
    private final RequestBody method;
    private final RequestBody societyId;
    private final RequestBody title;
    private final RequestBody description;
    private final RequestBody priority;
    private final RequestBody blockName;
    private final RequestBody unitId;
    private final RequestBody userId;
    private final RequestBody complaintCategoryId;
    private final RequestBody languageId;
    private final MultipartBody.Part fileToUpload;
    private final MultipartBody.Part fileToUploadPhoto;
    private final MultipartBody.Part fileToUploadVideo;

    public UploadComplaint(NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager, RestCall call, RequestBody method, RequestBody societyId, RequestBody title, RequestBody description, RequestBody priority, RequestBody blockName, RequestBody unitId, RequestBody userId, RequestBody complaintCategoryId, RequestBody languageId, MultipartBody.Part fileToUpload, MultipartBody.Part fileToUploadPhoto, MultipartBody.Part fileToUploadVideo) {
        this.mBuilder = mBuilder;
        this.mNotifyManager = mNotifyManager;
        this.call = call;
        this.method = method;
        this.societyId = societyId;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.blockName = blockName;
        this.unitId = unitId;
        this.userId = userId;
        this.complaintCategoryId = complaintCategoryId;
        this.languageId = languageId;
        this.fileToUpload = fileToUpload;
        this.fileToUploadPhoto = fileToUploadPhoto;
        this.fileToUploadVideo = fileToUploadVideo;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The status starts as the priority value ("0", open); the block and unit name goes as
        // the user name; no one is assigned yet. Photo, voice and video are the three attachments.
        call.addComplain(method, societyId, title, description, priority, null, unitId, userId, blockName,
                        complaintCategoryId, fileToUploadPhoto, fileToUpload, fileToUploadVideo, languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ComplainResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());
                        // The notification shows the exception's localized message, which can be
                        // null for some exceptions.
                        show("Failed to add complaint.", e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ComplainResponse response) {
                        // SUCCESS_CODE is the receiver, so a null status counts as failure instead
                        // of throwing; the match is case-sensitive, unlike the ignore-case checks
                        // in UpdateLostFound and UploadSingleChatFile.
                        if (!VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                            show("Failed to add complaint.", response.getMessage());
                            return;
                        }
                        show("Complaint Added", response.getMessage());
                        // Delegate.dashBoardActivity is a static reference that may be null or
                        // point to a finished activity, so both cases are checked before asking it
                        // to reload.
                        if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                            Delegate.dashBoardActivity.refreshComplaint(true);
                        }
                    }
                });
        return null;
    }

    /**
     * Posting under the same id replaces whatever that notification showed before; setProgress(0,
     * 0, false) removes the progress bar, and auto-cancel clears the notice when it is tapped.
     */
    private void show(String title, String text) {
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        mBuilder.setProgress(0, 0, false);
        mBuilder.setLights(Color.RED, 1000, 300);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setSmallIcon(R.drawable.logo);
        mNotifyManager.notify(id, mBuilder.build());
    }
}
