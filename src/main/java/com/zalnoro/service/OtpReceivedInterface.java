package com.zalnoro.service;

/**
 * Told by SmsBroadcastReceiver about the OTP of a retrieved SMS, or that retrieval timed out.
 */
public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
