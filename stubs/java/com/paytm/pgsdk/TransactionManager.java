// Stand-in for Paytm's All-in-One SDK class com.paytm.pgsdk.TransactionManager. Payments are
// billing: no gateway is reached and a started transaction ends cancelled, unless a test called
// setTestPaid(true), in which case it reports TXN_SUCCESS.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {

    private static boolean testPaid;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Test hook: whether the next transactions succeed (false: they are cancelled). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public void setAppInvokeEnabled(boolean enabled) {
    }

    public void setShowPaymentUrl(String url) {
    }

    public void setEnableAssist(boolean enabled) {
    }

    public void startTransaction(Activity activity, int requestCode) {
        boolean paid = testPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                Bundle response = new Bundle();
                response.putString("STATUS", "TXN_SUCCESS");
                response.putString("ORDERID", order.orderId);
                response.putString("TXNID", "TXN" + order.orderId);
                response.putString("TXNAMOUNT", order.amount);
                callback.onTransactionResponse(response);
            } else {
                callback.onTransactionCancel("Transaction cancelled", null);
            }
        });
    }
}
