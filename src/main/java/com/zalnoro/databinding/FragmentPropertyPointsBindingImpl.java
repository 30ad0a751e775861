/*
 * Concrete subclass with no fields of its own; the parent constructor it forwards to performs all
 * twenty-one view lookups.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_property_points.xml.
 */
public class FragmentPropertyPointsBindingImpl extends FragmentPropertyPointsBinding {
    public FragmentPropertyPointsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
