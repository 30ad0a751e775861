package com.zalnoro.registration;

import com.zalnoro.networkResponce.BlockResponse;

import rx.Subscriber;

/**
 * Block list of SelectBlockRegistrationActivity (named SelectBlockRegistrationActivity$1 in the
 * build the leftovers come from). Results are delivered on a new background thread, so each
 * callback posts its work back with runOnUiThread: branch 0 of the result Runnable either forwards
 * the single block or shows the list, branch 0 of the error Runnable shows the no-data text and a
 * no-internet toast.
 */
public class SelectBlockSubscriber extends Subscriber<BlockResponse> {
    public final SelectBlockRegistrationActivity activity;

    public SelectBlockSubscriber(SelectBlockRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new RegistrationErrorRunnable(this, 0));
    }

    @Override
    public void onNext(BlockResponse response) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, response, 0));
    }
}
