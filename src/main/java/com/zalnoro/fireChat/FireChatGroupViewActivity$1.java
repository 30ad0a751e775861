package com.zalnoro.fireChat;

import com.zalnoro.chat.messageSwipe.SwipeControllerActions;

class FireChatGroupViewActivity$1 implements SwipeControllerActions {
    public FireChatGroupViewActivity$1() {
    }

    @Override // com.zalnoro.chat.messageSwipe.SwipeControllerActions
    public final void showReplyUI(int i) {
    }
}
