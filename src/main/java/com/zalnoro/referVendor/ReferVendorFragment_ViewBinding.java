/*
 * Connects ReferVendorFragment's annotated fields to the views inside an inflated layout, and
 * later disconnects them. The constructor looks up each view by id in the source view and casts it
 * to the field's type. The close icon also gets a click listener that calls the fragment's
 * imgClose(). unbind() may run only once after construction; it clears the fields and removes that
 * listener.
 */
package com.zalnoro.referVendor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReferVendorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind(), which is how unbind() detects a second
   * call.
   */
  private ReferVendorFragment target;

  /**
   * Keeps the close-icon view so that unbind() can remove its click listener after the fragment's
   * own imgClose field has been cleared.
   */
  private View view7f0a01ac;

  @UiThread
  public ReferVendorFragment_ViewBinding(final ReferVendorFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is missing from the layout or the view
    // has a different type, so a layout change that drops one of these ids breaks the fragment as
    // soon as it binds.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", ImageView.class);
    view7f0a01ac = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so rapid taps run
    // imgClose() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrecyclerServiceProvider, "field 'recyclerServiceProvider'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitypullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", LinearLayout.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvNodataAvailable, "field 'txtNodata'", TextView.class);
    target.ImgNodata = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgIcon, "field 'ImgNodata'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    target.ServiceProviderDetailActivitylin_root = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylin_root, "field 'ServiceProviderDetailActivitylin_root'", LinearLayout.class);
    target.ServiceProviderDetailActivitylinLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylinLayNoData, "field 'ServiceProviderDetailActivitylinLayNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferVendorFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.imgClose = null;
    target.relativeSearchCart = null;
    target.recyclerServiceProvider = null;
    target.pullToRefresh = null;
    target.psBar = null;
    target.txtNodata = null;
    target.ImgNodata = null;
    target.fab_add = null;
    target.ServiceProviderDetailActivitylin_root = null;
    target.ServiceProviderDetailActivitylinLayNoData = null;

    // Removing the listener ends the view's hold on the fragment through the anonymous listener,
    // which captured target.
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
  }
}
