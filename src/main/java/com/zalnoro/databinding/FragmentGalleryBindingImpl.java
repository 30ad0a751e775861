/*
 * Concrete subclass adding nothing; the parent constructor it calls binds one RecyclerView and one
 * TextView from root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_gallery.xml.
 */
public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {
    public FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
