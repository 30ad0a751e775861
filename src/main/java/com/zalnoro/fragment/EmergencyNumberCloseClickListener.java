/*
 * Forwards a click on the emergency-number fragment's close image to imgClose, with the debouncing
 * base class dropping rapid repeat clicks.
 */
package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyNumberCloseClickListener extends DebouncingOnClickListener
{
    public final EmergencyNumberFragment target;
    
    public EmergencyNumberCloseClickListener(final EmergencyNumberFragment target) {
        this.target = target;
    }
    
    @Override
    public final void doClick(final View view) {
        this.target.imgClose();
    }
}
