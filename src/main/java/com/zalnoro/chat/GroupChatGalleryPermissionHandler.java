/*
 * After gallery permission is granted, clears the activity's temporary paths and opens
 * ClickImageActivity in gallery mode with a picCount of 4. The camera path passes 1. The result
 * returns through waitResultForGallery.
 */
package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class GroupChatGalleryPermissionHandler extends PermissionHandler {
    public final GroupChatAttachmentMenuHandler menuHandler;

    public GroupChatGalleryPermissionHandler(GroupChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        this.menuHandler.activity.filePathstemp.clear();
        Intent intent = new Intent(this.menuHandler.activity, ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        this.menuHandler.activity.waitResultForGallery.launch(intent);
    }
}
