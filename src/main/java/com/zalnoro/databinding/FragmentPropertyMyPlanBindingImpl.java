/*
 * Concrete subclass; its parent, called with the arguments unchanged, assigns the EditText,
 * RecyclerView and two layout fields from root.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_property_my_plan.xml.
 */
public class FragmentPropertyMyPlanBindingImpl extends FragmentPropertyMyPlanBinding {
    public FragmentPropertyMyPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
