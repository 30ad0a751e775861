package com.zalnoro.fireChat;

import android.content.Intent;

import com.zalnoro.activity.ClickImageActivity;
import com.zalnoro.askPermission.PermissionHandler;

class FireChatGroupViewActivityCameraPermissionHandler extends PermissionHandler {
    public final FireChatGroupViewActivityAttachPermissionHandler this$1;

    public FireChatGroupViewActivityCameraPermissionHandler(FireChatGroupViewActivityAttachPermissionHandler fireChatGroupViewActivity$12) {
        this.this$1 = fireChatGroupViewActivity$12;
    }

    @Override // com.zalnoro.askPermission.PermissionHandler
    public final void onGranted() {
        this.this$1.activity.filePathstemp.clear();
        Intent intent = new Intent(this.this$1.activity, (Class<?>) ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", false);
        this.this$1.activity.waitResultForGallery.launch(intent);
    }
}
