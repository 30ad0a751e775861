/*
 * Runs a PhonePe payment in three stages that share the activity's fields. onCreate reads a
 * PaymentPayload and gateway record from the intent extras, works out the amount in hundredths and
 * calls callInitiate, which registers the transaction with the server and on success calls
 * startPayment. startPayment builds a base64 JSON request with a SHA-256 checksum and opens the
 * PhonePe app for a result. onActivityResult then asks the PhonePe status API for the outcome on a
 * worker thread, maps it to "1", "2" or "3", and passes it to transactionDetail, which reports it
 * through the update call that matches the payment type.
 */
package com.zalnoro.payment.phonePe;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PayWithPhonePeActivity extends AppCompatActivity {
    /**
     * Request code given to startActivityForResult in startPayment; the PhonePe app's reply comes
     * back to onActivityResult under this code.
     */
    private static final int B2B_PG_REQUEST_CODE = 777;

    /**
     * REST service built in onCreate; every initiate task and every update call in
     * transactionDetail goes through this one instance, so it must exist before callInitiate runs.
     */
    public RestCall call;
    /**
     * Source of the society, unit, user and profile values sent with each server request; created
     * in onCreate before any request is built.
     */
    public PreferenceManager preferenceManager;
    public Tools tools;

    /**
     * Copied from the payload in onCreate. It is sent as merchantTransactionId in startPayment and
     * used again as the key of the status lookup in onActivityResult, so both places must see the
     * same value.
     */
    public String orderId;
    /**
     * Amount in hundredths, rounded, as the PhonePe request expects an integer; for example a
     * gateway amount of "249.99" becomes 24999.
     */
    public long strAmount;

    /**
     * Both fields stay null until onCreate reads them from the extras; onCreate calls callInitiate
     * only when both are present, and every later method dereferences them without a check.
     */
    PaymentPayload paymentPayload = null;
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway = null;

    /**
     * Picks the server "initiate" task by comparing getPaymentTypeFor() case-insensitively against
     * five constants in turn; any other type falls through to InitiateTransaction. Every branch
     * uses the same reply handling: a reply whose status matches SUCCESS_CODE stores the returned
     * transaction id on the payload and calls startPayment; a null or failed reply shows a dialog
     * that cannot be cancelled, whose OK button finishes the activity.
     */
    private void callInitiate() {
        // Package-plan payments go to IntiateRenewPacakage together with the gateway name, this
        // activity, the service and orderId.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    // The reply may arrive off the main thread, and both the dialog and the
                    // activity launch in startPayment must run on the UI thread.
                    runOnUiThread(() -> {
                        // The null check comes before getStatus(), so a missing reply takes the
                        // dialog path with the generic message from Tools.getMessage.
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // The id is kept on the payload because transactionDetail sends it
                            // back to the server with the final status.
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            }, paymentPayload, "PhonePe", PayWithPhonePeActivity.this, call, orderId).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Registration payments upload two groups of documents, so both multipart lists are
            // built before the task starts.
            ArrayList<MultipartBody.Part> bodyJoiningDoc = null;
            ArrayList<MultipartBody.Part> bodyProfessional = null;
            try {
                bodyJoiningDoc = new ArrayList<>();
                // A pre-picked part in VariableBag.partsFilePick is sent on its own; otherwise
                // each stored path becomes one part with an indexed name, so two paths give
                // joining_doc[0] and joining_doc[1].
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        String fileItem = "joining_doc[" + i + "]";
                        String pathFile = paymentPayload.fileDocAgreePath.get(i);
                        bodyJoiningDoc.add(prepareFilePart(fileItem, pathFile));
                    }
                } else
                    bodyJoiningDoc.add(VariableBag.partsFilePick);
            } catch (Exception e) {
                // On any exception, such as a null path list, the list keeps the parts added
                // before the failure (possibly none) and the registration request still goes out.
                e.printStackTrace();
            }
            // Same scheme for professional documents, but driven by VariableBag.partFilePick and
            // fileDocumentAgreePath with the part name professional_type_document[i].
            try {
                bodyProfessional = new ArrayList<>();
                if (VariableBag.partFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        String fileItem = "professional_type_document[" + i + "]";
                        String pathFile = paymentPayload.fileDocumentAgreePath.get(i);
                        bodyProfessional.add(prepareFilePart(fileItem, pathFile));
                    }
                } else
                    bodyProfessional.add(VariableBag.partFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // IntiateRegitration gets both document lists and an application context, not the
            // activity; its reply handling matches the other branches.
            new IntiateRegitration(call, getApplicationContext(), paymentPayload, "PhonePe", bodyJoiningDoc, bodyProfessional, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            }).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {

            // Buy-sell plan payments pass the literal type "4" where the generic branch passes
            // getPaymentTypeFor(), and pass the package id where the generic branch passes
            // maintenance ids. The wallet amount is sent only when isUseWalletBalance() is true,
            // otherwise "0".
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Priority buy-sell payments use the same arguments as the plan branch with type "5";
            // only this branch and the penalty branch also write the transaction id to
            // VariableBag.
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            // Kept in a static field as well as on the payload, so it can be read
                            // outside this activity.
                            VariableBag.TRANSECTION_ID = commonResponse.getTransection_id();
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            }).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty payments pass type "6" to InitiatePenaltyTransaction; the task is held in a
            // local and started after it is built, with the same effect as the chained execute()
            // in the other branches.
            InitiatePenaltyTransaction mTask = new InitiatePenaltyTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            VariableBag.TRANSECTION_ID = commonResponse.getTransection_id();
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            });
            mTask.execute();

        } else {
            // Every type not matched above lands here with its own type string unchanged, and
            // receives the received-maintenance and maintenance ids in the slots where the
            // buy-sell and penalty branches pass the package id.
            new InitiateTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean issuccess) {
                    runOnUiThread(() -> {
                        if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(commonResponse.getTransection_id());
                            startPayment();
                        } else
                            new AlertDialog.Builder(PayWithPhonePeActivity.this)
                                    .setTitle("Payment Alert")
                                    .setMessage(commonResponse != null ? commonResponse.getMessage() : Tools.getMessage(getApplicationContext()))
                                    .setCancelable(false)
                                    .setPositiveButton("ok", (dialogInterface, i) -> finish()).show();
                    });
                }
            }).execute();
        }
    }

    /**
     * Wraps the file at filePath as a form-data part named partName, using the file's own name as
     * the upload filename. Every file is tagged multipart/form-data whatever its extension, and
     * OkHttp reads the file contents only when the request body is written.
     */
    private MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes of base as lowercase hex with two characters per byte
     * (a byte 0x0a becomes "0a"), so a result is 64 characters. It returns an empty string if the
     * digest algorithm cannot be obtained.
     */
    private String sha256(final String base) {
        byte[] bytes = base.getBytes(StandardCharsets.UTF_8);
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] encoded = digest.digest(bytes);
            StringBuilder hexString = new StringBuilder();
            for (byte b : encoded) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Needs paymentPayload, payCurrentGateway, orderId and strAmount from onCreate. The SDK is
     * initialised on each call with the release environment, the payload's merchant id and the
     * gateway's request/response domain before the request is built.
     */
    private void startPayment() {
        String MERCHANT_ID = paymentPayload.getMerchant_id();
        PhonePe.init(this, PhonePeEnvironment.RELEASE, MERCHANT_ID, payCurrentGateway.getRequestResponseDomain());

        // The JSON body carries the order id, merchant id, user id, amount in hundredths, mobile
        // number and callback URL; it is sent base64-encoded, not as raw JSON.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("merchantTransactionId", orderId);
            requestBody.put("merchantId", MERCHANT_ID);
            requestBody.put("merchantUserId", preferenceManager.getRegisteredUserId());
            requestBody.put("amount", strAmount);
            requestBody.put("mobileNumber", preferenceManager.getCommonUserMobile());
            requestBody.put("callbackUrl", VariableBag.CALLBACK_URL);

            JSONObject paymentInstrument = new JSONObject();
            // PAY_PAGE makes the request open a payment page rather than naming a specific
            // instrument.
            paymentInstrument.put("type", "PAY_PAGE");
            requestBody.put("paymentInstrument", paymentInstrument);

            // NO_WRAP keeps the encoded body on one line; the checksum is computed over this exact
            // string, so any line breaks would make the two disagree.
            String base64BodyJson = Base64.encodeToString(requestBody.toString().getBytes(Charset.defaultCharset()),
                    Base64.NO_WRAP);
            // The checksum is sha256(base64 body + API endpoint + merchant key) followed by "###"
            // and the salt key. It must be built from the same endpoint string that is set on the
            // request below.
            String checksum = sha256(base64BodyJson + VariableBag.API_END_POINT + paymentPayload.getMerchant_key()) + "###" + paymentPayload.getSalt_key();

            B2BPGRequestBuilder b2BPGRequestBuilder = new B2BPGRequestBuilder()
                    .setData(base64BodyJson)
                    .setChecksum(checksum)
                    .setUrl(VariableBag.API_END_POINT);

            // The intent is aimed at the PhonePe app's package; when the app returns, control
            // comes back to onActivityResult with B2B_PG_REQUEST_CODE.
            try {
                String packageName = "com.phonepe.app";
                Intent intent = PhonePe.getImplicitIntent(PayWithPhonePeActivity.this, b2BPGRequestBuilder.build(), packageName);
                startActivityForResult(intent, B2B_PG_REQUEST_CODE);
            } catch (PhonePeInitException e) {
            }

        } catch (JSONException e) {
            // A JSON error here means no intent is launched, and the activity stays on screen.
            e.printStackTrace();
        }
    }

    /**
     * Reports the final outcome to the server. status is "1", "2" or "3" as chosen in
     * onActivityResult; razorpayPaymentID receives the payload's order id. The type checks run in
     * the same order as callInitiate, so each payment type is updated through the counterpart of
     * the task that initiated it. Every reply is observed on a new thread, so each subscriber
     * returns to the UI thread before showing anything.
     */
    private void transactionDetail(String razorpayPaymentID, String status) {
        String strDetail = "";
        // Callers pass "1" only for success, so strDetail is "Success" for that code and "Failed"
        // for "2" and "3".
        if (status == "1") strDetail = "Success";
        else strDetail = "Failed";
        // Kept in a static field and handed to PhonePeUpdateResultRunnable by the buy-sell,
        // penalty and default branches below.
        VariableBag.PAYMENT_STATUS = strDetail;
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            // The package-plan update sends the raw status code twice, where the other branches
            // send strDetail in the second slot. The amount is the wallet-adjusted gateway amount
            // when the wallet is used, otherwise the full gateway amount.
            call.payPacakgeUpdate(
                    "payPacakgeUpdate",
                    paymentPayload.getTransectionId(),
                    status,
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    razorpayPaymentID,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    status,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    "PhonePe")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new CallTransactionCallback() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure shows the exception message; OK
                            // finishes the activity.
                            runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // The subscriber itself is handed to PhonePeResultRunnable together
                            // with the reply and the id, and the runnable is posted to the UI
                            // thread.
                            runOnUiThread(new PhonePeResultRunnable(this, commonResponse, razorpayPaymentID));
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Registration is updated as a multipart request, so every text value is wrapped in
            // its own text/plain body and the joining documents are attached again.
            String actionRegistrationUpdate = "payPacakgeregistrationUpdate";

            RequestBody action = RequestBody.create(MediaType.parse("text/plain"), actionRegistrationUpdate);
            RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
            RequestBody floorId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
            RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("firstName"));
            RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("middleName"));
            RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("companyName"));
            RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("lastName"));
            RequestBody full_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("fullName"));
            RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("email"));

            RequestBody user_profile_pic = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("user_profile_pic"));
            // The role id is fixed at "0" and the platform at "android" for every registration
            // update.
            RequestBody role_id = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("token"));
            RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "android");

            RequestBody gendr = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("gendr"));

            RequestBody CCD = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("CCD"));
            RequestBody company_number = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("company_number"));
            RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());

            RequestBody society_address = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("society_address"));
            RequestBody pacakgeId = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentFor());
            RequestBody pacakgeName = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentForName());
            // Both order_id and upadate_id carry the same payment id.
            RequestBody order_id = RequestBody.create(MediaType.parse("text/plain"), razorpayPaymentID);
            RequestBody upadate_id = RequestBody.create(MediaType.parse("text/plain"), razorpayPaymentID);
            RequestBody payment_desc = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentDesc());
            RequestBody payment_penalty_ids = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody payment_bill_ids = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody payment_lateFee_ids = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody payment_maintaince_ids = RequestBody.create(MediaType.parse("text/plain"), "");
            // payment_status_id carries the text "Success" or "Failed", while statusPayU below
            // carries the raw code.
            RequestBody payment_status_id = RequestBody.create(MediaType.parse("text/plain"), strDetail);
            RequestBody payment_status = RequestBody.create(MediaType.parse("text/plain"), "");
            // Appending "" turns the value into its string form; a null value would be sent as the
            // text "null". The same holds for the other values that have "" appended below.
            RequestBody payment_discount_amt = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentDiscount() + "");
            // The amount is chosen by the wallet flag in the same way as in the package-plan
            // branch.
            RequestBody payment_amount = RequestBody.create(MediaType.parse("text/plain"),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount());
            RequestBody payment_pacakge_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPacakgeId());
            RequestBody payment_balancesheet_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentBalanceSheetId());
            RequestBody payment_getway_name = RequestBody.create(MediaType.parse("text/plain"), "PhonePe");

            // The joining documents are rebuilt by the same rule as in callInitiate; the
            // professional documents are not part of this request.
            ArrayList<MultipartBody.Part> bodyJoiningDoc = null;
            try {
                bodyJoiningDoc = new ArrayList<>();
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        String fileItem = "joining_doc[" + i + "]";
                        String pathFile = paymentPayload.fileDocAgreePath.get(i);
                        bodyJoiningDoc.add(prepareFilePart(fileItem, pathFile));
                    }
                } else
                    bodyJoiningDoc.add(VariableBag.partsFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody joining_date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());

            RequestBody advocate_code = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
            RequestBody sanad_date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());

            // The transaction id returned by the initiate task ties this update to the initiated
            // record.
            RequestBody transectionIdPayU = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransectionId());
            RequestBody statusPayU = RequestBody.create(MediaType.parse("text/plain"), status);
            RequestBody payment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPayment_getway_master_id());
            RequestBody merchant_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_id());
            RequestBody merchant_key = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
            RequestBody salt_key = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSalt_key() + "");
            RequestBody upi_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getUpi_id() + "");

            RequestBody refer_type = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type() + "");
            RequestBody refer_type_other = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type_other() + "");
            RequestBody refer_user_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_user_id() + "");
            RequestBody pincode = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPincode() + "");
            RequestBody refer_type_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRefer_type_id() + "");
            RequestBody oldMember = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_member());
            RequestBody oldMemberShipNo = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_membership_number());

            // The arguments are positional, so their order must follow the parameter list of
            // payPacakgeregistrationUpdate; some of them, such as the penalty and bill ids, are
            // empty bodies.
            call.payPacakgeregistrationUpdate(
                    action,
                    payment_getway_master_id,
                    upi_id,
                    merchant_id,
                    merchant_key,
                    salt_key,
                    transectionIdPayU,
                    statusPayU,
                    society_address,
                    blockId,
                    floorId,
                    societyId,
                    unitId,
                    company_name,
                    first_name,
                    middle_name,
                    last_name,
                    full_name,
                    mobile,
                    email,
                    user_profile_pic,
                    role_id,
                    token,
                    platform,
                    gendr,
                    CCD,
                    company_number,
                    pacakgeId,
                    pacakgeName,
                    order_id,
                    upadate_id,
                    payment_desc,
                    payment_penalty_ids,
                    payment_bill_ids,
                    payment_maintaince_ids,
                    payment_lateFee_ids,
                    payment_status_id,
                    payment_status,
                    payment_discount_amt,
                    payment_amount,
                    payment_pacakge_id,
                    payment_balancesheet_id,
                    payment_getway_name,
                    bodyJoiningDoc,
                    joining_date,
                    advocate_code,
                    sanad_date,
                    refer_type,
                    refer_type_id,
                    refer_type_other,
                    refer_user_id,
                    pincode,
                    oldMember,
                    oldMemberShipNo
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new CallPayGoogleWalletCallback() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Same failure handling as the package-plan update: show the message, then
                    // finish on OK.
                    runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                }

                @Override
                public void onNext(Object o) {
                    CommonResponse commonResponse = (CommonResponse) o;
                    // The reply goes to PhonePeCallbackRunnable together with the literal 2,
                    // posted to the UI thread.
                    runOnUiThread(new PhonePeCallbackRunnable(this, commonResponse, 2));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // Buy-sell plan update with the same type "4" used at initiate time. Both the amount
            // and the transaction charges come from the gateway record, in their wallet variants
            // when the wallet is used; the wallet flag, the wallet balance and the wallet amount
            // used are sent as separate values.
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    status, preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "4", razorpayPaymentID, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", strDetail, "",
                    paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE)).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).subscribe(new OwnerSubscriber<PayWithPhonePeActivity>(PayWithPhonePeActivity.this) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                }

                @Override
                public void onNext(Object o) {
                    CommonResponse commonResponse = (CommonResponse) o;
                    // Each update branch passes its own literal to PhonePeUpdateResultRunnable (0
                    // here, then 1, 2 and 3), together with the reply, the payment id and the
                    // status text stored above.
                    runOnUiThread(new PhonePeUpdateResultRunnable(this, commonResponse, razorpayPaymentID, VariableBag.PAYMENT_STATUS, 0));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Same as the plan update except for the type literal "5" and the runnable index 1.
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(),
                    status, preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "5", razorpayPaymentID, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", strDetail, "",
                    paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "PhonePe", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE)).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread()).subscribe(new OwnerSubscriber<PayWithPhonePeActivity>(PayWithPhonePeActivity.this) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                }

                @Override
                public void onNext(Object o) {
                    CommonResponse commonResponse = (CommonResponse) o;
                    runOnUiThread(new PhonePeUpdateResultRunnable(this, commonResponse, razorpayPaymentID, VariableBag.PAYMENT_STATUS, 1));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // The penalty update differs from the others: it sends the orderId field, where the
            // other branches send the payment id, and it sends the payload's stored transaction
            // amount and charges instead of the gateway values. It also adds the block/unit name.
            call.UpdatePayPenalty(
                    "UpdatePayPenalty",
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6",
                    orderId,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    strDetail,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(),
                    "PhonePe",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false,
                    "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    preferenceManager.getBlockUnitName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<PayWithPhonePeActivity>(PayWithPhonePeActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                        }

                        @Override
                        public void onNext(Object o) {
                            CommonResponse commonResponse = (CommonResponse) o;
                            // Runnable index 2 is passed for penalty replies.
                            runOnUiThread(new PhonePeUpdateResultRunnable(this, commonResponse, razorpayPaymentID, VariableBag.PAYMENT_STATUS, 2));
                        }
                    });
        } else {
            // Default update for every other payment type. It sends the payment type string
            // unchanged, and both the amount and the charges are chosen by the wallet flag from
            // the gateway record.
            call.payUpdate(
                    "payUpdate",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(),
                    razorpayPaymentID,
                    paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    strDetail,
                    "",
                    paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(),
                    paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(),
                    paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(),
                    paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(),
                    paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(),
                    "PhonePe",
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(VariableBag.USER_ROLE)
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new OwnerSubscriber<PayWithPhonePeActivity>(PayWithPhonePeActivity.this) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> new AlertDialog.Builder(PayWithPhonePeActivity.this).setMessage(e.getMessage()).setPositiveButton("ok", (dialog, which) -> finish()).show());
                }

                @Override
                public void onNext(Object o) {
                    CommonResponse commonResponse = (CommonResponse) o;
                    // Runnable index 3 is passed for the default update.
                    runOnUiThread(new PhonePeUpdateResultRunnable(this, commonResponse, razorpayPaymentID, VariableBag.PAYMENT_STATUS, 3));
                }
            });
        }
    }

    /**
     * Whatever result code and data the PhonePe app returns, the outcome is taken from a
     * server-side status query for merchant id and orderId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The blocking OkHttp call runs on a new thread because Android does not allow network
        // access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                // The status path is built from the merchant id and the same orderId that was sent
                // as merchantTransactionId in startPayment.
                String url = "https://api.phonepe.com/apis/hermes/pg/v1/status/" + paymentPayload.getMerchant_id() + "/" + orderId;
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("merchantId", paymentPayload.getMerchant_id())
                        .addHeader("merchantTransactionId", orderId)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("X-VERIFY", sha256("/pg/v1/status/" + paymentPayload.getMerchant_id() + "/" + orderId + paymentPayload.getMerchant_key()) + "###" + paymentPayload.getSalt_key())
                        .addHeader("X-MERCHANT-ID", paymentPayload.getMerchant_id())
                        .build();
                try {
                    // execute() blocks this worker thread until the reply arrives or an
                    // IOException is thrown.
                    Response response = client.newCall(request).execute();
                    if (response != null) {
                        // The whole body is read as a string and parsed once; only its "code"
                        // field is used.
                        JSONObject myObject = new JSONObject(response.body().string());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Maps the reply code to the status passed to transactionDetail:
                                // PAYMENT_SUCCESS gives "1", INTERNAL_SERVER_ERROR gives "3", and
                                // any other code string gives "2".
                                String status = "1";
                                try {
                                    status = myObject.getString("code");
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                // On this path transactionDetail runs on the UI thread; on the
                                // error paths below it runs on the worker thread.
                                if (status != null && status.equalsIgnoreCase("PAYMENT_SUCCESS"))
                                    transactionDetail(paymentPayload.getOrderId(), "1");

                                else if (status != null && status.equalsIgnoreCase("INTERNAL_SERVER_ERROR"))
                                    transactionDetail(paymentPayload.getOrderId(), "3");
                                else
                                    transactionDetail(paymentPayload.getOrderId(), "2");
                            }
                        });
                    } else transactionDetail(paymentPayload.getOrderId(), "2");
                } catch (IOException e) {
                    // A network failure is reported to the server as status "2".
                    transactionDetail(paymentPayload.getOrderId(), "2");
                    e.printStackTrace();
                } catch (JSONException e) {
                    // A body that is not valid JSON is also reported as "2" before the exception
                    // is rethrown.
                    transactionDetail(paymentPayload.getOrderId(), "2");
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    /**
     * Sets up the preferences and REST service, then starts the flow only when both serialized
     * objects are present in the extras; otherwise it finishes with a "Payment data missing"
     * toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_phone_pe);
        Bundle bundle = getIntent().getExtras();

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The service is authenticated with the base URL, API key and user id from preferences,
        // plus a password that Tools.getCurrentPassword derives from the society id, user id and
        // stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        if (bundle != null) {
            paymentPayload = (PaymentPayload) bundle.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) bundle.getSerializable("payCurrentGateway");
            // Both objects are needed: the payload drives every request, and the gateway record
            // supplies the amounts and the SDK domain.
            if (paymentPayload != null && payCurrentGateway != null) {
                orderId = paymentPayload.getOrderId();
                // The wallet flag chooses which gateway amount is charged. For example, "249.99"
                // parses to 249.99, becomes 24999.0 after multiplying by 100, and Math.round gives
                // 24999.
                strAmount = Math.round(Double.parseDouble(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount()) * 100);
                // paymentPayload1 refers to the same object, so the setter updates paymentPayload
                // itself. The amount is stored as the string form of a double, so "250" is stored
                // as "250.0"; the penalty update and the initiate tasks later send this value.
                PaymentPayload paymentPayload1 = paymentPayload;
                paymentPayload1.setPaymentTransactionsAmount(String.valueOf(paymentPayload1.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                // callInitiate is the only place the flow starts; startPayment and the status
                // check follow only from its success reply.
                callInitiate();
            } else {
                // The toast is shown after finish(); the activity context is still valid until it
                // is destroyed.
                finish();
                Tools.toast(this, "Payment data missing", VariableBag.ERROR);
            }
        } else {
            finish();
            Tools.toast(this, "Payment data missing", VariableBag.ERROR);
        }
    }


    /**
     * The package-plan and registration reply subscribers of transactionDetail, under the names
     * their result runnables (PhonePeResultRunnable, PhonePeCallbackRunnable) and close listener
     * (PhonePeCancelListener) give them.
     */
    abstract class ScreenSubscriber extends Subscriber<Object> {
        /**
         * Holds the enclosing activity. Because the class is inner, every subscriber instance
         * keeps the activity reachable for as long as its request runs.
         */
        final PayWithPhonePeActivity activity = PayWithPhonePeActivity.this;
    }

    abstract class CallTransactionCallback extends ScreenSubscriber {
    }

    abstract class CallPayGoogleWalletCallback extends ScreenSubscriber {
    }
}
