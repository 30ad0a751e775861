/*
 * Success callback for a Google Play services task that has no result value. It is tied to the
 * ChatData given at construction, and on success it only reads that chat ID.
 */
package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivityDeleteSuccessListener implements OnSuccessListener<Void> {
    public final ChatData chat;

    public FireChatGroupViewActivityDeleteSuccessListener(ChatData chatData) {
        this.chat = chatData;
    }

    @Override
    public final void onSuccess(Void r1) {
        this.chat.getChatId();
    }
}
