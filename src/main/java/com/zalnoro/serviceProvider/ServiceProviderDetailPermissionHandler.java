/*
 * Opens the detail screen for one provider once the location permission is granted.
 * ServiceProviderStaffSelectListener.onClickService builds it with the tapped row and reaches the
 * activity through its subscriber.
 */
package com.zalnoro.serviceProvider;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.askPermission.PermissionHandler;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;

class ServiceProviderDetailPermissionHandler extends PermissionHandler {
    private final ServiceProviderStaffSelectListener listener;
    private final ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;

    public ServiceProviderDetailPermissionHandler(ServiceProviderStaffSelectListener listener, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        this.listener = listener;
        this.localServiceProvider = localServiceProvider;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(listener.subscriber.activity, ServiceProviderMoreDetailActivity.class);
        Bundle bundle = new Bundle();
        // The whole row goes to the next screen as a Serializable under "serviceProviderDetails".
        bundle.putSerializable("serviceProviderDetails", localServiceProvider);
        intent.putExtras(bundle);
        listener.subscriber.activity.startActivity(intent);
    }
}
