/*
 * A Runnable that, when run, subscribes this device to the given FCM topic through
 * FirebaseMessaging and attaches a success listener that is handed this runnable to read the topic
 * back.
 */
package com.zalnoro.fireChat;

import com.google.firebase.messaging.FirebaseMessaging;

class FireChatGroupViewActivitySubscribeTopicRunnable implements Runnable {
    public final String topic;

    public FireChatGroupViewActivitySubscribeTopicRunnable(String topic) {
        this.topic = topic;
    }

    @Override
    public final void run() {
        FirebaseMessaging.getInstance().subscribeToTopic(this.topic).addOnSuccessListener(new FireChatGroupViewActivitySubscribeTopicListener(this));
    }
}
