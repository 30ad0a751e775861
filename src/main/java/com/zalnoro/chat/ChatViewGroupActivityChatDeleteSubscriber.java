package com.zalnoro.chat;

import android.util.Log;

import rx.Subscriber;

/**
 * Handles one delete request. onError only logs, so the message stays in the list.
 */
class ChatViewGroupActivityChatDeleteSubscriber extends Subscriber<Object> {
    public final ChatViewGroupActivityChatAdapterCallback chatDelete;
    public final String chatId;

    public ChatViewGroupActivityChatDeleteSubscriber(ChatViewGroupActivityChatAdapterCallback chatDelete, String chatId) {
        this.chatDelete = chatDelete;
        this.chatId = chatId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("retrofitCall", "onError: " + e.getMessage());
    }

    @Override
    public void onNext(Object commonResponse) {
        // Success removes the message with the requested chat id from the list the screen shows
        // now, which a reload may have replaced since the request.
        this.chatDelete.subscriber.activity.runOnUiThread(new ChatViewGroupActivityChatDeleteRunnable(this, this.chatDelete.subscriber.activity.chatRespData, this.chatId));
    }
}
