// Stand-in for OtpView's com.mukeshsolanki.OnOtpCompletionListener.
package com.mukeshsolanki;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
