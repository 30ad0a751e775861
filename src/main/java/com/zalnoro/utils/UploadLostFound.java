/*
 * Sends a lost-and-found entry, with its text fields and a single file part, through
 * RestCall.addLostFound. It reports the result both as notification id 1 and to an UploadData
 * listener. The listener is not passed to the constructor, so setUpInterface must be called before
 * the task runs, because both callbacks use it without a null check. The request runs on the io
 * scheduler and the callbacks on a new thread, so doInBackground returns null at once.
 */
package com.zalnoro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.google.gson.Gson;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadLostFound extends AsyncTask<Void, Void, Void> {
    private final int id = 1;
    private final RequestBody Tag;
    private final RequestBody Society_id;
    private final RequestBody User_id;
    private final RequestBody Unit_id;
    private final RequestBody blockId;
    private final RequestBody what;
    private final RequestBody where;
    private final RequestBody type2;
    private final RequestBody user_name;
    /**
     * One part, not a list, so only one file goes with each entry.
     */
    private final MultipartBody.Part Parts;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    private final RequestBody langId;
    /**
     * Left null by the constructor and filled in by setUpInterface.
     */
    private UploadData uploadData;

    /**
     * Parameters are stored under other names: title goes into what, description into where,
     * receivedUnitName into type2 and receivedUnitId into user_name.
     */
    public UploadLostFound(RequestBody tag, RequestBody society_id, RequestBody user_id,
                           RequestBody unit_id, RequestBody blockId, RequestBody title, RequestBody description,
                           RequestBody receivedUnitName, RequestBody receivedUnitId, MultipartBody.Part parts,
                           NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager, RestCall retrofit, RequestBody langId) {
        this.Tag = tag;
        this.Society_id = society_id;
        this.User_id = user_id;
        this.Unit_id = unit_id;
        this.blockId = blockId;
        this.what = title;
        this.where = description;
        this.type2 = receivedUnitName;
        this.user_name = receivedUnitId;
        this.Parts = parts;
        this.MBuilder = mBuilder;
        this.MNotifyManager = mNotifyManager;
        this.call = retrofit;
        this.langId = langId;
    }

    /**
     * Must run before execute, because a callback that reaches a null listener throws.
     */
    public void setUpInterface(UploadData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // Parts goes between where and type2 to match the addLostFound parameter order.
        Observable<CommonResponse> observableRes = call.addLostFound(Tag, Society_id, User_id, Unit_id, blockId, what, where, Parts, type2, user_name, langId).toObservable();

        Subscriber<CommonResponse> subscriver = new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());
                e.printStackTrace();
                MBuilder.setContentTitle("failed.");
                MBuilder.setContentText("Check Internet Connection and Try Again");
                MBuilder.setAutoCancel(true);
                // Removes the progress bar
                MBuilder.setProgress(0, 0, false);
                MBuilder.setLights(Color.RED, 1000, 300);
                MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                MBuilder.setSmallIcon(R.drawable.logo);
                MNotifyManager.notify(id, MBuilder.build());
                // The listener gets the fixed connection text rather than the exception message,
                // so the cause appears only in the log and the stack trace.
                uploadData.upload(false, "Check Internet Connection and Try Again");
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                Gson gson = new Gson();
                String json = gson.toJson(commonResponse);
                // A non-success status calls the listener with the server message and removes the
                // progress notification.
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // The server message fills the notification text, and the listener hears of
                    // success after the notification is posted.
                    MBuilder.setContentTitle("Completed");
                    MBuilder.setContentText(commonResponse.getMessage());
                    MBuilder.setAutoCancel(true);
                    // Removes the progress bar
                    MBuilder.setProgress(0, 0, false);
                    MBuilder.setLights(Color.RED, 1000, 300);
                    MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    MBuilder.setSmallIcon(R.drawable.logo);
                    MNotifyManager.notify(id, MBuilder.build());
                    uploadData.upload(true, commonResponse.getMessage());
                } else {
                    MNotifyManager.cancel(id);
                    uploadData.upload(false, commonResponse.getMessage());
                }
            }

        };
        // Callbacks, including the listener, run on a new thread rather than the main thread.
        observableRes.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriver);
        return null;
    }

    /**
     * isSucess is true only for a status equal to VariableBag.SUCCESS_CODE, ignoring case.
     */
    public interface UploadData {
        void upload(boolean isSucess, String message);
    }
}
