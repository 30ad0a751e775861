/*
 * A Runnable that, when run, unsubscribes this device from the given FCM topic through
 * FirebaseMessaging and attaches a success listener that is handed this runnable to read the topic
 * back.
 */
package com.zalnoro.fireChat;

import com.google.firebase.messaging.FirebaseMessaging;

class FireChatGroupViewActivityUnsubscribeTopicRunnable implements Runnable {
    public final String topic;

    public FireChatGroupViewActivityUnsubscribeTopicRunnable(String topic) {
        this.topic = topic;
    }

    @Override
    public final void run() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(this.topic).addOnSuccessListener(new FireChatGroupViewActivityUnsubscribeTopicListener(this));
    }
}
