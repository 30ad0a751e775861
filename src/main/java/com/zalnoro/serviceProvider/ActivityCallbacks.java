package com.zalnoro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.utils.FincasysDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * One listener type shared by several screens. classId picks how target is cast, so target must be
 * of the type that classId expects.
 */
public final class ActivityCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnMapClickListener,
        FincasysDialog.FincasysDialogListener {
    public final int classId;
    public final Object target;

    public ActivityCallbacks(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        // Id 1 and every other id both reload the list, then stop the refresh spinner 1.5 s later
        // through ActivityRunnable ids 1 and 2.
        switch (this.classId) {
            case 1: {
                ServiceProviderDetailActivity$2 permissionHandler = (ServiceProviderDetailActivity$2) this.target;
                permissionHandler.this$0.initCode("0", "0", "", "");
                new Handler().postDelayed(new ActivityRunnable(permissionHandler, 1), 1500);
                return;
            }
            default: {
                ServiceProviderDetailActivity$3 permissionHandler = (ServiceProviderDetailActivity$3) this.target;
                permissionHandler.this$0.initCode("0", "0", "", "");
                new Handler().postDelayed(new ActivityRunnable(permissionHandler, 2), 1500);
                return;
            }
        }
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        ServiceProviderDetailActivity.$r8$lambda$3jevGOPqWnC7uMHs31xeKfwoBEE(
                (ServiceProviderDetailActivity) this.target, fincasysDialog);
    }

    /**
     * Always casts target to NearByServiceProviderActivity, whatever classId is, and collapses the
     * details sheet.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        NearByServiceProviderActivity nearByServiceProviderActivity =
                (NearByServiceProviderActivity) this.target;
        nearByServiceProviderActivity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
