/*
 * Forwards a click on the date dialog's cancel button to the fragment's btnCancel method, with
 * ButterKnife's debouncing base class filtering out rapid repeat clicks.
 */
package com.zalnoro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateSelectDialogCancelClickListener extends DebouncingOnClickListener
{
    public final DateSelectDialogFragment target;
    
    public DateSelectDialogCancelClickListener(final DateSelectDialogFragment target) {
        this.target = target;
    }
    
    @Override
    public final void doClick(final View view) {
        this.target.btnCancel();
    }
}
