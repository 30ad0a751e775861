/*
 * Binds the view fields of an AlreadyPaymentDoneActivity to views in its layout, and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument one. That constructor looks up each view by resource id, casts it to the
 * field's type and stores it on the activity. It also attaches a debounced click handler to the
 * photo image that calls the activity's imgTransactionPhoto method. unbind nulls every field set
 * here and detaches that listener; calling it a second time throws.
 */
package com.zalnoro.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class AlreadyPaymentDoneActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the same fields; it also serves as the flag that tells whether unbind
   * has already run.
   */
  private AlreadyPaymentDoneActivity target;

  /**
   * Retained only so unbind can remove the click listener from the photo view.
   */
  private View photoView;

  @UiThread
  public AlreadyPaymentDoneActivity_ViewBinding(AlreadyPaymentDoneActivity target) {
    // The decor view is the window's root, so the lookups cover the whole activity layout; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyPaymentDoneActivity_ViewBinding(final AlreadyPaymentDoneActivity target,
      View source) {
    // Each required lookup below throws if the id is missing from the source layout or the view
    // has a different type, so a layout change fails here rather than leaving a null field.
    this.target = target;

    View view;
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tvTransactionDate, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionRemark = Utils.findRequiredViewAsType(source, R.id.tvTransactionRemark, "field 'tvTransactionRemark'", TextView.class);
    target.tvSelectTransactionPhoto = Utils.findRequiredViewAsType(source, R.id.tvSelectTransactionPhoto, "field 'tvSelectTransactionPhoto'", TextView.class);
    target.tvMinimumAmountText = Utils.findRequiredViewAsType(source, R.id.tvMinimumAmountText, "field 'tvMinimumAmountText'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvChequeNo = Utils.findRequiredViewAsType(source, R.id.tvChequeNo, "field 'tvChequeNo'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
    target.edtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.edtTransactionAmount, "field 'edtTransactionAmount'", EditText.class);
    target.edtTransactionDate = Utils.findRequiredViewAsType(source, R.id.edtTransactionDate, "field 'edtTransactionDate'", EditText.class);
    target.edtTransactionRemark = Utils.findRequiredViewAsType(source, R.id.edtTransactionRemark, "field 'edtTransactionRemark'", EditText.class);
    target.edtChequeNo = Utils.findRequiredViewAsType(source, R.id.edtChequeNo, "field 'edtChequeNo'", EditText.class);
    target.spinnerTransactionType = Utils.findRequiredViewAsType(source, R.id.spinnerTransactionType, "field 'spinnerTransactionType'", Spinner.class);
    target.btnSavePaymentDetails = Utils.findRequiredViewAsType(source, R.id.btnSavePaymentDetails, "field 'btnSavePaymentDetails'", Button.class);
    // Found untyped first because the photo view is used both as a field and as the click source;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto' and method 'imgTransactionPhoto'");
    target.imgTransactionPhoto = Utils.castView(view, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto'", PorterShapeImageView.class);
    photoView = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not call
    // imgTransactionPhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgTransactionPhoto();
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
    target.llCheque = Utils.findRequiredViewAsType(source, R.id.llCheque, "field 'llCheque'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPaymentDoneActivity target = this.target;
    // A second unbind fails at once instead of touching an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding counts as released from here on.
    this.target = null;

    target.tvTransactionAmount = null;
    target.tvTransactionDate = null;
    target.tvTransactionRemark = null;
    target.tvSelectTransactionPhoto = null;
    target.tvMinimumAmountText = null;
    target.tvBankName = null;
    target.tvChequeNo = null;
    target.edtBankName = null;
    target.edtTransactionAmount = null;
    target.edtTransactionDate = null;
    target.edtTransactionRemark = null;
    target.edtChequeNo = null;
    target.spinnerTransactionType = null;
    target.btnSavePaymentDetails = null;
    target.imgTransactionPhoto = null;
    target.llBank = null;
    target.llCheque = null;
    target.toolBar = null;

    // Removing the listener drops the anonymous listener's hold on target, so the photo view no
    // longer keeps the activity reachable.
    photoView.setOnClickListener(null);
    photoView = null;
  }
}
