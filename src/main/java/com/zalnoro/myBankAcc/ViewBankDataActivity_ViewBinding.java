/*
 * Binds the views of a ViewBankDataActivity to its public fields under ButterKnife's Unbinder
 * contract. The two-argument constructor looks up every required id under a source view, checks
 * its class and assigns it to the matching field. The one-argument form uses the activity window's
 * decor view as the source. No click listeners are attached here, so unbind only drops the
 * activity reference and clears every bound field, and it may run just once.
 */
package com.zalnoro.myBankAcc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class ViewBankDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to reject a second call.
   */
  private ViewBankDataActivity target;

  @UiThread
  public ViewBankDataActivity_ViewBinding(ViewBankDataActivity target) {
    // Uses the full window decor view as the root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewBankDataActivity_ViewBinding(ViewBankDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or its view is
    // not a FincasysTextView; the quoted text names the field in that message.
    target.tvHolderNameView = Utils.findRequiredViewAsType(source, R.id.tv_holder_name_view, "field 'tvHolderNameView'", FincasysTextView.class);
    target.tvHolderName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvHolderName'", FincasysTextView.class);
    target.tvHolderNumberView = Utils.findRequiredViewAsType(source, R.id.tv_holder_number_view, "field 'tvHolderNumberView'", FincasysTextView.class);
    target.tvHolderNumber = Utils.findRequiredViewAsType(source, R.id.tv_holder_number, "field 'tvHolderNumber'", FincasysTextView.class);
    target.tvHolderAcTypeView = Utils.findRequiredViewAsType(source, R.id.tv_holder_acType_view, "field 'tvHolderAcTypeView'", FincasysTextView.class);
    target.tvHolderAcType = Utils.findRequiredViewAsType(source, R.id.tv_holder_acType, "field 'tvHolderAcType'", FincasysTextView.class);
    target.tvHolderBNameView = Utils.findRequiredViewAsType(source, R.id.tv_holder_bName_view, "field 'tvHolderBNameView'", FincasysTextView.class);
    target.tvHolderBName = Utils.findRequiredViewAsType(source, R.id.tv_holder_bName, "field 'tvHolderBName'", FincasysTextView.class);
    target.tvHolderBBranchView = Utils.findRequiredViewAsType(source, R.id.tv_holder_bBranch_view, "field 'tvHolderBBranchView'", FincasysTextView.class);
    target.tvHolderBBranch = Utils.findRequiredViewAsType(source, R.id.tv_holder_bBranch, "field 'tvHolderBBranch'", FincasysTextView.class);
    target.tvHolderBIFSCView = Utils.findRequiredViewAsType(source, R.id.tv_holder_bIFSC_view, "field 'tvHolderBIFSCView'", FincasysTextView.class);
    target.tvHolderBIFSC = Utils.findRequiredViewAsType(source, R.id.tv_holder_bIFSC, "field 'tvHolderBIFSC'", FincasysTextView.class);
    target.tvHolderBSwiftView = Utils.findRequiredViewAsType(source, R.id.tv_holder_bSwift_view, "field 'tvHolderBSwiftView'", FincasysTextView.class);
    target.tvHolderBSwift = Utils.findRequiredViewAsType(source, R.id.tv_holder_bSwift, "field 'tvHolderBSwift'", FincasysTextView.class);
    target.tvHolderRemarkView = Utils.findRequiredViewAsType(source, R.id.tv_holder_remark_view, "field 'tvHolderRemarkView'", FincasysTextView.class);
    target.tvHolderRemark = Utils.findRequiredViewAsType(source, R.id.tv_holder_remark, "field 'tvHolderRemark'", FincasysTextView.class);
    // The QR view is checked only as a plain ImageView, so any ImageView subclass in the layout
    // passes.
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.tv_gst_number = Utils.findRequiredViewAsType(source, R.id.tv_gst_number, "field 'tv_gst_number'", FincasysTextView.class);
    target.tv_gst_number_data = Utils.findRequiredViewAsType(source, R.id.tv_gst_number_data, "field 'tv_gst_number_data'", FincasysTextView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    // Must be an androidx.appcompat Toolbar, because the activity passes it to setSupportActionBar
    // right after binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBankDataActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its view tree through these
    // fields, and any use of them afterwards throws NullPointerException.
    target.tvHolderNameView = null;
    target.tvHolderName = null;
    target.tvHolderNumberView = null;
    target.tvHolderNumber = null;
    target.tvHolderAcTypeView = null;
    target.tvHolderAcType = null;
    target.tvHolderBNameView = null;
    target.tvHolderBName = null;
    target.tvHolderBBranchView = null;
    target.tvHolderBBranch = null;
    target.tvHolderBIFSCView = null;
    target.tvHolderBIFSC = null;
    target.tvHolderBSwiftView = null;
    target.tvHolderBSwift = null;
    target.tvHolderRemarkView = null;
    target.tvHolderRemark = null;
    target.img_qrcode = null;
    target.tv_gst_number = null;
    target.tv_gst_number_data = null;
    target.ic_back = null;
    target.tv_title = null;
    target.toolBar = null;
  }
}
