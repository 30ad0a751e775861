package com.zalnoro.gallery;

import android.view.View;

import com.zalnoro.fragment.DateSelectDialogFragment;
import com.zalnoro.utils.OnSingleClickListener;

/**
 * The gallery's month button (named as the compiled anonymous class the month filter,
 * NewGalleryFragment$$ExternalSyntheticLambda0, casts to): opens the month picker.
 */
class NewGalleryFragment$2 extends OnSingleClickListener {
    public final NewGalleryFragment this$0;

    NewGalleryFragment$2(NewGalleryFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        new DateSelectDialogFragment(new NewGalleryFragment$$ExternalSyntheticLambda0(this))
                .show(this$0.getChildFragmentManager(), "monthPicker");
    }
}
