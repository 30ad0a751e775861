/*
 * Click listener for the provider list adapter that forwards every event to the activity reached
 * through parent.this$0. A provider tap opens ServiceProviderMoreDetailActivity with the provider
 * as the Serializable "serviceProviderDetails" extra; a selection tap passes its position to
 * toggleSelection. Both behave exactly like the anonymous listener set in initcode.
 */
package com.zalnoro.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;

import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.zalnoro.serviceProviderOld.adapter.ServiceProviderDetailAdapter;

class ServiceProviderDetailStaffClickListener implements ServiceProviderDetailAdapter.SelectStaffClickInterFace {
    public final ServiceProviderDetailActivity$4 parent;

    public ServiceProviderDetailStaffClickListener(ServiceProviderDetailActivity$4 outer) {
        this.parent = outer;
    }

    @Override
    public final void onClickService(int i, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // The intent is built and started from the activity, since this listener has no context of
        // its own.
        Intent intent = new Intent(this.parent.this$0, ServiceProviderMoreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceProviderDetails", localServiceProvider);
        intent.putExtras(bundle);
        this.parent.this$0.startActivity(intent);
    }

    @Override
    public final void onSelect(int i, ServiceProviderDetailAdapter.selectStaffViewHolder selectstaffviewholder) {
        // toggleSelection has package access, so it is reachable from this class in the same
        // package.
        this.parent.this$0.toggleSelection(i);
    }
}
