/*
 * Connects the current and completed header views of an AccessCardFragment to its Current and
 * Completed methods through debounced click listeners, and unbind detaches them. ButterKnife.bind
 * finds this class by its name.
 */
package com.zalnoro.accesscard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class AccessCardFragment_ViewBinding implements Unbinder {
  private AccessCardFragment target;

  private View currentView;

  private View completedView;

  @UiThread
  public AccessCardFragment_ViewBinding(final AccessCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.current, "method 'Current'");
    currentView = view;
    view.setOnClickListener(new CurrentClickListener(target));
    view = Utils.findRequiredView(source, R.id.completed, "method 'Completed'");
    completedView = view;
    view.setOnClickListener(new CompletedClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    currentView.setOnClickListener(null);
    currentView = null;
    completedView.setOnClickListener(null);
    completedView = null;
  }
}
