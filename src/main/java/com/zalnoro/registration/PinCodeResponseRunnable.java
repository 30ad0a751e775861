/*
 * Finishes the pin code check on the UI thread: it stops the loading indicator, then shows the
 * tick beside the pin code, or toasts the server's message and empties the pin code field.
 */
package com.zalnoro.registration;

import android.view.View;
import android.widget.Toast;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Handles the response to the pincode check.
 */
class PinCodeResponseRunnable implements Runnable {
  public final PinCodeSubscriber subscriber;
  public final CommonResponse commonResponse;

  public PinCodeResponseRunnable(
      PinCodeSubscriber subscriber, CommonResponse paramCommonResponse) {
    this.subscriber = subscriber;
    this.commonResponse = paramCommonResponse;
  }
  
  /**
   * PinCodeSubscriber calls this directly inside its own UI-thread block instead of posting it, so
   * it runs after the area field has been updated.
   */
  @Override
  public final void run() {
    this.subscriber.activity.tools.stopLoading();
    // The branch uses the status string, not the numeric status code that PinCodeSubscriber checks
    // for the area field, so the two outcomes are decided separately.
    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      this.subscriber.activity.zipcodeCheckBox.setVisibility(View.VISIBLE);
    } else {
      Toast.makeText(this.subscriber.activity, commonResponse
          .getMessage(), Toast.LENGTH_LONG).show();
      this.subscriber.activity.registrationActivityEt_pincode.setText("");
    } 
  }
}
