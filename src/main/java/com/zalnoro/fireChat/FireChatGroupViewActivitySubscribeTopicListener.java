package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivitySubscribeTopicListener implements OnSuccessListener<Void> {
    public final FireChatGroupViewActivitySubscribeTopicRunnable this$1;

    public FireChatGroupViewActivitySubscribeTopicListener(FireChatGroupViewActivitySubscribeTopicRunnable fireChatGroupViewActivity$18) {
        this.this$1 = fireChatGroupViewActivity$18;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Void r2) {
        String str = this.this$1.topic;
    }
}
