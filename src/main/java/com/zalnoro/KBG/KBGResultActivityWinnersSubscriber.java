package com.zalnoro.KBG;

import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;

import rx.Subscriber;

/**
 * Receives the winners of a KBG game; the reply and an error are handled on the UI thread by
 * KBGNewActivitySubscriberRunnable (case 5 and the last case).
 */
public class KBGResultActivityWinnersSubscriber extends Subscriber<KBGGameResultHistoryResponse> {
    public final KBGResultActivity activity;

    public KBGResultActivityWinnersSubscriber(KBGResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, e, 6));
    }

    @Override
    public void onNext(KBGGameResultHistoryResponse response) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, response, 5));
    }
}
