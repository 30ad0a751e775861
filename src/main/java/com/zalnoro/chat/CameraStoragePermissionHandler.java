package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

/**
 * Gallery chosen in the one-to-one chat's attachment menu: up to four pictures, which come back
 * through waitResultForGallery.
 */
final class CameraStoragePermissionHandler extends PermissionHandler {
    final ChatAttachmentMenuHandler menuHandler;

    CameraStoragePermissionHandler(ChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(menuHandler.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        menuHandler.activity.waitResultForGallery.launch(intent);
    }
}
