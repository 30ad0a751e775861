// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.data.PickerActivityCallBack: hands the picked items
// of a finished picker screen to the listener.
package com.ajit.pingplacepicker.galleryimagepicker.data;

import android.app.Activity;
import android.content.Intent;

import com.ajit.pingplacepicker.galleryimagepicker.activity.crop.MultiImageCropActivity;
import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.helper.launcher.PLauncher;

import java.util.ArrayList;

public class PickerActivityCallBack implements PLauncher.Callback {

    private final OnImagePickCompleteListener listener;

    public PickerActivityCallBack(OnImagePickCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(MultiImageCropActivity.EXTRA_RESULT);
            if (items != null) {
                listener.onImagePickComplete(items);
            }
        }
    }
}
