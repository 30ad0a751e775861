/*
 * Forwards clicks on the close icon to CompletedPollFragment.imgClose, and ButterKnife's
 * debouncing drops rapid repeat clicks.
 */
package com.zalnoro.poll;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgCloseListener extends DebouncingOnClickListener {
    private final CompletedPollFragment target;

    ImgCloseListener(CompletedPollFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.imgClose();
    }
}
