/*
 * Concrete subclass that only forwards both arguments to LayoutViewPropertyBinding, whose
 * constructor does every view lookup.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/layout_view_property.xml.
 */
public class LayoutViewPropertyBindingImpl extends LayoutViewPropertyBinding {
    public LayoutViewPropertyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
