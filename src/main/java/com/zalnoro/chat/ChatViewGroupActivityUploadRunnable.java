package com.zalnoro.chat;

import android.view.View;

/**
 * Dispatches on classId. 0 passes target, uploaded and notificationId to the activity. Any other value treats target
 * as a ChatViewGroupActivity$10.
 */
public final class ChatViewGroupActivityUploadRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final boolean uploaded;
    public final int notificationId;

    /**
     * The argument order differs from the field order. id goes to notificationId, and classId picks the
     * branch in run().
     */
    public ChatViewGroupActivityUploadRunnable(int id, int classId, Object obj, boolean z) {
        this.classId = classId;
        this.target = obj;
        this.uploaded = z;
        this.notificationId = id;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$fHnRo52uC23ogerTz7oLVLtqlXk((ChatViewGroupActivity) this.target, this.uploaded, this.notificationId);
                return;
            default:
                ChatViewGroupActivity$10 uploadCallback = (ChatViewGroupActivity$10) this.target;
                boolean z = this.uploaded;
                int id = this.notificationId;
                // When uploaded is false nothing happens. When it is true, the reply bar is hidden,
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
