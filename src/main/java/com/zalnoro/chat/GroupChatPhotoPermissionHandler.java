/*
 * Clears the activity's filePathstemp and opens ClickImageActivity in camera mode, with isGallery
 * false and picCount 1. The result comes back through waitResultForPhoto. The activity is reached
 * through the storage handler and its attachment menu handler, the chain that created this object.
 */
package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

/**
 * Second stage of the camera path. It runs only after storage permission is granted in
 * GroupChatCameraPermissionHandler.
 */
class GroupChatPhotoPermissionHandler extends PermissionHandler {
    public final GroupChatCameraPermissionHandler storageHandler;

    public GroupChatPhotoPermissionHandler(GroupChatCameraPermissionHandler storageHandler) {
        this.storageHandler = storageHandler;
    }

    @Override
    public void onGranted() {
        GroupChatCameraPermissionHandler handler = this.storageHandler;
        // Clearing before the launch drops paths left from any earlier attachment pick.
        handler.menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(handler.menuHandler.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        handler.menuHandler.activity.waitResultForPhoto.launch(intent);
    }
}
