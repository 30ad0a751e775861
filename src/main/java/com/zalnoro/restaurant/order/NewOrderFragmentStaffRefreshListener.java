/*
 * Serves both the adapter's provider-click callback and SwipeRefreshLayout's refresh callback from
 * one object, whose stored id and target decide what each callback does. onClickService opens
 * RestaurantHomeActivity from either a fragment subscriber or an activity subscriber. onRefresh
 * reloads one of four screens through their static entry points. Since ids 0 and 1 lead to
 * different targets in the two methods, an instance works only with the callback its id and target
 * were chosen for.
 */
package com.zalnoro.restaurant.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.restaurant.order.adapter.RestaurantListAdapter;

/**
 * One class serves both provider clicks and pull-to-refresh. classId picks the target, and the
 * two methods read the ids differently.
 */
public final class NewOrderFragmentStaffRefreshListener implements RestaurantListAdapter.SelectStaffClickInterFace, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction and read by both callbacks.
     */
    public final int classId;
    /**
     * Cast on every callback, so a wrong type fails with ClassCastException only at click or
     * refresh time.
     */
    public final Object target;

    public NewOrderFragmentStaffRefreshListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    // Opens the restaurant home screen for the selected provider.
    @Override
    public final void onClickService(int i, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        // Id 1 expects a NewOrderFragment$2 in target; any other id expects a
        // RestaurantListActivity$2. Both send the provider under "data" to RestaurantHomeActivity.
        switch (this.classId) {
            case 1: {
                NewOrderFragment$2 subscriber = (NewOrderFragment$2) this.target;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", localServiceProvider);
                // A fragment is not a Context, so the intent is built from requireActivity, which
                // throws if the fragment is detached.
                Intent intent = new Intent(subscriber.this$0.requireActivity(), RestaurantHomeActivity.class);
                intent.putExtras(bundle);
                subscriber.this$0.startActivity(intent);
                return;
            }
            default: {
                RestaurantListActivity$2 subscriber = (RestaurantListActivity$2) this.target;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", localServiceProvider);
                // Here the enclosing activity serves directly as the intent's context.
                Intent intent = new Intent(subscriber.this$0, RestaurantHomeActivity.class);
                intent.putExtras(bundle);
                subscriber.this$0.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Only ids 0, 3 and 4 are named; any other id, 1 included, casts target to
        // RestaurantListActivity.
        switch (this.classId) {
            case 0:
                NewOrderFragment.runReloadData((NewOrderFragment) this.target);
                return;
            case 3:
                CurrentOrderFragment.$r8$lambda$sA4xzERrPUPir3DMhv_EjA3Mtf4((CurrentOrderFragment) this.target);
                return;
            case 4:
                HistoryOrderFragment.$r8$lambda$_CJiIAhD382PJF4zAZ1_qyBbzK0((HistoryOrderFragment) this.target);
                return;
            default:
                RestaurantListActivity.$r8$lambda$zMoMmVNqIZ9qS1REfq3FoYefNDo((RestaurantListActivity) this.target);
                return;
        }
    }
}
