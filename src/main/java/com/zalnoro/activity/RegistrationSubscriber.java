package com.zalnoro.activity;

import com.zalnoro.networkResponce.MyUnitResponse;

/**
 * Units reply of the home (getMyUnits). The reply is cached under "myUnitResponse" for the
 * screens that read it. Its add-unit button opens the registration through
 * RegistrationClickListener.
 */
public class RegistrationSubscriber extends DashBoardSubscriber {
    public final boolean showLoading;

    public RegistrationSubscriber(DashBoardActivity activity, boolean showLoading) {
        super(activity);
        this.showLoading = showLoading;
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new DashBoardActivityLambda19(activity, showLoading, 1));
    }

    @Override
    public void onNext(Object o) {
        MyUnitResponse response = (MyUnitResponse) o;
        activity.preferenceManager.setObject("myUnitResponse", response);
        activity.runOnUiThread(new DashBoardActivityLambda19(activity, showLoading, 1));
    }
}
