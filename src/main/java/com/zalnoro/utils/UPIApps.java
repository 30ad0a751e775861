/*
 * Maps a UPI handle suffix to the name of the app that issues it, with a generic label for any
 * suffix not in the table.
 */
package com.zalnoro.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The UPI app that owns a handle ("@ybl" is PhonePe, ...). */
public class UPIApps {

    private static final Map<String, String> APPS = new HashMap<>();

    static {
        APPS.put("@okaxis", "Google Pay");
        APPS.put("@okhdfcbank", "Google Pay");
        APPS.put("@okicici", "Google Pay");
        APPS.put("@oksbi", "Google Pay");
        APPS.put("@ybl", "PhonePe");
        APPS.put("@ibl", "PhonePe");
        APPS.put("@axl", "PhonePe");
        APPS.put("@paytm", "Paytm");
        APPS.put("@apl", "Amazon Pay");
        APPS.put("@upi", "BHIM");
    }

    public static String getStringAppName(String handle) {
        // Keys keep the "@" and are lower case, so "@YBL" finds PhonePe while "ybl" gets "UPI
        // app"; a null handle throws NullPointerException.
        String name = APPS.get(handle.toLowerCase(Locale.ROOT));
        return name == null ? "UPI app" : name;
    }
}
