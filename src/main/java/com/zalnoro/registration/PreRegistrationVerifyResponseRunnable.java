/*
 * Applies the server's reply to a pre-registration OTP check. run stops the loading indicator. On
 * success it shows the main member form and hides the OTP and type-choice sections. It then copies
 * the contact details typed at login into the form and disables those fields so they cannot be
 * changed. On any other status it only toasts the reply message, and the section visibility stays
 * as it was.
 */
package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

class PreRegistrationVerifyResponseRunnable implements Runnable {
  public final PreRegistrationVerifySubscriber subscriber;
  public final CommonResponse commonResponse;

  public PreRegistrationVerifyResponseRunnable(
      PreRegistrationVerifySubscriber subscriber, CommonResponse paramCommonResponse) {
    this.subscriber = subscriber;
    this.commonResponse = paramCommonResponse;
  }
  
  @Override
  public final void run() {
    this.subscriber.activity.tools.stopLoading();
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.subscriber.activity.scroll_main_member.setVisibility(View.VISIBLE);
      this.subscriber.activity.lyt_otp.setVisibility(View.GONE);
      this.subscriber.activity.lyt_choose_type.setVisibility(View.GONE);
      // Setting "1" carries over the mobile number and its country, "2" only the email, and any
      // other value both, running the steps of the two branches together.
      if (this.subscriber.activity.MainblockResponce
        .getOtp_at_registration_time().equalsIgnoreCase("1")) {
        // Strips separators and the plus sign so parseInt gets digits only; for example "+91"
        // becomes 91. The login picker's selected code is used here, not its default one.
        this.subscriber.activity.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.subscriber.activity.loginActivityCcp.getSelectedCountryCodeWithPlus()
              .replaceAll("[-+.^:,]", "")));
        // The mobile number is copied as typed, while the email below is trimmed.
        this.subscriber.activity.registrationActivityEt_mobile
          .setText(this.subscriber.activity.loginActivityEtLoginMobileEmail.getText().toString());
        // Disables the country picker and number field so the number entered at login stays in the
        // form.
        this.subscriber.activity.registrationActivityCcp.setClickable(false);
        this.subscriber.activity.registrationActivityEt_mobile.setEnabled(false);
        this.subscriber.activity.registrationActivityCcp.setEnabled(false);
      } else if (this.subscriber.activity.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
        this.subscriber.activity.registrationActivityEt_email
          .setText(this.subscriber.activity.loginActivityEtLoginEmail.getText().toString().trim());
        this.subscriber.activity.registrationActivityEt_email.setClickable(false);
        this.subscriber.activity.registrationActivityEt_email.setEnabled(false);
        // iv_pick is hidden whenever the email is carried over.
        this.subscriber.activity.iv_pick.setVisibility(View.GONE);
      } else {
        // Integer.parseInt throws NumberFormatException if the selected code still holds anything
        // but digits after stripping.
        this.subscriber.activity.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.subscriber.activity.loginActivityCcp.getSelectedCountryCodeWithPlus()
              .replaceAll("[-+.^:,]", "")));
        this.subscriber.activity.registrationActivityEt_mobile
          .setText(this.subscriber.activity.loginActivityEtLoginMobileEmail.getText().toString());
        this.subscriber.activity.registrationActivityCcp.setClickable(false);
        this.subscriber.activity.registrationActivityEt_mobile.setEnabled(false);
        this.subscriber.activity.registrationActivityCcp.setEnabled(false);
        this.subscriber.activity.registrationActivityEt_email
          .setText(this.subscriber.activity.loginActivityEtLoginEmail.getText().toString().trim());
        this.subscriber.activity.registrationActivityEt_email.setClickable(false);
        this.subscriber.activity.registrationActivityEt_email.setEnabled(false);
        this.subscriber.activity.iv_pick.setVisibility(View.GONE);
      } 
    } else {
      // On failure the toast is the only feedback; no section visibility is changed.
      Toast.makeText(this.subscriber.activity, commonResponse
          .getMessage(), Toast.LENGTH_SHORT).show();
    } 
  }
}
