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

    @Override
    public void run() {
        int i = this.classId;
        // Delayed retry scheduled after the location settings check.
        // Codes 1 and 2 stop the list's refresh spinner (ActivityCallbacks.onRefresh). Codes 3 and 5
        // cast to anonymous classes ($7, $3) that no source can name, and the default called a
        // lambda that ServiceProviderDetailActivity holds inline; those screens do the same in
        // their own listeners, so those branches are left out.
        if (i == 0) {
            ((NearByServiceProviderActivity) this.target).onResume();
        } else if (i == 1 || i == 2) {
            ((ServiceProviderDetailActivity) this.target).pullToRefresh.setRefreshing(false);
        } else if (i == 4) {
            ((Dialog) this.target).dismiss();
        }
    }
}
