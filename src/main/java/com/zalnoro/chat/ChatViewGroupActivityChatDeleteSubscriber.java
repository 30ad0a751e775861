package com.zalnoro.chat;

import android.util.Log;

import rx.Subscriber;

/**
 * Handles one delete request. onError only logs, so the message stays in the list.
 */
class ChatViewGroupActivityChatDeleteSubscriber extends Subscriber<Object> {
    public final ChatViewGroupActivityChatAdapterCallback chatDelete;
    public final int pos;

    public ChatViewGroupActivityChatDeleteSubscriber(ChatViewGroupActivityChatAdapterCallback chatDelete, int i) {
        this.chatDelete = chatDelete;
        this.pos = i;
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
        // Success removes the position captured when the delete was requested, from the shared
        // chatResponse list.
        this.chatDelete.subscriber.activity.runOnUiThread(new ChatViewGroupActivityChatDeleteRunnable(this, this.chatDelete.chatResponse, this.pos));
    }
}
