package com.zalnoro.activity;

import android.view.View;

import com.zalnoro.networkResponce.HomeMenuResponse;

/**
 * Home menu reply; case 4 of the shared runnable caches it, fills the menu grid and then asks for
 * the notification permission (GrantedToastPermissionHandler is created with this subscriber).
 * Without a reply the loader stops and the cached grid stays.
 */
public class DashBoardPermissions extends DashBoardSubscriber {

    public DashBoardPermissions(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> activity.ps_bar.setVisibility(View.GONE));
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new MyActivityResponseRunnable(4, this, (HomeMenuResponse) o));
    }
}
