/*
 * Once camera permission is granted, empties the activity's pending file list and starts the
 * image-capture screen through the activity's gallery result launcher, so the captured images come
 * back to that launcher's callback.
 */
package com.zalnoro.fireChat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class FireChatGroupViewActivityCameraPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler menuHandler;

    public FireChatGroupViewActivityCameraPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        // Emptied before launch so the list starts with no paths for this capture.
        this.menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(this.menuHandler.activity, (Class<?>) ClickImageActivity.class);
        // ClickImageActivity receives a picCount of 4 and an isGallery flag set to false.
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", false);
        this.menuHandler.activity.waitResultForGallery.launch(intent);
    }
}
