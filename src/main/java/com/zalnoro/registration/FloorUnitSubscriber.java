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
    public final PrimaryUserRegistrationActivity activity;

    public FloorUnitSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, e, 2));
    }

    @Override
    public void onNext(FloorUnitResponse response) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, response, 3));
    }
}
