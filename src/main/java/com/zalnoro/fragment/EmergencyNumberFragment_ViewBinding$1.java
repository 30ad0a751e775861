package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards close taps to the fragment's imgClose.
 */
class EmergencyNumberFragment_ViewBinding$1 extends DebouncingOnClickListener
{
    public final EmergencyNumberFragment target;
    
    public EmergencyNumberFragment_ViewBinding$1(final EmergencyNumberFragment target) {
        this.target = target;
    }
    
    @Override
    public final void doClick(final View view) {
        this.target.imgClose();
    }
}
