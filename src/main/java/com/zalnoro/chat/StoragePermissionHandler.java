/*
 * When storage permission is granted, resets the chat screen's pending-file state and opens
 * PickFileActivity through the waitResultForFile launcher.
 */
package com.zalnoro.chat;

import android.content.Intent;

import com.zalnoro.PickFileActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.VariableBag;

/**
 * Document chosen in the one-to-one chat's attachment menu: one file, which comes back through
 * waitResultForFile.
 */
final class StoragePermissionHandler extends PermissionHandler {
    final ChatAttachmentMenuHandler menuHandler;

    StoragePermissionHandler(ChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        // These are cleared first so that paths or parts from an earlier pick do not carry into
        // this one.
        menuHandler.activity.filePathstemp.clear();
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(menuHandler.activity, PickFileActivity.class);
        // Tells the picker which part name to give the chosen file.
        intent.putExtra("partValue", "chat_doc[0]");
        menuHandler.activity.waitResultForFile.launch(intent);
    }
}
