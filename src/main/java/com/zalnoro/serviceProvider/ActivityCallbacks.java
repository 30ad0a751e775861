/*
 * Adapts one target object to three listeners: pull-to-refresh, map click and dialog button. Each
 * callback casts target to the screen it serves. Only onRefresh reads classId; onClick always
 * treats target as ServiceProviderDetailActivity and onMapClick always as
 * NearByServiceProviderActivity, so each registration must pass the matching screen.
 */
package com.zalnoro.serviceProvider;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnoro.utils.FincasysDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ActivityCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnMapClickListener,
        FincasysDialog.FincasysDialogListener {
    /**
     * NearByServiceProviderActivity passes 3 when it registers the map click listener, and
     * onMapClick ignores the id.
     */
    public final int classId;
    /**
     * Held as Object and cast inside each callback, so a wrong pairing only fails with
     * ClassCastException when the event fires.
     */
    public final Object target;

    public ActivityCallbacks(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        // Id 1 (the first list) reloads the chosen category, every other id (the list after the
        // back arrow dropped a filter) all of them; both stop the refresh spinner 1.5 s later
        // through ActivityRunnable ids 1 and 2. The target is ServiceProviderDetailActivity.
        ServiceProviderDetailActivity permissionHandler = (ServiceProviderDetailActivity) this.target;
        if (permissionHandler.location != null)
            permissionHandler.location.beginUpdates();
        switch (this.classId) {
            case 1: {
                permissionHandler.initCode(permissionHandler.selectedCatID, permissionHandler.selectedSubCatID, "", "");
                new Handler().postDelayed(new ActivityRunnable(permissionHandler, 1), 1500);
                return;
            }
            default: {
                permissionHandler.initCode("0", "0", "", "");
                new Handler().postDelayed(new ActivityRunnable(permissionHandler, 2), 1500);
                return;
            }
        }
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        // Hands the dialog to the screen's static confirmCallbackRequest, which takes the screen
        // instance as an explicit argument.
        ServiceProviderDetailActivity.confirmCallbackRequest(
                (ServiceProviderDetailActivity) this.target, fincasysDialog);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        NearByServiceProviderActivity nearByServiceProviderActivity =
                (NearByServiceProviderActivity) this.target;
        // In the shown flow, notifyMap installs this listener only after the permission callback
        // has created sheetBehavior, so the sheet exists by the time the map is tapped.
        nearByServiceProviderActivity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
