package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Once the outer permission is granted, the cancelable attachment sheet is shown. Menu choices are
 * routed through ChatMenuListener with id 3.
 */
class GroupChatAttachmentMenuHandler extends PermissionHandler {
    public final ChatViewGroupActivity activity;

    public GroupChatAttachmentMenuHandler(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // A new sheet is created on every grant and replaces bottomSheetDialog. setup runs after
        // show.
        this.activity.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        this.activity.bottomSheetDialog.show(this.activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.activity.bottomSheetDialog.setCancelable(true);
        this.activity.bottomSheetDialog.setup(new ChatMenuListener(this, 3));
    }
}
