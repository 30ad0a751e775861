/*
 * Fills the fragment's four view fields from a layout root and clears them again. The constructor
 * looks up each id and checks its type; unbind nulls the fields and can succeed only once per
 * binding.
 */
package com.zalnoro.buysell.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class BuySellPaymentPlanFragment_ViewBinding implements Unbinder {
  private BuySellPaymentPlanFragment target;

  @UiThread
  public BuySellPaymentPlanFragment_ViewBinding(BuySellPaymentPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rvPlan, "field 'rvPlan'", RecyclerView.class);
    target.lyt_loading = Utils.findRequiredViewAsType(source, R.id.lyt_loading, "field 'lyt_loading'", LinearLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", FincasysTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySellPaymentPlanFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlan = null;
    target.lyt_loading = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
  }
}
