/*
 * Success listener for the topic unsubscription started by
 * FireChatGroupViewActivityUnsubscribeTopicRunnable; it holds that runnable as its owner so the
 * callback can reach the topic, which it reads and then drops.
 */
package com.zalnoro.fireChat;

import com.google.android.gms.tasks.OnSuccessListener;

class FireChatGroupViewActivityUnsubscribeTopicListener implements OnSuccessListener<Void> {
    public final FireChatGroupViewActivityUnsubscribeTopicRunnable owner;

    public FireChatGroupViewActivityUnsubscribeTopicListener(FireChatGroupViewActivityUnsubscribeTopicRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Void result) {
        String topic = this.owner.topic;
    }
}
