package com.zalnoro.finBook;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog item listener that passes the stored option array, the dialog and the clicked index to a
 * static handler on KhataBookTransectionDetailsActivity.
 */
public final class KhataBookDetailPhotoOptionListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final CharSequence[] options;

    public KhataBookDetailPhotoOptionListener(AppCompatActivity appCompatActivity, CharSequence[] charSequenceArr, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
        this.options = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only a default branch exists, so the class id never changes the target. activity must be a
        // KhataBookTransectionDetailsActivity, or the cast throws.
        switch (this.classId) {
            default:
                KhataBookTransectionDetailsActivity.pickPhotoSource((KhataBookTransectionDetailsActivity) this.activity, this.options, dialogInterface, i);
                return;
        }
    }
}
