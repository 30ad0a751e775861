/*
 * Swipe actions whose reply hook ignores the swiped position, so a swipe opens no reply UI.
 */
package com.zalnoro.fireChat;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;

class FireChatGroupViewActivitySwipeActions implements SwipeControllerActions {
    public FireChatGroupViewActivitySwipeActions() {
    }

    @Override
    public final void showReplyUI(int i) {
    }
}
