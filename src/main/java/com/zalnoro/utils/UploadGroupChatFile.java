/*
 * Sends a group chat message with message bodies and image or document parts through
 * RestCall.addChatMsgGroupWithDoc. It then reports the result to an optional UploadedInterface and
 * through the notification id chosen by the caller. The constructor stores every argument, several
 * under different names, and doInBackground passes them on in the order the RestCall method
 * expects. The request runs on the io scheduler and all callbacks on a new thread, so
 * doInBackground returns null before the result exists. A status of "200" counts as success; any
 * other status, or a network error, leaves a failure notification in place.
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

import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadGroupChatFile extends AsyncTask<Void, Void, Void> {
    private final RequestBody blockName;
    private final RequestBody chatIdReply;
    private final RequestBody msgT;
    private final RequestBody myuserId;
    private final RequestBody otheruserId;
    private final RequestBody rbDuration;
    private final RequestBody rbGroupIcon;
    private final RequestBody rbGroupId;
    private final RequestBody rbGroupName;
    private final RequestBody rbmember_count;
    private final RequestBody sendToRB;
    private final RequestBody tag;
    private final RequestBody unitId;
    private final RequestBody unitName;
    private final RequestBody userMobile;
    private final RequestBody userName;
    private final RequestBody userPro;
    private final List<MultipartBody.Part> partsImages;
    private final List<RequestBody> partsMessages;
    /**
     * Supplied by the caller, unlike the fixed 1 in the other upload classes, so parallel uploads
     * can keep separate notifications.
     */
    private final int id;
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RestCall call;
    private final RequestBody location_lat_long;
    private final RequestBody publicMobile;
    /**
     * May be null, so each callback checks it before calling.
     */
    private final UploadedInterface uploadedInterface;
    private final RequestBody societyId;

    /**
     * Several parameters land in differently named fields: for example, isPublic goes into msgT,
     * isGroup into sendToRB, only_flat into unitName and message_id into chatIdReply.
     * doInBackground sends them by field.
     */
    public UploadGroupChatFile(
            int id,
            NotificationCompat.Builder builder,
            NotificationManager notificationManager,
            RequestBody userImage,
            RequestBody duration,
            RequestBody username,
            RequestBody isPublic,
            RequestBody blocknumber,
            RequestBody flatnumber,
            RequestBody mobileNumber,
            RequestBody showMobileNumber,
            RequestBody tag,
            RequestBody societyId,
            RequestBody senderId,
            RequestBody receiverId,
            RequestBody isGroup,
            RequestBody only_flat,
            RequestBody location_lat_long,
            RequestBody message_id,
            RequestBody groupId,
            RequestBody groupName,
            RequestBody groupImage,
            RequestBody rbmember_count,
            List<MultipartBody.Part> partsImages,
            List<RequestBody> partsMessages,
            RestCall call,
            UploadedInterface uploadedInterface
    ) {
        this.id = id;
        this.MBuilder = builder;
        this.MNotifyManager = notificationManager;
        this.userPro = userImage;
        this.rbDuration = duration;
        this.userName = username;
        this.msgT = isPublic;
        this.blockName = blocknumber;
        this.unitId = flatnumber;
        this.userMobile = mobileNumber;
        this.publicMobile = showMobileNumber;
        this.tag = tag;
        this.societyId = societyId;
        this.myuserId = senderId;
        this.otheruserId = receiverId;
        this.sendToRB = isGroup;
        this.unitName = only_flat;
        this.location_lat_long = location_lat_long;
        this.chatIdReply = message_id;
        this.rbGroupId = groupId;
        this.rbGroupName = groupName;
        this.rbGroupIcon = groupImage;
        this.rbmember_count = rbmember_count;
        this.partsImages = partsImages;
        this.partsMessages = partsMessages;
        this.call = call;
        this.uploadedInterface = uploadedInterface;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // Position, not name, decides which form field each value fills. partsMessages goes before
        // partsImages, followed by the profile, location and duration fields.
        Observable<CommonResponse> observableRes = call.addChatMsgGroupWithDoc(
                tag,
                societyId,
                chatIdReply,
                myuserId,
                otheruserId,
                sendToRB,
                unitId,
                rbGroupId,
                rbGroupName,
                unitName,
                rbGroupIcon,
                rbmember_count,
                partsMessages,
                partsImages, userPro, userName, blockName, userMobile, msgT, location_lat_long, rbDuration, publicMobile).toObservable();

        Subscriber<CommonResponse> subscriver = new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to String.valueOf(e) when there is no localized message. For example,
                // a NullPointerException without a message then logs as
                // java.lang.NullPointerException.
                String localizedMessage = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : String.valueOf(e);
                Objects.requireNonNull(localizedMessage);
                Tools.log("@@", localizedMessage);
                if (uploadedInterface != null)
                    uploadedInterface.uploaded(false, e.getLocalizedMessage());
                // This failure notification stays posted until it is cleared or tapped, since
                // auto-cancel only acts on a tap.
                MBuilder.setContentTitle("faild.");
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

            @Override
            public void onNext(CommonResponse commonResponse) {
                Gson gson = new Gson();
                String json = gson.toJson(commonResponse);
                // Success is a status equal to "200", ignoring case; any other value, such as
                // "201", takes the failure branch.
                if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                    if (uploadedInterface != null)
                        uploadedInterface.uploaded(true, commonResponse.getMessage());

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
                    // Cancelling right after posting the same id leaves no notification behind. A
                    // success therefore ends with the progress notification gone and the listener
                    // as the only report.
                    MNotifyManager.cancel(id);
                } else {
                    if (uploadedInterface != null)
                        uploadedInterface.uploaded(false, commonResponse.getMessage());
                    // Unlike success, this notification stays and shows the server message.
                    MBuilder.setContentTitle("Upload Failed");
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

            }

        };
        // Callbacks run on a new thread, so the listener is not called on the main thread.
        observableRes.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(subscriver);
        return null;
    }

    /**
     * isSucess mirrors the branch taken, and message is the server or exception text.
     */
    public interface UploadedInterface {
        void uploaded(boolean isSucess, String message);
    }
}
