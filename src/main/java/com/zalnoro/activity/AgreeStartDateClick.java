/*
 * Forwards each debounced click to addTenantActivityEt_agree_start_date on the stored
 * AddTenantActivity; the clicked view is not passed on.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeStartDateClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public AgreeStartDateClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityEt_agree_start_date();
    }
}
