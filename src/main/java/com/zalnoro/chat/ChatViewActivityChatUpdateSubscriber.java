package com.zalnoro.chat;

/**
 * The message-change request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivityChatUpdateSubscriber {
    final ChatViewActivity outer;

    ChatViewActivityChatUpdateSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
