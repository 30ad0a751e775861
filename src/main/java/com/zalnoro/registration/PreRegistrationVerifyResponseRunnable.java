package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

/**
 * After a successful OTP check this opens the registration form, copies the verified contact
 * details into it and locks them.
 */
class PreRegistrationVerifyResponseRunnable implements Runnable {
  public final PreRegistrationVerifySubscriber this$1;
  public final CommonResponse commonResponse;

  public PreRegistrationVerifyResponseRunnable(
      PreRegistrationVerifySubscriber this$1, CommonResponse paramCommonResponse) {
    this.this$1 = this$1;
    this.commonResponse = paramCommonResponse;
  }
  
  @Override
  public final void run() {
    this.this$1.this$0.tools.stopLoading();
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.this$1.this$0.scroll_main_member.setVisibility(View.VISIBLE);
      this.this$1.this$0.lyt_otp.setVisibility(View.GONE);
      this.this$1.this$0.lyt_choose_type.setVisibility(View.GONE);
      // Setting "1" fills the mobile number only, "2" the email only, and anything else fills
      // both.
      if (this.this$1.this$0.MainblockResponce
        .getOtp_at_registration_time().equalsIgnoreCase("1")) {
        // Strips separators and the plus sign so parseInt gets digits only; for example "+91"
        // becomes 91. The login picker's selected code is used here, not its default one.
        this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus()
              .replaceAll("[-+.^:,]", "")));
        this.this$1.this$0.registrationActivityEt_mobile
          .setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
        // The country picker and the number field are disabled, so the verified number cannot be
        // edited on the form.
        this.this$1.this$0.registrationActivityCcp.setClickable(false);
        this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
        this.this$1.this$0.registrationActivityCcp.setEnabled(false);
      } else if (this.this$1.this$0.MainblockResponce.getOtp_at_registration_time().equalsIgnoreCase("2")) {
        this.this$1.this$0.registrationActivityEt_email
          .setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
        // The email field is disabled and the pick icon hidden, so the verified address cannot be
        // replaced.
        this.this$1.this$0.registrationActivityEt_email.setClickable(false);
        this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
        this.this$1.this$0.iv_pick.setVisibility(View.GONE);
      } else {
        this.this$1.this$0.registrationActivityCcp.setCountryForPhoneCode(Integer.parseInt(this.this$1.this$0.loginActivityCcp.getSelectedCountryCodeWithPlus()
              .replaceAll("[-+.^:,]", "")));
        this.this$1.this$0.registrationActivityEt_mobile
          .setText(this.this$1.this$0.loginActivityEtLoginMobileEmail.getText().toString());
        this.this$1.this$0.registrationActivityCcp.setClickable(false);
        this.this$1.this$0.registrationActivityEt_mobile.setEnabled(false);
        this.this$1.this$0.registrationActivityCcp.setEnabled(false);
        this.this$1.this$0.registrationActivityEt_email
          .setText(this.this$1.this$0.loginActivityEtLoginEmail.getText().toString().trim());
        this.this$1.this$0.registrationActivityEt_email.setClickable(false);
        this.this$1.this$0.registrationActivityEt_email.setEnabled(false);
        this.this$1.this$0.iv_pick.setVisibility(View.GONE);
      } 
    } else {
      Toast.makeText(this.this$1.this$0, commonResponse
          .getMessage(), Toast.LENGTH_SHORT).show();
    } 
  }
}
