/*
 * Holds the edited item's fields as ready-made request parts and, when executed, starts one
 * updateLostFound request, subscribing on an I/O thread and delivering the result on a fresh
 * thread. doInBackground returns as soon as the subscription starts, so the task finishes before
 * any answer arrives; the only completion signal is the UploadData callback.
 */
package com.zalnoro.utils;

import android.os.AsyncTask;

import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Saves the changes to a lost-and-found item (the edit path beside UploadLostFound): the same
 * parts plus the item's lost_found_master_id. A null image part leaves the old photo as it is.
 * setUpInterface must be called before execute.
 */
public class UpdateLostFound extends AsyncTask<Void, Void, Void> {
    private final RestCall call;
    private final RequestBody tag, masterId, societyId, userId, unitId, blockId, title, description, type, userName, langId;
    private final MultipartBody.Part image;
    /**
     * Not final and not set by the constructor; it stays null until setUpInterface, and both
     * result paths call it without a check.
     */
    private UploadData uploadData;

    public UpdateLostFound(RequestBody tag, RequestBody masterId, RequestBody societyId, RequestBody userId, RequestBody unitId,
                           RequestBody blockId, RequestBody title, RequestBody description, MultipartBody.Part image,
                           RequestBody type, RequestBody userName, RestCall retrofit, RequestBody langId) {
        this.tag = tag;
        this.masterId = masterId;
        this.societyId = societyId;
        this.userId = userId;
        this.unitId = unitId;
        this.blockId = blockId;
        this.title = title;
        this.description = description;
        this.image = image;
        this.type = type;
        this.userName = userName;
        this.call = retrofit;
        this.langId = langId;
    }

    public void setUpInterface(UploadData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The call takes the image between description and type, not in constructor order, and
        // langId goes last.
        call.updateLostFound(tag, masterId, societyId, userId, unitId, blockId, title, description, image, type, userName, langId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, reports the same fixed text; the
                        // throwable's own message is dropped.
                        uploadData.upload(false, "Check Internet Connection and Try Again");
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // The status is matched to SUCCESS_CODE ignoring case, and the server's
                        // message is passed on whether or not it matched.
                        uploadData.upload(commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE), commonResponse.getMessage());
                    }
                });
        return null;
    }

    public interface UploadData {
        void upload(boolean isSucess, String message);
    }
}
