package com.zalnoro.registration;

import com.zalnoro.networkResponce.FloorUnitResponse;

import rx.Subscriber;

/**
 * Floors and units reply of RegistrationFilterFloorUnitFragment (named
 * RegistrationFilterFloorUnitFragment$1 in the build the leftovers come from), shown on the UI
 * thread by RegistrationResponseRunnable (6: failed call, 7: reply).
 */
public class FloorUnitFilterSubscriber extends Subscriber<FloorUnitResponse> {
    public final RegistrationFilterFloorUnitFragment fragment;

    public FloorUnitFilterSubscriber(RegistrationFilterFloorUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new RegistrationResponseRunnable(this, e, 6));
        }
    }

    @Override
    public void onNext(FloorUnitResponse response) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new RegistrationResponseRunnable(this, response, 7));
        }
    }
}
