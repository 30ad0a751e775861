package com.zalnoro.restaurant.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantListAdapter;

/**
 * One class serves both provider clicks and pull-to-refresh. $r8$classId picks the target, and the
 * two methods read the ids differently.
 */
public final class NewOrderFragment$$ExternalSyntheticLambda1 implements RestaurantListAdapter.SelectStaffClickInterFace, SwipeRefreshLayout.OnRefreshListener {
    public final int $r8$classId;
    public final Object f$0;

    public NewOrderFragment$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    // Opens the restaurant home screen for the selected provider.
    @Override
    public final void onClickService(int i, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // Id 1 expects a NewOrderFragment$2 in f$0; any other id expects a
        // RestaurantListActivity$2. Both send the provider under "data" to RestaurantHomeActivity.
        switch (this.$r8$classId) {
            case 1: {
                NewOrderFragment$2 subscriber = (NewOrderFragment$2) this.f$0;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", localServiceProvider);
                // The fragment path takes its context from requireActivity(), which throws if the
                // fragment is detached.
                Intent intent = new Intent(subscriber.this$0.requireActivity(), RestaurantHomeActivity.class);
                intent.putExtras(bundle);
                subscriber.this$0.startActivity(intent);
                return;
            }
            default: {
                RestaurantListActivity$2 subscriber = (RestaurantListActivity$2) this.f$0;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", localServiceProvider);
                Intent intent = new Intent(subscriber.this$0, RestaurantHomeActivity.class);
                intent.putExtras(bundle);
                subscriber.this$0.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Id 0 refreshes NewOrderFragment, 3 CurrentOrderFragment and 4 HistoryOrderFragment.
        // Every other id, including 1 and 2, is cast to RestaurantListActivity.
        switch (this.$r8$classId) {
            case 0:
                NewOrderFragment.runReloadData((NewOrderFragment) this.f$0);
                return;
            case 3:
                CurrentOrderFragment.$r8$lambda$sA4xzERrPUPir3DMhv_EjA3Mtf4((CurrentOrderFragment) this.f$0);
                return;
            case 4:
                HistoryOrderFragment.$r8$lambda$_CJiIAhD382PJF4zAZ1_qyBbzK0((HistoryOrderFragment) this.f$0);
                return;
            default:
                RestaurantListActivity.$r8$lambda$zMoMmVNqIZ9qS1REfq3FoYefNDo((RestaurantListActivity) this.f$0);
                return;
        }
    }
}
