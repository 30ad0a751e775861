/*
 * On each connectivity broadcast, asks ConnectivityManager for the active network and hands a
 * single true or false to the ConnectivityListner singleton.
 */
package com.zalnoro.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Receives CONNECTIVITY_ACTION and passes whether a network is connected to ConnectivityListner. */
public class InternetConnection extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as false rather than throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        ConnectivityListner.getInstance().changeState(info != null && info.isConnected());
    }
}
