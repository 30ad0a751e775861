package com.zalnoro.chat;

/**
 * The emoji request of the chat home as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatMainActivityEmojiSubscriber {
    final ChatMainActivity outer;

    ChatMainActivityEmojiSubscriber(ChatMainActivity outer) {
        this.outer = outer;
    }
}
