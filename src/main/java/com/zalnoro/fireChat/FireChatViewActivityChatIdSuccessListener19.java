/*
 * On success of a Void task, reads the chat id of the ChatData captured at construction; nothing
 * else happens.
 */
package com.zalnoro.fireChat;

import com.zalnoro.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class FireChatViewActivityChatIdSuccessListener19 implements OnSuccessListener<Void> {
    public final ChatData chat;

    public FireChatViewActivityChatIdSuccessListener19(ChatData chatData) {
        this.chat = chatData;
    }

    public void onSuccess(Void result) {
        this.chat.getChatId();
    }
}
