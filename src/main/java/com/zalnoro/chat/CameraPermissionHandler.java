package com.zalnoro.chat;

import android.Manifest;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;

/**
 * Camera chosen in the one-to-one chat's attachment menu: after the camera, storage access is
 * asked, then {@link PhotoPermissionHandler} takes the photo.
 */
final class CameraPermissionHandler extends PermissionHandler {
    final ChatAttachmentMenuHandler menuHandler;

    CameraPermissionHandler(ChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        Permissions.check(menuHandler.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                menuHandler.activity.getString(R.string.storege_per), null, new PhotoPermissionHandler(this));
    }
}
