/*
 * Copies each annotated view of ReminderActivity out of a root view into its fields and routes
 * clicks on the add button to fabAddNote through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every field and removes the
 * click listener, and it throws IllegalStateException if called a second time.
 */
package com.zalnoro.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  private View fabAddReminderView;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type, naming the
    // field in the message.
    target.rvMyReminder = Utils.findRequiredViewAsType(source, R.id.rvMyReminder, "field 'rvMyReminder'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.swipeReminder = Utils.findRequiredViewAsType(source, R.id.swipeReminder, "field 'swipeReminder'", SwipeRefreshLayout.class);
    // The button view is also kept in fabAddReminderView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.fabAddReminder, "field 'fabAddReminder' and method 'fabAddNote'");
    target.fabAddReminder = Utils.castView(view, R.id.fabAddReminder, "field 'fabAddReminder'", FloatingActionButton.class);
    fabAddReminderView = view;
    // Debouncing ignores a rapid second click, so a double tap calls fabAddNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabAddNote();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyReminder = null;
    target.tvNoData = null;
    target.linLayNoData = null;
    target.lin_ps_load = null;
    target.swipeReminder = null;
    target.fabAddReminder = null;
    target.toolBar = null;

    fabAddReminderView.setOnClickListener(null);
    fabAddReminderView = null;
  }
}
