/*
 * The constructor runs on the UI thread against the activity's inflated view. It looks up each
 * required view, casts it to the field's type, stores it on the target, and sends taps on the back
 * view to Back through a debouncing listener. unbind reverses all of this in one pass, nulling
 * every field and the listener, and it can succeed only once.
 */
package com.zalnoro.memberProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of MemberListActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class MemberListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private MemberListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view_back;

  @UiThread
  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws at bind time when the id is absent or the view has another
    // type, and names the quoted field in the message. A layout change therefore fails here, not
    // later as a null field.
    target.menu_search = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu_search'", android.widget.ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", com.zalnoro.utils.FincasysTextView.class);
    target.menu_location = Utils.findRequiredViewAsType(source, R.id.menu_location, "field 'menu_location'", android.widget.ImageView.class);
    target.menu_filter = Utils.findRequiredViewAsType(source, R.id.menu_filter, "field 'menu_filter'", android.widget.ImageView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.ProgressBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", com.google.android.material.tabs.TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", androidx.viewpager2.widget.ViewPager2.class);
    target.view_geo_tag = Utils.findRequiredViewAsType(source, R.id.view_geo_tag, "field 'view_geo_tag'", android.widget.FrameLayout.class);
    target.lin_list_view = Utils.findRequiredViewAsType(source, R.id.lin_list_view, "field 'lin_list_view'", android.widget.LinearLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    target.TvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.TvNoDataAvailable, "field 'TvNoDataAvailable'", android.widget.TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Back'");
    view_back = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // A second call fails at once instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_search = null;
    target.tv_title = null;
    target.menu_location = null;
    target.menu_filter = null;
    target.ps_bar = null;
    target.tabs = null;
    target.viewPager = null;
    target.view_geo_tag = null;
    target.lin_list_view = null;
    target.linLayNoData = null;
    target.TvNoDataAvailable = null;
    target.imgIcon = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
