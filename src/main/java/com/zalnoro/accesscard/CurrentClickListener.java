/*
 * Debounced click listener, installed by AccessCardFragment_ViewBinding on the current header,
 * that calls Current on its fragment.
 */
package com.zalnoro.accesscard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentClickListener extends DebouncingOnClickListener {
  private AccessCardFragment target;

  CurrentClickListener(AccessCardFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.Current();
  }
}
