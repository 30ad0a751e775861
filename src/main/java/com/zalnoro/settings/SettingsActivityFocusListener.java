/*
 * Forwards focus changes to one of two SettingsActivity handlers with the view and its new focus
 * state; classId 0 selects the first and any other id the second, so ids 1 and 9 act alike.
 */
package com.zalnoro.settings;

import android.view.View;

public final class SettingsActivityFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityFocusListener(SettingsActivity settingsActivity, int i) {
        this.classId = i;
        this.activity = settingsActivity;
    }

    public final void onFocusChange(View view, boolean z) {
        int i = this.classId;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                SettingsActivity.$r8$lambda$2LECCl5qDpd61kYRQa_wfeP0CKw(settingsActivity, view, z);
                return;
            default:
                SettingsActivity.$r8$lambda$lUa2fmdKpRpuiAs7HMvrnqJzZ9Q(settingsActivity, view, z);
                return;
        }
    }
}
