/*
 * Deferred UI step for FireChatViewActivity: id 0 scrolls to the last message, and every other id
 * shows the no-chat text.
 */
package com.zalnoro.fireChat;

public final class FireChatViewActivityRunnable implements Runnable {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatViewActivityRunnable(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                FireChatViewActivity.scrollToLastMessage(activity);
                return;
            default:
                FireChatViewActivity.showNoChatText(activity);
                return;
        }
    }
}
