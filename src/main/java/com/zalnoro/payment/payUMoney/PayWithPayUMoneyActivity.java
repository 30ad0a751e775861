/*
 * Runs one PayUmoney card payment from start to finish and reports the result to the app's own
 * server. onCreate reads a PaymentPayload and gateway settings from the intent and builds the SDK
 * PaymentParam. It then posts the payment fields to the server's hash endpoint through
 * GetHashesFromServerTask. A non-empty hash leads to callInitiate, which registers a pending
 * transaction on the server for the payload's payment type and only then opens the PayUmoney
 * screen. The SDK's answer arrives in onActivityResult, which parses it and hands a "1" (success)
 * or "2" (failure) status to transactionDetail. transactionDetail sends the matching update
 * request for the same payment type, so both steps branch on getPaymentTypeFor in the same order.
 */
package com.zalnoro.payment.payUMoney;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.payment.InitiateBuySellTransaction;
import com.zalnoro.payment.InitiatePenaltyTransaction;
import com.zalnoro.payment.InitiateTransaction;
import com.zalnoro.payment.IntiateRegitration;
import com.zalnoro.payment.IntiateRenewPacakage;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A single instance carries one payment. paymentPayload, payCurrentGateway and paymentParam are
 * filled in onCreate and then read and changed by the hash task, callInitiate, onActivityResult
 * and transactionDetail in that order. Each of these runs on the UI thread or posts back to it
 * with runOnUiThread before it touches views.
 */
@SuppressLint({ "NonConstantResourceId", "ShowToast" })
public class PayWithPayUMoneyActivity extends AppCompatActivity {

    // Created at the start of onCreate, before any other member uses it. It supplies the base URL,
    // API key, society, unit, block and floor ids, the language id and the stored profile strings
    // (name, mobile, email, role) that fill almost every request below.
    public PreferenceManager preferenceManager;
    public Tools tools;
    // REST service built in onCreate from the stored base URL, API key, user id and a password
    // that Tools derives from the society id, user id and mobile. Every initiate and update
    // request in this class goes through it, so it must exist before callInitiate or
    // transactionDetail runs.
    public RestCall call;

    @BindView(R.id.PayWithPayUMoneyActivityLLoading)
    public LinearLayout PayWithPayUMoneyActivityLLoading;

    // Payment details taken from the intent extras. The class writes back into it: transaction
    // amount and charges in onCreate, the server transaction id in callInitiate, and the amount
    // again in onActivityResult. transactionDetail then reads those values.
    PaymentPayload paymentPayload;
    // Gateway settings from the intent. They hold the merchant key, merchant id, salt key, the
    // test-mode flag, and separate amounts and charges for payments with and without wallet
    // balance. The isUseWalletBalance flag chooses between the two wherever an amount or charge is
    // needed.
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    // Built once in onCreate and only hashed after that, so callInitiate can count on it when it
    // sets the merchant hash. It stays null if builder.build() throws, but in that case the hash
    // task is never started.
    private PayUmoneySdkInitializer.PaymentParam paymentParam;
    // Gateway transaction id read from the "txnid" field of the SDK result. It stays empty when
    // the field is absent, and it is sent as the transaction id only when the status is "success".
    public String payment_txnidStr;

    // Wraps a local file path as a multipart form part under partName. The file's own name is sent
    // as the part's filename and the content type is multipart/form-data. The File is built from
    // the path as given, so the path must point to a readable file when the request body is
    // written.
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {

        File file = new File(fileUri);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    // Registers a pending transaction on the server before the payment screen opens. The branch is
    // chosen by getPaymentTypeFor, compared without regard to case. Every branch follows the same
    // steps when the server answers: store the returned transaction id in the payload, put the
    // server hash into paymentParam, and start the PayUmoney flow. On a null or non-success
    // response it shows a non-cancelable alert instead.
    private void callInitiate(String MerchatHash) {
        // Package-plan renewal goes through IntiateRenewPacakage with the gateway name "PayUmoney"
        // and the payload's order id. The task's callback may run off the UI thread, which is why
        // the result is handled inside runOnUiThread.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {

            new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {


                        // The null check comes first, so a missing response shows the generic
                        // Tools message instead of throwing. Only a status equal to SUCCESS_CODE,
                        // ignoring case, opens the payment screen.
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            // Order matters here. The transaction id must be stored before the SDK
                            // flow starts, because transactionDetail later sends it back. The
                            // merchant hash must also be set on paymentParam before
                            // startPayUMoneyFlow reads it.
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            // The OK button only closes the alert. The activity stays open with no
                            // payment started, and the user has to leave it.
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }, paymentPayload, "PayUmoney", PayWithPayUMoneyActivity.this, call, paymentPayload.getOrderId()).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // A registration payment uploads two groups of documents with the initiate request.
            // Each list is built in its own try block, so a failure in one does not stop the other
            // or the request.
            ArrayList<MultipartBody.Part> files = null;
            ArrayList<MultipartBody.Part> profile = null;

            try {
                profile = new ArrayList<>();
                // A part already picked and stored in the static VariableBag.partsFilePick takes
                // the place of the path list. Only when it is null are parts built from
                // fileDocAgreePath.
                if (VariableBag.partsFilePick == null) {
                    // Parts are named by index. With two stored paths the fields become
                    // "joining_doc[0]" and "joining_doc[1]". If the path list is null, the
                    // exception is caught and the request goes ahead with the empty list that was
                    // already made.
                    for (int index = 0; index < paymentPayload.fileDocAgreePath.size(); index++) {
                        profile.add(prepareFilePart("joining_doc[" + index + "]", paymentPayload.fileDocAgreePath.get(index)));
                    }
                } else {
                    profile.add(VariableBag.partsFilePick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                files = new ArrayList<>();
                // Same rule as the joining documents, but for VariableBag.partFilePick and
                // fileDocumentAgreePath. With one path the field is
                // "professional_type_document[0]".
                if (VariableBag.partFilePick == null) {
                    for (int index = 0; index < paymentPayload.fileDocumentAgreePath.size(); index++) {
                        files.add(prepareFilePart("professional_type_document[" + index + "]", paymentPayload.fileDocumentAgreePath.get(index)));
                    }
                } else {
                    files.add(VariableBag.partFilePick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Both document lists go to IntiateRegitration along with the payload and the gateway
            // name. The success and failure handling is the same as in the package-plan branch.
            new IntiateRegitration(call, getApplicationContext(), paymentPayload, "PayUmoney", profile, files, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {


                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {

            // Buy/sell plan payments pass the fixed code "4" where the general branch passes
            // getPaymentTypeFor(), and "Initiate" as the status text. The wallet amount is sent
            // only when isUseWalletBalance is set, and "0" otherwise.
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PayUmoney", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {
                        // On success the same three steps as the other branches run. On any other
                        // response the alert shows the server's message, or the generic Tools
                        // message when the response is null.
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) == true) {

                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {

            // Same request as the buy/sell plan branch, except the fixed code is "5".
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PayUmoney", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) == true) {

                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {

            // Penalty payments use InitiatePenaltyTransaction with the fixed code "6". The
            // argument list has the same layout as the buy/sell branches.
            new InitiatePenaltyTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PayUmoney", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) == true) {

                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }).execute();
        } else {


            // Every other payment type uses InitiateTransaction and sends getPaymentTypeFor()
            // itself as the type. In the slots where the buy/sell and penalty branches send the
            // package id, this branch sends the received-maintenance and maintenance ids.
            new InitiateTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PayUmoney", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) == true) {

                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            paymentParam.setMerchantHash(MerchatHash);
                            PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, PayWithPayUMoneyActivity.this, R.style.AppTheme_Green, true);
                        } else {
                            new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage("" + (commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialog, id) -> {

                                    }).show();
                        }
                    });
                }
            }).execute();
        }

    }

    // Produces one url-encoded form pair with a trailing '&'. For example, ("email", "a b@x")
    // gives "email=a+b%40x&". A null value becomes the text "null", because String.valueOf is
    // called on it before encoding.
    public String concatParams(String key, String value) {
        try {
            return key + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8") + "&";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this unencoded fallback is
            // not expected to run.
            return key + "=" + value + "&";
        }
    }

    // Builds the form body for the server's hash request from the SDK's own parameter map and
    // starts the hash task. Any exception is only printed. In that case no task starts and the
    // payment screen never opens.
    public void generateHashFromServer(PayUmoneySdkInitializer.PaymentParam paymentParam) {
        try {
            // The map returned by the PaymentParam built in onCreate, so amount, txnid and the udf
            // fields match exactly what the SDK will send.
            HashMap<String, String> params = paymentParam.getParams();

            // lets create the post params
            StringBuffer postParamsBuffer = new StringBuffer();
            // The fields are appended in a fixed order: key, amount, txnid, email, productinfo,
            // firstname, udf1 to udf5. The server receives them as an ordinary form, so its hash
            // is computed from these same values.
            postParamsBuffer.append(concatParams("key", params.get("key")));
            postParamsBuffer.append(concatParams("amount", params.get("amount")));
            postParamsBuffer.append(concatParams("txnid", params.get("txnid")));
            postParamsBuffer.append(concatParams("email", params.get("email")));
            // The map keys "productInfo" and "firstName" are sent under the lower-case names
            // "productinfo" and "firstname".
            postParamsBuffer.append(concatParams("productinfo", params.get("productInfo")));
            postParamsBuffer.append(concatParams("firstname", params.get("firstName")));
            postParamsBuffer.append(concatParams("udf1", params.get("udf1")));
            postParamsBuffer.append(concatParams("udf2", params.get("udf2")));
            postParamsBuffer.append(concatParams("udf3", params.get("udf3")));
            postParamsBuffer.append(concatParams("udf4", params.get("udf4")));
            postParamsBuffer.append(concatParams("udf5", params.get("udf5")));

            // Every concatParams result ends in '&', so the last one is removed. For example,
            // "...&udf4=&udf5=&" becomes "...&udf4=&udf5=", where the empty udf4 and udf5 are sent
            // as empty values.
            String postParams = postParamsBuffer.charAt(postParamsBuffer.length() - 1) == '&' ? postParamsBuffer.substring(0, postParamsBuffer.length() - 1).toString() : postParamsBuffer.toString();

            GetHashesFromServerTask getHashesFromServerTask = new PayWithPayUMoneyActivity.GetHashesFromServerTask();
            // The String[] passed to the raw AsyncTask becomes the varargs array itself. That is
            // why doInBackground can cast its Object[] back to String[] and read element 0.
            getHashesFromServerTask.execute(new String[]{postParams});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Raw AsyncTask that fetches the merchant hash. It shows a progress dialog, posts the form
    // body off the UI thread, then either reports failure or continues to callInitiate. As an
    // inner class it reads the activity's preferenceManager and calls its methods directly.
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings({"unchecked", "deprecation"})
    public class GetHashesFromServerTask extends AsyncTask {
        public ProgressDialog progressDialog;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Created in onPreExecute on the UI thread, before the request starts, and dismissed
            // in onPostExecute.
            progressDialog = new ProgressDialog(PayWithPayUMoneyActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        public final String doInBackground(Object[] params) {

            // Stays empty when the request fails, when the JSON cannot be parsed, or when the
            // response has no "payment_hash" key. onPostExecute treats an empty result as failure.
            String merchantHash = "";
            HttpURLConnection conn = null;
            try {

                // The endpoint is the stored base URL with "hash_key.php" appended, so the base
                // URL must end with a path separator.
                URL url = new URL(preferenceManager.getBaseUrl() + "hash_key.php");

                String postParam = ((String[]) params)[0];

                // The Content-Length header counts UTF-8 bytes, not characters. The body is
                // already url-encoded ASCII, so the two counts are the same here.
                byte[] postParamsByte = postParam.getBytes(StandardCharsets.UTF_8);

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                conn.setDoOutput(true);
                // The body is written and the stream closed before getInputStream, because the
                // request is only complete once the output is closed.
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(postParamsByte);
                outputStream.close();

                InputStream responseInputStream = conn.getInputStream();
                StringBuffer responseStringBuffer = new StringBuffer();
                byte[] byteContainer = new byte[1024];

                // Reads the response in chunks of up to 1024 bytes and appends each chunk's i
                // bytes as text, until read returns -1 at the end of the stream.
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }
                responseInputStream.close();

                // The response must be a JSON object. Anything else throws here, is caught, and
                // leaves merchantHash empty.
                JSONObject response = new JSONObject(responseStringBuffer.toString());


                // Walks every top-level key but keeps only "payment_hash". Other keys are ignored.
                Iterator<String> payuHashIterator = response.keys();
                while (payuHashIterator.hasNext()) {
                    String key = payuHashIterator.next();
                    switch (key) {
                        // hash generated on the server side
                        case "payment_hash":
                            merchantHash = response.getString(key);
                            Tools.log("**** Merchant Hash - ", merchantHash);
                            break;

                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return merchantHash;
        }

        @Override
        public final void onPostExecute(Object merchantHash) {
            super.onPostExecute(merchantHash);

            try {
                // The dialog is dismissed before the result is checked, so it goes away in both
                // the success and the failure case.
                progressDialog.dismiss();
                // An empty hash stops the flow with an error toast. No transaction is registered
                // on the server and the activity stays open.
                if (((String) merchantHash).isEmpty()) {
                    Tools.toast(PayWithPayUMoneyActivity.this, "Could not generate hash", VariableBag.ERROR);
                } else {
                    //Start Pay Money Flow

                    callInitiate((String) merchantHash);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Sets up the screen and services, checks the intent extras, and builds the PayUmoney
    // parameters. It then starts the hash request, which goes on to the payment itself. Missing
    // extras end the activity right away.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_pay_u_money);
        ButterKnife.bind(this);

        preferenceManager = new PreferenceManager(this);
        // Must come after preferenceManager is created, because every argument is read from stored
        // preferences.
        call = RestClient.createService(
                RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        tools = new Tools(this);


        // Both extras are Serializable objects under the keys "paymentPayload" and
        // "payCurrentGateway". A missing bundle and a missing object are both treated as "Payment
        // data missing".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            if (paymentPayload != null && payCurrentGateway != null) {
                try {

                    // The SDK configuration is a shared singleton. Setting the done-button text
                    // and title here affects the SDK screens opened from this activity.
                    PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();
                    payUmoneyConfig.setDoneButtonText("Done");

                    payUmoneyConfig.setPayUmoneyActivityTitle(getString(R.string.app_name));

                    PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

                    // The SDK transaction id is the current time in milliseconds as a decimal
                    // string. Two flows started in the same millisecond would get the same id.
                    String txnId = System.currentTimeMillis() + "";
                    String phone = preferenceManager.getKeyValueString(VariableBag.USER_Mobile);
                    String productName = "associationPayService";

                    String firstName = preferenceManager.getUserName();
                    // The stored email is used only when it is longer than 4 characters. Otherwise
                    // a fixed placeholder address is sent to the SDK.
                    String email = preferenceManager.getKeyValueString("email").length() > 4 ? preferenceManager.getKeyValueString("email") : "contact@app.com";
                    // udf1 to udf3 carry the gateway's merchant key, merchant id and salt key.
                    // They are included in the hash request, and udf4 and udf5 stay empty.
                    String udf1 = payCurrentGateway.getMerchantKey();
                    String udf2 = payCurrentGateway.getMerchantId();
                    String udf3 = payCurrentGateway.getSaltKey();
                    String udf4 = "";
                    String udf5 = "";

                    // Normalizes the payload amount to Java's double format, so a gateway amount
                    // of "150" is stored as "150.0". The wallet flag picks which gateway amount is
                    // used, and charges are copied from the non-wallet value.
                    paymentPayload.setPaymentTransactionsAmount(paymentPayload.isUseWalletBalance() ? String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet())) : String.valueOf(Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    paymentPayload.setTransaction_charges(payCurrentGateway.getTransactionCharges());
                    // The SDK gets the gateway amount string unchanged, for example "150" rather
                    // than "150.0". The same wallet flag chooses the amount. Debug mode follows
                    // the gateway's test-mode flag.
                    builder.setAmount(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount())
                            .setTxnId(txnId)
                            .setPhone(phone)
                            .setProductName(productName)
                            .setFirstName(firstName)
                            .setEmail(email)
                            .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")
                            .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")
                            .setUdf1(udf1)
                            .setUdf2(udf2)
                            .setUdf3(udf3)
                            .setUdf4(udf4)
                            .setUdf5(udf5)
                            .setIsDebug(payCurrentGateway.getTestMode())
                            .setKey(payCurrentGateway.getMerchantKey())
                            .setMerchantId(payCurrentGateway.getMerchantId());

                    // paymentParam is assigned before the hash request starts, because the task's
                    // result later writes the merchant hash into it.
                    try {
                        paymentParam = builder.build();
                        generateHashFromServer(paymentParam);

                    } catch (Exception e) {

                        // When the builder rejects the parameters, its exception message is shown,
                        // and OK closes the activity.
                        new AlertDialog.Builder(this)
                                .setTitle("PayUMoney Message")
                                .setMessage(e.getMessage())
                                .setCancelable(false)
                                .setPositiveButton("ok", (dialog, id) -> {
                                    finish();
                                }).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // finish() is called first and the toast shown after it. The toast still appears
                // because it is not tied to the activity's window.
                finish();
                Tools.toast(this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(this, "Payment data missing", VariableBag.ERROR);
        }


    }

    // Receives the SDK's result and turns it into a status for transactionDetail. Any outcome
    // other than a parsed "success" is reported as status "2" with the payload's order id as the
    // transaction id.
    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Only the payment request code, RESULT_OK and non-null data lead to parsing. A
            // cancelled screen or any other request code goes straight to the failure report.
            if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {

                // The transaction response and the ResultModel are separate extras. The first
                // carries the gateway's JSON and the second an error when there is no response.
                TransactionResponse transactionResponse = (TransactionResponse) data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
                ResultModel resultModel = (ResultModel) data.getParcelableExtra("result");

                // A response without gateway JSON falls through to the error branches. Both of
                // these report a failure with empty details.
                if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {


                    String response = transactionResponse.getPayuResponse();

                    Tools.log("%%%%%", "Payu's Data : " + response + "\n\n\n Merchant's Data: " + transactionResponse.getTransactionDetails());


                    String fullName = "";
                    String pluName = "";
                    String email = "";
                    String mobile = "";
                    String amount = "";
                    String status = "";
                    String paymentId = "";
                    String bankRefNum = "";
                    String bankCode = "";
                    String error_Message = "";
                    String nameOnCard = "";
                    String cardNum = "";


                    try {

                        // The gateway JSON must contain a "result" object. Every field inside it
                        // is optional and defaults to "".
                        JSONObject origialResponse = new JSONObject(response);

                        JSONObject json = origialResponse.getJSONObject("result");
                        Tools.log("*** Payment Response - ", json.toString());
                        pluName = json.has("phone") ? json.getString("phone") : "";
                        paymentId = json.has("mode") ? json.getString("mode") : "";
                        amount = json.has("amount") ? json.getString("amount") : "";
                        status = json.has("status") ? json.getString("status") : "";
                        // Prefers "paymentId" and falls back to "encryptedPaymentId". If neither
                        // is present the value is empty.
                        paymentId = json.has("paymentId") ? json.getString("paymentId") : json.has("encryptedPaymentId") ? json.getString("encryptedPaymentId") : "";
                        // Stored in the field rather than a local, so the gateway's id is still
                        // available after this method returns.
                        payment_txnidStr = json.has("txnid") ? json.getString("txnid") : "";
                        fullName = json.has("firstname") ? json.getString("firstname") : "";
                        mobile = json.has("phone") ? json.getString("phone") : "";
                        email = json.has("email") ? json.getString("email") : "";


                        bankRefNum = json.has("bank_ref_num") ? json.getString("bank_ref_num") : "";
                        bankCode = json.has("bankcode") ? json.getString("bankcode") : "";
                        error_Message = json.has("error_Message") ? json.getString("error_Message") : "";
                        nameOnCard = json.has("name_on_card") ? json.getString("name_on_card") : "";
                        cardNum = json.has("cardnum") ? json.getString("cardnum") : "";
                        String cardHash = json.has("udf1") ? json.getString("udf1") : "";


                        // Writes the payload amount again in the same double format as onCreate,
                        // for example "150" becomes "150.0". The penalty update sends this value.
                        paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                        // Only a status of "success", ignoring case, sends the gateway txnid with
                        // status "1". Any other status sends the order id with "2".
                        if (status.equalsIgnoreCase("success")) {
                            transactionDetail(amount, payment_txnidStr, bankRefNum, bankCode, error_Message, nameOnCard, cardNum, "1");
                        } else {
                            transactionDetail(amount, paymentPayload.getOrderId(), bankRefNum, bankCode, error_Message, nameOnCard, cardNum, "2");
                        }

                    } catch (Exception e) {
                        // report the failure with whatever was parsed before the error
                        e.printStackTrace();
                        // A parse error is still reported as a failure, using whatever fields were
                        // read before the error.
                        transactionDetail(amount, paymentPayload.getOrderId(), bankRefNum, bankCode, error_Message, nameOnCard, cardNum, "2");

                    }


                } else if (resultModel != null && resultModel.getError() != null) {
                    // The SDK returned an error model instead of a response. The failure is
                    // reported with only the order id.
                    transactionDetail("", paymentPayload.getOrderId(), "", "", "", "", "", "2");

                } else {
                    // Neither a response nor an error came back, and this is reported the same way
                    // as an error.
                    transactionDetail("", paymentPayload.getOrderId(), "", "", "", "", "", "2");

                }
            } else {
                // Covers cancellation, a non-OK result and any other request code.
                transactionDetail("", paymentPayload.getOrderId(), "", "", "", "", "", "2");
            }

        } catch (Exception e) {
            // Exceptions from the whole method, including a failing transactionDetail call, are
            // only logged. No alert is shown and the activity is not closed here.
            Tools.log("@@", e.getMessage());
            Tools.log("Main2", "Both objects are null!");
        }

    }

    // Sends the final payment outcome to the server with the update request for the payload's
    // payment type, using the same branches as callInitiate. Each branch shows a loader and
    // subscribes on the io scheduler. Errors show a non-cancelable alert that closes the activity,
    // and a response is handed to a runnable posted to the UI thread.
    @SuppressLint("CheckResult")
    private void transactionDetail(String amount, String payment_txnid, String bankRefNum, String bankCode, String error_Message, String nameOnCard, String cardNum, String status) {

        // statusText is "success" when status is the "1" literal passed for a successful payment,
        // and "Failed" otherwise. This text is sent alongside the numeric status.
        String statusText = status == "1" ? "success" : "Failed";
        // Kept in a static field of VariableBag, so the last outcome stays readable after this
        // activity finishes.
        VariableBag.PAYMENT_STATUS = statusText;


        // The branch order and tests match callInitiate. A payload that was initiated as one type
        // is therefore updated as the same type.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {

            tools.showLoading();
            // Package-plan update. It sends the server transaction id from callInitiate together
            // with the gateway or order id in payment_txnid, the gateway master id, UPI id,
            // merchant id, key and salt, the stored membership joining date, and the wallet-chosen
            // gateway amount and package amount.
            call.payPacakgeUpdate("payPacakgeUpdate", paymentPayload.getTransectionId(), status, paymentPayload.getPayment_getway_master_id(), paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(), paymentPayload.getMerchant_key(), paymentPayload.getSalt_key(), preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE), preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(), payment_txnid,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(), paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(),
                    "PayUMoney")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                        // Completion needs no handling. The loader is dealt with in onError, and
                        // the onNext result goes to the runnable.
                        @Override
                        public void onCompleted() {

                        }

                        // Results are observed on a new background thread, so the loader and alert
                        // must go through runOnUiThread. OK closes the activity.
                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.disLoading();
                                new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                        .setTitle("Payment Message")
                                        .setMessage(Tools.getMessage(getApplicationContext()))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", (dialog, id) -> {
                                            finish();
                                        }).show();
                            });


                        }

                        // The response is cast to CommonResponse and passed with the transaction
                        // id and 0 to PayUMoneyResultRunnable on the UI thread.
                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PayUMoneyResultRunnable(this, commonResponse, payment_txnid, 0));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {

            // The registration update is a multipart request. Every text field is its own
            // text/plain part, and the joining documents are attached again as file parts.
            tools.showLoading();

            // Define the request body
            RequestBody requestBodyMethod = null;
            try {
                // If building any part throws, the catch at the end of this branch hides the
                // loader and shows an alert that closes the activity.
                requestBodyMethod = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
                RequestBody requestBodySocietyId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getSocietyId());
                RequestBody requestBodyBlockId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getBlockId());
                RequestBody requestBodyFloorId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getFloorId());
                RequestBody requestBodyUnitId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getUnitId());
                RequestBody requestBodyfirstName = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("firstName"));
                RequestBody requestBodymiddleName = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("middleName"));
                RequestBody requestBodycompanyName = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("companyName"));
                RequestBody requestBodylastName = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("lastName"));
                RequestBody requestBodyuserName = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("fullName"));
                RequestBody requestBodyMobile = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("mobile"));
                RequestBody requestBodyUserEmail = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("email"));
                RequestBody requestBodyUserPic = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("user_profile_pic"));
                RequestBody requestBodyisRemeber = RequestBody.create(MediaType.parse("text/plain"), "" + "0");
                RequestBody requestBodySocityId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("token"));
                RequestBody requestBodydeviceType = RequestBody.create(MediaType.parse("text/plain"), "android");
                RequestBody requestBodyGender = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("gendr"));
                RequestBody requestBodyCCDdata = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("CCD"));
                RequestBody requestBodyCompanyNumber = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("company_number"));
                RequestBody requestBodyLanuageId = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getLanguageId());
                RequestBody requestBodySocietyAddress = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("society_address"));

                RequestBody requestBodyPaymentFor = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentFor());
                RequestBody requestBodyPaymentForName = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentForName());
                // The same payment_txnid goes into two separate parts.
                RequestBody requestBodyPaymentTransId = RequestBody.create(MediaType.parse("text/plain"), "" + payment_txnid);
                RequestBody requestBodyTxnId = RequestBody.create(MediaType.parse("text/plain"), "" + payment_txnid);
                RequestBody requestBodyPaymentDesc = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentDesc());
                RequestBody requestBodyPaymentRefBank = RequestBody.create(MediaType.parse("text/plain"), "" + bankRefNum);
                RequestBody requestBodybank_code = RequestBody.create(MediaType.parse("text/plain"), "" + bankCode);
                RequestBody requestBodyerror_Message = RequestBody.create(MediaType.parse("text/plain"), "" + error_Message);
                RequestBody requestBodyname_on_card = RequestBody.create(MediaType.parse("text/plain"), "" + nameOnCard);
                RequestBody requestBodystatus = RequestBody.create(MediaType.parse("text/plain"), "" + statusText);
                RequestBody requestBodycard_num = RequestBody.create(MediaType.parse("text/plain"), "" + cardNum);
                RequestBody requestBodyPaymentDiscount = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentDiscount());
                RequestBody requestBodyPaymentAmount = RequestBody.create(MediaType.parse("text/plain"), "" + amount);
                RequestBody requestBodyPaymentPacakgeId = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPacakgeId());
                RequestBody requestBodyPaymentBalanceSeetkId = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentBalanceSheetId());
                RequestBody requestBodyPaymentGatyewayName = RequestBody.create(MediaType.parse("text/plain"), "PayUMoney");

                // Same rule as in callInitiate: a stored partsFilePick part replaces the parts
                // built from fileDocAgreePath. An error leaves the list as it stood when the error
                // happened.
                ArrayList<MultipartBody.Part> profile = null;
                try {
                    profile = new ArrayList<>();
                    if (VariableBag.partsFilePick == null) {
                        for (int index = 0; index < paymentPayload.fileDocAgreePath.size(); index++) {
                            profile.add(prepareFilePart("joining_doc[" + index + "]", paymentPayload.fileDocAgreePath.get(index)));
                        }
                    } else {
                        profile.add(VariableBag.partsFilePick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // These fields are created from the payload values directly, without the "" prefix
                // used for the other parts.
                RequestBody requestJoinningDate = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());
                RequestBody requestAdvCode = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
                RequestBody requestSandAdvCode = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());

                // Sends the server transaction id stored in callInitiate, with the numeric status
                // next to it.
                RequestBody undium = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransectionId());
                RequestBody requestBodyTransactionStatus = RequestBody.create(MediaType.parse("text/plain"), status);
                RequestBody requestMaster_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPayment_getway_master_id());
                RequestBody requestMerchentId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_id());
                RequestBody requestMerchentKey = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
                RequestBody requestsalttKey = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getSalt_key());
                RequestBody requestUpiId = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getUpi_id());


                RequestBody requestrefrerType = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type());
                RequestBody requestrefer_type_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_id());
                RequestBody requestrefer_type_other = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_other());
                RequestBody requestrefer_user_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_user_id());
                RequestBody requestpincode = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPincode());

                RequestBody requestOldMember = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_member());
                RequestBody requestOldNumber = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_membership_number());


                // The argument order must match the parameter order of
                // RestCall.payPacakgeregistrationUpdate, because every argument is a RequestBody
                // and the compiler cannot catch swapped positions.
                call.payPacakgeregistrationUpdate(requestBodyMethod, requestMaster_id, requestUpiId, requestMerchentId, requestMerchentKey, requestsalttKey,
                                undium, requestBodyTransactionStatus,
                                requestBodySocietyAddress, requestBodyBlockId, requestBodyFloorId, requestBodySocietyId,
                                requestBodyUnitId, requestBodycompanyName, requestBodyfirstName, requestBodymiddleName,
                                requestBodylastName, requestBodyuserName, requestBodyMobile, requestBodyUserEmail,
                                requestBodyUserPic, requestBodyisRemeber, requestBodySocityId, requestBodydeviceType,
                                requestBodyGender, requestBodyCCDdata, requestBodyCompanyNumber, requestBodyPaymentFor, requestBodyPaymentForName,
                                requestBodyPaymentTransId, requestBodyTxnId,
                                requestBodyPaymentDesc, requestBodyPaymentRefBank, requestBodybank_code, requestBodyerror_Message,
                                requestBodyname_on_card, requestBodystatus, requestBodycard_num, requestBodyPaymentDiscount, requestBodyPaymentAmount,
                                requestBodyPaymentPacakgeId, requestBodyPaymentBalanceSeetkId, requestBodyPaymentGatyewayName, profile, requestJoinningDate, requestAdvCode, requestSandAdvCode,
                                requestrefrerType,
                                requestrefer_type_id,
                                requestrefer_type_other,
                                requestrefer_user_id,
                                requestpincode
                                , requestOldMember, requestOldNumber
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    tools.disLoading();
                                    new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                            .setTitle("Payment Message")
                                            .setMessage(Tools.getMessage(getApplicationContext()))
                                            .setCancelable(false)
                                            .setPositiveButton("Ok", (dialog, id) -> {
                                                finish();
                                            }).show();
                                });


                            }

                            @Override
                            public void onNext(Object o) {
                                CommonResponse commonResponse = (CommonResponse) o;
                                // The response and 2 go to PayUMoneyCallbackRunnable on the UI
                                // thread. Unlike the other branches, no transaction id is passed.
                                runOnUiThread(new PayUMoneyCallbackRunnable(this, commonResponse, 2));
                            }
                        });
            } catch (Exception e) {
                // Reached only by exceptions thrown while building or sending the request. The
                // loader is hidden and the alert's OK closes the activity.
                e.printStackTrace();
                e.getLocalizedMessage();
                tools.disLoading();
                new AlertDialog.Builder(PayWithPayUMoneyActivity.this).setTitle("Payment Message").setMessage(Tools.getMessage(getApplicationContext()))
                        .setCancelable(false).setPositiveButton("Ok", (dialog, id) -> finish()).show();
            }

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {

            // Buy/sell plan update with the fixed code "4" and the server transaction id. Amount
            // and charges are chosen by the wallet flag from the gateway, and the wallet flag and
            // wallet amount are sent with them.
            tools.showLoading();
            call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), status, preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "4", payment_txnid,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "PayUMoney", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.disLoading();
                                new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                        .setTitle("Payment Message")
                                        .setMessage(Tools.getMessage(getApplicationContext()))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", (dialog, id) -> {
                                            finish();
                                        }).show();
                            });


                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // Passes the transaction id, statusText and 0 to
                            // PayUMoneyUpdateResultRunnable on the UI thread.
                            runOnUiThread(new PayUMoneyUpdateResultRunnable(this, commonResponse, payment_txnid, statusText, 0));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Same update as the buy/sell plan branch with the fixed code "5". Its error alert and
            // runnable differ only in the button text and the trailing 1.
            tools.showLoading();
            call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), status, preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(),
                    preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "5", payment_txnid,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "PayUMoney", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.disLoading();
                                new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                        .setTitle("Payment Message")
                                        .setMessage(Tools.getMessage(getApplicationContext()))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok OR Continue", (dialog, id) -> {
                                            finish();
                                        }).show();
                            });


                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            runOnUiThread(new PayUMoneyUpdateResultRunnable(this, commonResponse, payment_txnid, statusText, 1));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty update with the fixed code "6". It sends the payload amount and charges set
            // in onCreate and onActivityResult, and the block-unit name. The wallet flag is fixed
            // at false with a wallet amount of "0".
            tools.showLoading();
            call.UpdatePayPenalty("UpdatePayPenalty", paymentPayload.getTransectionId(), status, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", payment_txnid,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(), "PayUMoney",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), preferenceManager.getBlockUnitName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.disLoading();
                                new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                        .setTitle("Payment Message")
                                        .setMessage(Tools.getMessage(getApplicationContext()))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok OR Continue", (dialog, id) -> {
                                            finish();
                                        }).show();
                            });


                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // The penalty result goes to PayUMoneyUpdateResultRunnable with 2,
                            // after the same transaction id and statusText.
                            runOnUiThread(new PayUMoneyUpdateResultRunnable(this, commonResponse, payment_txnid, statusText, 2));
                        }
                    });
        } else {
            // Every other payment type goes through payUpdate with getPaymentTypeFor() as the
            // type. The amount and charges depend on the wallet flag, and the maintenance, booking
            // and event fields are sent alongside.
            tools.showLoading();
            call.payUpdate("payUpdate", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), status, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), payment_txnid,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "PayUMoney", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPayUMoneyActivity>(PayWithPayUMoneyActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.disLoading();
                                new AlertDialog.Builder(PayWithPayUMoneyActivity.this)
                                        .setTitle("Payment Message")
                                        .setMessage(Tools.getMessage(getApplicationContext()))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", (dialog, id) -> {
                                            finish();
                                        }).show();
                            });


                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // Unlike the package-plan branch, statusText is passed where that
                            // branch passes the transaction id, followed by 1.
                            runOnUiThread(new PayUMoneyResultRunnable(this, commonResponse, statusText, 1));
                        }
                    });
        }
    }

}
