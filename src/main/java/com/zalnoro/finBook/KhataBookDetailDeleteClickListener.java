package com.zalnoro.finBook;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Click listener that sends every click, whatever the class id, to a static handler on
 * KhataBookTransectionDetailsActivity. activity must be that activity, or the cast throws.
 */
public final class KhataBookDetailDeleteClickListener implements View.OnClickListener {
    public final int classId;
    public final AppCompatActivity activity;

    public KhataBookDetailDeleteClickListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            default:
                KhataBookTransectionDetailsActivity.confirmDelete((KhataBookTransectionDetailsActivity) this.activity, view);
                return;
        }
    }
}
