package com.zalnoro.chat;

import com.zalnoro.networkResponce.ChatResponse;

import rx.Subscriber;

/**
 * Loads chats. Both outcomes are posted to the UI thread through
 * ChatViewActivityResponseRunnable, with 13 for data and 14 for errors.
 */
class ChatViewGroupActivityChatsSubscriber extends Subscriber<Object> {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivityChatsSubscriber(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.activity.runOnUiThread(new ChatViewActivityResponseRunnable(this, e, 14));
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes every emitted item is a ChatResponse. Any other type throws
        // ClassCastException before anything is posted.
        this.activity.runOnUiThread(new ChatViewActivityResponseRunnable(this, (ChatResponse) response, 13));
    }
}
