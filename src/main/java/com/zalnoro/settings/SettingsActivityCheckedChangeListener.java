/*
 * Each instance fixes one id at construction and forwards every check change, passing the
 * activity, the button and the new state, to the matching SettingsActivity handler.
 */
package com.zalnoro.settings;

import android.widget.CompoundButton;

/**
 * Serves several checkboxes or switches in SettingsActivity. Ids 0 to 5 have their own handlers,
 * and every other id shares the last one. z is the new checked state.
 */
public final class SettingsActivityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityCheckedChangeListener(SettingsActivity settingsActivity, int i) {
        this.classId = i;
        this.activity = settingsActivity;
    }

    /**
     * Called on every checked-state change, including changes made in code with setChecked, not
     * only user taps.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.classId;
        SettingsActivity settingsActivity = this.activity;
        // Only ids 0 to 5 have cases, so a negative id or any id from 6 up reaches the default
        // handler.
        switch (i) {
            case 0:
                // Each case returns at once, so one change runs exactly one handler.
                SettingsActivity.$r8$lambda$Qmh9jx_GkV0JkZYtrnfUAuQStBQ(settingsActivity, compoundButton, z);
                return;
            case 1:
                SettingsActivity.$r8$lambda$micXbgiJ_HXYbPi8sM_yPyY30vk(settingsActivity, compoundButton, z);
                return;
            case 2:
                SettingsActivity.$r8$lambda$P1dOvzQaDfukgiu1h9EFI_CqaBw(settingsActivity, compoundButton, z);
                return;
            case 3:
                SettingsActivity.$r8$lambda$PYlyc_ZHzsYNCenctmQ5onhPOLw(settingsActivity, compoundButton, z);
                return;
            case 4:
                SettingsActivity.$r8$lambda$IHruv44chH6AnxVfgN4qmCzNOUI(settingsActivity, compoundButton, z);
                return;
            case 5:
                SettingsActivity.$r8$lambda$fZRg9o73Ldj1Xa3nK9sK6UEc75M(settingsActivity, compoundButton, z);
                return;
            default:
                SettingsActivity.$r8$lambda$DOBozewvcwBffIKhGWTkLgUdwms(settingsActivity, compoundButton, z);
                return;
        }
    }
}
