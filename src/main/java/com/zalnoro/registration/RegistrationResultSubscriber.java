package com.zalnoro.registration;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Reply of the registration (sentRegistrationsPrimaryMember), named
 * PrimaryUserRegistrationActivity$32 in the build the leftovers come from. Cases 5 (reply) and 4
 * (failed call) of RegistrationResponseRunnable apply it on the UI
 * thread; ClickDispatcher (id 3) closes the screen from its dialog.
 */
public class RegistrationResultSubscriber extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity activity;

    public RegistrationResultSubscriber(PrimaryUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, e, 4));
    }

    @Override
    public void onNext(CommonResponse response) {
        activity.runOnUiThread(new RegistrationResponseRunnable(this, response, 5));
    }
}
