/*
 * Connects ServiceProviderShareFragment's 21 @BindView fields to views in its inflated layout, and
 * clears them again on request. The constructor looks up each id in the source view and stores it
 * in the matching field with the declared type. unbind then nulls the same fields, and it can
 * succeed only once for each binding object.
 */
package com.zalnoro.serviceProvider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ServiceProviderShareFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private ServiceProviderShareFragment target;

  /**
   * ButterKnife.bind(this, rootView) in onCreateView creates this object, so every field is filled
   * before onViewCreated runs. Must be called on the UI thread.
   */
  @UiThread
  public ServiceProviderShareFragment_ViewBinding(ServiceProviderShareFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different type throws, with the quoted
    // field name in the message, so the layout must contain all 21 ids with these types.
    target.linView = Utils.findRequiredViewAsType(source, R.id.lin_View, "field 'linView'", LinearLayout.class);
    target.spImg = Utils.findRequiredViewAsType(source, R.id.sp_img, "field 'spImg'", ImageView.class);
    target.spName = Utils.findRequiredViewAsType(source, R.id.sp_name, "field 'spName'", FincasysTextView.class);
    target.spTick = Utils.findRequiredViewAsType(source, R.id.sp_tick, "field 'spTick'", ImageView.class);
    target.spAvRating = Utils.findRequiredViewAsType(source, R.id.sp_av_rating, "field 'spAvRating'", FincasysTextView.class);
    target.spRate = Utils.findRequiredViewAsType(source, R.id.sp_rate, "field 'spRate'", RatingBar.class);
    target.spReviewCount = Utils.findRequiredViewAsType(source, R.id.sp_review_count, "field 'spReviewCount'", FincasysTextView.class);
    target.spAddress = Utils.findRequiredViewAsType(source, R.id.sp_address, "field 'spAddress'", FincasysTextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.spTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spTime'", FincasysTextView.class);
    target.sp_open = Utils.findRequiredViewAsType(source, R.id.sp_open, "field 'sp_open'", FincasysTextView.class);
    target.linEmail = Utils.findRequiredViewAsType(source, R.id.lin_email, "field 'linEmail'", LinearLayout.class);
    target.spEmail = Utils.findRequiredViewAsType(source, R.id.sp_email, "field 'spEmail'", FincasysTextView.class);
    target.spMobile = Utils.findRequiredViewAsType(source, R.id.sp_mobile, "field 'spMobile'", FincasysTextView.class);
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    target.spWeb = Utils.findRequiredViewAsType(source, R.id.sp_web, "field 'spWeb'", FincasysTextView.class);
    target.linDesc = Utils.findRequiredViewAsType(source, R.id.lin_desc, "field 'linDesc'", LinearLayout.class);
    target.spDesc = Utils.findRequiredViewAsType(source, R.id.sp_desc, "field 'spDesc'", FincasysTextView.class);
    target.fabBack = Utils.findRequiredViewAsType(source, R.id.fab_back, "field 'fabBack'", FloatingActionButton.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.sp_review_catName = Utils.findRequiredViewAsType(source, R.id.sp_review_catName, "field 'sp_review_catName'", FincasysTextView.class);
  }

  /**
   * Releases the fragment's references to its views, so that they can be garbage collected after
   * the view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderShareFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the fragment as well.
    this.target = null;

    // After this, any use of these fields (setData, the click handlers, getBitmapFromView) would
    // dereference null.
    target.linView = null;
    target.spImg = null;
    target.spName = null;
    target.spTick = null;
    target.spAvRating = null;
    target.spRate = null;
    target.spReviewCount = null;
    target.spAddress = null;
    target.linTime = null;
    target.spTime = null;
    target.sp_open = null;
    target.linEmail = null;
    target.spEmail = null;
    target.spMobile = null;
    target.linWeb = null;
    target.spWeb = null;
    target.linDesc = null;
    target.spDesc = null;
    target.fabBack = null;
    target.fabShare = null;
    target.sp_review_catName = null;
  }
}
