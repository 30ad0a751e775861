/*
 * Connects row events from ServiceProviderDetailAdapter to the activity, reached through the
 * subscriber. A selection toggle goes to toggleSelection; a tap on a provider asks for fine
 * location before ServiceProviderDetailPermissionHandler opens the detail screen.
 */
package com.zalnoro.serviceProvider;

import android.Manifest;

import com.zalnoro.askPermission.Permissions;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.serviceProvider.adapter.ServiceProviderDetailAdapter;

class ServiceProviderStaffSelectListener implements ServiceProviderDetailAdapter.SelectStaffClickInterFace {
    final ServiceProviderDetailSubscriber subscriber;

    public ServiceProviderStaffSelectListener(ServiceProviderDetailSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSelect(int position, ServiceProviderDetailAdapter.selectStaffViewHolder holder) {
        subscriber.activity.toggleSelection(holder, position);
    }

    @Override
    public void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // Nothing opens unless the permission is granted, because only onGranted starts the detail
        // screen.
        Permissions.check(subscriber.activity /*context*/, Manifest.permission.ACCESS_FINE_LOCATION, null, new ServiceProviderDetailPermissionHandler(this, localServiceProvider));
    }
}
