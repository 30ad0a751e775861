/*
 * Binds the views of a SingleFeedActivity to its fields when constructed and clears them again in
 * unbind. Each lookup uses Butter Knife's required-view helpers, so a layout without one of these
 * ids, or with a view of another type, fails with an exception at bind time instead of leaving a
 * null field.
 */
package com.zalnoro.timeline;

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

public class SingleFeedActivity_ViewBinding implements Unbinder {
  private SingleFeedActivity target;

  @UiThread
  public SingleFeedActivity_ViewBinding(SingleFeedActivity target) {
    // Searches the whole window, so the activity's layout must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleFeedActivity_ViewBinding(SingleFeedActivity target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", RecyclerView.class);
    // The field named progressBar holds the LinearLayout with id lin_ps_load; the actual
    // ProgressBar is the uploading field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'progressBar'", LinearLayout.class);
    target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", ProgressBar.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above instead of
    // running again.
    this.target = null;

    target.swipe = null;
    target.rvFeed = null;
    target.progressBar = null;
    target.uploading = null;
    target.tv_nodata = null;
    target.toolBar = null;
  }
}
