/*
 * Concrete subclass of a binding with no views; building it only runs LayoutBinding's constructor,
 * which retags the root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_my_plan.xml.
 */
public class FragmentMyPlanBindingImpl extends FragmentMyPlanBinding {
    public FragmentMyPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
