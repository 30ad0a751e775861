package com.zalnoro.ringtonepicker;

import android.net.Uri;

import androidx.annotation.NonNull;

/** Told the sound chosen in a RingtonePickerDialog. */
public interface RingtonePickerListener {
    void OnRingtoneSelected(@NonNull String ringtoneName, Uri ringtoneUri);
}
