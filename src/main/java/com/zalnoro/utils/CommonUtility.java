/*
 * Small helpers for screens: one sends debug text to the log, the other opens the payment page in
 * whatever app handles the URL.
 */
package com.zalnoro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonUtility {

    /**
     * The message goes to the log only; nothing is shown to the user.
     */
    public static void toastMessageDebug(String message) {
        Tools.log("CommonUtility", message);
    }

    /** Opens the society's payment page (PreferenceManager.getPaymentUrl) for the unit and user. */
    public static void startPaymentLoadActivity(Activity activity, String unitId, String isApp, String whereFrom,
                                                String userId, String userName, String email, String profile,
                                                String blockName, String unitName, boolean fromApp) {
        // Uri.Builder encodes each value and appends the parameters in this order after any query
        // the base URL already has; fromApp is sent as "1" or "0".
        Uri uri = Uri.parse(new PreferenceManager(activity).getPaymentUrl()).buildUpon()
                .appendQueryParameter("unit_id", unitId)
                .appendQueryParameter("is_app", isApp)
                .appendQueryParameter("where_from", whereFrom)
                .appendQueryParameter("user_id", userId)
                .appendQueryParameter("user_name", userName)
                .appendQueryParameter("user_email", email)
                .appendQueryParameter("user_profile", profile)
                .appendQueryParameter("block_name", blockName)
                .appendQueryParameter("unit_name", unitName)
                .appendQueryParameter("from_app", fromApp ? "1" : "0")
                .build();
        // ACTION_VIEW lets the system pick the app that opens the page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
