/*
 * Swipe controller actions whose reply callback has an empty body, so a swipe triggers no reply
 * action from here.
 */
package com.zalnoro.fireChat;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;

class FireChatViewActivitySwipeActions implements SwipeControllerActions {
    public FireChatViewActivitySwipeActions() {
    }

    @Override
    public void showReplyUI(int i) {
    }
}
