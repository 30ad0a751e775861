package com.zalnoro.fireChat;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;

class FireChatGroupViewActivitySwipeActions implements SwipeControllerActions {
    public FireChatGroupViewActivitySwipeActions() {
    }

    @Override // com.zalnoro.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
    }
}
