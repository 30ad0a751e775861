package com.zalnoro.activity;

import rx.Subscriber;

/**
 * Subscriber that names the screen it works for. The shared UI-thread runnables
 * (MyActivityResponseRunnable and its siblings) receive the subscriber and reach the
 * screen through this$0.
 */
public abstract class OwnerSubscriber<T> extends Subscriber<Object> {
    public final T this$0;

    public OwnerSubscriber(T owner) {
        this.this$0 = owner;
    }

    @Override
    public void onCompleted() {
    }
}
