/*
 * Concrete subclass over a parent with no view fields, so construction does only LayoutBinding's
 * tag work on root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_all_plans.xml.
 */
public class FragmentAllPlansBindingImpl extends FragmentAllPlansBinding {
    public FragmentAllPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
