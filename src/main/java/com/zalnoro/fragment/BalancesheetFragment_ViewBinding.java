/*
 * Connects BalancesheetFragment's six view fields to views in its inflated layout and clears them
 * again later. The constructor looks up each id in the source view and casts it to the field's
 * type, failing if the view is missing or of another type. unbind nulls every field and works only
 * once per binding.
 */
package com.zalnoro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class BalancesheetFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where it is set to null to mark the binding as cleared.
   */
  private BalancesheetFragment target;

  @UiThread
  public BalancesheetFragment_ViewBinding(BalancesheetFragment target, View source) {
    this.target = target;

    target.balanceSheetList = Utils.findRequiredViewAsType(source, R.id.ListOfBill, "field 'balanceSheetList'", RecyclerView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancesheetFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceSheetList = null;
    target.linLayNoData = null;
    target.swipe = null;
    target.imgIcon = null;
    target.lin_ps_load = null;
    target.tvNoData = null;
  }
}
