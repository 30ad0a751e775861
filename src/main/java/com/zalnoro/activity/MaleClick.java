/*
 * Forwards a debounced click to addTenantActivityLlMale on the stored AddTenantActivity, ignoring
 * which view was clicked.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaleClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public MaleClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityLlMale();
    }
}
