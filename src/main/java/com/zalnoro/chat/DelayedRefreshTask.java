package com.zalnoro.chat;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Posted after a pull-to-refresh: stops the spinner of the chat once the reload has had time to
 * answer (code 1: one-to-one chat, 3: group chat).
 */
final class DelayedRefreshTask implements Runnable {
    private final PermissionHandler handler;
    private final int code;

    DelayedRefreshTask(PermissionHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 1) {
            ((ChatRefreshPermissionHandler) handler).activity.swipeRefreshChat.setRefreshing(false);
        } else {
            ((GroupChatRefreshPermissionHandler) handler).activity.swipeRefreshChat.setRefreshing(false);
        }
    }
}
