/*
 * A single-click listener whose onSingleClick body is empty, so no work happens when it fires.
 */
package com.zalnoro.settings;

import android.view.View;

import com.zalnoro.utils.OnSingleClickListener;

class SettingsActivityEmptyClickListener extends OnSingleClickListener {
    public SettingsActivityEmptyClickListener() {
    }

    public final void onSingleClick(View view) {
    }
}
