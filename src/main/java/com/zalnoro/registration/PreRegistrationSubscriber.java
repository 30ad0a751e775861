package com.zalnoro.registration;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Reply of the OTP request (addPreRegistration) of PrimaryUserRegistrationActivity (named
 * PrimaryUserRegistrationActivity$12 in the build the leftovers come from).
 * PreRegistrationResponseRunnable applies it on the UI thread; a failed call changes nothing.
 */
public class PreRegistrationSubscriber extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public PreRegistrationSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(new PreRegistrationResponseRunnable(this, response));
    }
}
