package com.zalnoro.chat;

public final class ChatDeleteRunnable implements Runnable {
    public final ChatDeleteSubscriber subscriber;
    public final int position;

    public ChatDeleteRunnable(final ChatDeleteSubscriber o, final int position) {
        this.subscriber = o;
        this.position = position;
    }

    @Override
    public void run() {
        // position is the index captured when the delete was requested. The list must still hold
        // that index, or remove throws.
        this.subscriber.actionsListener.loadSubscriber.activity.chatRespData.getChat().remove(this.position);
        this.subscriber.actionsListener.loadSubscriber.activity.chatViewAdapter.UpdateData(this.subscriber.actionsListener.loadSubscriber.activity.chatRespData);
    }
}
