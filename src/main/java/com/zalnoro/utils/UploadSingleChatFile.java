/*
 * Packs a chat message with files into one addChatWithDoc request, sends it on an I/O thread and
 * handles the answer on a new background thread. Each outcome goes first to the optional
 * UploadedInterface and then into the caller's notification, posted under the caller's id. A
 * failure leaves that notification showing; a success posts it and cancels it at once.
 * doInBackground returns right after subscribing, so completion is known only through these
 * callbacks.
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

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Sends a one-to-one chat message with file attachments (images, documents, audio or video, one
 * caption per file) and reports the result to the UploadedInterface and through the notification
 * with the caller's id, the way {@link UploadGroupChatFile} does for groups.
 */
public class UploadSingleChatFile extends AsyncTask<Void, Void, Void> {
    /**
     * Chosen by the caller, so separate uploads can hold separate notifications; both the result
     * post and the cancel use it.
     */
    private final int id;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RequestBody userProfile;
    private final RequestBody duration;
    private final RequestBody userName;
    private final RequestBody msgType;
    private final RequestBody blockName;
    private final RequestBody userMobile;
    private final RequestBody publicMobile;
    private final RequestBody tag;
    private final RequestBody societyId;
    private final RequestBody msgBy;
    private final RequestBody msgFor;
    private final RequestBody sentTo;
    private final RequestBody unitName;
    /**
     * Sent as given together with partsMessages; nothing here checks that the two lists have the
     * same length or order.
     */
    private final List<MultipartBody.Part> partsFiles;
    private final List<RequestBody> partsMessages;
    private final RestCall call;
    private final UploadedInterface uploadedInterface;

    /** chatIdReply is taken for the group form's sake; addChatWithDoc sends no reply id. */
    public UploadSingleChatFile(int id, NotificationCompat.Builder builder, NotificationManager notificationManager,
                                RequestBody userProfile, RequestBody duration, RequestBody userName, RequestBody msgType,
                                RequestBody blockName, RequestBody userMobile, RequestBody publicMobile, RequestBody tag,
                                RequestBody societyId, RequestBody msgBy, RequestBody msgFor, RequestBody sentTo,
                                RequestBody unitName, RequestBody chatIdReply, List<MultipartBody.Part> partsFiles,
                                List<RequestBody> partsMessages, RestCall call, UploadedInterface uploadedInterface) {
        this.id = id;
        this.MBuilder = builder;
        this.MNotifyManager = notificationManager;
        this.userProfile = userProfile;
        this.duration = duration;
        this.userName = userName;
        this.msgType = msgType;
        this.blockName = blockName;
        this.userMobile = userMobile;
        this.publicMobile = publicMobile;
        this.tag = tag;
        this.societyId = societyId;
        this.msgBy = msgBy;
        this.msgFor = msgFor;
        this.sentTo = sentTo;
        this.unitName = unitName;
        this.partsFiles = partsFiles;
        this.partsMessages = partsMessages;
        this.call = call;
        this.uploadedInterface = uploadedInterface;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // A file message has no place: its location field goes out empty.
        RequestBody locationLatLong = RequestBody.create(MediaType.parse("text/plain"), "");
        // Captions go before files in this call, the reverse of the constructor, and
        // locationLatLong fills the slot between msgType and duration.
        call.addChatWithDoc(tag, societyId, msgBy, msgFor, partsMessages, partsFiles, sentTo, unitName, userProfile,
                        userName, blockName, userMobile, msgType, locationLatLong, duration, publicMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tools.log("@@", "" + e.getLocalizedMessage());
                        // The listener is optional here; a null one skips only the callback, and
                        // the notification still updates.
                        if (uploadedInterface != null)
                            uploadedInterface.uploaded(false, e.getLocalizedMessage());
                        // The listener gets the exception text, while the notification always
                        // shows the fixed retry advice.
                        notifyResult("faild.", "Check Internet Connection and Try Again");
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // Status is matched to SUCCESS_CODE ignoring case; the server's message
                        // goes to both the listener and the notification either way.
                        boolean success = commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE);
                        if (uploadedInterface != null)
                            uploadedInterface.uploaded(success, commonResponse.getMessage());
                        notifyResult(success ? "Uploaded Successfully" : "Upload Failed", commonResponse.getMessage());
                        // a successful upload leaves nothing in the status bar
                        if (success) MNotifyManager.cancel(id);
                    }
                });
        return null;
    }

    /**
     * Rewrites the caller's builder with the result text, clears its progress bar, and reposts it
     * under id so it replaces whatever was shown under that id.
     */
    private void notifyResult(String title, String text) {
        MBuilder.setContentTitle(title);
        MBuilder.setContentText(text);
        MBuilder.setAutoCancel(true);
        MBuilder.setProgress(0, 0, false);
        MBuilder.setLights(Color.RED, 1000, 300);
        MBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        MBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        MBuilder.setSmallIcon(R.drawable.logo);
        MNotifyManager.notify(id, MBuilder.build());
    }

    /**
     * Called once per upload with the success flag and either the server's message or the
     * exception's text.
     */
    public interface UploadedInterface {
        void uploaded(boolean isSucess, String message);
    }
}
