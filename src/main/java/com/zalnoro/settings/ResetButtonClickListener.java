/*
 * Relays a click, once the debouncing base class lets it through, to
 * SoundSettingsActivity.soundSettingBtnReset, which clears the stored sound choices.
 */
package com.zalnoro.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetButtonClickListener extends DebouncingOnClickListener {
    private final SoundSettingsActivity target;

    ResetButtonClickListener(SoundSettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.soundSettingBtnReset();
    }
}
