/*
 * Forwards each debounced click to addTenantActivityLin_police_verification on the stored
 * AddTenantActivity; the clicked view is not passed on.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoliceVerificationClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public PoliceVerificationClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityLin_police_verification();
    }
}
