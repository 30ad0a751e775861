package com.zalnoro.fireChat;

import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * f$0 must match the id: FireChatViewActivity for 0, FireChatGroupViewActivity for 1 and for
 * anything else. A mismatch throws ClassCastException.
 */
public final /* synthetic */ class FireChatViewActivityTaskRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ FireChatViewActivityTaskRunnable(Object obj, int i) {
        this.classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (classId) {
            case 0:
                ((FireChatViewActivity) this.f$0).swipeRefreshChat.setRefreshing(false);
                return;
            case 1:
                ((FireChatGroupViewActivity) this.f$0).swipeRefreshChat.setRefreshing(false);
                return;
            default:
                FireChatGroupViewActivity fireChatGroupViewActivity = (FireChatGroupViewActivity) this.f$0;
                // Hands the pending temporary paths to the image handler, then shows the wait
                // message in the error style.
                fireChatGroupViewActivity.setHandelImage(fireChatGroupViewActivity.filePathstemp);
                Tools.toast(fireChatGroupViewActivity, "Loading wait please", VariableBag.ERROR);
                return;
        }
    }
}
