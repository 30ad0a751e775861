package com.zalnoro.activity;

import com.zalnoro.networkResponce.MyUnitResponse;

/**
 * Units reply of the home (getMyUnits). The reply is applied on the UI thread by job 1 of
 * AddTenantActivityRunnable (cached under "myUnitResponse", the society's switches, the unit
 * header, the renewal and reminder dialogs); showLoading is its clickFilter (the member changed
 * the unit, so the society name is taken from the reply). Its add-unit entry opens the
 * registration through RegistrationClickListener.
 */
public class RegistrationSubscriber extends DashBoardSubscriber {
    public final boolean showLoading;

    public RegistrationSubscriber(DashBoardActivity activity, boolean showLoading) {
        super(activity);
        this.showLoading = showLoading;
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new DashBoardActivityReplyRunnable(activity, showLoading, 1));
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new AddTenantActivityRunnable(this, (MyUnitResponse) o, showLoading));
    }
}
