/*
 * Forwards a tap to NotificationActivity.imgDelete(); the butterknife base class filters rapid
 * repeat taps before doClick runs.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgDeleteClickListener extends DebouncingOnClickListener {
  private final NotificationActivity target;

  public ImgDeleteClickListener(NotificationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.imgDelete();
  }
}
