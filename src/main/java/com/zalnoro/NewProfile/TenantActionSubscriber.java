package com.zalnoro.NewProfile;

import com.zalnoro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * Reply of the tenant removal (removeTenantNew), handed to the UI thread as case 3 of NewProfileRunnable. (NewProfileFragment
 * itself handles this reply inline.)
 */
class TenantActionSubscriber extends Subscriber<CommonResponse> {
    public final NewProfileFragment outer;

    TenantActionSubscriber(NewProfileFragment outer) {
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
    public void onNext(CommonResponse response) {
        outer.requireActivity().runOnUiThread(new NewProfileRunnable(3, this, response));
    }
}
