package com.zalnoro.chat;

/**
 * The send-file request of the group chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewGroupActivitySendMediaSubscriber {
    final ChatViewGroupActivity outer;

    ChatViewGroupActivitySendMediaSubscriber(ChatViewGroupActivity outer) {
        this.outer = outer;
    }
}
