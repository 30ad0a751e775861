// Stand-in for razorpay-java's com.razorpay.RazorpayException.
package com.razorpay;

public class RazorpayException extends Exception {

    public RazorpayException(String message) {
        super(message);
    }
}
