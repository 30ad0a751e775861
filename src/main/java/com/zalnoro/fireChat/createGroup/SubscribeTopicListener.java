/*
 * Success callback for the topic subscription; it keeps the task that created it so that task's
 * topic can be read once the subscription completes.
 */
package com.zalnoro.fireChat.createGroup;

import com.google.android.gms.tasks.OnSuccessListener;

class SubscribeTopicListener implements OnSuccessListener<Void> {
    public final SubscribeTopicTask outer;

    public SubscribeTopicListener(SubscribeTopicTask subscribeTopicTask) {

        this.outer = subscribeTopicTask;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        String msg = this.outer.topic;
    }
}
