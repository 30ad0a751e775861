/*
 * Once contacts permission is granted, empties the activity's pending file list and opens the
 * system contact picker, whose result returns to the activity's onActivityResult.
 */
package com.zalnoro.fireChat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.zalnoro.askPermission.PermissionHandler;

class FireChatGroupViewActivityContactPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler menuHandler;

    public FireChatGroupViewActivityContactPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        this.menuHandler.activity.filePathstemp.clear();
        // The activity's result handling must match request code 555 to tell this contact pick
        // apart from other results.
        this.menuHandler.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 555);
    }
}
