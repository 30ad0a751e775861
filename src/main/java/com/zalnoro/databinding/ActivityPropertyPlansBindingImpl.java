/*
 * Concrete subclass with no state of its own; the parent constructor it calls fills all seven view
 * fields, including the tab layout and pager.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/activity_property_plans.xml.
 */
public class ActivityPropertyPlansBindingImpl extends ActivityPropertyPlansBinding {
    public ActivityPropertyPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
