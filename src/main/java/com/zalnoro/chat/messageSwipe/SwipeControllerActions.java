package com.zalnoro.chat.messageSwipe;

/**
 * Told which row the user swiped, so the chat can show that message as the one being replied to.
 */
public interface SwipeControllerActions {
    void showReplyUI(int position);
}
