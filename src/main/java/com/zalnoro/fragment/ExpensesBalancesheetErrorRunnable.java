package com.zalnoro.fragment;

import android.util.Log;

import com.zalnoro.utils.Tools;

/**
 * Runs on the UI thread after a failed fetch: sets the no-data text and shows a no-connection
 * toast. Both strings are read from preferenceManager's JSON keys, and visibility is left
 * unchanged.
 */
class ExpensesBalancesheetErrorRunnable implements Runnable
{
    public final Throwable error;
    public final ExpensesBalancesheetSubscriber subscriber;

    public ExpensesBalancesheetErrorRunnable(final ExpensesBalancesheetSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    @Override
    public final void run() {
        this.subscriber.fragment.tv_no_data.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.toast(this.subscriber.fragment.getActivity(), new StringBuilder("").append(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), 1);
        Log.d("error", new StringBuilder().append("onError: ").append(this.error.getMessage()).append("").toString());
    }
}
