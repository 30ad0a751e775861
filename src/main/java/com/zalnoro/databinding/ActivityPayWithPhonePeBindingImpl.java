/*
 * Concrete, instantiable subclass; its abstract parent declares no views, so building it only runs
 * LayoutBinding's root-tag clearing.
 */
package com.zalnoro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The bound instance DataBinderMapperImpl creates for layout/activity_pay_with_phone_pe.xml.
 */
public class ActivityPayWithPhonePeBindingImpl extends ActivityPayWithPhonePeBinding {
    /**
     * Passes both arguments through unchanged.
     */
    public ActivityPayWithPhonePeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
