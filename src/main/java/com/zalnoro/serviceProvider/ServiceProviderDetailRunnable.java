/*
 * Applies one provider-list response to ServiceProviderDetailActivity on the UI thread;
 * ServiceProviderDetailSubscriber.onNext posts it with classId 0, the response as payload and the
 * radius as extra, and any other classId does nothing. It clears the search, stops the refresh
 * spinner and shows the banners. On status "200" it stores the rows, cut by radius when one is
 * given, gives them to a reused or new adapter, shows the list or the no-data panel, and attaches
 * the selection listener. Any other status shows the no-data panel.
 */
package com.zalnoro.serviceProvider;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.serviceProvider.adapter.ServiceProviderDetailAdapter;
import com.google.gson.Gson;

import java.io.Serializable;

import rx.Observer;

public final class ServiceProviderDetailRunnable implements Runnable {
    private final int classId;
    private final Observer target;
    private final Serializable payload;
    private final Object extra;

    public ServiceProviderDetailRunnable(Observer target, Serializable payload, Object extra, int classId) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void run() {
        switch (classId) {
            case 0:
                final ServiceProviderDetailSubscriber subscriber = (ServiceProviderDetailSubscriber) target;
                final ServiceProviderDetailsResponse response = (ServiceProviderDetailsResponse) payload;
                final String radius = (String) extra;
                final ServiceProviderDetailActivity activity = subscriber.activity;
                // Empties the search box before new rows arrive, so they are not shown under an
                // old query.
                activity.imgClose();
                String jsonObject = new Gson().toJson(response);
                activity.pullToRefresh.setRefreshing(false);
                // The banners that come with the list are shown whatever its status.
                activity.setSlider(response);
                if (response.getStatus().equalsIgnoreCase("200")) {
                    activity.recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(activity));
                    activity.psBar.setVisibility(View.GONE);
                    activity.relLayCallBack.setVisibility(View.GONE);
                    activity.recyclerServiceProvider.setVisibility(View.VISIBLE);
                    activity.linLayNoData.setVisibility(View.GONE);
                    activity.localServiceProviders = response.getLocalServiceProvider();
                    if (radius != null && radius.trim().length() > 0) {
                        // The response is updated as well, so the adapter gets the same list that
                        // selection positions index into.
                        activity.localServiceProviders = activity.getFilteredDataWithRadius(activity.localServiceProviders, radius);
                        response.setLocalServiceProvider(activity.localServiceProviders);
                    }
                    // The adapter is kept across refreshes and filters; only the first successful
                    // response creates it and attaches it to the list.
                    if (activity.serviceProviderDetailAdapter != null) {
                        activity.serviceProviderDetailAdapter.UpdateData(response);
                    } else {
                        activity.serviceProviderDetailAdapter = new ServiceProviderDetailAdapter(activity, response);
                        activity.recyclerServiceProvider.setAdapter(activity.serviceProviderDetailAdapter);
                    }

                    // Visibility depends on the final list, so a radius that removes every row
                    // shows the no-data panel.
                    if (activity.localServiceProviders.size() > 0) {
                        activity.psBar.setVisibility(View.GONE);
                        activity.relLayCallBack.setVisibility(View.GONE);
                        activity.recyclerServiceProvider.setVisibility(View.VISIBLE);
                        activity.linLayNoData.setVisibility(View.GONE);
                    } else {
                        activity.psBar.setVisibility(View.GONE);
                        activity.relLayCallBack.setVisibility(View.GONE);
                        activity.recyclerServiceProvider.setVisibility(View.GONE);
                        activity.linLayNoData.setVisibility(View.VISIBLE);
                    }
                    // Attached again on each response, tying row events to the subscriber of the
                    // latest request.
                    activity.serviceProviderDetailAdapter.setUpListner(new ServiceProviderStaffSelectListener(subscriber));

                } else {

                    activity.relLayCallBack.setVisibility(View.GONE);
                    activity.psBar.setVisibility(View.GONE);
                    activity.recyclerServiceProvider.setVisibility(View.GONE);
                    activity.linLayNoData.setVisibility(View.VISIBLE);
                    activity.ServiceProviderDetailActivitytvNodataAvailable.setText(activity.preferenceManager.getJSONKeyStringObject("no_data"));

                }
                break;
        }
    }

}
