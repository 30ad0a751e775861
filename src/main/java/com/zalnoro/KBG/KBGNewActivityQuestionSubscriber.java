package com.zalnoro.KBG;

import com.zalnoro.networkResponce.KBGQuestionResponse;

import rx.Subscriber;

/**
 * Receives the questions of a KBG game; the reply and an error are handled on the UI thread by
 * KBGNewActivitySubscriberRunnable (cases 0 and 3).
 */
public class KBGNewActivityQuestionSubscriber extends Subscriber<KBGQuestionResponse> {
    public final KBGNewActivity activity;

    public KBGNewActivityQuestionSubscriber(KBGNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, e, 3));
    }

    @Override
    public void onNext(KBGQuestionResponse response) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, response, 0));
    }
}
