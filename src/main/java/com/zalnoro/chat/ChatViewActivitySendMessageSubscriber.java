package com.zalnoro.chat;

/**
 * The send-message request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivitySendMessageSubscriber {
    final ChatViewActivity outer;

    ChatViewActivitySendMessageSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
