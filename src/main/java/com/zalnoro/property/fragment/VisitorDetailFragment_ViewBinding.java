/*
 * Binds the views of a VisitorDetailFragment to its fields and clears them again, following
 * ButterKnife's Unbinder contract. The constructor finds each view by id in the given root and
 * stores it on the fragment, cast to the field's type. unbind sets the same fields back to null.
 * The binder holds the fragment only until unbind, and unbind may run only once.
 */
package com.zalnoro.property.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.mukeshsolanki.OtpView;

public class VisitorDetailFragment_ViewBinding implements Unbinder {
  private VisitorDetailFragment target;

  /**
   * Must run on the main thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public VisitorDetailFragment_ViewBinding(VisitorDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
    // missing from the root or the view has another type. Binding therefore fails at construction
    // instead of leaving a field null.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.contactInfoFragmentEtName = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentEtName, "field 'contactInfoFragmentEtName'", EditText.class);
    target.contactInfoFragmentEtMobileNo = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentEtMobileNo, "field 'contactInfoFragmentEtMobileNo'", EditText.class);
    target.contactInfoFragmentTvCancel = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentTvCancel, "field 'contactInfoFragmentTvCancel'", ImageView.class);
    target.contactInfoFragmentTvAdd = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentTvAdd, "field 'contactInfoFragmentTvAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvVerifyNumber = Utils.findRequiredViewAsType(source, R.id.tvVerifyNumber, "field 'tvVerifyNumber'", TextView.class);
    target.EditActivityCcp = Utils.findRequiredViewAsType(source, R.id.EditActivityCcp, "field 'EditActivityCcp'", CountryCodePicker.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llOtpMain = Utils.findRequiredViewAsType(source, R.id.llOtpMain, "field 'llOtpMain'", LinearLayout.class);
    target.OTPDialogFragOtp_view = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtp_view'", OtpView.class);
    target.spinnerMR = Utils.findRequiredViewAsType(source, R.id.spinnerMR, "field 'spinnerMR'", AppCompatSpinner.class);
    target.txtOTPHere = Utils.findRequiredViewAsType(source, R.id.txtOTPHere, "field 'txtOTPHere'", TextView.class);
    target.txtVerifyOTP = Utils.findRequiredViewAsType(source, R.id.txtVerifyOTP, "field 'txtVerifyOTP'", TextView.class);
    target.etvEmail = Utils.findRequiredViewAsType(source, R.id.etvEmail, "field 'etvEmail'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the fragment no longer holds its old
    // views once they are discarded.
    target.txtInfo = null;
    target.contactInfoFragmentEtName = null;
    target.contactInfoFragmentEtMobileNo = null;
    target.contactInfoFragmentTvCancel = null;
    target.contactInfoFragmentTvAdd = null;
    target.tvCount = null;
    target.tvVerifyNumber = null;
    target.EditActivityCcp = null;
    target.llMain = null;
    target.llOtpMain = null;
    target.OTPDialogFragOtp_view = null;
    target.spinnerMR = null;
    target.txtOTPHere = null;
    target.txtVerifyOTP = null;
    target.etvEmail = null;
    target.txtEmail = null;
  }
}
