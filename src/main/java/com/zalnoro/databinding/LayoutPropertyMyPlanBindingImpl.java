/*
 * Concrete subclass; the parent constructor it calls fills the three TextView fields, each null if
 * its id is missing.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/layout_property_my_plan.xml.
 */
public class LayoutPropertyMyPlanBindingImpl extends LayoutPropertyMyPlanBinding {
    public LayoutPropertyMyPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
