/*
 * Butter Knife view binding for TimelineServiceFragment. The constructor looks up five views under
 * the given root and stores them in the fragment's fields. unbind() sets the same fields back to
 * null so the fragment stops holding its views. The constructor has to run before the fragment
 * reads any of these fields, and unbind() can succeed only once for each binding.
 */
package com.zalnoro.timeline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class TimelineServiceFragment_ViewBinding implements Unbinder {
  private TimelineServiceFragment target;

  @UiThread
  public TimelineServiceFragment_ViewBinding(TimelineServiceFragment target, View source) {
    this.target = target;

    // If an id is missing from source or its view has another type, the lookup throws and names
    // the field given in the description string.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", LinearLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineServiceFragment target = this.target;
    // target is cleared before the fields, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ps_bar = null;
    target.linLayNoData = null;
    target.tv_no_data = null;
    target.swipe = null;
    target.recy_feed = null;
  }
}
