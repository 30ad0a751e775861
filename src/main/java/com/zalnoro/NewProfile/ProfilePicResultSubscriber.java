package com.zalnoro.NewProfile;

import com.zalnoro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * Reply of a profile picture change (setProfilePictureNew), handed to the UI thread as case 5 of NewProfileRunnable. (NewProfileFragment
 * itself handles this reply inline.)
 */
class ProfilePicResultSubscriber extends Subscriber<ProfilePicResponse> {
    public final NewProfileFragment outer;

    ProfilePicResultSubscriber(NewProfileFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        outer.requireActivity().runOnUiThread(() -> outer.tools.stopLoading());
    }

    @Override
    public void onNext(ProfilePicResponse response) {
        outer.requireActivity().runOnUiThread(new NewProfileRunnable(5, this, response));
    }
}
