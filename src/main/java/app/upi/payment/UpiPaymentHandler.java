/*
 * Receives payment outcome calls from JavaScript in a WebView and turns them into results for the
 * shared SDK callback and the hosting activity. onPayuSuccess and onPayuFailure record the gateway
 * response and outcome, then start a countdown; onSuccess and onFailure store a message and finish
 * at once, and if neither arrives the countdown finishes by itself. finishPayment cancels the
 * countdown, reports success or failure on the UI thread, resets the payment type and closes the
 * activity. onCancel instead returns RESULT_CANCELED to the activity's caller.
 */
package app.upi.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.upisdk.R;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import app.upi.SdkConfig;
import app.upi.util.Logger2;
import app.upi.util.PaymentHelper;

public class UpiPaymentHandler {
    /**
     * Set by startTimer; finishPayment cancels it, so an early onSuccess or onFailure stops the
     * pending timeout.
     */
    public CountDownTimer timer;
    public UpiConfig upiConfig;
    public Activity activity;
    public String transactionMessage;
    /**
     * Response from onPayuSuccess or onPayuFailure, passed first to the result callback; stays
     * null if neither ran.
     */
    public String transactionResponse;
    public PayUAnalytics analytics;
    /**
     * Chooses onPaymentSuccess or onPaymentFailure in finishPayment; since it starts false,
     * finishing before any onPayuSuccess reports failure.
     */
    public Boolean paymentSuccessful = false;

    public UpiPaymentHandler(Activity activity, PayUAnalytics payUAnalytics, UpiConfig upiConfig) {
        this.activity = activity;
        this.analytics = payUAnalytics;
        this.upiConfig = upiConfig;
    }

    @JavascriptInterface
    public void onCancel() {
        // the message is built but the logger takes no argument
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("onCancel ");
        Logger2.log();
        onCancel("");
    }

    /**
     * JavaScript interface methods run off the UI thread, so the result is posted to it; the
     * activity is checked before posting and again in the runnable since it may end in between.
     * The result goes back as an extra keyed by the cb_result string resource.
     */
    @JavascriptInterface
    public void onCancel(final String result) {
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("onCancel ").append(result);
        Logger2.log();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent();
                        intent.putExtra(activity.getString(R.string.cb_result), result);
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        upiConfig.setPaymentType("none");
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Finishes at once with whatever outcome the onPayu methods recorded; the passed text only
     * becomes the message.
     */
    @JavascriptInterface
    public void onFailure(final String result) {
        transactionMessage = result;
        finishPayment();
    }

    @JavascriptInterface
    public void onSuccess() {
        onSuccess("");
    }

    @JavascriptInterface
    public void onSuccess(String result) {
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("onSuccess ").append(result);
        Logger2.log();
        transactionMessage = result;
        finishPayment();
    }

    /**
     * Success is logged to analytics before the response is stored; finishing waits for onSuccess,
     * onFailure or the countdown.
     */
    @JavascriptInterface
    public void onPayuSuccess(final String response) {
        paymentSuccessful = true;
        reportStatus("success_transaction");
        transactionResponse = response;
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("onPayUSucess ").append(response);
        Logger2.log();
        startTimer();
    }

    /**
     * Without an activity the outcome fields keep their old values, yet the countdown still
     * starts.
     */
    @JavascriptInterface
    public void onPayuFailure(String response) {
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("onPayuFailure ").append(response);
        Logger2.log();
        if (activity != null) {
            reportStatus("failure_transaction");
            paymentSuccessful = false;
            transactionResponse = response;
        }
        startTimer();
    }

    /**
     * The timeout comes from the shared SdkConfig, not this handler's upiConfig; a merchant
     * timeout of 5000 runs finishPayment after about five seconds. With no shared config no
     * countdown starts, and error 1022 goes to the shared callback if one is set.
     */
    public final void startTimer() {
        SdkConfig SINGLETON = SdkConfig.SINGLETON;
        UpiConfig config = SINGLETON.upiConfig;
        if (config != null) {
            timer = new PaymentTimeoutTimer(this, config.getMerchantResponseTimeout());
            timer.start();
        } else {
            PayUUPICallback callback = SINGLETON.callback;
            if (callback != null) {
                callback.onUpiErrorReceived(1022, "UpiConfig must not be null! " + "a");
            }
        }
    }

    /**
     * Cancelling first keeps a pending countdown from calling this a second time after an early
     * finish.
     */
    public final void finishPayment() {
        if (timer != null) {
            timer.cancel();
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // With no callback set, the outcome is only logged and the activity still
                        // closes.
                        if (paymentSuccessful) {
                            PayUUPICallback payUUPICallback = SdkConfig.SINGLETON.callback;
                            if (payUUPICallback != null) {
                                payUUPICallback.onPaymentSuccess(transactionResponse, transactionMessage);
                            } else {
                                new StringBuilder("Class Name: ").append(getClass().getCanonicalName())
                                        .append("No PayUUpiSdkCallback found,used when trying payment through CB, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
                                Logger2.log();
                            }
                        } else {
                            PayUUPICallback payUUPICallback = SdkConfig.SINGLETON.callback;
                            if (payUUPICallback != null) {
                                payUUPICallback.onPaymentFailure(transactionResponse, transactionMessage);
                            } else {
                                new StringBuilder("Class Name: ").append(getClass().getCanonicalName())
                                        .append("No PayUUpiSdkCallback found,used when trying payment through UPI SDK, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
                                Logger2.log();
                            }
                        }
                        upiConfig.setPaymentType("none");
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Logs a trxn_status_upi_sdk analytics event with the lowercased status, merchant key and
     * transaction ID; a null or empty status is skipped, and any Exception, such as a null
     * activity or analytics instance, is printed rather than thrown.
     */
    public final void reportStatus(String status) {
        try {
            if (!TextUtils.isEmpty(status)) {
                analytics.log(PaymentHelper.createAnalyticsEvent(activity.getApplicationContext(), "trxn_status_upi_sdk", status.toLowerCase(), upiConfig.getMerchantKey(), upiConfig.getTransactionID()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
