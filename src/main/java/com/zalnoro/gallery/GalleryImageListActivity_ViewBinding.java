/*
 * Connects GalleryImageListActivity's view fields to the views of its layout and releases them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * looks up each id in source and assigns it to the matching public field. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.zalnoro.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.todkars.shimmer.ShimmerRecyclerView;

public class GalleryImageListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which treats null here as the sign that bindings were already cleared.
   */
  private GalleryImageListActivity target;

  @UiThread
  public GalleryImageListActivity_ViewBinding(GalleryImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryImageListActivity_ViewBinding(GalleryImageListActivity target, View source) {
    this.target = target;

    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.imageRecyclerview, "field 'imageRecyclerview'", ShimmerRecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.noIdeaLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noIdeaLayout'", LinearLayout.class);
    target.noIdeaImg = Utils.findRequiredViewAsType(source, R.id.noDataImg, "field 'noIdeaImg'", ImageView.class);
    target.noIdeaTextView = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'noIdeaTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryImageListActivity target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    target.imageRecyclerview = null;
    target.toolBar = null;
    target.noIdeaLayout = null;
    target.noIdeaImg = null;
    target.noIdeaTextView = null;
    target.swipeRefreshLayout = null;
  }
}
