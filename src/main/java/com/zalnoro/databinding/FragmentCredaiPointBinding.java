package com.zalnoro.databinding;

import android.view.View;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_credai_point.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentCredaiPointBinding extends LayoutBinding {
    protected FragmentCredaiPointBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
