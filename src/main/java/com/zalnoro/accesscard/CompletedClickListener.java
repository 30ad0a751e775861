/*
 * Debounced click listener, installed by AccessCardFragment_ViewBinding on the completed header,
 * that calls Completed on its fragment.
 */
package com.zalnoro.accesscard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompletedClickListener extends DebouncingOnClickListener {
  private AccessCardFragment target;

  CompletedClickListener(AccessCardFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.Completed();
  }
}
