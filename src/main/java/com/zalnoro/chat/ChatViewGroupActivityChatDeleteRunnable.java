package com.zalnoro.chat;

import com.zalnoro.networkResponce.ChatResponse;

public final class ChatViewGroupActivityChatDeleteRunnable implements Runnable {
    public final ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber;
    public final ChatResponse chatResponse;
    public final String chatId;

    public ChatViewGroupActivityChatDeleteRunnable(ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber, ChatResponse chatResponse, String chatId) {
        this.deleteSubscriber = deleteSubscriber;
        this.chatResponse = chatResponse;
        this.chatId = chatId;
    }

    @Override
    public final void run() {
        ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber = this.deleteSubscriber;
        ChatResponse chatResponse = this.chatResponse;
        // Runs on the UI thread. The message is found by its chat id, as an index captured when
        // the delete was requested points elsewhere once the list has shifted.
        for (int i = 0; i < chatResponse.getChat().size(); i++) {
            if (chatResponse.getChat().get(i).getChatId() != null && chatResponse.getChat().get(i).getChatId().equals(this.chatId)) {
                chatResponse.getChat().remove(i);
                break;
            }
        }
        deleteSubscriber.chatDelete.subscriber.activity.chatViewAdapter.UpdateData(chatResponse);
    }
}
