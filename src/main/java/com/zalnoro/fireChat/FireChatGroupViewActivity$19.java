package com.zalnoro.fireChat;

import com.google.firebase.messaging.FirebaseMessaging;

class FireChatGroupViewActivity$19 implements Runnable {
    public final String val$topic;

    public FireChatGroupViewActivity$19(String str) {
        this.val$topic = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(this.val$topic).addOnSuccessListener(new FireChatGroupViewActivity$19$1(this));
    }
}
