/*
 * Forwards a debounced click to addTenantActivityBtnAddSave on the AddTenantActivity given at
 * construction, ignoring the clicked view.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSaveClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public AddSaveClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityBtnAddSave();
    }
}
