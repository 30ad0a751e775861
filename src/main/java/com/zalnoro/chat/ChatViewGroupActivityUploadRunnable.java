package com.zalnoro.chat;

import android.view.View;

/**
 * Dispatches on $r8$classId. 0 passes f$0, f$1 and f$2 to the activity. Any other value treats f$0
 * as a ChatViewGroupActivity$10.
 */
public final class ChatViewGroupActivityUploadRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;
    public final int f$2;

    /**
     * The argument order differs from the field order. id goes to f$2, and classId picks the
     * branch in run().
     */
    public ChatViewGroupActivityUploadRunnable(int id, int classId, Object obj, boolean z) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = z;
        this.f$2 = id;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$fHnRo52uC23ogerTz7oLVLtqlXk((ChatViewGroupActivity) this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewGroupActivity$10 uploadCallback = (ChatViewGroupActivity$10) this.f$0;
                boolean z = this.f$1;
                int id = this.f$2;
                // When f$1 is false nothing happens. When it is true, the reply bar is hidden,
                // chats reload and notification id is cancelled.
                if (z) {
                    uploadCallback.this$0.unread_Count++;
                    uploadCallback.this$0.flag_read = "1 ";
                    uploadCallback.this$0.rlReplyLayout.setVisibility(View.GONE);
                    uploadCallback.this$0.getChats();
                    uploadCallback.this$0.mNotifyManager.cancel(id);
                    return;
                }
                return;
        }
    }
}
