package com.zalnoro.chat;

/**
 * The delete-selected-messages request of the group chat as {@link ChatViewActivityResponseRunnable} names it; the screen subscribes to that request
 * inline, so this holds only the screen the result is for.
 */
final class ChatViewGroupActivitySelectedMessagesSubscriber {
    final ChatViewGroupActivity outer;

    ChatViewGroupActivitySelectedMessagesSubscriber(ChatViewGroupActivity outer) {
        this.outer = outer;
    }
}
