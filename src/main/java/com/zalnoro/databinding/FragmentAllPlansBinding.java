package com.zalnoro.databinding;

import android.view.View;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_all_plans.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentAllPlansBinding extends LayoutBinding {
    protected FragmentAllPlansBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
