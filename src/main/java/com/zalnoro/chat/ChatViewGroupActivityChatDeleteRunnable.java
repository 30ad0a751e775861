package com.zalnoro.chat;

import com.zalnoro.networkResponce.ChatResponse;

public final class ChatViewGroupActivityChatDeleteRunnable implements Runnable {
    public final ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber;
    public final ChatResponse chatResponse;
    public final int pos;

    public ChatViewGroupActivityChatDeleteRunnable(ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber, ChatResponse chatResponse, int i) {
        this.deleteSubscriber = deleteSubscriber;
        this.chatResponse = chatResponse;
        this.pos = i;
    }

    @Override
    public final void run() {
        ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber = this.deleteSubscriber;
        ChatResponse chatResponse = this.chatResponse;
        int pos = this.pos;
        // Runs on the UI thread. pos must still index the same message: if the list shifted, the
        // wrong message is removed or IndexOutOfBoundsException is thrown.
        chatResponse.getChat().remove(pos);
        deleteSubscriber.chatDelete.subscriber.activity.chatViewAdapter.UpdateData(chatResponse);
    }
}
