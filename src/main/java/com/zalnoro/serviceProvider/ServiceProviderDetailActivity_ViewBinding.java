/*
 * Fills ServiceProviderDetailActivity's view fields from a root view and connects four views to
 * its methods: the request-for-call button, the close icon, the back arrow and the map button.
 * ButterKnife's required helpers throw IllegalStateException naming the field if an id is missing
 * or a view has the wrong type. The four clickable views are also stored in their own fields so
 * unbind can detach their listeners after nulling every bound field.
 */
package com.zalnoro.serviceProvider;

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
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ServiceProviderDetailActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View view_ServiceProviderDetailActivitybtnRequestForCall;
  private View view_imgBackArrow;
  private View view_ServiceProviderDetailActivityfabMap;
  private View view_ServiceProviderDetailActivityimgClose;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target, View source) {
    this.target = target;
    // Reused for each view that needs both a field and a listener.
    View view;
    // Found, then cast, because the uncast view is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall' and method 'ServiceProviderDetailActivitybtnRequestForCall'");
    target.ServiceProviderDetailActivitybtnRequestForCall = Utils.castView(view, R.id.ServiceProviderDetailActivitybtnRequestForCall, "field 'ServiceProviderDetailActivitybtnRequestForCall'", android.widget.Button.class);
    view_ServiceProviderDetailActivitybtnRequestForCall = view;
    // The debouncing listener ignores taps until its re-enable step has run on the main thread, so
    // rapid repeat taps lead to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ServiceProviderDetailActivitybtnRequestForCall();
      }
    });
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylinLayNoData, "field 'linLayNoData'", android.widget.LinearLayout.class);
    // psBar is bound to lin_ps_load as a LinearLayout, under an id without the activity prefix.
    target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", android.widget.LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitypullToRefresh, "field 'pullToRefresh'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.ServiceProviderDetailActivitytvNodataAvailable = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvNodataAvailable, "field 'ServiceProviderDetailActivitytvNodataAvailable'", android.widget.TextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylin_root, "field 'linRoot'", android.widget.LinearLayout.class);
    target.ServiceProviderDetailActivitytvTitle = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvTitle, "field 'ServiceProviderDetailActivitytvTitle'", android.widget.TextView.class);
    target.relLayCallBack = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelLayCallBack, "field 'relLayCallBack'", android.widget.RelativeLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrecyclerServiceProvider, "field 'recyclerServiceProvider'", androidx.recyclerview.widget.RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", android.widget.EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", android.widget.ImageView.class);
    // The close icon calls the activity's imgClose method.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", android.widget.ImageView.class);
    view_ServiceProviderDetailActivityimgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelativeSearchCart, "field 'relativeSearchCart'", android.widget.RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgIcon, "field 'imgIcon'", android.widget.ImageView.class);
    // The back arrow's id has no activity prefix and calls the method BackPress, not one named
    // after the field.
    view = Utils.findRequiredView(source, R.id.imgBackArrow, "field 'imgBackArrow' and method 'BackPress'");
    target.imgBackArrow = Utils.castView(view, R.id.imgBackArrow, "field 'imgBackArrow'", android.widget.ImageView.class);
    view_imgBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackPress();
      }
    });
    // imgFilter is only assigned; no listener is set on it here.
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", android.widget.ImageView.class);
    // The map button is cast to a material FloatingActionButton; another view type under this id
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap' and method 'fabMap'");
    target.fabMap = Utils.castView(view, R.id.ServiceProviderDetailActivityfabMap, "field 'fabMap'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    view_ServiceProviderDetailActivityfabMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.ServiceProviderDetailActivitybtnRequestForCall = null;
    target.linLayNoData = null;
    target.psBar = null;
    target.pullToRefresh = null;
    target.ServiceProviderDetailActivitytvNodataAvailable = null;
    target.linRoot = null;
    target.ServiceProviderDetailActivitytvTitle = null;
    target.relLayCallBack = null;
    target.recyclerServiceProvider = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.imgIcon = null;
    target.imgBackArrow = null;
    target.imgFilter = null;
    target.fabMap = null;

    // Each of the four listeners is removed and its view reference dropped, so none of these views
    // can call into the activity any more.
    view_ServiceProviderDetailActivitybtnRequestForCall.setOnClickListener(null);
    view_ServiceProviderDetailActivitybtnRequestForCall = null;
    view_imgBackArrow.setOnClickListener(null);
    view_imgBackArrow = null;
    view_ServiceProviderDetailActivityfabMap.setOnClickListener(null);
    view_ServiceProviderDetailActivityfabMap = null;
    view_ServiceProviderDetailActivityimgClose.setOnClickListener(null);
    view_ServiceProviderDetailActivityimgClose = null;
  }
}
