package com.zalnoro.KBG;

import android.app.Dialog;

import com.zalnoro.networkResponce.KBGSubmitResultResponse;

import rx.Subscriber;

/**
 * Receives the reply to a submitted result. The dialog that sent it (quit, time up or game over)
 * goes to KBGNewActivitySubmitRunnable, which closes it on success; an error goes to
 * KBGNewActivitySubscriberRunnable (case 4).
 */
public class KBGNewActivitySubmitSubscriber extends Subscriber<KBGSubmitResultResponse> {
    public final KBGNewActivity activity;
    public final Dialog dialog;

    public KBGNewActivitySubmitSubscriber(KBGNewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new KBGNewActivitySubscriberRunnable(this, e, 4));
    }

    @Override
    public void onNext(KBGSubmitResultResponse response) {
        activity.runOnUiThread(new KBGNewActivitySubmitRunnable(this, response, dialog));
    }
}
