package com.zalnoro.NewProfile;

import com.zalnoro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * Reply of a profile picture upload (setProfilePictureNew) while the profile sits in the home, handed to the UI thread as case 4 of NewProfileRunnable. (NewProfileFragment
 * itself handles this reply inline.)
 */
class ProfilePicUpdateSubscriber extends Subscriber<ProfilePicResponse> {
    public final NewProfileFragment outer;

    ProfilePicUpdateSubscriber(NewProfileFragment outer) {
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
        outer.requireActivity().runOnUiThread(new NewProfileRunnable(4, this, response));
    }
}
