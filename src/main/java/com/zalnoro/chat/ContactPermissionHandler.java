package com.zalnoro.chat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Contact chosen in the one-to-one chat's attachment menu: the phone's contact picker, whose
 * contact comes back through waitResultForContact.
 */
final class ContactPermissionHandler extends PermissionHandler {
    final ChatAttachmentMenuHandler menuHandler;

    ContactPermissionHandler(ChatAttachmentMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onGranted() {
        menuHandler.activity.filePathstemp.clear();
        menuHandler.activity.waitResultForContact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
    }
}
