package com.zalnoro.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second click within a second of the one it passed on. */
public abstract class OnSingleClickListener implements View.OnClickListener {

    static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
