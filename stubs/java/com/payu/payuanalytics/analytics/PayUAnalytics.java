// Stand-in for PayU analytics' com.payu.payuanalytics.analytics.PayUAnalytics (the pre-1.2 package;
// the served 1.2.0 moved the class). Analytics is an outside service: events only go to the log.
package com.payu.payuanalytics.analytics;

import android.content.Context;
import android.util.Log;

public class PayUAnalytics {

    private final String cacheName;

    private PayUAnalytics(String cacheName) {
        this.cacheName = cacheName;
    }

    public static PayUAnalytics getInstance(Context context, String cacheName) {
        return new PayUAnalytics(cacheName);
    }

    public void log(String event) {
        Log.i("PayUAnalytics", cacheName + ": " + event);
    }
}
