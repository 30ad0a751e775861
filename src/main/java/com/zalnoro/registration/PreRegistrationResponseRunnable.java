/*
 * Applies the server's reply to a pre-registration request on the activity's screen. run always
 * stops the loading indicator and toasts the reply message, then switches sections by status. On
 * success the OTP section replaces login and setup, and the mobile and email OTP inputs are chosen
 * from the block setting. Code delivery then starts through Firebase or the SMS listener, and the
 * entered contact details are echoed. Otherwise the login section is shown again.
 */
package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

class PreRegistrationResponseRunnable implements Runnable {
  public final PreRegistrationSubscriber subscriber;
  public final CommonResponse commonResponse;

  public PreRegistrationResponseRunnable(
      PreRegistrationSubscriber subscriber, CommonResponse paramCommonResponse) {
    this.subscriber = subscriber;
    this.commonResponse = paramCommonResponse;
  }
  
  @Override
  public final void run() {
    this.subscriber.activity.tools.stopLoading();
    Toast.makeText(this.subscriber.activity, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
    // Status is matched against VariableBag.SUCCESS_CODE ignoring case; any other status takes the
    // failure branch below.
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.subscriber.activity.lin_login.setVisibility(View.GONE);
      this.subscriber.activity.linSetUp.setVisibility(View.GONE);
      this.subscriber.activity.lin_otp.setVisibility(View.VISIBLE);
      // When the block response is missing or its setting is "0", both OTP views keep their
      // current visibility; "1" shows only mobile, "2" only email, and any other value shows both.
      if (this.subscriber.activity.MainblockResponce != null && !this.subscriber.activity.MainblockResponce
        .getOtp_at_registration_time().equalsIgnoreCase("0"))
        if (this.subscriber.activity.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
          this.subscriber.activity.lytOTPMobileView.setVisibility(View.VISIBLE);
          this.subscriber.activity.lytOTPEmailView.setVisibility(View.GONE);
        } else if (this.subscriber.activity.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
          this.subscriber.activity.lytOTPMobileView.setVisibility(View.GONE);
          this.subscriber.activity.lytOTPEmailView.setVisibility(View.VISIBLE);
        } else {
          this.subscriber.activity.lytOTPMobileView.setVisibility(View.VISIBLE);
          this.subscriber.activity.lytOTPEmailView.setVisibility(View.VISIBLE);
        }  
      // Firebase or the local SMS listener is chosen by a flag in this reply, not by the block
      // setting.
      if (commonResponse.isIs_firebase()) {
        this.subscriber.activity.setUpFireBaseSMS(false);
      } else {
        this.subscriber.activity.startSMSListener();
      } 
      this.subscriber.activity.OTPDialogFragOtpView.setFocusable(true);
      this.subscriber.activity.OTPDialogFragOtpView.requestFocus();
      // Shows the code, a space and the trimmed input; for example "+91" and "9876543210" give
      // "+91 9876543210".
      this.subscriber.activity.OTPDialogFragEtMobileRegister.setText(
          this.subscriber.activity.loginActivityCcp.getSelectedCountryCodeWithPlus() + " " + this.subscriber.activity.loginActivityEtLoginMobileEmail.getText().toString().trim());
      this.subscriber.activity.OTPDialogFragEtEmailRegister.setText(
          this.subscriber.activity.loginActivityEtLoginEmail.getText().toString().trim());
      this.subscriber.activity.setUpOtpListener();
    } else {
      this.subscriber.activity.lin_login.setVisibility(View.VISIBLE);
      this.subscriber.activity.linSetUp.setVisibility(View.GONE);
      this.subscriber.activity.lin_otp.setVisibility(View.GONE);
    } 
  }
}
