/*
 * Concrete subclass; its constructor forwards to the parent, which assigns the four TextView
 * fields from root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_description.xml.
 */
public class FragmentDescriptionBindingImpl extends FragmentDescriptionBinding {
    public FragmentDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
