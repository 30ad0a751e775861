/*
 * Forwards a click on the emergency-number fragment's call button to openCallDialog, with the
 * debouncing base class dropping rapid repeat clicks.
 */
package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyNumberCallClickListener extends DebouncingOnClickListener
{
    public final EmergencyNumberFragment target;
    
    public EmergencyNumberCallClickListener(final EmergencyNumberFragment target) {
        this.target = target;
    }
    
    @Override
    public final void doClick(final View view) {
        this.target.openCallDialog();
    }
}
