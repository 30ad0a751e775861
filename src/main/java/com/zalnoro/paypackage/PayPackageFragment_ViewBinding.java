/*
 * Binds the title, subtitle and plan list views of the pay-package sheet to the public fields of a
 * PayPackageFragment, and clears those fields on unbind. Lookups happen in the constructor, which
 * fails if any of the three ids is missing from the source view.
 */
package com.zalnoro.paypackage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class PayPackageFragment_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, and a second call to unbind then throws.
   */
  private PayPackageFragment target;

  @UiThread
  public PayPackageFragment_ViewBinding(PayPackageFragment target, View source) {
    this.target = target;

    // The types must match the layout: tvMainTitle and tvSubTitle are resolved as FincasysTextView
    // and rvPlan as RecyclerView.
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rvPlan, "field 'rvPlan'", RecyclerView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", FincasysTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlan = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
  }
}
