/*
 * Connects NewsFeedActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields, then sends taps on two views to the activity's iv_save_post and
 * iv_not_timeline methods. unbind undoes this once: it nulls the fields and clears both click
 * listeners. The binding keeps the activity and the two clickable views between those two calls.
 */
package com.zalnoro.timeline;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of NewsFeedActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class NewsFeedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private NewsFeedActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view_iv_save_post;

  private View view_iv_not_timeline;

  @UiThread
  public NewsFeedActivity_ViewBinding(NewsFeedActivity target) {
    // Searches the window's whole decor view, so each id may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFeedActivity_ViewBinding(final NewsFeedActivity target, View source) {
    this.target = target;
    View view;

    // ButterKnife's lookup throws IllegalStateException, quoting the given description, when the
    // id is absent or the view is not of the requested class.
    target.toolbar_top = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar_top'", androidx.appcompat.widget.Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", android.widget.TextView.class);
    target.tv_noti_count_timeline = Utils.findRequiredViewAsType(source, R.id.tv_noti_count_timeline, "field 'tv_noti_count_timeline'", android.widget.TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", androidx.viewpager2.widget.ViewPager2.class);
    target.tb_view = Utils.findRequiredViewAsType(source, R.id.tb_view, "field 'tb_view'", com.google.android.material.tabs.TabLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", android.widget.ImageView.class);
    target.rel_timline_noti = Utils.findRequiredViewAsType(source, R.id.rel_timline_noti, "field 'rel_timline_noti'", android.widget.RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save_post, "method 'iv_save_post'");
    view_iv_save_post = view;
    // The anonymous listener captures target. Its debouncing base class ignores a tap that arrives
    // before its posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_save_post();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_not_timeline, "method 'iv_not_timeline'");
    view_iv_not_timeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_not_timeline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_top = null;
    target.toolbar_title = null;
    target.tv_noti_count_timeline = null;
    target.view_pager = null;
    target.tb_view = null;
    target.player = null;
    target.rel_timline_noti = null;
    // Removing the listener drops the view's hold on the captured activity.
    view_iv_save_post.setOnClickListener(null);
    view_iv_save_post = null;
    view_iv_not_timeline.setOnClickListener(null);
    view_iv_not_timeline = null;
  }
}
