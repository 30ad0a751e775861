package com.zalnoro.utils;

import android.content.Context;
import android.net.Uri;

public class FileUtils {

    /** A readable file path for uri (content is copied into the cache folder). */
    public static String getRealPath(Context context, Uri uri) {
        return Tools.getFilePath(context, uri);
    }
}
