/*
 * Runs once the camera permission is granted. It clears the activity's temporary file paths, then
 * launches ClickImageActivity for one picture with gallery off, through the activity's
 * waitResultForPhoto launcher, so the result returns to the activity.
 */
package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class PhotoPermissionHandler extends PermissionHandler {
    public final CameraPermissionHandler owner;

    public PhotoPermissionHandler(final CameraPermissionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        this.owner.menuHandler.activity.filePathstemp.clear();
        final Intent intent = new Intent(this.owner.menuHandler.activity, (Class) ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        this.owner.menuHandler.activity.waitResultForPhoto.launch(intent);
    }
}
