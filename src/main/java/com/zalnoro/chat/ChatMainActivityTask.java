package com.zalnoro.chat;

/**
 * Run some seconds after a delete of selected messages, when the reload has had time to answer:
 * the pull-to-refresh spinner of that chat stops (kind 2: one-to-one chat, 5: group chat).
 */
final class ChatMainActivityTask implements Runnable {
    private final Object subscriber;
    private final int kind;

    ChatMainActivityTask(Object subscriber, int kind) {
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((ChatViewActivitySelectedMessagesSubscriber) subscriber).outer.swipeRefreshChat.setRefreshing(false);
        } else {
            ((ChatViewGroupActivitySelectedMessagesSubscriber) subscriber).outer.swipeRefreshChat.setRefreshing(false);
        }
    }
}
