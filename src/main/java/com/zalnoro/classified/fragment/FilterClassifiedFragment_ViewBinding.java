/*
 * Connects FilterClassifiedFragment to its layout through ButterKnife. The constructor looks up
 * each of the fourteen views in the given root by id and writes it straight into the fragment's
 * public fields. unbind clears the same fields once, so they must be non-private for this class to
 * assign them.
 */
package com.zalnoro.classified.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class FilterClassifiedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks bindings that are already cleared.
   */
  private FilterClassifiedFragment target;

  @UiThread
  public FilterClassifiedFragment_ViewBinding(FilterClassifiedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or has another view type.
    // The quoted field name is used in that error message.
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.spinner_category = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinner_category'", Spinner.class);
    target.tv_sub_category = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.spinner_sub_category = Utils.findRequiredViewAsType(source, R.id.spinner_sub_category, "field 'spinner_sub_category'", Spinner.class);
    target.tv_redius = Utils.findRequiredViewAsType(source, R.id.tv_redius, "field 'tv_redius'", TextView.class);
    target.spinner_radius = Utils.findRequiredViewAsType(source, R.id.spinner_radius, "field 'spinner_radius'", Spinner.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterClassifiedFragment target = this.target;
    // A second unbind fails here instead of silently clearing fields that a later bind may have
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the views. Code that reads
    // them afterwards gets null.
    target.lin_back = null;
    target.tv_filter = null;
    target.iv_close = null;
    target.tv_category = null;
    target.spinner_category = null;
    target.tv_sub_category = null;
    target.tvName = null;
    target.edtName = null;
    target.spinner_sub_category = null;
    target.tv_redius = null;
    target.spinner_radius = null;
    target.lin_bottom = null;
    target.tv_reset = null;
    target.tv_apply = null;
  }
}
