package com.zalnoro.compaint;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.filepicker.FilePickerBuilder;

/**
 * Storage permission granted on the add-complaint screen: picks one video from the gallery; it
 * comes back to AddComplain.onActivityResult under request code 233.
 */
public class ChooseVideoPermissionHandler extends PermissionHandler {

    private final DialogInterface dialog;
    private final AddComplain activity;

    public ChooseVideoPermissionHandler(DialogInterface dialog, AddComplain activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        FilePickerBuilder.getInstance().setMaxCount(1).setActivityTitle("Select Video").enableVideoPicker(true)
                .enableCameraSupport(false).showGifs(false).showFolderView(true).enableSelectAll(false)
                .enableImagePicker(false).withOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                .pickPhoto(activity, 233);
    }
}
