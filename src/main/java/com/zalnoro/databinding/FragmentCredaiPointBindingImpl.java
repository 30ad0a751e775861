/*
 * Instantiable form of a binding that holds no views; creating it just clears the root's tag and
 * stores the binding there.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/fragment_credai_point.xml.
 */
public class FragmentCredaiPointBindingImpl extends FragmentCredaiPointBinding {
    public FragmentCredaiPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
