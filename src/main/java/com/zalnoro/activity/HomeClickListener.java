/*
 * Forwards a tap to NotificationActivity.home(); the butterknife base class filters rapid repeat
 * taps before doClick runs.
 */
package com.zalnoro.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
  private final NotificationActivity target;

  public HomeClickListener(NotificationActivity target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.home();
  }
}
