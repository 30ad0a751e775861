package com.zalnoro.settings;

import android.view.View;

/**
 * Its body is empty, so taps on a view using it do nothing.
 */
public final class SettingsActivityTenantNameClickListener implements View.OnClickListener {
    public final void onClick(View view) {
    }
}
