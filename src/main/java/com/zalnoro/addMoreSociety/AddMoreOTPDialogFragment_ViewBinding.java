/*
 * Connects AddMoreOTPDialogFragment's view fields and click handlers to the fragment's root view.
 * Only the source-taking constructor exists, so the caller passes the root view, such as the one
 * the fragment inflated. It assigns eighteen fields, then puts debouncing listeners on the resend
 * text and the call and email OTP texts, which call Btn_resend_register,
 * OTPDialogFragTvBtn_call_otp and OTPDialogFragTvBtn_email_otp. The Done and Cancel buttons get
 * fields but no listeners here. AddMoreOTPDialogFragmentClickListener ids 0 and 1 handle them.
 * unbind clears everything and may run once.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddMoreOTPDialogFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class AddMoreOTPDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddMoreOTPDialogFragment target;

  /**
   * The three views given click listeners, kept so unbind can remove the listeners after the
   * fragment's fields are cleared.
   */
  private View view_OTPDialogFragBtn_resend_register;
  private View view_OTPDialogFragTvBtn_call_otp;
  private View view_OTPDialogFragTvBtn_email_otp;

  /**
   * Every lookup uses source, so it must be the inflated root that holds all the ids below.
   */
  @UiThread
  public AddMoreOTPDialogFragment_ViewBinding(final AddMoreOTPDialogFragment target, View source) {
    this.target = target;
    View view;
    // A missing id, or a view that is not of the given class, makes the lookup fail with an
    // exception naming the field.
    target.OTPDialogFragTv_coundown_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTv_coundown_otp, "field 'OTPDialogFragTv_coundown_otp'", android.widget.TextView.class);
    target.OTPDialogFragTVRelexWeWillAuto = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTVRelexWeWillAuto, "field 'OTPDialogFragTVRelexWeWillAuto'", android.widget.TextView.class);
    target.OTPDialogFragTvOTPVerification = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOTPVerification, "field 'OTPDialogFragTvOTPVerification'", android.widget.TextView.class);
    target.OTPDialogFragTvCountryCode = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvCountryCode, "field 'OTPDialogFragTvCountryCode'", android.widget.TextView.class);
    // Done and Cancel are bound only as fields; their clicks are handled by
    // AddMoreOTPDialogFragmentClickListener with ids 0 and 1.
    target.OTPDialogFragDone_btn = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragDone_btn, "field 'OTPDialogFragDone_btn'", android.widget.Button.class);
    target.OTPDialogFragCancel_bt = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt'", android.widget.Button.class);
    // The OTP entry widget; its completion callback reaches the fragment through
    // AddMoreOTPDialogFragmentCallback.onOtpCompleted.
    target.OTPDialogFragOtp_view = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtp_view'", com.mukeshsolanki.OtpView.class);
    target.OTPDialogFragTvPleseEnterOTPBelow = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvPleseEnterOTPBelow, "field 'OTPDialogFragTvPleseEnterOTPBelow'", android.widget.TextView.class);
    // The resend text is a field here and a click target below, so it is looked up twice.
    target.OTPDialogFragBtn_resend_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register'", androidx.appcompat.widget.AppCompatTextView.class);
    target.lin_call_otp = Utils.findRequiredViewAsType(source, R.id.lin_call_otp, "field 'lin_call_otp'", android.widget.LinearLayout.class);
    target.lin_email_otp = Utils.findRequiredViewAsType(source, R.id.lin_email_otp, "field 'lin_email_otp'", android.widget.LinearLayout.class);
    target.lyt_resend = Utils.findRequiredViewAsType(source, R.id.lyt_resend, "field 'lyt_resend'", android.widget.LinearLayout.class);
    target.OTPDialogFragLlResend = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragLlResend, "field 'OTPDialogFragLlResend'", android.widget.LinearLayout.class);
    target.OTPDialogFragTvOr = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOr, "field 'OTPDialogFragTvOr'", androidx.appcompat.widget.AppCompatTextView.class);
    target.OTPDialogFragTvBtn_call_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp'", androidx.appcompat.widget.AppCompatTextView.class);
    target.OTPDialogFragTvBtn_email_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvBtn_email_otp, "field 'OTPDialogFragTvBtn_email_otp'", androidx.appcompat.widget.AppCompatTextView.class);
    target.OTPDialogFragEt_mobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_mobile_register, "field 'OTPDialogFragEt_mobile_register'", com.google.android.material.textfield.TextInputEditText.class);
    target.OTPDialogFragIv_truemobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragIv_truemobile_register, "field 'OTPDialogFragIv_truemobile_register'", android.widget.ImageView.class);
    // The string names the handler and is used only in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.OTPDialogFragBtn_resend_register, "method 'Btn_resend_register'");
    view_OTPDialogFragBtn_resend_register = view;
    // Debouncing drops a repeat tap that arrives before the main thread has moved on, so a double
    // tap sends one resend request from this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Btn_resend_register();
      }
    });
    // The call OTP text is also a field above and gets its own listener here.
    view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_call_otp, "method 'OTPDialogFragTvBtn_call_otp'");
    view_OTPDialogFragTvBtn_call_otp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OTPDialogFragTvBtn_call_otp();
      }
    });
    // The email OTP text works the same way as the call option.
    view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_email_otp, "method 'OTPDialogFragTvBtn_email_otp'");
    view_OTPDialogFragTvBtn_email_otp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OTPDialogFragTvBtn_email_otp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreOTPDialogFragment target = this.target;
    // A second unbind throws instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so the released view tree
    // can be freed.
    target.OTPDialogFragTv_coundown_otp = null;
    target.OTPDialogFragTVRelexWeWillAuto = null;
    target.OTPDialogFragTvOTPVerification = null;
    target.OTPDialogFragTvCountryCode = null;
    target.OTPDialogFragDone_btn = null;
    target.OTPDialogFragCancel_bt = null;
    target.OTPDialogFragOtp_view = null;
    target.OTPDialogFragTvPleseEnterOTPBelow = null;
    target.OTPDialogFragBtn_resend_register = null;
    target.lin_call_otp = null;
    target.lin_email_otp = null;
    target.lyt_resend = null;
    target.OTPDialogFragLlResend = null;
    target.OTPDialogFragTvOr = null;
    target.OTPDialogFragTvBtn_call_otp = null;
    target.OTPDialogFragTvBtn_email_otp = null;
    target.OTPDialogFragEt_mobile_register = null;
    target.OTPDialogFragIv_truemobile_register = null;

    // The listeners are removed through the saved views because the fragment's fields pointing at
    // them were cleared just above.
    view_OTPDialogFragBtn_resend_register.setOnClickListener(null);
    view_OTPDialogFragBtn_resend_register = null;
    view_OTPDialogFragTvBtn_call_otp.setOnClickListener(null);
    view_OTPDialogFragTvBtn_call_otp = null;
    view_OTPDialogFragTvBtn_email_otp.setOnClickListener(null);
    view_OTPDialogFragTvBtn_email_otp = null;
  }
}
