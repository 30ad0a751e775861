package com.zalnoro.NewProfile;

import com.zalnoro.networkResponce.LoginResponse;

import rx.Subscriber;

/**
 * Reply of ContactInfoFragment.callNetwork (the new mobile's OTP check), handed to the UI thread:
 * NewProfileRunnable case 1 stores it, case 2 reports a failed call.
 */
public class ContactInfoVerifySubscriber extends Subscriber<LoginResponse> {
    public final ContactInfoFragment outer;

    public ContactInfoVerifySubscriber(ContactInfoFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        outer.requireActivity().runOnUiThread(new NewProfileRunnable(2, this, e));
    }

    @Override
    public void onNext(LoginResponse response) {
        outer.requireActivity().runOnUiThread(new NewProfileRunnable(1, this, response));
    }
}
