/*
 * After file permission is granted, clears the activity's temporary picked paths and the shared
 * VariableBag.partsFilePick. It then opens PickFileActivity with part name chat_doc[0], and the
 * result returns through the activity's waitResultForFile launcher.
 */
package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.PickFileActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.VariableBag;

class GroupChatFilePermissionHandler extends PermissionHandler {
    public final GroupChatAttachmentMenuHandler menuHandler;

    public GroupChatFilePermissionHandler(GroupChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        this.menuHandler.activity.filePathstemp.clear();
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.menuHandler.activity, PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.menuHandler.activity.waitResultForFile.launch(intent);
    }
}
