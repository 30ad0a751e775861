package com.zalnoro.chat;

/**
 * The send-message request of the group chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewGroupActivitySendMessageSubscriber {
    final ChatViewGroupActivity outer;

    ChatViewGroupActivitySendMessageSubscriber(ChatViewGroupActivity outer) {
        this.outer = outer;
    }
}
