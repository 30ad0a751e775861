package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * The attachment menu of the one-to-one chat: once storage access is granted the sheet opens,
 * and {@link ChatMenuListener} (kind 1) turns its choices into the pickers of {@link #activity}.
 */
final class ChatAttachmentMenuHandler extends PermissionHandler {
    final ChatViewActivity activity;

    ChatAttachmentMenuHandler(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance();
        activity.bottomSheetDialog.show(activity.getSupportFragmentManager(), BottomSheetMenuPickFragment.TAG);
        activity.bottomSheetDialog.setup(new ChatMenuListener(this, 1));
    }
}
