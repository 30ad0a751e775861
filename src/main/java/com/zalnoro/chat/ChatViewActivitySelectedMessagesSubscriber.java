package com.zalnoro.chat;

/**
 * The delete-selected-messages request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivitySelectedMessagesSubscriber {
    final ChatViewActivity outer;

    ChatViewActivitySelectedMessagesSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
