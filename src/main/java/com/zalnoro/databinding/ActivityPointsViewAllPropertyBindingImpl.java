/*
 * Concrete subclass that adds nothing; constructing it makes the parent look up all eight views
 * under root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/activity_points_view_all_property.xml.
 */
public class ActivityPointsViewAllPropertyBindingImpl extends ActivityPointsViewAllPropertyBinding {
    /**
     * The arguments go through unchanged.
     */
    public ActivityPointsViewAllPropertyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
