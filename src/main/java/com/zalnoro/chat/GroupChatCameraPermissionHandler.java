package com.zalnoro.chat;

import android.content.Context;

import com.zalnoro.R;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.askPermission.Permissions;

/**
 * The camera choice passes through a storage read and write check. Only its grant reaches the
 * launch in GroupChatPhotoPermissionHandler.
 */
class GroupChatCameraPermissionHandler extends PermissionHandler {
    public final GroupChatAttachmentMenuHandler menuHandler;

    public GroupChatCameraPermissionHandler(GroupChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        Context context = this.menuHandler.activity;
        Permissions.check(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, context.getString(R.string.storege_per), null, new GroupChatPhotoPermissionHandler(this));
    }
}
