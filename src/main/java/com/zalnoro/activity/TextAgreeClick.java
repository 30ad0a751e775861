/*
 * Forwards each debounced click to addTenantActivityLin_text_agree on the stored
 * AddTenantActivity; the clicked view is not passed on.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextAgreeClick extends DebouncingOnClickListener {
    final AddTenantActivity target;

    public TextAgreeClick(AddTenantActivity addTenantActivity) {
        this.target = addTenantActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.addTenantActivityLin_text_agree();
    }
}
