/*
 * Binds TimelineNotificationActivity's list, loading, empty-state and title views to its fields
 * and wires the delete and back icons to the activity's imgDelete and imgBack methods. The
 * constructor performs every lookup and attaches both click listeners; unbind nulls the fields,
 * detaches the listeners and drops its own view references. Each lookup is required, so a missing
 * id stops binding with an exception. Calling unbind twice throws.
 */
package com.zalnoro.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class TimelineNotificationActivity_ViewBinding implements Unbinder {
  private TimelineNotificationActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View imgDeleteView;

  /**
   * Held for the same reason as imgDeleteView; the back icon has no field on the activity.
   */
  private View imgBackView;

  @UiThread
  public TimelineNotificationActivity_ViewBinding(TimelineNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimelineNotificationActivity_ViewBinding(final TimelineNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerView'", RecyclerView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.TvNoNotificationAvailable = Utils.findRequiredViewAsType(source, R.id.TvNoNotificationAvailable, "field 'TvNoNotificationAvailable'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found as a plain View first because the same view serves as both a field and a click target,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'imgDelete'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Butter Knife's debouncing listener ignores further taps until the next main-loop pass, so a
    // quick double tap opens a single delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgDelete();
      }
    });
    // Only the click is bound for the back icon; no field receives it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_nodata = null;
    target.recyclerView = null;
    target.lin_ps_load = null;
    target.swipe = null;
    target.TvNoNotificationAvailable = null;
    target.tv_title = null;
    target.imgDelete = null;

    // Removing the listeners stops taps after unbind from calling methods on an activity whose
    // view fields are now null.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
