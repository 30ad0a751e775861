/*
 * Runs on the UI thread once the request's reply arrives: it stores the returned encrypted value,
 * wires the WebView to a result bridge and a page client that both hold this runnable, builds the
 * payment parameters from intent extras and saved preferences, and then hands off to callInitiate.
 * The WebView client later injects script that calls back through the bridge, and that is how the
 * payment outcome reaches transactionDetail.
 */
package com.zalnoro.payment.ccAvenue;

import android.view.View;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.VariableBag;

class PaymentResponseRunnable implements Runnable {
    public final PaymentSubscriber subscriber;
    public final CommonResponse commonResponse;

    public PaymentResponseRunnable(PaymentSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }

    @Override
    public final void run() {
        // The loading panel becomes visible here and is hidden again by
        // PaymentWebViewClient.onPageFinished once a page has loaded.
        subscriber.activity.paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE);
        subscriber.activity.encVal = commonResponse.getEnc_val();
        // The encrypted value is kept on the activity, copied into the payload's enc_request, and
        // sent again below as the enc_val parameter.
        subscriber.activity.paymentPayload.setEnc_request(subscriber.activity.encVal);
        // The name HTMLOUT must match window.HTMLOUT in the script PaymentWebViewClient injects;
        // registering it before any page loads lets that later page see the object.
        subscriber.activity.myBrowser.addJavascriptInterface(new PaymentResultJavascriptInterface(this), "HTMLOUT");
        subscriber.activity.myBrowser.setWebViewClient(new PaymentWebViewClient(this));
        StringBuilder vPostParamsStringBuilder = new StringBuilder();
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("access_code", subscriber.activity.mainIntent.getStringExtra("access_code")));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("merchant_id", subscriber.activity.mainIntent.getStringExtra("merchant_id")));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("order_id", subscriber.activity.mainIntent.getStringExtra("order_id")));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("redirect_url", subscriber.activity.mainIntent.getStringExtra("redirect_url")));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("cancel_url", subscriber.activity.mainIntent.getStringExtra("cancel_url")));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("enc_val", subscriber.activity.encVal));
        // Billing details come from saved preferences; city, state and zip are sent empty and the
        // country is fixed to India, and the delivery fields below repeat the same name and
        // address.
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_name", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.FULL_NAME)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_address", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.Company_Address)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_city", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_state", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_zip", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_country", "India"));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_tel", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("billing_email", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.USER_EMAIL)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_name", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.FULL_NAME)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_address", subscriber.activity.preferenceManager.getKeyValueString(VariableBag.Company_Address)));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_city", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_state", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_zip", ""));
        vPostParamsStringBuilder.append(ServiceUtility.addToPostParams("delivery_country", "India"));
        // The last character of the joined string is cut off, and the result is stored before
        // callInitiate runs so that call finds the finished parameter list in vPostParams.
        subscriber.activity.vPostParams = vPostParamsStringBuilder.substring(0, vPostParamsStringBuilder.length() - 1);
        subscriber.activity.callInitiate();
    }

}
