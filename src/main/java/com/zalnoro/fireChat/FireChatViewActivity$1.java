package com.zalnoro.fireChat;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;

/**
 * Swipe callback for this screen; showReplyUI takes the int the swipe controller passes.
 */
class FireChatViewActivity$1 implements SwipeControllerActions {
    public FireChatViewActivity$1() {
    }

    @Override // com.zalnoro.chat.messageSwipe.SwipeControllerActions
    public void showReplyUI(int i) {
    }
}
