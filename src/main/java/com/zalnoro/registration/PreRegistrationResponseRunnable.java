package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Runs on the response to the OTP send request. Loading stops and the server message is toasted
 * whatever the status.
 */
class PreRegistrationResponseRunnable implements Runnable {
  public final PreRegistrationSubscriber this$1;
  public final CommonResponse commonResponse;

  public PreRegistrationResponseRunnable(
      PreRegistrationSubscriber this$1, CommonResponse paramCommonResponse) {
    this.this$1 = this$1;
    this.commonResponse = paramCommonResponse;
  }
  
  @Override
  public final void run() {
    this.this$1.this$0.tools.stopLoading();
    Toast.makeText(this.this$1.this$0, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
    // Success moves from the login panel to the OTP panel; any other status returns to login.
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.this$1.this$0.lin_login.setVisibility(View.GONE);
      this.this$1.this$0.linSetUp.setVisibility(View.GONE);
      this.this$1.this$0.lin_otp.setVisibility(View.VISIBLE);
      // With no block response, or a setting of "0", neither OTP layout's visibility is changed.
      // "1" shows mobile only, "2" shows email only, and any other value shows both.
      if (this.this$1.this$0.MainblockResponce != null && !this.this$1.this$0.MainblockResponce
        .getOtp_at_registration_time().equalsIgnoreCase("0"))
        if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("1")) {
          this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
          this.this$1.this$0.lytOTPEmailView.setVisibility(View.GONE);
        } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
          this.this$1.this$0.lytOTPMobileView.setVisibility(View.GONE);
          this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
        } else {
          this.this$1.this$0.lytOTPMobileView.setVisibility(View.VISIBLE);
          this.this$1.this$0.lytOTPEmailView.setVisibility(View.VISIBLE);
        }  
      // The response flag chooses either Firebase SMS or the local SMS listener, and exactly one
      // of them is started.
      if (commonResponse.isIs_firebase()) {
        this.this$1.this$0.setUpFireBaseSMS(false);
      } else {
        this.this$1.this$0.startSMSListener();
      } 
      this.this$1.this$0.OTPDialogFragOtpView.setFocusable(true);
      this.this$1.this$0.OTPDialogFragOtpView.requestFocus();
      // The displayed number is the country code plus the trimmed input, e.g. "+91 9876543210".
      this.this$1.this$0.OTPDialogFragEtMobileRegister.setText(
          this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus() + " " + this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString().trim());
      this.this$1.this$0.OTPDialogFragEtEmailRegister.setText(
          this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
      this.this$1.this$0.setUpOtpListener();
    } else {
      this.this$1.this$0.lin_login.setVisibility(View.VISIBLE);
      this.this$1.this$0.linSetUp.setVisibility(View.GONE);
      this.this$1.this$0.lin_otp.setVisibility(View.GONE);
    } 
  }
}
