// Stand-in for the PayUmoney plug-n-play SDK's com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager:
// startPayUMoneyFlow opens the stand-in payment screen (PayUmoneyPaymentActivity) for
// REQUEST_CODE_PAYMENT.
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;

public class PayUmoneyFlowManager {

    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";
    public static final String ARG_RESULT = "result";

    /**
     * Theme and result-screen flag are ignored; the SDK styles its screens with them.
     */
    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam param, Activity activity, int themeResId, boolean overrideResultScreen) {
        Intent intent = new Intent(activity, PayUmoneyPaymentActivity.class);
        intent.putExtra(PayUmoneyPaymentActivity.EXTRA_PARAMS, param.getParams());
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
