/*
 * Forwards a click on the date dialog's select button to the fragment's btnSelect method, with
 * ButterKnife's debouncing base class filtering out rapid repeat clicks.
 */
package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateSelectDialogSelectClickListener extends DebouncingOnClickListener
{
    public final DateSelectDialogFragment target;
    
    public DateSelectDialogSelectClickListener(final DateSelectDialogFragment target) {
        this.target = target;
    }
    
    @Override
    public final void doClick(final View view) {
        this.target.btnSelect();
    }
}
