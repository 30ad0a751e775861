package com.zalnoro.chat;

import com.zalnoro.networkResponce.ChatResponse;

import java.util.List;

public final class ChatDeleteRunnable implements Runnable {
    public final ChatDeleteSubscriber subscriber;
    public final String chatId;

    public ChatDeleteRunnable(final ChatDeleteSubscriber o, final String chatId) {
        this.subscriber = o;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        // The message is found by its chat id: an index captured when the delete was requested
        // points elsewhere once an earlier delete or a reload has changed the list.
        final List<ChatResponse.Chat> chats = this.subscriber.actionsListener.loadSubscriber.activity.chatRespData.getChat();
        for (int i = 0; i < chats.size(); ++i) {
            if (chats.get(i).getChatId() != null && chats.get(i).getChatId().equals(this.chatId)) {
                chats.remove(i);
                break;
            }
        }
        this.subscriber.actionsListener.loadSubscriber.activity.chatViewAdapter.UpdateData(this.subscriber.actionsListener.loadSubscriber.activity.chatRespData);
    }
}
