/*
 * Success callback bound to one ChatData: once the task succeeds, it casts the result to Void and
 * reads that chat's id, keeping nothing.
 */
package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ChatSuccessListener implements OnSuccessListener {
    public final ChatData chat;

    public ChatSuccessListener(ChatData chatData) {
        this.chat = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChatData chatData = this.chat;
        // A null result passes this cast, while a result of any other type throws
        // ClassCastException here.
        Void result = (Void) obj;
        chatData.getChatId();
    }
}
