/*
 * Runnable that subscribes this device to a Firebase Cloud Messaging topic, here the new group's
 * id, and attaches SubscribeTopicListener for success.
 */
package com.zalnoro.fireChat.createGroup;

import com.google.firebase.messaging.FirebaseMessaging;

public class SubscribeTopicTask implements Runnable {
    public final String topic;

    public SubscribeTopicTask(String topic) {
        this.topic = topic;
    }

    @Override
    public void run() {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener(new SubscribeTopicListener(this));
    }
}
