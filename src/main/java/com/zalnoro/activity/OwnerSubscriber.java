package com.zalnoro.activity;

import rx.Subscriber;

/**
 * Subscriber that names the screen it works for. The shared UI-thread runnables
 * (MyActivityResponseRunnable and its siblings) receive the subscriber and reach the
 * screen through owner.
 */
public abstract class OwnerSubscriber<T> extends Subscriber<Object> {
    public final T owner;

    public OwnerSubscriber(T owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }
}
