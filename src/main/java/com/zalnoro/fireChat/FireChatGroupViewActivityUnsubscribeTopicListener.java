package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivityUnsubscribeTopicListener implements OnSuccessListener<Void> {
    public final FireChatGroupViewActivityUnsubscribeTopicRunnable this$1;

    public FireChatGroupViewActivityUnsubscribeTopicListener(FireChatGroupViewActivityUnsubscribeTopicRunnable fireChatGroupViewActivity$19) {
        this.this$1 = fireChatGroupViewActivity$19;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Void r2) {
        String str = this.this$1.topic;
    }
}
