package com.zalnoro.fireChat;

import com.google.firebase.messaging.FirebaseMessaging;

class FireChatGroupViewActivitySubscribeTopicRunnable implements Runnable {
    public final String val$topic;

    public FireChatGroupViewActivitySubscribeTopicRunnable(String str) {
        this.val$topic = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseMessaging.getInstance().subscribeToTopic(this.val$topic).addOnSuccessListener(new FireChatGroupViewActivitySubscribeTopicListener(this));
    }
}
