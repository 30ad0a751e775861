/*
 * Concrete subclass; forwarding to the parent fills rvAllPlans and txtNoPlans, each null if the
 * layout lacks its id.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_property_all_plans.xml.
 */
public class FragmentPropertyAllPlansBindingImpl extends FragmentPropertyAllPlansBinding {
    public FragmentPropertyAllPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
