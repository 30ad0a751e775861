package com.zalnoro.activity;

import com.zalnoro.networkResponce.CommonResponse;

import java.util.ArrayList;

/**
 * Reply of one logout in DashBoardActivity.logoutFromAllSociety: case 1 of
 * MyActivityResultRunnable goes on with the next society; a failed call shows the
 * no-internet toast (case 1 of SplashScreenRunnable) and stops the chain.
 */
public class LogoutSubscriber extends DashBoardSubscriber {
    public final ArrayList<String> societies;

    public LogoutSubscriber(DashBoardActivity activity, ArrayList<String> societies) {
        super(activity);
        this.societies = societies;
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new SplashScreenRunnable(this, 1));
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new MyActivityResultRunnable(1, societies, this, (CommonResponse) o));
    }
}
