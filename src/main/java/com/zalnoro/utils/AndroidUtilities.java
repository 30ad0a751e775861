package com.zalnoro.utils;

import android.net.Uri;

import com.zalnoro.AppLevel;

import java.io.File;

public class AndroidUtilities {

    /** True when uri is a file inside this app's private data folder (such a share is refused). */
    public static boolean isInternalUri(Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String path = new File(uri.getPath()).getCanonicalPath();
            String dataDir = new File(AppLevel.getInstance().getApplicationInfo().dataDir).getCanonicalPath();
            return path.startsWith(dataDir);
        } catch (Exception e) {
            return true;
        }
    }

    /** Success callback of a task whose result the caller ignores. */
    public static void onTaskDone(Void result) {
        Tools.log("AndroidUtilities", "task done");
    }
}
