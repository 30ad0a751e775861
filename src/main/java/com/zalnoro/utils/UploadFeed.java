/*
 * Posts a feed entry, made of text fields plus image and video part lists, through
 * RestCall.addFeedPost and reports the outcome to an UploadData listener. The int PType decides
 * whether the user also sees a notification: only values 1 and 2 rewrite the builder and post or
 * cancel id 1. On a success status, a MediaStore image row matching
 * VariableBag.POST_TEXT_STATUS_PATH is deleted first. The request runs on the io scheduler and the
 * callbacks on a new thread, so doInBackground returns null before any result exists.
 */
package com.zalnoro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadFeed extends AsyncTaskCoroutine<Void, String> {
    private final int id = 1;
    private final RequestBody Tag;
    private final RequestBody Society_id;
    private final RequestBody User_id;
    private final RequestBody Unit_id;
    private final RequestBody Ptype;
    private final List<MultipartBody.Part> Parts;
    private final List<MultipartBody.Part> partsVideo;
    private final RequestBody PostMsg;
    private final RequestBody UserName;
    private final RequestBody BlockName;
    /**
     * Only steers notifications, with values 1 and 2 enabling them; the Ptype request body above
     * is what the server receives.
     */
    private final int PType;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    private final RequestBody oldPic;
    private final RequestBody feedId;
    private final RequestBody langId;
    /**
     * Called in every outcome without a null check, so the constructor argument must not be null.
     */
    private UploadData uploadData;

    public UploadFeed(RestCall retrofit, RequestBody requestBody, RequestBody tag, RequestBody society_id, RequestBody user_id, RequestBody unit_id, RequestBody ptype, List<MultipartBody.Part> parts, List<MultipartBody.Part> partsVideo, RequestBody postMsg, RequestBody userName, RequestBody blockName, int PType, NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager, RequestBody oldPic, RequestBody feedId, RequestBody langId, UploadData uploadData) {
        this.Tag = tag;
        this.Society_id = society_id;
        this.User_id = user_id;
        this.Unit_id = unit_id;
        this.Ptype = ptype;
        this.Parts = parts;
        this.partsVideo = partsVideo;
        this.PostMsg = postMsg;
        this.UserName = userName;
        this.BlockName = blockName;
        this.PType = PType;
        this.MBuilder = mBuilder;
        this.MNotifyManager = mNotifyManager;
        this.call = retrofit;
        this.oldPic = oldPic;
        this.feedId = feedId;
        this.langId = langId;
        this.uploadData = uploadData;
    }

    @Override
    public String doInBackground(Void... inVoid) {

        // Arguments follow the addFeedPost parameter order, with oldPic and feedId coming after
        // the message and name fields.
        Observable<CommonResponse> observableRes = call.addFeedPost(Tag, Society_id, User_id, Unit_id, Ptype, Parts, partsVideo, PostMsg, UserName, BlockName, oldPic, feedId, langId).toObservable();

        Subscriber<CommonResponse> subscriver = new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Tools.logNetwork("retrofitCall", "onError: " + e.getLocalizedMessage());
                // Other PType values get no failure notification, but the listener below is still
                // called.
                if (PType == 1 || PType == 2) {
                    MBuilder.setContentTitle("Failed");
                    MBuilder.setContentText("Check Internet Connection and Try Again");
                    MBuilder.setAutoCancel(true);
                    // Removes the progress bar
                    MBuilder.setProgress(0, 0, false);
                    MBuilder.setLights(Color.RED, 1000, 300);
                    MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    MBuilder.setSmallIcon(R.drawable.logo);
                    MNotifyManager.notify(id, MBuilder.build());
                }
                // Passes getMessage rather than the localized text, and that message may be null.
                uploadData.upload(false, e.getMessage());
            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                Gson gson = new Gson();
                String json = gson.toJson(commonResponse);
                // Success is decided by the status field of the body. Any other status goes to the
                // listener as a failure with the server message, and the progress notification is
                // removed.
                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // A null or blank path skips the delete; for example, "  " trims to length 0.
                    if (VariableBag.POST_TEXT_STATUS_PATH != null &&
                            VariableBag.POST_TEXT_STATUS_PATH.trim().length() > 0) {

                        // The path is bound through selectionArgs against the DATA column rather
                        // than being joined into the selection text.
                        final String selection = MediaStore.Images.Media.DATA + "=?";

                        final String[] selectionArgs = new String[]{VariableBag.POST_TEXT_STATUS_PATH};
                        // Removes matching rows from the external images table for any PType,
                        // before the notification branch runs.
                        AppLevel.applicationContext.getContentResolver().delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                selection,
                                selectionArgs);
                    }
                    if (PType == 1 || PType == 2) {
                        // The path is cleared only for PType 1 or 2. With any other type it stays
                        // set, so the next successful upload repeats the delete.
                        VariableBag.POST_TEXT_STATUS_PATH = null;
                        MBuilder.setContentTitle("Uploaded Successfully");
                        MBuilder.setContentText(commonResponse.getMessage());
                        MBuilder.setAutoCancel(true);
                        // Removes the progress bar
                        MBuilder.setProgress(0, 0, false);
                        MBuilder.setLights(Color.RED, 1000, 300);
                        MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                        MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

                        MBuilder.setSmallIcon(R.drawable.logo);
                        MNotifyManager.notify(id, MBuilder.build());
                    }
                    // The listener hears of success only after the notification is posted.
                    uploadData.upload(true, commonResponse.getMessage());
                } else {
                    if (PType == 1 || PType == 2)
                        MNotifyManager.cancel(id);
                    uploadData.upload(false, commonResponse.getMessage());
                }

            }

        };
        // Because of observeOn newThread, the listener and the ContentResolver delete run off the
        // main thread. A listener that touches views has to switch threads itself.
        observableRes.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriver);
        return null;
    }

    /**
     * isSucess is true only when the status equals VariableBag.SUCCESS_CODE, ignoring case;
     * message is the server message or the exception message.
     */
    public interface UploadData {
        void upload(boolean isSucess, String message);
    }
}
