/*
 * Runs the photo choice once permission is granted. It closes the chooser dialog, discards the
 * screen's current photo choice and starts ClickImageActivity for one gallery image through
 * AddComplain's photo result launcher.
 */
package com.zalnoro.compaint;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnoro.R;
import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

/**
 * Camera permission granted on the add-complaint screen: picks one gallery photo with ClickImageActivity.
 */
public class ChoosePhotoPermissionHandler extends PermissionHandler {

    private final DialogInterface dialog;
    private final AddComplain activity;

    public ChoosePhotoPermissionHandler(DialogInterface dialog, AddComplain activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // The earlier choice is dropped before the picker opens, whether or not a new photo gets
        // picked: the path list is emptied, flgPic cleared and the placeholder shown again.
        activity.getFilePathstemp().clear();
        activity.flgPic = false;
        activity.addComplainLinaIv_profile.setImageResource(R.drawable.ic_add_camera);
        Intent intent = new Intent(activity, ClickImageActivity.class);
        // The extras ask ClickImageActivity for one picture, from the gallery.
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        activity.getWaitResultForPhoto().launch(intent);
    }
}
