/*
 * Forwards each debounced click to addTenantActivityEt_agree_end_date on the stored
 * AddTenantActivity; the clicked view is not passed on.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeEndDateClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public AgreeEndDateClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityEt_agree_end_date();
    }
}
