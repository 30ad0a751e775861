package com.zalnoro.databinding;

import android.view.View;

import com.zalnoro.R;

/**
 * Binding of layout/activity_pay_with_phone_pe.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class ActivityPayWithPhonePeBinding extends LayoutBinding {
    protected ActivityPayWithPhonePeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
