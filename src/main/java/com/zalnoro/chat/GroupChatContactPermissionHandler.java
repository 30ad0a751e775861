/*
 * Handles the contact choice in the group chat's attachment menu. Once permission is granted, it
 * opens the phone's contact picker through startActivityForResult rather than a result launcher.
 */
package com.zalnoro.chat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.zalnoro.askPermission.PermissionHandler;

class GroupChatContactPermissionHandler extends PermissionHandler {
    /**
     * Reaches the group chat activity, whose temp paths and result handling are used.
     */
    public final GroupChatAttachmentMenuHandler menuHandler;

    public GroupChatContactPermissionHandler(GroupChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        // The clear runs before launching.
        this.menuHandler.activity.filePathstemp.clear();
        // Temp paths are cleared, then the contact choice returns through onActivityResult with
        // request code 555.
        this.menuHandler.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 555);
    }
}
