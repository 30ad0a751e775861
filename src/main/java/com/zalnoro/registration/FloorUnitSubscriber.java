package com.zalnoro.registration;

import com.zalnoro.networkResponce.FloorUnitResponse;

import rx.Subscriber;

/**
 * Floors of the chosen block (getFloorandUnit) for PrimaryUserRegistrationActivity (named
 * PrimaryUserRegistrationActivity$28 in the build the leftovers come from). Cases 3 (reply) and 2
 * (failed call) of RegistrationResponseRunnable apply it on the UI
 * thread.
 */
public class FloorUnitSubscriber extends Subscriber<FloorUnitResponse> {
    public final PrimaryUserRegistrationActivity this$0;

    public FloorUnitSubscriber(PrimaryUserRegistrationActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new RegistrationResponseRunnable(this, e, 2));
    }

    @Override
    public void onNext(FloorUnitResponse response) {
        this$0.runOnUiThread(new RegistrationResponseRunnable(this, response, 3));
    }
}
