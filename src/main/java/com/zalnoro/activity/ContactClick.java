/*
 * Forwards a debounced click to addTenantActivityImgContact on the stored AddTenantActivity,
 * ignoring which view was clicked.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public ContactClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityImgContact();
    }
}
