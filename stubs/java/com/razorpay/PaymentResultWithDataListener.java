// Stand-in for Razorpay Checkout's com.razorpay.PaymentResultWithDataListener, which the paying
// activity implements.
package com.razorpay;

public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
