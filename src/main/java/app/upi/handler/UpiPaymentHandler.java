package app.upi.handler;

import app.upi.sdk.SdkConfig;
import app.upi.sdk.callback.PaymentCallback;
import app.upi.sdk.util.PaymentHelper;
import app.upi.sdk.util.UpiLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.widgets.PayUProgressDialog;
import com.payu.upisdk.PaymentOption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpiPaymentHandler implements PayuNetworkAsyncTaskInterface {

    public String upiAppDetails;

    public String intentUri;

    /**
     * Per-handler verification URL; sendVerification falls back to the SdkConfig singleton's URL
     * when this one is empty.
     */
    public String returnUrl;

    public Activity activity;

    public String merchantName;

    public String merchantVpa;

    public String referenceId;

    public String amount;

    /**
     * Sent with intent-flow verification posts; given by the three-argument constructor and
     * overwritten by each initiation reply.
     */
    public String token;

    /**
     * Raw merchant parameter string, parsed on demand by PaymentHelper for key, txnid, amount and
     * the payment option.
     */
    public String paymentParams;

    /**
     * Created lazily by showProgressDialog and set back to null after dismissal, so the next show
     * builds a new dialog.
     */
    public PayUProgressDialog progressDialog;

    /**
     * The hosting activity itself; the activity constructors cast it, which throws
     * ClassCastException if the activity does not implement PaymentCallback.
     */
    public PaymentCallback paymentCallback;

    /**
     * Chooses the verification body format: token and action for the intent flow, txnStatus and
     * failureReason otherwise.
     */
    public boolean isUpiIntent;

    /**
     * Events are logged only while the activity is alive, because each one needs its application
     * context.
     */
    public PayUAnalytics payUAnalytics;

    public PaymentHelper paymentHelper;

    /**
     * Returned to the global callback alongside every command_request reply.
     */
    public String commandName = "payu_command";

    /**
     * Timeout for the launched UPI app; it is replaced on each launch and cancelled when a VERIFY
     * reply is handled.
     */
    public Timer timer;

    /**
     * The context must be an Activity or the cast throws; paymentParams, paymentHelper and
     * paymentCallback stay null in this form.
     */
    public UpiPaymentHandler(Context context) {
        activity = (Activity) context;
        payUAnalytics = PayUAnalytics.getInstance(context.getApplicationContext(), "local_cache_analytics");
    }

    public UpiPaymentHandler(Activity activity, String paymentParams, String token) {
        this.token = token;
        this.activity = activity;
        this.paymentParams = paymentParams;
        paymentHelper = new PaymentHelper();
        paymentCallback = (PaymentCallback) activity;
        // The payment option is read once here, so the verification body format is fixed for this
        // handler's life.
        isUpiIntent = PaymentHelper.getPaymentOption(paymentParams) == PaymentOption.UPI_INTENT;
        payUAnalytics = PayUAnalytics.getInstance(activity.getApplicationContext(), "local_cache_analytics");
    }

    /**
     * Same as the three-argument form, except token stays null until an initiation reply supplies
     * one.
     */
    public UpiPaymentHandler(Activity activity, String paymentParams) {
        this.activity = activity;
        this.paymentParams = paymentParams;
        paymentHelper = new PaymentHelper();
        paymentCallback = (PaymentCallback) this.activity;
        isUpiIntent = PaymentHelper.getPaymentOption(paymentParams) == PaymentOption.UPI_INTENT;
        payUAnalytics = PayUAnalytics.getInstance(activity.getApplicationContext(), "local_cache_analytics");
    }

    /**
     * Posts the payment outcome as a URL-encoded form on a background thread; the reply arrives in
     * onPayuNetworkAsyncTaskResponse under VERIFY. When neither URL is non-empty, nothing is sent,
     * no dialog appears and no callback fires. result must be non-null, since it is compared with
     * equalsIgnoreCase in both flows.
     */
    public final void sendVerification(String result, String message) {
        String url = this.returnUrl;
        if (TextUtils.isEmpty(url)) {
            url = SdkConfig.SINGLETON.returnUrl;
            // Turning an empty global URL into null lets the single check below cover both empty
            // cases.
            if (TextUtils.isEmpty(url)) url = null;
        }
        if (url != null) {
            showProgressDialog();
            StringBuilder postData = new StringBuilder();
            if (!isUpiIntent) {
                postData.append("txnStatus=").append(encodeFormValue(result)).append("&").append("failureReason").append("=").append(encodeFormValue(message));
            } else {
                String action;
                // Comparisons ignore case: "Cancel" maps to cancelTxn, "FAIL" to failTxn, and
                // anything else, including "success", to finish.
                if (result.equalsIgnoreCase("cancel"))
                    action = "cancelTxn";
                else if (result.equalsIgnoreCase("fail"))
                    action = "failTxn";
                else
                    action = "finish";

                // Example body: token=abc&action=failTxn&failureReason=Timed+out; action is one of
                // three fixed words, so it is appended unencoded.
                postData.append("token").append("=").append(encodeFormValue(token)).append("&").append("action").append("=").append(action).append("&").append("failureReason").append("=").append(encodeFormValue(message));
            }
            // Only non-success outcomes are logged as an error reason, and only while the activity
            // can still supply a context.
            if (!result.equalsIgnoreCase("SUCCESS") && activity!= null && !activity.isDestroyed() && !activity.isFinishing()) {
                payUAnalytics.log(PaymentHelper.getAnalyticsEvent(activity.getApplicationContext(), "txn_error_reason", message, (String) PaymentHelper.getPaymentMap(paymentParams).get("key"), (String) PaymentHelper.getPaymentMap(paymentParams).get("txnid")));
            }

            PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
            taskData.setHttpMethod("POST");
            taskData.setPostData(String.valueOf(postData));
            taskData.setUrl(url);

            PayUNetworkAsyncTask task = new PayUNetworkAsyncTask(this, "VERIFY");
            // THREAD_POOL_EXECUTOR lets this request run beside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskData);
        }
    }

    /**
     * String.valueOf turns null into the text "null", so a missing token or message is sent rather
     * than throwing. For example, "a b&c" becomes "a+b%26c". Java requires UTF-8 support, so the
     * catch branch returns the raw text only in principle.
     */
    private static String encodeFormValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public final void launchUpiApp(String upiAppPackageName) {


        Intent intent = new Intent();
        intent.setPackage(upiAppPackageName);
        // The message is built, but the logger call takes no arguments
        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("Package name Generic Intent ").append(upiAppPackageName);
        UpiLogger.log();
        intent.setAction("android.intent.action.VIEW");

        String amountStr;
        // The reply's amount wins; when it is empty, for example before any initiation reply, the
        // amount from paymentParams is used, so paymentParams amount 10.00 gives am=10.00.
        if (TextUtils.isEmpty(amount)) {
            amountStr = PaymentHelper.getParam(paymentParams, "amount");
        } else {
            amountStr = amount;
        }
        if (intentUri != null && intentUri.length() > 0) {
            String uri = "upi://pay?" + intentUri;
            intent.setData(Uri.parse(uri));
        } else {
            String txnId = PaymentHelper.getParam(paymentParams, "txnId");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("upi://pay?");
            stringBuilder.append("pa").append("=").append(merchantVpa).append("&");
            stringBuilder.append("pn").append("=").append(merchantName).append("&");
            stringBuilder.append("am").append("=").append(amountStr).append("&");
            stringBuilder.append("tr").append("=").append(referenceId).append("&");
            stringBuilder.append("tid").append("=").append(txnId).append("&");
            stringBuilder.append("cu").append("=").append("INR");
            intent.setData(Uri.parse(stringBuilder.toString()));
        }
       // When the activity is gone, nothing is launched and no timer is started.
       if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
        activity.startActivityForResult(intent, 101);

        // Setting & canceling timer for 20 min
        if (timer != null) {
            // Cancelling the earlier timer before replacing it keeps a single timeout pending, so
            // relaunching an app restarts the 20 minutes instead of stacking tasks.
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // 1200000 ms = 20 × 60 × 1000, that is, 20 minutes.
        timer.schedule(new PaymentTimeoutTask(UpiPaymentHandler.this), 1200000);
       }
    }

    /**
     * Reuses one dialog per handler and shows it only while the activity is alive.
     * setCancelable(false) stops the back button from closing it while a request is in flight.
     */
    public final void showProgressDialog() {
        if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(activity, SdkConfig.SINGLETON.dialogSettings);
            }
            progressDialog.setCancelable(false);
            // Without global dialog settings, the dialog takes its settings from the activity.
            if (SdkConfig.SINGLETON.dialogSettings == null)
                progressDialog.setPayUDialogSettings(activity);
            if (progressDialog != null && !progressDialog.isShowing()) {
                if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed())
                    progressDialog.show();
            }
        }
    }

    /**
     * Entry point for every finished network task; the command string is the one the task was
     * created with. A null response skips every branch, so no callback fires and any timer keeps
     * running.
     */
    @Override
    public final void onPayuNetworkAsyncTaskResponse(String response, String command) {

        // The dialog is dismissed first for every command; if the activity is already gone, the
        // dialog and its reference are left as they are.
        if (progressDialog != null && progressDialog.isShowing()) {
            if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        if (response != null) {
            switch (command) {
                case "initiate":
                    new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("cbAsynTaskResponse: ").append(response);
                    UpiLogger.log();
                    try {
                        // optString returns "" for absent keys, so missing fields become empty
                        // strings. An empty returnUrl is treated as unset in sendVerification.
                        JSONObject responseJson = new JSONObject(response);
                        merchantName = responseJson.optString("merchantName");
                        intentUri = responseJson.optString("intentURIData");
                        returnUrl = responseJson.optString("returnUrl");
                        // Only a non-empty returnUrl replaces the global one, so a reply without
                        // it keeps any earlier URL for later verification.
                        if (!TextUtils.isEmpty(returnUrl))
                            SdkConfig.SINGLETON.returnUrl = returnUrl;
                        merchantVpa = responseJson.optString("merchantVpa");
                        referenceId = responseJson.optString("referenceId");
                        amount = responseJson.optString("amount");
                        String txnId = responseJson.optString("txnId");
                        token = responseJson.optString("token");
                        String upiPushDisabled = responseJson.optString("upiPushDisabled");
                        String pushServiceUrl = responseJson.optString("pushServiceUrl");
                        String upiServicePollInterval = responseJson.optString("upiServicePollInterval");
                        String sdkUpiPushExpiry = responseJson.optString("sdkUpiPushExpiry");
                        String sdkUpiVerificationInterval = responseJson.optString("sdkUpiVerificationInterval");
                        String disableIntentSeamlessFailure = responseJson.optString("disableIntentSeamlessFailure");
                        String intentSdkCombineVerifyAndPayButton = responseJson.optString("intentSdkCombineVerifyAndPayButton");

                        ArrayList<UpiAppInfo> upiAppInfos = null;
                        JSONArray jsonArray = responseJson.optJSONArray("apps");
                        // apps stays null, not an empty list, when the array is missing or empty;
                        // an entry that is not an object is skipped and the rest are still read.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            upiAppInfos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String appName = jsonObject.optString("name");
                                    String packageName = jsonObject.optString("package");
                                    UpiAppInfo upiAppInfo = new UpiAppInfo(appName, packageName);
                                    upiAppInfos.add(upiAppInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        String vpaRegex = responseJson.optString("vpaRegex");


                        String result = responseJson.optString("result");

                        String message = responseJson.optString("message");

                        // optInt gives 0 when status is missing or not numeric.
                        int status = responseJson.optInt("status");

                        String analyticsData = merchantName + " | " + intentUri + " | " + returnUrl + " | " + merchantVpa + " | " + referenceId + " | " + " | " + amount + " | " + token + " | " + " | " + txnId + " | " + upiPushDisabled + " | " + pushServiceUrl + " | " + " | " + upiServicePollInterval + " | " + sdkUpiPushExpiry + " | " + sdkUpiVerificationInterval + " | " + disableIntentSeamlessFailure + " | " + intentSdkCombineVerifyAndPayButton + " | " + result + " | " + result + " | " + message + " | " + status;
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
                            payUAnalytics.log(PaymentHelper.getAnalyticsEvent(activity.getApplicationContext(), "payment_response_fields", analyticsData, (String) PaymentHelper.getPaymentMap(paymentParams).get("key"), (String) PaymentHelper.getPaymentMap(paymentParams).get("txnid")));

                        PaymentResult paymentResult = new PaymentResult();
                        paymentResult.merchantName = merchantName;
                        paymentResult.merchantVpa = merchantVpa;
                        paymentResult.referenceId = referenceId;
                        paymentResult.amount = amount;
                        paymentResult.token = token;
                        paymentResult.returnUrl = returnUrl;
                        // For example, a flag of "1" gives statusCode "1", while "" or "null"
                        // leaves the default "0".
                        if (!TextUtils.isEmpty(intentSdkCombineVerifyAndPayButton) && !intentSdkCombineVerifyAndPayButton.equalsIgnoreCase("null"))
                            paymentResult.statusCode = intentSdkCombineVerifyAndPayButton;
                        paymentResult.intentUri = disableIntentSeamlessFailure;
                        paymentResult.txnId = txnId;
                        paymentResult.upiApps = upiAppInfos;
                        paymentResult.vpaRegex = vpaRegex;

                        // Push and polling settings reach the callback inside the nested socket
                        // response rather than as top-level fields.
                        SocketPaymentResponse socketPaymentResponse = new SocketPaymentResponse();
                        socketPaymentResponse.setUpiPushDisabled(upiPushDisabled);
                        socketPaymentResponse.setPushServiceUrl(pushServiceUrl);
                        socketPaymentResponse.setUpiServicePollInterval(upiServicePollInterval);
                        socketPaymentResponse.setSdkUpiPushExpiry(sdkUpiPushExpiry);
                        socketPaymentResponse.setSdkUpiVerificationInterval(sdkUpiVerificationInterval);
                        paymentResult.socketResponse = socketPaymentResponse;
                        paymentResult.result = result;
                        paymentResult.message = message;
                        paymentResult.status = status;

                        paymentCallback.onPaymentResult(paymentResult);
                    } catch (JSONException e) {
                        // A top-level JSON error is reported as a null result, so the callback has
                        // to accept null.
                        paymentCallback.onPaymentResult(null);
                        e.printStackTrace();
                    }
                    break;

                case "command_request":
                    // The raw reply is forwarded unparsed; the dialog aside, nothing else is
                    // touched here, including the timer and the activity.
                    if (SdkConfig.SINGLETON.callback != null)
                        SdkConfig.SINGLETON.callback.onCommandResponse(response, commandName);
                    break;

                case "VERIFY":
                    String result = null;
                    try {
                        // The reply is Base64 of a JSON document, decoded with the platform
                        // default charset; an invalid body leaves result null.
                        result = new String(Base64.decode(response, Base64.DEFAULT));
                    } catch (IllegalArgumentException e) {
                        // Response was not valid Base64; it is treated as a failure below.
                    }
                    new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("Verify Result ").append(result);
                    UpiLogger.log();
                    // Both values start as failure and change only if the nested result object
                    // carries them.
                    String status = "failure", unmappedStatus = "failure";
                    UpiLogger.log();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Each value has its own parse, so an exception while reading one
                            // leaves the value already found for the other.
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("result")) {
                                jsonObject = jsonObject.getJSONObject("result");
                                if (jsonObject.has("status")) {
                                    status = jsonObject.getString("status");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("result")) {
                                jsonObject = jsonObject.getJSONObject("result");
                                if (jsonObject.has("unmappedstatus")) {
                                    unmappedStatus = jsonObject.getString("unmappedstatus");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
                            payUAnalytics.log(PaymentHelper.getAnalyticsEvent(activity.getApplicationContext(), "trxn_status_upi_sdk", unmappedStatus, paymentHelper.getParam(paymentParams, "key"), paymentHelper.getParam(paymentParams, "txnId")));
                        // Only status "success", in any case, counts:
                        // {"result":{"status":"SUCCESS"}} reaches onPaymentSuccess, while a body
                        // without a result object stays failure.
                        if (status.equalsIgnoreCase("success")) {
                            if (SdkConfig.SINGLETON.callback != null)
                                SdkConfig.SINGLETON.callback.onPaymentSuccess(result, null);
                        } else {
                            if (SdkConfig.SINGLETON.callback != null)
                                SdkConfig.SINGLETON.callback.onPaymentFailure(result, null);
                        }
                    } else {
                        // An empty or undecodable body is logged as failure_transaction and
                        // reported as a failure with no payload.
                        new StringBuilder("Class Name: ").append(UpiPaymentHandler.class.getCanonicalName()).append("Status Failure PaymentHandler upisdk ");
                        UpiLogger.log();
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
                            payUAnalytics.log(PaymentHelper.getAnalyticsEvent(activity.getApplicationContext(), "trxn_status_upi_sdk", "failure_transaction", paymentHelper.getParam(paymentParams, "key"), paymentHelper.getParam(paymentParams, "txnId")));
                        if (SdkConfig.SINGLETON.callback != null)
                            SdkConfig.SINGLETON.callback.onPaymentFailure(null, null);
                    }
                    // Canceling timer
                    if (timer != null) {
                        // Cancelling here stops the 20-minute timeout once any verification
                        // answer, success or failure, has arrived.
                        timer.cancel();
                        timer.purge();
                    }
                    // The payment screen is closed after every non-null VERIFY reply, whatever its
                    // status.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
                        activity.finish();
                    break;
            }
        }
    }

}
