package com.zalnoro.compaint;

import android.view.View;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Ends the video compression of the add-complaint screen: the compressed file becomes the
 * "complaint_video" part, and the save button and the close icon come back.
 */
public class CompressVideoListener implements CompressionListener {

    private final AddComplain activity;

    public CompressVideoListener(AddComplain activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        File file = new File(activity.getDestSorce());
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        activity.setFileToUploadVideo(MultipartBody.Part.createFormData("complaint_video", file.getName(), requestBody));
        activity.progress.setVisibility(View.GONE);
        activity.videoCloseIcon.setVisibility(View.VISIBLE);
        activity.addComplainBtnComlainSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String failureMessage) {
        // The video is dropped: the form goes back to its state before the pick.
        activity.setFileToUploadVideo(null);
        activity.progress.setVisibility(View.GONE);
        activity.addComplainBtnComlainSave.setVisibility(View.VISIBLE);
        activity.videoCloseIcon.performClick();
        Tools.toast(activity, failureMessage, VariableBag.ERROR);
    }
}
