package com.zalnoro.fragment;

import android.util.Log;
import android.view.View;

import com.zalnoro.utils.Tools;

/**
 * Runs on the UI thread after a failed fetch: stops the refresh spinner, hides the progress bar,
 * shows the no-data text and a no-connection toast. Both strings are read from preferenceManager's
 * JSON keys.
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
        this.subscriber.fragment.swipe.setRefreshing(false);
        this.subscriber.fragment.ps_bar.setVisibility(View.GONE);
        this.subscriber.fragment.tv_no_data.setVisibility(View.VISIBLE);
        this.subscriber.fragment.tv_no_data.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        Tools.toast(this.subscriber.fragment.getActivity(), new StringBuilder("").append(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), 1);
        Log.d("error", new StringBuilder().append("onError: ").append(this.error.getMessage()).append("").toString());
    }
}
