/*
 * Receives the result of one list request made by ServiceProviderDetailActivity.initCode, created
 * per request with the radius to apply. Results arrive on a new thread, so both paths post to the
 * UI thread: onNext hands the response to ServiceProviderDetailRunnable, while onError stops the
 * refresh spinner and shows the no-data panel.
 */
package com.zalnoro.serviceProvider;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;

import rx.Subscriber;

public class ServiceProviderDetailSubscriber extends Subscriber {
    final ServiceProviderDetailActivity activity;
    /**
     * Passed on unchanged to the runnable, where a non-blank value filters the returned rows.
     */
    String radius;

    public ServiceProviderDetailSubscriber(ServiceProviderDetailActivity activity, String radius) {
        this.activity = activity;
        this.radius = radius;
    }

    @Override
    public void onCompleted() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.pullToRefresh.setRefreshing(false);
            activity.psBar.setVisibility(View.GONE);
            activity.recyclerServiceProvider.setVisibility(View.GONE);
            activity.linLayNoData.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onNext(Object o) {
        ServiceProviderDetailsResponse response = (ServiceProviderDetailsResponse) o;
        activity.runOnUiThread(new ServiceProviderDetailRunnable(this, response, radius, 0));
    }
}
