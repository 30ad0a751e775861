/*
 * Drives the payment page in the WebView: it lets every URL load, hides the loading panel once a
 * page finishes, and on the response-handler page injects script that sends the page markup to the
 * HTMLOUT bridge.
 */
package com.zalnoro.payment.ccAvenue;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PaymentWebViewClient extends WebViewClient {
    public final PaymentResponseRunnable responseRunnable;

    public PaymentWebViewClient(PaymentResponseRunnable responseRunnable) {
        this.responseRunnable = responseRunnable;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The parent call receives the activity's browser rather than the view argument.
        super.onPageFinished(responseRunnable.subscriber.activity.myBrowser, url);
        responseRunnable.subscriber.activity.paymentFetchDataActivityLLLoading.setVisibility(View.GONE);
        responseRunnable.subscriber.activity.myBrowser.setVisibility(View.VISIBLE);
        if (url.contains("ccavResponseHandler.php")) {
            // The html element's inner markup is wrapped in head tags and passed to processHTML,
            // where the words Failure, Success or Aborted pick the status.
            responseRunnable.subscriber.activity.myBrowser.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A load error only shows a toast with the description; the loading state and the result
        // are left unchanged.
        Toast.makeText(responseRunnable.subscriber.activity.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }
}
