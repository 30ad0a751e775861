package com.zalnoro.chat;

/**
 * The emoji request of the one-to-one chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewActivityEmojiSubscriber {
    final ChatViewActivity outer;

    ChatViewActivityEmojiSubscriber(ChatViewActivity outer) {
        this.outer = outer;
    }
}
