/*
 * Concrete subclass; forwarding to the parent binds the ImageView, RecyclerView and TextView found
 * under root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_review.xml.
 */
public class FragmentReviewBindingImpl extends FragmentReviewBinding {
    public FragmentReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
