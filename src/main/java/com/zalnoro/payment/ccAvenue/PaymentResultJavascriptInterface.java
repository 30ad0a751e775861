/*
 * Receives the result page's markup from the WebView script and turns it into a status string that
 * is sent to transactionDetail with the payload's order id.
 */
package com.zalnoro.payment.ccAvenue;

import android.webkit.JavascriptInterface;

class PaymentResultJavascriptInterface {
    public final PaymentResponseRunnable responseRunnable;

    public PaymentResultJavascriptInterface(PaymentResponseRunnable responseRunnable) {
        this.responseRunnable = responseRunnable;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        try {
            int result;
            // The checks run in this order, so a page containing both "Failure" and "Success"
            // counts as a failure (201).
            if (html.contains("Failure")) {
                result = 201;
            } else if (html.contains("Success")) {
                result = 200;
            } else if (html.contains("Aborted")) {
                result = 202;
            } else {
                result = 203;
            }
            // Codes map to status strings: 200 gives "1", 201 and 202 give "2", and anything else,
            // such as a page with none of the three words, gives "3".
            if (result == 200) {
                responseRunnable.subscriber.activity.transactionDetail(responseRunnable.subscriber.activity.paymentPayload.getOrderId(), "1");
            } else if (result == 201 || result == 202) {
                responseRunnable.subscriber.activity.transactionDetail(responseRunnable.subscriber.activity.paymentPayload.getOrderId(), "2");
            } else {
                responseRunnable.subscriber.activity.transactionDetail(responseRunnable.subscriber.activity.paymentPayload.getOrderId(), "3");
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
