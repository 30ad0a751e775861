/*
 * Wraps one of seven ChatViewActivity actions in a Runnable, chosen by id: ids 0 to 5 map to
 * refresh, scroll, load, focus, hide and show, and every other id maps to onUpdateDelayed.
 */
package com.zalnoro.chat;

public final class ChatViewActivityTaskRunnable implements Runnable {
    public final int classId;
    public final ChatViewActivity activity;

    /**
     * Keeps a strong reference to the activity, so the activity stays reachable for as long as
     * this Runnable is held.
     */
    public ChatViewActivityTaskRunnable(ChatViewActivity chatViewActivity, int i) {
        this.classId = i;
        this.activity = chatViewActivity;
    }

    @Override
    public final void run() {
        int i = this.classId;
        ChatViewActivity chatViewActivity = this.activity;
        switch (i) {
            case 0:
                ChatViewActivity.onRefreshDelayed(chatViewActivity);
                return;
            case 1:
                ChatViewActivity.onScrollDelayed(chatViewActivity);
                return;
            case 2:
                ChatViewActivity.onLoadDelayed(chatViewActivity);
                return;
            case 3:
                ChatViewActivity.onFocusDelayed(chatViewActivity);
                return;
            case 4:
                ChatViewActivity.onHideDelayed(chatViewActivity);
                return;
            case 5:
                ChatViewActivity.onShowDelayed(chatViewActivity);
                return;
            // A negative or out-of-range id also reaches onUpdateDelayed instead of failing.
            default:
                ChatViewActivity.onUpdateDelayed(chatViewActivity);
                return;
        }
    }
}
