// Stand-in for the fork's gallery picker class
// com.ajit.pingplacepicker.galleryimagepicker.utils.PViewSizeUtils: double-tap guard.
package com.ajit.pingplacepicker.galleryimagepicker.utils;

import android.os.SystemClock;

public class PViewSizeUtils {

    private static long lastClick;

    /** True when called again within half a second of the previous call. */
    public static boolean onDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = now - lastClick < 500;
        lastClick = now;
        return doubleClick;
    }
}
