package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.OnSingleClickListener;

/**
 * The gallery's month button, which the month filter NewGalleryMonthRefreshListener casts to: opens
 * the month picker.
 */
class NewGalleryMonthClickListener extends OnSingleClickListener {
    public final NewGalleryFragment fragment;

    NewGalleryMonthClickListener(NewGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        new DateSelectDialogFragment(new NewGalleryMonthRefreshListener(this))
                .show(fragment.getChildFragmentManager(), "monthPicker");
    }
}
