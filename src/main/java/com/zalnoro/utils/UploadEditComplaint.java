/*
 * Sends an edited complaint, with its text fields and up to three multipart files, through
 * RestCall.editComplain. It reports the outcome only through the notification builder and manager
 * handed in. doInBackground builds the request, subscribes on the io scheduler and delivers the
 * result on the main thread, so it returns before the request finishes. Both outcomes rewrite the
 * shared builder and repost it under id 1. Success also refreshes the complaint details screen
 * when one is alive.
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
import com.google.gson.Gson;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadEditComplaint extends AsyncTask<Void, Void, Void> {
    /**
     * Fixed at 1, so each result replaces whatever this manager last posted under id 1. That
     * includes notifications from UploadFeed and UploadLostFound, which use the same id.
     */
    private final int id = 1;
    /**
     * The caller's builder object itself is stored, so the setters in the callbacks change it in
     * place before it is rebuilt and posted.
     */
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    private final RequestBody tag;
    private final RequestBody societyId;
    private final RequestBody complainTitle;
    private final RequestBody complainDescription;
    private final RequestBody complainStatus;
    private final RequestBody blockUnitname;
    private final RequestBody blockUnitId;
    private final MultipartBody.Part fileToUploadPhoto;
    private final MultipartBody.Part fileToUpload;
    private final RequestBody user_id;
    private final RequestBody caomplaintCat;
    private final RequestBody langId;
    private final MultipartBody.Part fileToUploadVideo;
    private final RequestBody complainId;

    /**
     * Only stores references; nothing is sent until doInBackground runs. The parameter order
     * differs from the order editComplain takes: for example, complainId comes last here but third
     * in the call.
     */
    public UploadEditComplaint(NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager, RestCall retrofit, RequestBody tag, RequestBody societyId, RequestBody complainTitle, RequestBody complainDescription, RequestBody complainStatus, RequestBody blockUnitname, RequestBody blockUnitId, RequestBody user_id, RequestBody caomplaintCat, RequestBody langId, MultipartBody.Part fileToUpload, MultipartBody.Part fileToUploadPhoto, MultipartBody.Part fileToUploadVideo, RequestBody complainId) {
        this.MBuilder = mBuilder;
        this.MNotifyManager = mNotifyManager;
        this.call = retrofit;
        this.tag = tag;
        this.societyId = societyId;
        this.complainTitle = complainTitle;
        this.complainDescription = complainDescription;
        this.complainStatus = complainStatus;
        this.blockUnitname = blockUnitname;
        this.blockUnitId = blockUnitId;
        this.user_id = user_id;
        this.caomplaintCat = caomplaintCat;
        this.langId = langId;
        this.fileToUpload = fileToUpload;
        this.fileToUploadPhoto = fileToUploadPhoto;
        this.fileToUploadVideo = fileToUploadVideo;
        this.complainId = complainId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Observable<ComplainResponse> observableRes = call.editComplain(tag, societyId, complainId, complainTitle, complainDescription, fileToUploadPhoto, blockUnitId, user_id, blockUnitname, caomplaintCat, complainStatus, fileToUpload, fileToUploadVideo, langId).toObservable(); // editComplain answers a Single

        Subscriber<ComplainResponse> subscriver = new Subscriber<ComplainResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure, the exception's own localized message becomes the notification text,
                // so the notification may show no text when the exception carries none.
                Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());
                MBuilder.setContentTitle("Failed to edit complaint.");
                MBuilder.setContentText(e.getLocalizedMessage());
                MBuilder.setAutoCancel(true); // setFlag(FLAG_AUTO_CANCEL, true): private in NotificationCompat.Builder
                // Removes the progress bar
                MBuilder.setProgress(0, 0, false);
                // Red light, 1000 ms on and 300 ms off, plus default vibration at maximum
                // priority; the success path uses the same settings.
                MBuilder.setLights(Color.RED, 1000, 300);
                MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                MBuilder.setSmallIcon(R.drawable.logo);
                MNotifyManager.notify(id, MBuilder.build());
            }

            @Override
            public void onNext(ComplainResponse commonResponse) {
                Gson gson = new Gson();
                String json = gson.toJson(commonResponse);
                // Any response that arrives takes this path, and its server message fills the
                // notification text.
                MBuilder.setContentTitle("Complaint Edited");
                MBuilder.setContentText(commonResponse.getMessage());
                MBuilder.setAutoCancel(true); // setFlag(FLAG_AUTO_CANCEL, true): private in NotificationCompat.Builder
                // Removes the progress bar
                MBuilder.setProgress(0, 0, false);
                MBuilder.setLights(Color.RED, 1000, 300);
                MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                MBuilder.setSmallIcon(R.drawable.logo);
                MNotifyManager.notify(id, MBuilder.build());
                // onResume is called directly to reload the open details screen, and the null and
                // isDestroyed checks skip it when that activity is gone. This runs on the main
                // thread because of the observeOn below.
                if (Delegate.complainDetailsActivity != null) {
                    if (!Delegate.complainDetailsActivity.isDestroyed())
                        Delegate.complainDetailsActivity.onResume();
                }
            }

        };
        // subscribe returns at once because the work moves to the io scheduler. The callbacks then
        // run on the main thread, which the activity call above needs.
        observableRes.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriver);
        // The AsyncTask result carries nothing, and completion is visible only through the
        // notification.
        return null;
    }
}
