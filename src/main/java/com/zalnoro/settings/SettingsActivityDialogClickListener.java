/*
 * Forwards a dialog view's click to one of two SettingsActivity handlers, passing the activity,
 * the dialog and the clicked view; classId 0 picks the first handler.
 */
package com.zalnoro.settings;

import android.app.Dialog;
import android.view.View;

public final class SettingsActivityDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final SettingsActivity activity;
    public final Dialog dialog;

    public SettingsActivityDialogClickListener(SettingsActivity settingsActivity, Dialog dialog, int i) {
        this.classId = i;
        this.activity = settingsActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int i = this.classId;
        Dialog dialog = this.dialog;
        SettingsActivity settingsActivity = this.activity;
        // Any id other than 0 reaches the second handler, so ids 1 and 7 behave the same.
        switch (i) {
            case 0:
                SettingsActivity.$r8$lambda$IS3hPLP5i2IWNfs7nq_whMQqlc8(settingsActivity, dialog, view);
                return;
            default:
                SettingsActivity.$r8$lambda$O8qm79hkFi5Nlpu_hh5dWPA07Ps(settingsActivity, dialog, view);
                return;
        }
    }
}
