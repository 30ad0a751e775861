/*
 * Runs once the attach permission is granted: it opens a new attachment-picker bottom sheet and
 * stores it on the activity so other code can reach it.
 */
package com.zalnoro.fireChat;

import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.fireChat.fragment.AttachmentPickFragment;

class FireChatGroupViewActivityAttachPermissionHandler extends PermissionHandler {
    /**
     * The camera, contact and document handlers reach the activity through this field.
     */
    public final FireChatGroupViewActivity activity;

    public FireChatGroupViewActivityAttachPermissionHandler(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onGranted() {
        this.activity.bottomSheetDialog = AttachmentPickFragment.newInstance(false, false);
        this.activity.bottomSheetDialog.show(this.activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.activity.bottomSheetDialog.setCancelable(true);
        // The listener gets this handler and the value 1.
        this.activity.bottomSheetDialog.setup(new GroupProfileActivityAttachmentListener(this, 1));
    }
}
