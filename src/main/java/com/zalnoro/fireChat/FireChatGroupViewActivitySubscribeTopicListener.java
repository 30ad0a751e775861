/*
 * Success listener for the topic subscription started by
 * FireChatGroupViewActivitySubscribeTopicRunnable; it holds that runnable as its owner so the
 * callback can reach the subscribed topic, which it reads and then drops.
 */
package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivitySubscribeTopicListener implements OnSuccessListener<Void> {
    public final FireChatGroupViewActivitySubscribeTopicRunnable owner;

    public FireChatGroupViewActivitySubscribeTopicListener(FireChatGroupViewActivitySubscribeTopicRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Void unused) {
        String topic = this.owner.topic;
    }
}
