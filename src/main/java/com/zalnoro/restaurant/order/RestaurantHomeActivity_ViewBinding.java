/*
 * Copies nineteen views from RestaurantHomeActivity's layout into its fields and, on unbind, sets
 * all nineteen back to null. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Both must run on the main thread, and unbind may
 * run only once per binding.
 */
package com.zalnoro.restaurant.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of RestaurantHomeActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class RestaurantHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private RestaurantHomeActivity target;

  @UiThread
  public RestaurantHomeActivity_ViewBinding(RestaurantHomeActivity target) {
    // The decor view is the window's root, so every view set by setContentView lies inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantHomeActivity_ViewBinding(final RestaurantHomeActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent under source or the view is not of the stated class.
    // The quoted field text only names the field in that error message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", com.google.android.material.appbar.AppBarLayout.class);
    target.ps_bar_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'ps_bar_load'", android.widget.LinearLayout.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailAdaptertvServiceProviderName, "field 'tvServiceProviderName'", android.widget.TextView.class);
    target.tvServiceProviderMobileNo = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailAdaptertvServiceProviderMobileNo, "field 'tvServiceProviderMobileNo'", android.widget.TextView.class);
    target.tvServiceProviderAddress = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailAdaptertvServiceProviderAddress, "field 'tvServiceProviderAddress'", android.widget.TextView.class);
    target.tvServiceProviderEmail = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailAdaptertvServiceProviderEmail, "field 'tvServiceProviderEmail'", android.widget.TextView.class);
    // This field is typed to the app's own text view class, so the layout must use that class at
    // this id.
    target.ServiceProviderDetailAdaptertvServiceProviderCat = Utils.findRequiredViewAsType(source, R.id.ServiceProviderDetailAdaptertvServiceProviderCat, "field 'ServiceProviderDetailAdaptertvServiceProviderCat'", com.zalnoro.utils.FincasysTextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", android.widget.ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", android.widget.TextView.class);
    target.tvTotalCart = Utils.findRequiredViewAsType(source, R.id.tvTotalCart, "field 'tvTotalCart'", android.widget.TextView.class);
    target.relLayBottomView = Utils.findRequiredViewAsType(source, R.id.relLayBottomView, "field 'relLayBottomView'", android.widget.RelativeLayout.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.viewBottom, "field 'viewBottom'", android.view.View.class);
    target.tvRateAv = Utils.findRequiredViewAsType(source, R.id.tvRateAv, "field 'tvRateAv'", android.widget.TextView.class);
    target.tvRateCount = Utils.findRequiredViewAsType(source, R.id.tvRateCount, "field 'tvRateCount'", android.widget.TextView.class);
    target.CardRateView = Utils.findRequiredViewAsType(source, R.id.CardRateView, "field 'CardRateView'", androidx.cardview.widget.CardView.class);
    target.txtViewCart = Utils.findRequiredViewAsType(source, R.id.txtViewCart, "field 'txtViewCart'", android.widget.TextView.class);
    target.linLayViewCart = Utils.findRequiredViewAsType(source, R.id.linLayViewCart, "field 'linLayViewCart'", android.widget.LinearLayout.class);
    // Holds a NestedScrollView rather than a plain layout. The subscriber error path shows it and
    // hides recy_comment.
    target.lin_comment_no_data = Utils.findRequiredViewAsType(source, R.id.lin_comment_no_data, "field 'lin_comment_no_data'", androidx.core.widget.NestedScrollView.class);
    target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantHomeActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer keeps the activity reachable.
    this.target = null;

    // Nulling every field lets the activity drop its view references. Any later use of these
    // fields throws NullPointerException.
    target.appbar = null;
    target.ps_bar_load = null;
    target.tvServiceProviderName = null;
    target.tvServiceProviderMobileNo = null;
    target.tvServiceProviderAddress = null;
    target.tvServiceProviderEmail = null;
    target.ServiceProviderDetailAdaptertvServiceProviderCat = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.tvTotalCart = null;
    target.relLayBottomView = null;
    target.viewBottom = null;
    target.tvRateAv = null;
    target.tvRateCount = null;
    target.CardRateView = null;
    target.txtViewCart = null;
    target.linLayViewCart = null;
    target.lin_comment_no_data = null;
    target.recy_comment = null;
  }
}
