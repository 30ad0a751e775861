package com.zalnoro.fireChat;

import android.content.Intent;

import com.zalnoro.PickFileActivity;
import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.utils.VariableBag;

class FireChatGroupViewActivityDocumentPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler this$1;

    public FireChatGroupViewActivityDocumentPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler fireChatGroupViewActivity$12) {
        this.this$1 = fireChatGroupViewActivity$12;
    }

    @Override // com.zalnoro.askPermission.PermissionHandler
    public final void onGranted() {
        this.this$1.activity.filePathstemp.clear();
        VariableBag.partsFilePick = null;
        Intent intent = new Intent(this.this$1.activity, (Class<?>) PickFileActivity.class);
        intent.putExtra("partValue", "chat_doc[0]");
        this.this$1.activity.waitResultForFile.launch(intent);
    }
}
