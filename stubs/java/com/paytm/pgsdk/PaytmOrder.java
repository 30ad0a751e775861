// Stand-in for Paytm's All-in-One SDK class com.paytm.pgsdk.PaytmOrder: the order being paid.
package com.paytm.pgsdk;

public class PaytmOrder {

    final String orderId;
    final String mid;
    final String txnToken;
    final String amount;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
    }
}
