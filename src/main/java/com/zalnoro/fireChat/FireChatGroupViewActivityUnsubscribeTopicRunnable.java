package com.zalnoro.fireChat;

import com.google.firebase.messaging.FirebaseMessaging;

class FireChatGroupViewActivityUnsubscribeTopicRunnable implements Runnable {
    public final String val$topic;

    public FireChatGroupViewActivityUnsubscribeTopicRunnable(String str) {
        this.val$topic = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(this.val$topic).addOnSuccessListener(new FireChatGroupViewActivityUnsubscribeTopicListener(this));
    }
}
