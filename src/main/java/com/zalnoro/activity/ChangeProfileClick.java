/*
 * Calls addTenantActivityImgChangeProfile on the stored activity; repeat clicks that the
 * ButterKnife base class suppresses never reach it.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeProfileClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public ChangeProfileClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityImgChangeProfile();
    }
}
