/*
 * Runs follow-up UI work for either chat screen. Ids 0 and 1 stop the pull-to-refresh spinner of
 * the one-to-one or group screen. Any other id passes the group screen's pending file paths to
 * setHandelImage and shows a wait toast.
 */
package com.zalnoro.fireChat;

import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * activity must match the id: FireChatViewActivity for 0, FireChatGroupViewActivity for 1 and for
 * anything else. A mismatch throws ClassCastException.
 */
public final class FireChatViewActivityTaskRunnable implements Runnable {
    public final int classId;
    public final Object activity;

    public FireChatViewActivityTaskRunnable(Object obj, int i) {
        this.classId = i;
        this.activity = obj;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                ((FireChatViewActivity) this.activity).swipeRefreshChat.setRefreshing(false);
                return;
            case 1:
                ((FireChatGroupViewActivity) this.activity).swipeRefreshChat.setRefreshing(false);
                return;
            default:
                FireChatGroupViewActivity fireChatGroupViewActivity = (FireChatGroupViewActivity) this.activity;
                // filePathstemp is read when run, not at construction, so the list passed in is
                // whatever it holds at that moment.
                fireChatGroupViewActivity.setHandelImage(fireChatGroupViewActivity.filePathstemp);
                Tools.toast(fireChatGroupViewActivity, "Loading wait please", VariableBag.ERROR);
                return;
        }
    }
}
