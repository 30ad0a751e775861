/*
 * Connects each @BindView field of PropertyDetailsActivity to its view in the inflated layout, and
 * clears those fields again on unbind. The constructors look up every id under a root view and
 * check its type; unbind nulls the fields so the activity stops holding the views. Binding has to
 * happen after the layout is set, and unbind can succeed only once per instance.
 */
package com.zalnoro.property.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity only until unbind; a null target marks the bindings as cleared.
 */
public class PropertyDetailsActivity_ViewBinding implements Unbinder {
  private PropertyDetailsActivity target;

  @UiThread
  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class; the quoted field text goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_view, "field 'tabLayout'", TabLayout.class);
    target.tvPropertyBhk = Utils.findRequiredViewAsType(source, R.id.tvPropertyBhk, "field 'tvPropertyBhk'", TextView.class);
    target.tvPropertyPossession = Utils.findRequiredViewAsType(source, R.id.tvPropertyPossession, "field 'tvPropertyPossession'", TextView.class);
    target.ln_btn_interested = Utils.findRequiredViewAsType(source, R.id.ln_btn_interested, "field 'ln_btn_interested'", LinearLayout.class);
    target.btn_interested = Utils.findRequiredViewAsType(source, R.id.btn_interested, "field 'btn_interested'", FincasysTextView.class);
    target.rv_background = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rv_background'", RelativeLayout.class);
    target.iv_property_back = Utils.findRequiredViewAsType(source, R.id.iv_property_back, "field 'iv_property_back'", ImageView.class);
    // All 19 annotated fields are assigned here, in an order unrelated to their declarations; a
    // field added to the activity needs a matching line here and in unbind.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.ns_scrollview = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'ns_scrollview'", NestedScrollView.class);
    target.lR_property_details = Utils.findRequiredViewAsType(source, R.id.lR_property_details, "field 'lR_property_details'", LinearLayout.class);
    target.btnFloorPlan = Utils.findRequiredViewAsType(source, R.id.btnFloorPlan, "field 'btnFloorPlan'", Button.class);
    target.propertyName = Utils.findRequiredViewAsType(source, R.id.tvPropertyName, "field 'propertyName'", TextView.class);
    target.propertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddress, "field 'propertyAddress'", TextView.class);
    target.propertyType = Utils.findRequiredViewAsType(source, R.id.tvPropertyType, "field 'propertyType'", TextView.class);
    target.ln_show_layout = Utils.findRequiredViewAsType(source, R.id.ln_show_layout, "field 'ln_show_layout'", LinearLayout.class);
    target.btnBrochure = Utils.findRequiredViewAsType(source, R.id.btnBrochure, "field 'btnBrochure'", Button.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.tvPropertyImage, "field 'propertyImage'", ImageView.class);
    target.ln_property_shimmer = Utils.findRequiredViewAsType(source, R.id.ln_property_shimmer, "field 'ln_property_shimmer'", LinearLayout.class);
    target.iv_property_details_share = Utils.findRequiredViewAsType(source, R.id.iv_property_details_share, "field 'iv_property_details_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each field is nulled so released views are not kept alive
    // through the activity.
    this.target = null;

    target.tabLayout = null;
    target.tvPropertyBhk = null;
    target.tvPropertyPossession = null;
    target.ln_btn_interested = null;
    target.btn_interested = null;
    target.rv_background = null;
    target.iv_property_back = null;
    target.viewPager2 = null;
    target.ns_scrollview = null;
    target.lR_property_details = null;
    target.btnFloorPlan = null;
    target.propertyName = null;
    target.propertyAddress = null;
    target.propertyType = null;
    target.ln_show_layout = null;
    target.btnBrochure = null;
    target.propertyImage = null;
    target.ln_property_shimmer = null;
    target.iv_property_details_share = null;
  }
}
