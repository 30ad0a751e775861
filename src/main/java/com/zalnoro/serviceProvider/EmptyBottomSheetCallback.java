/*
 * Supplies a bottom sheet callback whose state-change and slide hooks are both empty, so
 * registering it adds no behaviour to the sheet.
 */
package com.zalnoro.serviceProvider;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public EmptyBottomSheetCallback() {
    }

    @Override
    @SuppressLint({"SwitchIntDef"})
    public void onStateChanged(@NonNull View view, int i) {
    }

    @Override
    public void onSlide(@NonNull View view, float f) {
    }
}
