/*
 * Binding happens once, in the constructor, against a view tree that must already hold every id
 * listed here. unbind later reverses it by clearing each field and detaching the one click
 * listener. Both methods share the target and view_imgClose fields, so unbind is only valid after
 * a completed constructor, and only once. imgClose is the only view that gets both a field and a
 * tap handler.
 */
package com.zalnoro.serviceProviderOld;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ServiceProviderFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class ServiceProviderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private ServiceProviderFragment target;

  /**
   * Kept only so unbind can remove the listener set on the close icon.
   */
  private View view_imgClose;

  @UiThread
  public ServiceProviderFragment_ViewBinding(final ServiceProviderFragment target, View source) {
    this.target = target;
    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent from source or the view is not of the given class. A layout change therefore surfaces
    // here rather than as a later null.
    target.relLayViewpagerToolbar = Utils.findRequiredViewAsType(source, R.id.relLayViewpagerToolbar, "field 'relLayViewpagerToolbar'", android.widget.RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_rel_root, "field 'rel_root'", android.widget.RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_pullToRefresh, "field 'pullToRefresh'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", android.widget.EditText.class);
    // The close icon is looked up untyped first because the same view is needed twice: once cast
    // into the field, and once given the click listener.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", android.widget.ImageView.class);
    view_imgClose = view;
    // The anonymous listener captures target, so the fragment stays reachable from the view until
    // unbind clears it. The debouncing base drops a repeated tap that arrives before clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", com.zalnoro.loopingviewpager.LoopingViewPager.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_relativeSearchCart, "field 'relativeSearchCart'", android.widget.RelativeLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_recyclerServiceProvider, "field 'recyclerServiceProvider'", androidx.recyclerview.widget.RecyclerView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_linLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_imgIcon, "field 'imgIcon'", android.widget.ImageView.class);
    target.ServiceProviderFragment_tvno_Data_availabe = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_tvno_Data_availabe, "field 'ServiceProviderFragment_tvno_Data_availabe'", android.widget.TextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ServiceProviderFragment_ps_bar, "field 'ps_bar'", android.widget.LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", android.widget.LinearLayout.class);
    target.spsEditText = Utils.findRequiredViewAsType(source, R.id.spEditText, "field 'spsEditText'", com.zalnoro.spsEditText.SpsEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderFragment target = this.target;
    // Guards against a double unbind. The field is cleared before the views, so this check trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayViewpagerToolbar = null;
    target.indicator = null;
    target.rel_root = null;
    target.pullToRefresh = null;
    target.etSearch = null;
    target.imgClose = null;
    target.viewPager = null;
    target.relativeSearchCart = null;
    target.recyclerServiceProvider = null;
    target.linLayNoData = null;
    target.imgIcon = null;
    target.ServiceProviderFragment_tvno_Data_availabe = null;
    target.ps_bar = null;
    target.llSearch = null;
    target.spsEditText = null;

    // Removing the listener drops the view's hold on the fragment through the captured target.
    view_imgClose.setOnClickListener(null);
    view_imgClose = null;
  }
}
