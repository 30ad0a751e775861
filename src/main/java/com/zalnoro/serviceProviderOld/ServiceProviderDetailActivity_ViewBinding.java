/*
 * Binds ServiceProviderDetailActivity to its layout. Views the activity reads are stored in its
 * fields, and five views get click listeners that call no-argument methods on it. Three of those
 * views, the call-back button, the close icon and the map button, serve as both a field and a
 * click target, so each is found once and then cast. The other two are found for their listener
 * alone. Each clickable view is also kept here so unbind can remove its listener. A missing or
 * mistyped view makes the constructor throw, and unbind may run only once.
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
 * ButterKnife binding of ServiceProviderDetailActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  private ServiceProviderDetailActivity target;

  /**
   * These fields hold the five clickable views, kept only so unbind can detach their listeners.
   * view_2131363912 is the one found by a literal id instead of an R constant.
   */
  private View view_2131363912;
  private View view_ServiceProviderDetailActivityimgClose;
  private View view_ServiceProviderDetailActivitybtnRequestForCall;
  private View view_ServiceProviderDetailActivityfabMap;
  private View view_iv_toolBarBack;

  /**
   * Uses the activity's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target, View source) {
    this.target = target;
    View view;
    // psBar comes from the id lin_ps_load. The field and id names differ, so searching the layout
    // by field name will not find the view.
    target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", android.widget.LinearLayout.class);
    target.relLayToolBar = Utils.findRequiredViewAsType(source, R.id.relLayToolBar, "field 'relLayToolBar'", android.widget.RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", com.zalnoro.utils.FincasysTextView.class);
    target.ServiceProviderDetailActivitytvTitle = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvTitle, "field 'ServiceProviderDetailActivitytvTitle'", android.widget.TextView.class);
    // A view used as both a field and a click target is first found with findRequiredView, which
    // checks only that it exists. castView then checks its type and assigns the field, and the
    // quoted text names both uses in the error.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall' and method 'ServiceProviderDetailActivitybtnRequestForCall'");
    // castView throws IllegalStateException if the view is not a Button, before any listener is
    // set.
    target.ServiceProviderDetailActivitybtnRequestForCall = Utils.castView(view, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall'", android.widget.Button.class);
    view_ServiceProviderDetailActivitybtnRequestForCall = view;
    // After one click, the debouncing listener ignores further clicks until its posted re-enable
    // has run, so a quick double tap asks for the call back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ServiceProviderDetailActivitybtnRequestForCall();
      }
    });
    target.ServiceProviderDetailActivitytvNodataAvailable = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvNodataAvailable, "field 'ServiceProviderDetailActivitytvNodataAvailable'", android.widget.TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgIcon, "field 'imgIcon'", android.widget.ImageView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylinLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose' and method 'imgClose'");
    // The close icon follows the same two-step pattern, cast to an ImageView.
    target.imgClose = Utils.castView(view, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", android.widget.ImageView.class);
    view_ServiceProviderDetailActivityimgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylin_root, "field 'linRoot'", android.widget.LinearLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelativeSearchCart, "field 'relativeSearchCart'", android.widget.RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", android.widget.ImageView.class);
    target.relLayCallBack = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelLayCallBack, "field 'relLayCallBack'", android.widget.RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap' and method 'fabMap'");
    // The map button must be a material FloatingActionButton in the layout.
    target.fabMap = Utils.castView(view, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    view_ServiceProviderDetailActivityfabMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabMap();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", android.widget.EditText.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitypullToRefresh, "field 'pullToRefresh'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrecyclerServiceProvider, "field 'recyclerServiceProvider'", androidx.recyclerview.widget.RecyclerView.class);
    // viewPager and indicator use custom classes from com.zalnoro.loopingviewpager, so the layout
    // must declare those classes for these ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", com.zalnoro.loopingviewpager.LoopingViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", com.zalnoro.loopingviewpager.indicator.CustomShapePagerIndicator.class);
    target.relLayViewpagerToolbar = Utils.findRequiredViewAsType(source, R.id.relLayViewpagerToolbar, "field 'relLayViewpagerToolbar'", android.widget.RelativeLayout.class);
    // This view is looked up by a literal id number rather than an R.id name. It gets no field on
    // the activity, only the imgBack listener.
    view = Utils.findRequiredView(source, 2131363912, "method 'imgBack'");
    view_2131363912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
    // The toolbar back icon is also listener-only and calls iv_toolBarBack.
    view = Utils.findRequiredView(source, R.id.iv_toolBarBack, "method 'iv_toolBarBack'");
    view_iv_toolBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_toolBarBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set back to null, so the activity keeps no views after
    // unbinding.
    target.psBar = null;
    target.relLayToolBar = null;
    target.tvTitle = null;
    target.ServiceProviderDetailActivitytvTitle = null;
    target.ServiceProviderDetailActivitybtnRequestForCall = null;
    target.ServiceProviderDetailActivitytvNodataAvailable = null;
    target.imgIcon = null;
    target.linLayNoData = null;
    target.imgClose = null;
    target.linRoot = null;
    target.relativeSearchCart = null;
    target.ivSearch = null;
    target.relLayCallBack = null;
    target.fabMap = null;
    target.etSearch = null;
    target.pullToRefresh = null;
    target.recyclerServiceProvider = null;
    target.viewPager = null;
    target.indicator = null;
    target.relLayViewpagerToolbar = null;

    // Listeners are removed from all five views, so none of them keeps the activity reachable
    // through its captured target.
    view_2131363912.setOnClickListener(null);
    view_2131363912 = null;
    view_ServiceProviderDetailActivityimgClose.setOnClickListener(null);
    view_ServiceProviderDetailActivityimgClose = null;
    view_ServiceProviderDetailActivitybtnRequestForCall.setOnClickListener(null);
    view_ServiceProviderDetailActivitybtnRequestForCall = null;
    view_ServiceProviderDetailActivityfabMap.setOnClickListener(null);
    view_ServiceProviderDetailActivityfabMap = null;
    view_iv_toolBarBack.setOnClickListener(null);
    view_iv_toolBarBack = null;
  }
}
