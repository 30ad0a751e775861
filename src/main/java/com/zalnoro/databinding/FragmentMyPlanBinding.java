package com.zalnoro.databinding;

import android.view.View;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_my_plan.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentMyPlanBinding extends LayoutBinding {
    protected FragmentMyPlanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
