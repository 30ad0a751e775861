/*
 * Connects NewsFeedFragment to a view tree: the constructor copies seven views found by id into
 * the fragment's fields, and unbind nulls them once.
 */
package com.zalnoro.timeline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of NewsFeedFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class NewsFeedFragment_ViewBinding implements Unbinder {
  private NewsFeedFragment target;

  /**
   * There is no single-argument form, so the caller supplies the root view to search. Any missing
   * or mistyped id throws IllegalStateException naming the field.
   */
  @UiThread
  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", androidx.recyclerview.widget.RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", android.widget.TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    // The field ps_bar is filled from the id lin_ps_load, so the field name and the layout id
    // differ here.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", android.widget.ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab_add = null;
    target.recy_feed = null;
    target.tv_no_data = null;
    target.linLayNoData = null;
    target.ps_bar = null;
    target.swipe = null;
    target.uploading = null;
  }
}
