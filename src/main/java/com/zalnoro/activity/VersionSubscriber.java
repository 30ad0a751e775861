package com.zalnoro.activity;

import com.zalnoro.networkResponce.VersionResponse;

/**
 * Version check of the home. Case 1 of the shared runnable stores the share texts and the
 * language version, opens the force-update dialog for a newer version and downloads a newer
 * language table. A failed check is ignored.
 */
public class VersionSubscriber extends DashBoardSubscriber {

    public VersionSubscriber(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new MyActivityResponseRunnable(1, this, (VersionResponse) o));
    }
}
