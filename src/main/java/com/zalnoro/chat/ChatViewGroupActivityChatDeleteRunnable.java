package com.zalnoro.chat;

import com.zalnoro.networkResponce.ChatResponse;

public final class ChatViewGroupActivityChatDeleteRunnable implements Runnable {
    public final ChatViewGroupActivityChatDeleteSubscriber f$0;
    public final ChatResponse f$1;
    public final int f$2;

    public ChatViewGroupActivityChatDeleteRunnable(ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber, ChatResponse chatResponse, int i) {
        this.f$0 = deleteSubscriber;
        this.f$1 = chatResponse;
        this.f$2 = i;
    }

    @Override
    public final void run() {
        ChatViewGroupActivityChatDeleteSubscriber deleteSubscriber = this.f$0;
        ChatResponse chatResponse = this.f$1;
        int pos = this.f$2;
        // Runs on the UI thread. pos must still index the same message: if the list shifted, the
        // wrong message is removed or IndexOutOfBoundsException is thrown.
        chatResponse.getChat().remove(pos);
        deleteSubscriber.chatDelete.this$0.this$0.chatViewAdapter.UpdateData(chatResponse);
    }
}
