package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Both ids pass activity, text and chat in the same order. Swapping the id therefore swaps the
 * behaviour without any type error.
 */
public final class FireChatViewActivityTextSuccessListener implements OnSuccessListener {
    public final int classId;
    public final ChatData chat;
    public final FireChatViewActivity activity;
    public final String text;

    @Override
    public final void onSuccess(Object obj) {
        // Id 0 runs the first handler and any other id the second. The Void result is always null.
        switch (classId) {
            case 0:
                FireChatViewActivity.onRecentCreated(activity, text, chat, (Void) obj);
                return;
            default:
                FireChatViewActivity.onMessageMarkedDeleted(activity, text, chat, (Void) obj);
                return;
        }
    }

    public FireChatViewActivityTextSuccessListener(FireChatViewActivity fireChatViewActivity, String str, ChatData chatData, int i) {
        this.classId = i;
        activity = fireChatViewActivity;
        text = str;
        chat = chatData;
    }
}
