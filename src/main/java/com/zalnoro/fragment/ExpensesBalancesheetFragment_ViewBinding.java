/*
 * Connects ExpensesBalancesheetFragment to its inflated layout by filling its four view fields,
 * and unbind clears them. No click listeners are involved, so unbind only nulls fields.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class ExpensesBalancesheetFragment_ViewBinding implements Unbinder {
  private ExpensesBalancesheetFragment target;

  @UiThread
  public ExpensesBalancesheetFragment_ViewBinding(ExpensesBalancesheetFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, so the
    // layout must contain all four ids.
    target.recy_expenses = Utils.findRequiredViewAsType(source, R.id.recy_expenses, "field 'recy_expenses'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesBalancesheetFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_expenses = null;
    target.tv_no_data = null;
    target.swipe = null;
    target.ps_bar = null;
  }
}
