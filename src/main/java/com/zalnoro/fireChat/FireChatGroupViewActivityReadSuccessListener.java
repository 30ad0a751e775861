/*
 * Success listener for a write about one chat message; it keeps the ChatData it was built with
 * and, on success, only reads that message's chat id.
 */
package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivityReadSuccessListener implements OnSuccessListener<Void> {
    public final ChatData chat;

    public FireChatGroupViewActivityReadSuccessListener(ChatData chatData) {
        this.chat = chatData;
    }

    @Override
    public final void onSuccess(Void r1) {
        this.chat.getChatId();
    }
}
