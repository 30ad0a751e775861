/*
 * Receives the server's reply to a message delete. Any onNext counts as success, whatever the
 * reply holds, and posts ChatDeleteRunnable to the UI thread to drop the message with this chatId.
 * An error is only logged, so the list keeps the message.
 */
package com.zalnoro.chat;

import android.util.Log;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

class ChatDeleteSubscriber extends Subscriber<CommonResponse> {
    public final ChatMessageActionsListener actionsListener;
    public final String chatId;

    public ChatDeleteSubscriber(final ChatMessageActionsListener chatMessageActionsListener, final String chatId) {
        this.actionsListener = chatMessageActionsListener;
        this.chatId = chatId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        Log.e("retrofitCall", "onError: " + t);
    }

    @Override
    public void onNext(final CommonResponse successResponse) {
        this.actionsListener.loadSubscriber.activity.runOnUiThread(new ChatDeleteRunnable(this, this.chatId));
    }
}
