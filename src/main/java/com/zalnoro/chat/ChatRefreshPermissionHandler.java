package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * The storage-granted handler of the one-to-one chat as {@link ChatMenuListener}'s refresh
 * names it (kind 0); the screen's own handler is written inline, so this holds only its screen.
 */
abstract class ChatRefreshPermissionHandler extends PermissionHandler {
    ChatViewActivity activity;
}
