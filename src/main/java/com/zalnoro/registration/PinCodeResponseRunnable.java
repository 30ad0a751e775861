package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Handles the response to the pincode check.
 */
class PinCodeResponseRunnable implements Runnable {
  public final PinCodeSubscriber this$1;
  public final CommonResponse commonResponse;

  public PinCodeResponseRunnable(
      PinCodeSubscriber this$1, CommonResponse paramCommonResponse) {
    this.this$1 = this$1;
    this.commonResponse = paramCommonResponse;
  }
  
  @Override
  public final void run() {
    this.this$1.this$0.tools.stopLoading();
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.this$1.this$0.zipcodeCheckBox.setVisibility(View.VISIBLE);
    } else {
      Toast.makeText(this.this$1.this$0, commonResponse
          .getMessage(), Toast.LENGTH_LONG).show();
      this.this$1.this$0.registrationActivityEt_pincode.setText("");
    } 
  }
}
