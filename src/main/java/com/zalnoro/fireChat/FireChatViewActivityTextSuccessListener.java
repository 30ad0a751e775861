/*
 * Success callback bound to FireChatViewActivity. It passes the captured text and ChatData, with
 * the task result cast to Void, to onRecentCreated for id 0 or onMessageMarkedDeleted for any
 * other id.
 */
package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatViewActivityTextSuccessListener implements OnSuccessListener {
    public final int classId;
    public final ChatData chat;
    public final FireChatViewActivity activity;
    public final String text;

    @Override
    public final void onSuccess(Object result) {
        switch (classId) {
            case 0:
                FireChatViewActivity.onRecentCreated(activity, text, chat, (Void) result);
                return;
            default:
                FireChatViewActivity.onMessageMarkedDeleted(activity, text, chat, (Void) result);
                return;
        }
    }

    /**
     * Every id targets the same activity type, so the activity needs no cast and the choice of id
     * cannot cause a ClassCastException.
     */
    public FireChatViewActivityTextSuccessListener(FireChatViewActivity activity, String text, ChatData chat, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.text = text;
        this.chat = chat;
    }
}
