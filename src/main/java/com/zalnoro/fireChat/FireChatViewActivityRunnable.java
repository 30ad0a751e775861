package com.zalnoro.fireChat;

/**
 * Runnable posted for a FireChatViewActivity. Id 0 runs one handler and any other id runs the
 * second; the activity is passed as is.
 */
public final /* synthetic */ class FireChatViewActivityRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FireChatViewActivity activity;

    public /* synthetic */ FireChatViewActivityRunnable(FireChatViewActivity fireChatViewActivity, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
    }

    @Override // java.lang.Runnable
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
