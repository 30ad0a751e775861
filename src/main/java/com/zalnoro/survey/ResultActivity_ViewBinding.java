/*
 * Connects the activity's annotated view fields to the views in its layout. The constructors look
 * up each id under a root view and assign the result, and unbind sets every field back to null.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set.
 */
package com.zalnoro.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_survey, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recy_survey_result = Utils.findRequiredViewAsType(source, R.id.recy_survey_result, "field 'recy_survey_result'", RecyclerView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.lin_total = Utils.findRequiredViewAsType(source, R.id.lin_total, "field 'lin_total'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tvnoData = Utils.findRequiredViewAsType(source, R.id.tvnoData, "field 'tvnoData'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the guard above makes any repeat call to
    // unbind throw.
    this.target = null;

    target.refreshLayout = null;
    target.recy_survey_result = null;
    target.ps_bar = null;
    target.linLayNoData = null;
    target.lin_total = null;
    target.tv_total = null;
    target.tvnoData = null;
    target.toolBar = null;
  }
}
