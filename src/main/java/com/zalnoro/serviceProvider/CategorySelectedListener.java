/*
 * Reacts to a category spinner choice by storing the category id for that position. When a current
 * location exists, it collapses the details sheet and requests providers for that category;
 * otherwise it only shows a localized failure toast.
 */
package com.zalnoro.serviceProvider;

import android.view.View;
import android.widget.AdapterView;

import com.zalnoro.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final NearByServiceProviderActivity.CategorySubscriber owner;


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public CategorySelectedListener(NearByServiceProviderActivity.CategorySubscriber subscriber){
        this.owner = subscriber;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes serviceProviderId, which runs parallel to the spinner's names, so
        // position 0 yields the empty id of All Category.
        this.owner.activity.selectCatId = this.owner.activity.serviceProviderId.get(i);
        if (this.owner.activity.currentLocation != null) {
            this.owner.activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            this.owner.activity.getServiceProvider(this.owner.activity.selectCatId);
            return;
        }
        NearByServiceProviderActivity nearByServiceProviderActivity = this.owner.activity;
        Tools.toast(nearByServiceProviderActivity, nearByServiceProviderActivity.preferenceManager.getJSONKeyStringObject("failed_to_get_current_location"), 1);
    }
}
