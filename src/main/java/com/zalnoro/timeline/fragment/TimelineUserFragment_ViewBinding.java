/*
 * Butter Knife view binding for TimelineUserFragment. It works like the service-fragment binding
 * but fills seven fields, adding the upload ProgressBar and the floating add button. The
 * constructor looks each view up under the given root and assigns it to the fragment. unbind()
 * nulls the same seven fields, so any code that runs after unbind() must not touch them.
 */
package com.zalnoro.timeline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TimelineUserFragment_ViewBinding implements Unbinder {
  private TimelineUserFragment target;

  @UiThread
  public TimelineUserFragment_ViewBinding(TimelineUserFragment target, View source) {
    this.target = target;

    // If an id is missing or its view is not of the given class, the lookup throws with the quoted
    // field name, so the inflated layout must contain all seven views.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", LinearLayout.class);
    target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", RecyclerView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind() fails fast instead of clearing fields a
    // second time.
    this.target = null;

    target.ps_bar = null;
    target.uploading = null;
    target.linLayNoData = null;
    target.tv_no_data = null;
    target.swipe = null;
    target.recy_feed = null;
    target.fab_add = null;
  }
}
