package com.zalnoro.chat;

/**
 * The block/unblock request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivityChatStatusSubscriber {
    final ChatViewActivity outer;

    ChatViewActivityChatStatusSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
