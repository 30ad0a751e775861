/*
 * Once the document permission is granted, resets the shared pick state and starts the file-picker
 * screen through the activity's file result launcher.
 */
package com.zalnoro.fireChat;

import android.content.Intent;

import com.zalnoro.PickFileActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.VariableBag;

class FireChatGroupViewActivityDocumentPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler menuHandler;

    public FireChatGroupViewActivityDocumentPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        // Emptied so the pending list holds only the file from this pick.
        this.menuHandler.activity.filePathstemp.clear();
        // This static is shared across screens, so it is set to null before launch and the picker
        // starts with no earlier part.
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.menuHandler.activity, (Class<?>) PickFileActivity.class);
        // The picker receives chat_doc[0] under the partValue key.
        intent.putExtra("partValue", "chat_doc[0]");
        this.menuHandler.activity.waitResultForFile.launch(intent);
    }
}
