package com.zalnoro.chat;

/**
 * The message-list request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivityChatsSubscriber {
    final ChatViewActivity outer;

    ChatViewActivityChatsSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
