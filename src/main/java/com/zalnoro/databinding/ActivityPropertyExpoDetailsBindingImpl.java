/*
 * Concrete subclass adding no state; its constructor only forwards to the parent, which finds the
 * seven views by id under root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/activity_property_expo_details.xml.
 */
public class ActivityPropertyExpoDetailsBindingImpl extends ActivityPropertyExpoDetailsBinding {
    public ActivityPropertyExpoDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
