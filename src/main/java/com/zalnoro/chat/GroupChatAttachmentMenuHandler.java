package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Once the outer permission is granted, the cancelable attachment sheet is shown. Menu choices are
 * routed through ChatMenuListener with id 3.
 */
class GroupChatAttachmentMenuHandler extends PermissionHandler {
    public final ChatViewGroupActivity this$0;

    public GroupChatAttachmentMenuHandler(ChatViewGroupActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onGranted() {
        // A new sheet is created on every grant and replaces bottomSheetDialog. setup runs after
        // show.
        this.this$0.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        this.this$0.bottomSheetDialog.show(this.this$0.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.this$0.bottomSheetDialog.setCancelable(true);
        this.this$0.bottomSheetDialog.setup(new ChatMenuListener(this, 3));
    }
}
