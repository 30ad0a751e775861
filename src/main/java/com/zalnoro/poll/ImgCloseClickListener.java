/*
 * Forwards a debounced tap on the search close icon to CurrentPollFragment.imgClose.
 */
package com.zalnoro.poll;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgCloseClickListener extends DebouncingOnClickListener {
    public final CurrentPollFragment target;

    public ImgCloseClickListener(CurrentPollFragment currentPollFragment) {
        this.target = currentPollFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.imgClose();
    }
}
