package com.zalnoro.serviceProvider;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Dispatches by classId, and target must match it. 0 retries location, 1 and 2 stop refreshing, 3
 * shows the no-data state, 4 dismisses a dialog, 5 hides progress, and any other id calls
 * ServiceProviderDetailActivity.
 */
public final class ActivityRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = this.classId;
        // Delayed retry scheduled after the location settings check.
        if (i == 0) {
            ((NearByServiceProviderActivity) this.target).onResume();
        } else if (i == 1) {
            ((ServiceProviderDetailActivity$2) this.target)
                    .this$0.pullToRefresh.setRefreshing(false);
        } else if (i == 2) {
            ((ServiceProviderDetailActivity$3) this.target)
                    .this$0.pullToRefresh.setRefreshing(false);
        } else if (i == 3) {
            // Request failure: stops refreshing, hides the list and the call-back layout, and
            // shows the no-data text plus a short toast.
            ServiceProviderDetailActivity$7 owner =
                    (ServiceProviderDetailActivity$7) this.target;
            owner.this$0.pullToRefresh.setRefreshing(false);
            owner.this$0.psBar.setVisibility(View.GONE);
            owner.this$0.linLayNoData.setVisibility(View.VISIBLE);
            owner.this$0.relLayCallBack.setVisibility(View.GONE);
            owner.this$0.recyclerServiceProvider.setVisibility(View.GONE);
            ServiceProviderDetailActivity serviceProviderDetailActivity =
                    owner.this$0;
            serviceProviderDetailActivity.ServiceProviderDetailActivitytvNodataAvailable
                    .setText(serviceProviderDetailActivity
                            .preferenceManager.getJSONKeyStringObject("no_data"));
            ServiceProviderDetailActivity serviceProviderDetailActivity2 =
                    owner.this$0;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                            serviceProviderDetailActivity2,
                            serviceProviderDetailActivity2.preferenceManager.getJSONKeyStringObject(
                                    "no_internet_connection"),
                            0)
                    .show();
        } else if (i == 4) {
            ((Dialog) this.target).dismiss();
        } else if (i == 5) {
            ServiceProviderMoreDetailActivity$3 subscriber =
                    (ServiceProviderMoreDetailActivity$3) this.target;
            subscriber.this$0.ps_bar.setVisibility(View.GONE);
            ServiceProviderMoreDetailActivity serviceProviderMoreDetailActivity =
                    subscriber.this$0;
            Toast.makeText(
                            serviceProviderMoreDetailActivity,
                            "" + serviceProviderMoreDetailActivity.preferenceManager
                                            .getJSONKeyStringObject("no_internet_connection"),
                            0)
                    .show();
        } else {
            ServiceProviderDetailActivity.$r8$lambda$5o72stKjuv0_b7BN_dOnGst77GI(
                    (ServiceProviderDetailActivity) this.target);
        }
    }
}
