package com.zalnoro.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * One listener class serves several time pickers in SettingsActivity. classId picks the
 * handler: ids 0 to 2 each have their own handler, and any other id goes to the last one.
 */
public final class SettingsActivityTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int classId;
    public final SettingsActivity activity;

    public SettingsActivityTimeSetListener(SettingsActivity settingsActivity, int i) {
        this.classId = i;
        this.activity = settingsActivity;
    }

    /**
     * i is the chosen hour of day (0 to 23) and i2 is the minute (0 to 59), as TimePickerDialog
     * reports them.
     */
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.classId;
        SettingsActivity settingsActivity = this.activity;
        switch (i3) {
            case 0:
                SettingsActivity.$r8$lambda$sgLamkP8QIsfYhOeHLYF0sDPszw(settingsActivity, timePicker, i, i2);
                return;
            case 1:
                SettingsActivity.$r8$lambda$WOW3mxmAhk4hnxR3_jneMu0oCSU(settingsActivity, timePicker, i, i2);
                return;
            case 2:
                SettingsActivity.$r8$lambda$QSbYqCiqv4tR_5d2ColtRJr0JDw(settingsActivity, timePicker, i, i2);
                return;
            default:
                SettingsActivity.$r8$lambda$H2LdtNylzpViXpUaBpg_4ezUQxU(settingsActivity, timePicker, i, i2);
                return;
        }
    }
}
