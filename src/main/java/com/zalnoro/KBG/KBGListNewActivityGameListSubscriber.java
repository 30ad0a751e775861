package com.zalnoro.KBG;

import com.zalnoro.networkResponce.KBGGameListResponse;

import rx.Subscriber;

/**
 * Receives the KBG game list; the reply and an error are handled on the UI thread by
 * KBGNewActivitySubscriberRunnable (cases 1 and 2).
 */
public class KBGListNewActivityGameListSubscriber extends Subscriber<KBGGameListResponse> {
    public final KBGListNewActivity activity;

    public KBGListNewActivityGameListSubscriber(KBGListNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, e, 2));
    }

    @Override
    public void onNext(KBGGameListResponse response) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, response, 1));
    }
}
