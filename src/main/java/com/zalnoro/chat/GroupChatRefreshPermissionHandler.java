package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * The storage-granted handler of the group chat as {@link ChatMenuListener}'s refresh names it;
 * the screen's own handler is written inline, so this holds only its screen.
 */
abstract class GroupChatRefreshPermissionHandler extends PermissionHandler {
    ChatViewGroupActivity activity;
}
