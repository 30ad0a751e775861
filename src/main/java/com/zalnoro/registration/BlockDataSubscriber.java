package com.zalnoro.registration;

import com.zalnoro.networkResponce.BlockResponse;

import rx.Subscriber;

/**
 * Blocks and registration settings of the society (getBlocksCategory) for
 * PrimaryUserRegistrationActivity (named PrimaryUserRegistrationActivity$25 in the build the
 * leftovers come from). Case 1 of RegistrationResponseRunnable
 * applies the reply on the UI thread, RegistrationErrorRunnable a
 * failed call.
 */
public class BlockDataSubscriber extends Subscriber<BlockResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public BlockDataSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new RegistrationErrorRunnable(this, 1));
    }

    @Override
    public void onNext(BlockResponse response) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, response, 1));
    }
}
