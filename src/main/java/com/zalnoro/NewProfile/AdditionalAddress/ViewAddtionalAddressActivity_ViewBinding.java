/*
 * ButterKnife view binding for ViewAddtionalAddressActivity, in the same shape as the other
 * bindings. The constructor fills the activity's fields from the view tree by id, and unbind nulls
 * them again and refuses a second call. Several fields are bound to ids whose names do not match
 * the field, so the id, not the field name, is what must exist in the layout.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ViewAddtionalAddressActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class ViewAddtionalAddressActivity_ViewBinding implements Unbinder {
  private ViewAddtionalAddressActivity target;

  @UiThread
  public ViewAddtionalAddressActivity_ViewBinding(ViewAddtionalAddressActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAddtionalAddressActivity_ViewBinding(final ViewAddtionalAddressActivity target, View source) {
    this.target = target;
    // The ids in this block carry the ServiceProviderDetailActivity prefix while the fields do
    // not. A missing id throws IllegalStateException naming the field in quotes, which shows which
    // layout id went missing.
    target.recyclerServiceProvider = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrecyclerServiceProvider, "field 'recyclerServiceProvider'", androidx.recyclerview.widget.RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgClose, "field 'imgClose'", android.widget.ImageView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitytvNodataAvailable, "field 'txtNodata'", android.widget.TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityivSearch, "field 'ivSearch'", android.widget.ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityetSearch, "field 'etSearch'", android.widget.EditText.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityrelativeSearchCart, "field 'relativeSearchCart'", android.widget.RelativeLayout.class);
    // ImgNodata is bound to the icon id, not to an id of its own name.
    target.ImgNodata = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivityimgIcon, "field 'ImgNodata'", android.widget.ImageView.class);
    target.ServiceProviderDetailActivitylinLayNoData = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylinLayNoData, "field 'ServiceProviderDetailActivitylinLayNoData'", android.widget.LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitypullToRefresh, "field 'pullToRefresh'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    target.ServiceProviderDetailActivitylin_root = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailActivitylin_root, "field 'ServiceProviderDetailActivitylin_root'", android.widget.LinearLayout.class);
    // psBar is a LinearLayout bound to lin_ps_load, so it holds the loading layout rather than a
    // progress bar widget.
    target.psBar = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'psBar'", android.widget.LinearLayout.class);
    target.relLayToolBar = Utils.findRequiredViewAsType(source, R.id.relLayToolBar, "field 'relLayToolBar'", android.widget.RelativeLayout.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", android.widget.ImageView.class);
    target.tvAdditionalAddressActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvAdditionalAddressActivityTitle, "field 'tvAdditionalAddressActivityTitle'", android.widget.TextView.class);
    // The view under fab_add must be a Material FloatingActionButton for the cast to succeed.
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAddtionalAddressActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerServiceProvider = null;
    target.imgClose = null;
    target.txtNodata = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.relativeSearchCart = null;
    target.ImgNodata = null;
    target.ServiceProviderDetailActivitylinLayNoData = null;
    target.pullToRefresh = null;
    target.ServiceProviderDetailActivitylin_root = null;
    target.psBar = null;
    target.relLayToolBar = null;
    target.imgBackArrow = null;
    target.tvAdditionalAddressActivityTitle = null;
    target.fab_add = null;
  }
}
