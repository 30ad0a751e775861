/*
 * Fills the guest home screen's nine view fields from the given root and routes taps on the home
 * and logout views to the activity's handlers. Every lookup is required: a missing id or a view of
 * the wrong class throws during construction. unbind clears the fields and removes both listeners,
 * and a second call throws.
 */
package com.zalnoro.guestUser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of GuestUserHomepageActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class GuestUserHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields and handlers are bound. It is null after unbind, and that is how a
   * repeated unbind is detected.
   */
  private GuestUserHomepageActivity target;

  private View view_home;
  private View view_logout;

  @UiThread
  public GuestUserHomepageActivity_ViewBinding(GuestUserHomepageActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestUserHomepageActivity_ViewBinding(final GuestUserHomepageActivity target, View source) {
    this.target = target;
    View view;
    // tv_title must be the app's FincasysTextView, and viewPager and indicator below must be the
    // app's looping pager classes. Any other view class with these ids throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", com.zalnoro.utils.FincasysTextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", android.widget.ImageView.class);
    target.dash_frag_container = Utils.findRequiredViewAsType(source, R.id.dash_frag_container, "field 'dash_frag_container'", android.widget.FrameLayout.class);
    target.recy_home_menu = Utils.findRequiredViewAsType(source, R.id.recy_home_menu, "field 'recy_home_menu'", androidx.recyclerview.widget.RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", com.zalnoro.loopingviewpager.LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator.class);
    target.lyt_home_layout = Utils.findRequiredViewAsType(source, R.id.lyt_home_layout, "field 'lyt_home_layout'", android.widget.LinearLayout.class);
    target.lin_card_view = Utils.findRequiredViewAsType(source, R.id.lin_card_view, "field 'lin_card_view'", android.widget.LinearLayout.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", android.widget.LinearLayout.class);
    // The home id is looked up twice: once above as the ImageView field and once here for the
    // home() handler. Both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.home, "method 'home'");
    view_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    // logout has a handler but no field, so this view is held only in view_logout for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    view_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestUserHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a failure later in unbind still leaves the binding marked
    // as released.
    this.target = null;

    target.tv_title = null;
    target.home = null;
    target.dash_frag_container = null;
    target.recy_home_menu = null;
    target.viewPager = null;
    target.indicator = null;
    target.lyt_home_layout = null;
    target.lin_card_view = null;
    target.notification = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    view_home.setOnClickListener(null);
    view_home = null;
    view_logout.setOnClickListener(null);
    view_logout = null;
  }
}
