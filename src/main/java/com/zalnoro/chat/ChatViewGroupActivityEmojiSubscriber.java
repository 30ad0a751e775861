package com.zalnoro.chat;

/**
 * The emoji request of the group chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewGroupActivityEmojiSubscriber {
    final ChatViewGroupActivity outer;

    ChatViewGroupActivityEmojiSubscriber(ChatViewGroupActivity outer) {
        this.outer = outer;
    }
}
