/*
 * Connects the activity's view fields to views found by id and later clears them. The one-argument
 * constructor searches the window's decor view; the two-argument one assigns each field with
 * Utils.findRequiredViewAsType, which fails when a view is missing or of another class. unbind
 * nulls every field and the target reference, so it may be called only once.
 */
package com.zalnoro.property.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class PropertyAllInquiriesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which uses that to detect a second call.
   */
  private PropertyAllInquiriesActivity target;

  @UiThread
  public PropertyAllInquiriesActivity_ViewBinding(PropertyAllInquiriesActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAllInquiriesActivity_ViewBinding(PropertyAllInquiriesActivity target,
      View source) {
    this.target = target;

    // The description string names the field so a failed lookup reports which binding broke.
    target.rv_inquiries_all = Utils.findRequiredViewAsType(source, R.id.rv_inquiries_all, "field 'rv_inquiries_all'", RecyclerView.class);
    target.iv_inquiriesDetail_back = Utils.findRequiredViewAsType(source, R.id.iv_inquiriesDetail_back, "field 'iv_inquiriesDetail_back'", ImageView.class);
    target.iv_export_inquiries = Utils.findRequiredViewAsType(source, R.id.iv_export_inquiries, "field 'iv_export_inquiries'", ImageView.class);
    target.iv_close_inquiry = Utils.findRequiredViewAsType(source, R.id.iv_close_inquiry, "field 'iv_close_inquiry'", ImageView.class);
    target.iv_filter_inquiries = Utils.findRequiredViewAsType(source, R.id.iv_filter_inquiries, "field 'iv_filter_inquiries'", ImageView.class);
    target.ln_shimmer_inquiries = Utils.findRequiredViewAsType(source, R.id.ln_shimmer_inquiries, "field 'ln_shimmer_inquiries'", LinearLayout.class);
    target.ll_search_all_inquiries = Utils.findRequiredViewAsType(source, R.id.ll_search_all_inquiries, "field 'll_search_all_inquiries'", LinearLayout.class);
    target.ln_show_inquiries = Utils.findRequiredViewAsType(source, R.id.ln_show_inquiries, "field 'ln_show_inquiries'", LinearLayout.class);
    target.txtInquiryAllHeader = Utils.findRequiredViewAsType(source, R.id.txtInquiryAllHeader, "field 'txtInquiryAllHeader'", TextView.class);
    target.txtViewAllInquiriesNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtViewAllInquiriesNoDataFound, "field 'txtViewAllInquiriesNoDataFound'", FincasysTextView.class);
    target.ln_inquiries_data_not = Utils.findRequiredViewAsType(source, R.id.ln_inquiries_data_not, "field 'ln_inquiries_data_not'", LinearLayout.class);
    target.et_search_inquiries = Utils.findRequiredViewAsType(source, R.id.et_search_inquiries, "field 'et_search_inquiries'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAllInquiriesActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field releases the activity's references to the views after unbinding.
    target.rv_inquiries_all = null;
    target.iv_inquiriesDetail_back = null;
    target.iv_export_inquiries = null;
    target.iv_close_inquiry = null;
    target.iv_filter_inquiries = null;
    target.ln_shimmer_inquiries = null;
    target.ll_search_all_inquiries = null;
    target.ln_show_inquiries = null;
    target.txtInquiryAllHeader = null;
    target.txtViewAllInquiriesNoDataFound = null;
    target.ln_inquiries_data_not = null;
    target.et_search_inquiries = null;
  }
}
