// Stand-in for Razorpay Checkout's com.razorpay.PaymentData, handed to the paying activity with
// each result (the app reads nothing from it).
package com.razorpay;

public class PaymentData {

    PaymentData() {
    }
}
