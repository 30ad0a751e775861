package com.zalnoro.fireChat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.zalnoro.askPermission.PermissionHandler;

class FireChatGroupViewActivityContactPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler this$1;

    public FireChatGroupViewActivityContactPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler fireChatGroupViewActivity$12) {
        this.this$1 = fireChatGroupViewActivity$12;
    }

    @Override // com.zalnoro.askPermission.PermissionHandler
    public final void onGranted() {
        this.this$1.activity.filePathstemp.clear();
        this.this$1.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 555);
    }
}
