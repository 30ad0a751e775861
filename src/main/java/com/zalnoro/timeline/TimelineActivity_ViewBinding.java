/*
 * Connects TimelineActivity's toolbar, notification badge, save and player icons, loading and
 * empty-state views, feed list, swipe refresh and add button to its fields. All fourteen lookups
 * happen in the two-argument constructor, and unbind nulls the same fourteen fields. Each lookup
 * is required, so a missing id or wrong view type stops binding with an exception. The activity
 * must not use these fields after unbind, since they are all null from then on.
 */
package com.zalnoro.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TimelineActivity_ViewBinding implements Unbinder {
  private TimelineActivity target;

  @UiThread
  public TimelineActivity_ViewBinding(TimelineActivity target) {
    // Uses the window's decor view as the search root, which only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimelineActivity_ViewBinding(TimelineActivity target, View source) {
    // Kept so unbind can reach the activity; it is the only state this binding holds.
    this.target = target;

    target.toolbar_top = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar_top'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.rel_timline_noti = Utils.findRequiredViewAsType(source, R.id.rel_timline_noti, "field 'rel_timline_noti'", RelativeLayout.class);
    target.iv_not_timeline = Utils.findRequiredViewAsType(source, R.id.iv_not_timeline, "field 'iv_not_timeline'", ImageView.class);
    target.tv_noti_count_timeline = Utils.findRequiredViewAsType(source, R.id.tv_noti_count_timeline, "field 'tv_noti_count_timeline'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", ImageView.class);
    target.iv_save_post = Utils.findRequiredViewAsType(source, R.id.iv_save_post, "field 'iv_save_post'", ImageView.class);
    // ps_bar is typed as a LinearLayout and bound to lin_ps_load, the same id other screens here
    // use for their loading container.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'ps_bar'", LinearLayout.class);
    target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", RecyclerView.class);
    // No click listeners are attached here; the add button is only bound as a field.
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineActivity target = this.target;
    // Rejects a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds the old view tree.
    target.toolbar_top = null;
    target.toolbar_title = null;
    target.rel_timline_noti = null;
    target.iv_not_timeline = null;
    target.tv_noti_count_timeline = null;
    target.player = null;
    target.iv_save_post = null;
    target.ps_bar = null;
    target.uploading = null;
    target.linLayNoData = null;
    target.tv_no_data = null;
    target.swipe = null;
    target.recy_feed = null;
    target.fab_add = null;
  }
}
