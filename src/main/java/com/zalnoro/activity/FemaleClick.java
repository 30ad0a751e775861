/*
 * Forwards a debounced click to addTenantActivityLlFemale on the stored AddTenantActivity,
 * ignoring which view was clicked.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public FemaleClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityLlFemale();
    }
}
