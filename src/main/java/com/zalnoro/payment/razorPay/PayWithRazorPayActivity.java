/*
 * Runs a payment through Razorpay Checkout and reports each stage to the app's own server.
 * onCreate reads the payment payload and gateway settings from the intent extras and calls
 * startPayment. startPayment creates a Razorpay order on a worker thread, builds the Checkout
 * options, and calls callInitiate, which records a pending transaction for the payment type.
 * Checkout opens only when that server record succeeds, from a callback on the UI thread. Razorpay
 * then calls onPaymentSuccess or onPaymentError, and both end in transactionDetail, which posts
 * the outcome to the endpoint for the same payment type. The fields orderId, options, checkout and
 * razorpay are filled in that order and read by the later steps, so the steps depend on it.
 */
package com.zalnoro.payment.razorPay;

import static com.zalnoro.utils.Tools.toast;
import static com.zalnoro.utils.VariableBag.*;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.payment.InitiateBuySellTransaction;
import com.zalnoro.payment.InitiatePenaltyTransaction;
import com.zalnoro.payment.InitiateTransaction;
import com.zalnoro.payment.IntiateRegitration;
import com.zalnoro.payment.IntiateRenewPacakage;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.AsyncTaskCoroutine;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Acts as Razorpay's result listener: the outcome of a Checkout opened with this activity comes
 * back through onPaymentSuccess or onPaymentError here, so every open call passes this.
 */
public class PayWithRazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    @BindView(R.id.PayWithRazorPayActivityLLoading)
    public LinearLayout PayWithRazorPayActivityLLoading;
    /**
     * Created on the UI thread in startPayment before the worker starts, so it already exists when
     * any initiate callback calls open on it.
     */
    public Checkout checkout;
    /**
     * Razorpay order id, set on the worker thread from the created order. callInitiate passes it
     * to every initiate task, and the failure path reports it where a success report sends the
     * payment id.
     */
    public String orderId;
    /**
     * Built on the worker thread from the gateway's merchant id and key. onPaymentSuccess later
     * uses it to capture, so it stays null if the worker failed before reaching it.
     */
    public RazorpayClient razorpay = null;
    public Order order = null;
    /**
     * The created order parsed back into JSON, kept so its id can be read with getString.
     */
    public JSONObject jsonObjectOrder;
    /**
     * Checkout options, built on the worker thread and read by the initiate callbacks when they
     * open Checkout.
     */
    public JSONObject options;
    public PreferenceManager preferenceManager;
    /**
     * Gateway settings for this payment, taken from the intent. Its amounts and charges are
     * decimal strings, parsed both when the order is made and when the outcome is reported.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    public Tools tools;
    public RestCall call;
    /**
     * What is being paid for, taken from the intent. The flow writes the amount, charges, order id
     * and transaction id back into it as it moves on, and its payment-type string selects the
     * branch in both callInitiate and transactionDetail.
     */
    PaymentPayload paymentPayload;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a value from min up to max minus one, because nextInt excludes its bound. For 1000
     * and 9999 this is nextInt(8999) + 1000, which gives 1000 to 9998. max must be greater than
     * min, or nextInt throws IllegalArgumentException. A new Random is made on each call.
     */
    public int getRandomNumber(int min, int max) {
        return (new Random()).nextInt(max - min) + min;
    }

    /**
     * Sets up Checkout on the calling thread, then moves order creation to a new thread because
     * the RazorpayClient calls make network requests, which Android does not allow on the main
     * thread. Any exception inside the worker is posted back to the UI thread, where
     * showStartPaymentError closes the activity.
     */
    public void startPayment() {
        try {
            checkout = new Checkout();
            // Checkout uses the merchant id as its key id, the same value the server-side client
            // on the worker takes as its first argument.
            checkout.setKeyID(payCurrentGateway.getMerchantId());
            checkout.setImage(R.drawable.logo_finca);

            Thread thread = new Thread(() -> {
                try {

                    razorpay = new RazorpayClient(payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey());

                    JSONObject orderRequest = new JSONObject();
                    // Converts the decimal amount to the smallest unit: "12.50" becomes 100 × 12.5
                    // = 1250. The wallet flag picks the amount that remains after wallet use. The
                    // int cast drops any fraction left after the float multiplication.
                    int amount = (int) (100 * Float.parseFloat(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount()));
                    // Stores the same chosen amount in the payload as a double's string, so
                    // "12.50" is kept as "12.5". The initiate tasks send this value, and the
                    // charges are copied in alongside it.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    paymentPayload.setTransaction_charges(payCurrentGateway.getTransactionCharges());
                    orderRequest.put("amount", amount); // amount in the smallest currency unit
                    // The receipt is "txn_" followed by a number from 1000 to 9998, for example
                    // "txn_4821".
                    orderRequest.put("receipt", "txn_" + getRandomNumber(1000, 9999));
                    orderRequest.put("currency", payCurrentGateway.getCurrency());
                    orderRequest.put("payment_capture", true);
                    // Creates the order at Razorpay. A failure throws into the catch below, so
                    // callInitiate is never reached and no pending record is made.
                    order = razorpay.orders.create(orderRequest);
                    // Reads the id from the order's string form parsed as JSON, then stores it
                    // both in orderId and in the payload so later reports carry it.
                    jsonObjectOrder = new JSONObject(String.valueOf(order));
                    orderId = jsonObjectOrder.getString("id");
                    paymentPayload.setOrderId(orderId);
                    options = new JSONObject();
                    options.put("name", paymentPayload.getUserName());
                    options.put("description", paymentPayload.getFacilityName());
                    options.put("currency", payCurrentGateway.getCurrency());
                    options.put("order_id", orderId);
                    options.put("payment_capture", true);
                    options.put("send_sms_hash", true);
                    options.put("amount", amount); // amount in the smallest currency unit
                    JSONObject themeObject = new JSONObject();
                    JSONObject theme = new JSONObject();
                    // this still means the activity, because a lambda does not rebind it. The
                    // colour object goes under theme, and a second object wrapping it goes under
                    // DASH_OPTIONS.
                    themeObject.put("color", this.getString(R.string.colorPrimary));
                    theme.put("theme", themeObject);
                    options.put("theme", themeObject);
                    options.put("DASH_OPTIONS", theme);

                    JSONObject preFill = new JSONObject();

                    // The stored email is used only when it is longer than four characters;
                    // otherwise a fixed placeholder address is prefilled. The contact is the
                    // country code joined directly to the stored mobile number, with no separator.
                    preFill.put("email", preferenceManager.getKeyValueString("email").length() > 4 ? preferenceManager.getKeyValueString("email") : "user@mail.example");
                    preFill.put("contact", preferenceManager.getKeyValueString(Country_Code) + preferenceManager.getKeyValueString(USER_Mobile));
                    JSONObject retryObj = new JSONObject();
                    retryObj.put("enabled", true);
                    retryObj.put("max_count", 0);
                    options.put("retry", retryObj);
                    options.put("prefill", preFill);
                    // Runs on this worker thread once the options are complete. Each initiate
                    // callback moves to the UI thread before it opens Checkout.
                    callInitiate();

                } catch (Exception e) {
                    // The worker cannot touch views, so the error is shown from the UI thread.
                    runOnUiThread(() -> showStartPaymentError(e));

                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            showStartPaymentError(e);
        }
    }

    /**
     * Records a pending transaction on the server for the current payment type before Checkout
     * opens. Each branch builds a different initiate task with orderId and the payload. Its
     * callback, run on the UI thread, saves the returned transaction id into the payload and opens
     * Checkout, or else shows a non-cancelable alert with the server message. transactionDetail
     * later sends that transaction id, so Checkout must not open before this callback succeeds.
     */
    private void callInitiate() {
        // Package plans use their own task, which takes the gateway name, the activity, the REST
        // service and the order id after the payload.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PACAKGE_PLAN)) {
            new IntiateRenewPacakage((result, status) -> runOnUiThread(() -> {
                // A null result falls to the alert, which then shows an empty message.
                if (result != null && result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                    paymentPayload.setTransectionId(result.getTransection_id());
                    checkout.open(this, options);
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                    alert.setMessage(result != null ? result.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                }
            })
                    , paymentPayload, "RazorPay", this, call, orderId).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // The two lists carry the documents for a registration: joining documents under
            // joining_doc[i] and professional documents under professional_type_document[i].
            ArrayList<MultipartBody.Part> file = null;
            ArrayList<MultipartBody.Part> file2 = null;

            try {
                file = new ArrayList<>();
                // A part already picked and held in VariableBag replaces the list of paths.
                // Otherwise each stored path becomes one indexed part, so two paths give
                // joining_doc[0] and joining_doc[1].
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        file.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    }
                } else {
                    file.add(VariableBag.partsFilePick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                file2 = new ArrayList<>();
                // The same choice for the second list: the part held in partFilePick if there is
                // one, otherwise one part per stored path.
                if (VariableBag.partFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        file2.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                    }
                } else
                    file2.add(VariableBag.partFilePick);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the other tasks, this one receives the application context and both document
            // lists.
            new IntiateRegitration(call, this.getApplicationContext(), paymentPayload, "RazorPay", file, file2,
                    (result, status) -> runOnUiThread(() -> {
                        if (result != null && result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(result.getTransection_id());
                            checkout.open(this, options);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                            alert.setMessage(result != null ? result.getMessage() : "").setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                    })).execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_SELL_PLAN)) {
            // Buy-sell plans pass the fixed code "4" where the generic task passes the payload's
            // own type, and the package id where it passes maintenance ids. Like every initiate
            // task here, wallet use goes out as false and "0", with only the used wallet amount
            // when the wallet flag is set.
            AsyncTaskCoroutine<Void, String> task = (AsyncTaskCoroutine<Void, String>) new InitiateBuySellTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", "Initiate", "",
                    paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "RazorPay",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE),
                    (result, status) -> runOnUiThread(() -> {
                        // On success this branch keeps the transaction id only in the payload and
                        // does not set the shared TRANSECTION_ID.
                        if (result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(result.getTransection_id());
                            checkout.open(this, options);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                            alert.setMessage(result.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                    }));
            task.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_SELL_PRIORITY)) {
            // The same task as buy-sell plans with code "5". Its callback also copies the
            // transaction id into the shared TRANSECTION_ID.
            AsyncTaskCoroutine<Void, String> task = (AsyncTaskCoroutine<Void, String>) new InitiateBuySellTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "RazorPay",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(USER_ROLE),
                    (result, status) -> runOnUiThread(() -> {
                        if (result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(result.getTransection_id());
                            TRANSECTION_ID = result.getTransection_id();
                            checkout.open(this, options);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                            alert.setMessage(result.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                    }));
            task.execute();

        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PENALTY)) {
            // Penalties use their own task class with code "6" and the same argument order as the
            // buy-sell tasks. Its callback also sets TRANSECTION_ID.
            AsyncTaskCoroutine<Void, String> task = (AsyncTaskCoroutine<Void, String>) new InitiatePenaltyTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), "6", orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "",
                    "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "RazorPay", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE),
                    (result, status) -> runOnUiThread(() -> {
                        if (result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(result.getTransection_id());
                            TRANSECTION_ID = result.getTransection_id();
                            checkout.open(this, options);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                            alert.setMessage(result.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                    }));

            task.execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_PROPERTY_PLAN)) {
            // Property plans send the BUY_PROPERTY_PLAN constant itself as the type code and route
            // the reply through showInitiateResult, which also sets TRANSECTION_ID.
            AsyncTaskCoroutine<Void, String> task = (AsyncTaskCoroutine<Void, String>) new InitiatePropertyPlanTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), BUY_PROPERTY_PLAN, orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "RazorPay",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE),
                    this::showInitiateResult);
            task.execute();
        } else {
            // Any other type uses the generic task, passing the payload's own type string and its
            // maintenance ids.
            AsyncTaskCoroutine<Void, String> task = (AsyncTaskCoroutine<Void, String>) new InitiateTransaction(paymentPayload, call,
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "RazorPay",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(),
                    preferenceManager.getKeyValueString(USER_ROLE),
                    (result, status) -> runOnUiThread(() -> {
                        if (result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                            paymentPayload.setTransectionId(result.getTransection_id());
                            checkout.open(this, options);
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                            alert.setMessage(result.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                    }));
            task.execute();
        }
    }


    /**
     * Shared callback for property plans. It posts to the UI thread itself, so it may be called
     * from any thread.
     */
    private void showInitiateResult(CommonResponse result, boolean status) {
        runOnUiThread(() -> {
            if (result.getStatus().equalsIgnoreCase(SUCCESS_CODE)) {
                paymentPayload.setTransectionId(result.getTransection_id());
                TRANSECTION_ID = result.getTransection_id();
                checkout.open(this, options);
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle("Payment Alert");
                alert.setMessage(result.getMessage()).setCancelable(false).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
            }
        });
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));

            // The success report is sent before the capture body is built, so the server update
            // does not wait on the capture.
            transactionDetail(s, "1");
            JSONObject jsonObjectNew = new JSONObject();
            jsonObjectNew.put("amount", (int) (100 * Float.parseFloat(paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount())));
            jsonObjectNew.put("currency", payCurrentGateway.getCurrency());
            // Capture is a network call through the RazorpayClient made in startPayment, so it
            // runs on a thread of its own.
            new Thread(() -> {
                try {
                    razorpay.payments.capture(s, jsonObjectNew).toJson().toString();
                } catch (RazorpayException razorpayException) {
                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        runOnUiThread(() -> showPaymentErrorMessage(s));

    }

    /**
     * Parses the message as a RazorPayResponse and toasts its error description; text that is not
     * JSON skips the toast. In both cases the failure is then reported with action "2", sending
     * orderId where a success report sends the payment id.
     */
    private void showPaymentErrorMessage(String errorMessage) {
        try {
            paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
            RazorPayResponse razorPayResponse = new Gson().fromJson(errorMessage, RazorPayResponse.class);
            // Joining with an empty string turns a null description into the text "null" instead
            // of failing.
            String msg = "" + razorPayResponse.getError().getDescription();
            toast(PayWithRazorPayActivity.this, msg, ERROR);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        transactionDetail(orderId, "2");
    }

    /**
     * Closes the activity and toasts the exception's localized message after a fixed prefix.
     * finish is called before the toast, which still takes this activity as its context.
     */
    private void showStartPaymentError(Exception e) {
        String errorMsg = e.getLocalizedMessage();
        finish();
        toast(PayWithRazorPayActivity.this, "Payment data missing " + errorMsg, ERROR);
    }

    /**
     * Wraps the file at filePath as a form part named partName, sent under the file's own name
     * with the type multipart/form-data. OkHttp reads the file only when the request body is
     * written, so a missing file fails during the upload, not here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }


    @SuppressLint("CheckResult")
    private void transactionDetail(String paymentId, String action) {
        // onPaymentSuccess passes "1", which gives "Success"; the error path passes "2", which
        // gives "Failed". The text is also kept in VariableBag.PAYMENT_STATUS for other screens to
        // read.
        String paymentStatus = (action == "1") ? "Success" : "Failed";
        VariableBag.PAYMENT_STATUS = paymentStatus;
        // The branch order and the type constants match callInitiate, so each payment is reported
        // to the endpoint paired with the task that started it.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PACAKGE_PLAN)) {
            tools.showLoading();
            // Package plans send the gateway credentials from the payload, the stored joining
            // date, the wallet-aware amount from the gateway and the package amount.
            call.payPacakgeUpdate("payPacakgeUpdate", paymentPayload.getTransectionId(), action,
                    paymentPayload.getPayment_getway_master_id(), paymentPayload.getUpi_id(), paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(), paymentPayload.getSalt_key(), preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), paymentId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", action, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), "RazorPay")
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentSubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    // this is the subscriber, not the activity; it carries the activity in
                    // payActivity. The payment id goes along with the reply.
                    runOnUiThread(new RazorPayPackagePlanResultRunnable(this, result, paymentId));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            tools.showLoading();
            // The registration update is a multipart call, so each text field is wrapped as its
            // own text/plain body.
            RequestBody methodName = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
            RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            RequestBody blockId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
            RequestBody floor_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
            RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("firstName"));
            RequestBody middleName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("middleName"));
            RequestBody companyName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("companyName"));
            RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("lastName"));
            RequestBody fullName = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("fullName"));

            RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("email"));
            RequestBody profilePic = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("user_profile_pic"));

            RequestBody purchased_plan_id = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("token"));
            RequestBody platform = RequestBody.create(MediaType.parse("text/plain"), "android");
            RequestBody gendr = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("gendr"));
            RequestBody CCD = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("CCD"));
            RequestBody company_number = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("company_number"));
            RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
            RequestBody society_address = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("society_address"));


            //payment
            RequestBody payment_for = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentFor());
            RequestBody payment_for_name = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentForName());
            // The Razorpay id is sent both as payment_id and as payment_req_id.
            RequestBody payment_id = RequestBody.create(MediaType.parse("text/plain"), paymentId);
            RequestBody payment_req_id = RequestBody.create(MediaType.parse("text/plain"), paymentId);
            RequestBody pay_description = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentDesc());
            // Booking, month and facility fields do not apply to a registration and are sent
            // empty.
            RequestBody pay_booked_date = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody pay_month = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody pay_facility_type = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody pay_facility_name = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody payment_status = RequestBody.create(MediaType.parse("text/plain"), paymentStatus);
            RequestBody statusDesc = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody discount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf("" + paymentPayload.getPaymentDiscount()));
            // Chooses the wallet-aware gateway amount, as the other update branches do.
            RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount());
            RequestBody payment_admin_pacakge_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPacakgeId());
            RequestBody payment_balance_sheet_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentBalanceSheetId());
            RequestBody transaction_getway = RequestBody.create(MediaType.parse("text/plain"), "RazorPay");

            // Only the joining documents are rebuilt here, with the same picked-part-or-paths rule
            // as in callInitiate; the professional documents are not part of this call.
            ArrayList<MultipartBody.Part> file = null;
            try {
                file = new ArrayList<>();
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        file.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    }
                } else {
                    file.add(VariableBag.partsFilePick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody membership_joining_date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());
            RequestBody advocate_code = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
            RequestBody sanad_date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());
            // final_tansection_id carries the id saved from the initiate reply. state carries the
            // raw action "1" or "2", while payment_status above carries its text.
            RequestBody final_tansection_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransectionId());
            RequestBody state = RequestBody.create(MediaType.parse("text/plain"), action);
            RequestBody payment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPayment_getway_master_id());
            RequestBody MERCHANT_ID = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_id());
            RequestBody MERCHANT_KEY = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
            // The empty-string prefix makes a null value go out as the text "null" instead of
            // failing inside RequestBody.create.
            RequestBody SALT_KEY = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getSalt_key());
            RequestBody UPI_ID = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getUpi_id());

            RequestBody refer_type = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type());
            RequestBody refer_type_other = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_other());
            RequestBody refer_user_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_user_id());
            RequestBody pincode = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPincode());
            RequestBody refer_type_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_id());

            RequestBody old_member = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_member());
            RequestBody old_membership_number = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_membership_number());

            call.payPacakgeregistrationUpdate(methodName, payment_getway_master_id, UPI_ID, MERCHANT_ID, MERCHANT_KEY, SALT_KEY, final_tansection_id, state,
                    society_address, blockId, floor_id, society_id, unit_id, companyName, firstName, middleName, lastName, fullName, mobile, email,
                    profilePic, purchased_plan_id, token, platform, gendr, CCD, company_number, payment_for, payment_for_name, payment_id, payment_req_id,
                    pay_description, pay_booked_date, pay_month, pay_facility_type, pay_facility_name, payment_status, statusDesc, discount,
                    amount, payment_admin_pacakge_id, payment_balance_sheet_id, transaction_getway, file,
                    membership_joining_date, advocate_code, sanad_date, refer_type, refer_type_id, refer_type_other, refer_user_id,
                    pincode, old_member, old_membership_number)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentSubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    // The registration reply goes to RazorPayCallbackRunnable with 8, where the
                    // other update branches use RazorPayUpdateResultRunnable.
                    runOnUiThread(new RazorPayCallbackRunnable(this, result, 8));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_SELL_PLAN)) {
            tools.showLoading();
            // Buy-sell plans send code "4" and the status text where callInitiate sent "Initiate".
            // Unlike the initiate call, wallet use, wallet balance and wallet-aware charges go out
            // as the payload and gateway hold them.
            call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), action
                    , preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), "4", paymentId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", paymentStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "RazorPay", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BuySellPlanSubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    // Each update branch gives RazorPayUpdateResultRunnable its own number, 0 to 4
                    // in branch order, together with the payment id and the status text.
                    runOnUiThread(new RazorPayUpdateResultRunnable(this, result, paymentId, paymentStatus, 0));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_SELL_PRIORITY)) {
            tools.showLoading();
            // The same endpoint as buy-sell plans, with code "5".
            call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), action
                    , preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), "5", paymentId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", paymentStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "RazorPay", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BuySellPrioritySubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    runOnUiThread(new RazorPayUpdateResultRunnable(this, result, paymentId, paymentStatus, 1));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(PAYMENTFORTYPE_PENALTY)) {
            tools.showLoading();
            // Penalties use their own endpoint with code "6". They send the payload's stored
            // amount rather than the gateway's, wallet use as false and "0", and the block-unit
            // name last.
            call.UpdatePayPenalty("UpdatePayPenalty", paymentPayload.getTransectionId(), action
                    , preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), "6", paymentId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", paymentStatus, "",
                    paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getPenaltyId(),
                    "RazorPay", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE), preferenceManager.getBlockUnitName())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PenaltySubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    runOnUiThread(new RazorPayUpdateResultRunnable(this, result, paymentId, paymentStatus, 2));
                }
            });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(BUY_PROPERTY_PLAN)) {
            tools.showLoading();
            // Property plans send orderId in the position where the other branches send the
            // Razorpay payment id, and the gateway credentials from the payload come last.
            call.UpdatePayPropertyPlan("UpdatePayPropertyPlan", paymentPayload.getTransectionId(), action
                    , preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(), BUY_PROPERTY_PLAN, orderId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", paymentStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getPenaltyId(),
                    "RazorPay", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE), preferenceManager.getBlockUnitName(), paymentPayload.getMerchant_id(), paymentPayload.getMerchant_key(), paymentPayload.getSalt_key(), paymentPayload.getPayment_getway_master_id())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PropertyPlanSubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    runOnUiThread(new RazorPayUpdateResultRunnable(this, result, paymentId, paymentStatus, 3));
                }
            });
        } else {
            tools.showLoading();
            // The fallback sends the payload's own type string and both maintenance ids, like the
            // generic initiate task.
            call.payUpdate("payUpdate", paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(), action, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), paymentId,
                    paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "", paymentStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "RazorPay", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(),

                    paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(USER_ROLE))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentUpdateSubscriber() {

                @Override
                public void onError(Throwable e) {
                    runOnUiThread(() -> {
                        tools.dismissLoading();
                        tools.showErrorDialog(e);
                    });

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object response) {
                    CommonResponse result = (CommonResponse) response;
                    runOnUiThread(new RazorPayUpdateResultRunnable(this, result, paymentId, paymentStatus, 4));
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_razor_pay);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The service is created with the stored base URL, API key and user id, and with a
        // password that Tools derives from the society id, user id and mobile number.
        call = RestClient.createService(RestCall.class,
                preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(USER_Mobile)));
        // Loads Checkout's resources ahead of the first open.
        Checkout.preload(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentPayload = (PaymentPayload) extras.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) extras.getSerializable("payCurrentGateway");
            // Both objects are needed: the gateway supplies the keys and amounts, and the payload
            // supplies the type and ids.
            if (paymentPayload != null && payCurrentGateway != null)
                startPayment();
            else {
                finish();
                toast(PayWithRazorPayActivity.this, "Payment data missing", ERROR);
            }
        } else {
            finish();
            toast(PayWithRazorPayActivity.this, "Payment data missing", ERROR);
        }
    }

    /** The Razorpay error reply, posted by RazorPayCallbackRunnable (0). */
    static void onPaymentErrorMessage(PayWithRazorPayActivity activity, String errorMessage) {
        // Delegates to the private handler, so code outside the activity runs the same toast and
        // failure report.
        activity.showPaymentErrorMessage(errorMessage);
    }

    /** The order that could not be made, posted by RazorPayCallbackRunnable. */
    static void onStartPaymentError(PayWithRazorPayActivity activity, Exception e) {
        // Delegates so that the same close-and-toast path runs.
        activity.showStartPaymentError(e);
    }

    /** The pending record's reply, handed on by RazorPayRegistrationCancelListener. */
    static void onInitiateResult(PayWithRazorPayActivity activity, CommonResponse result, boolean status) {
        // Delegates to showInitiateResult, which posts to the UI thread itself.
        activity.showInitiateResult(result, status);
    }

    /**
     * The reply subscribers of transactionDetail, under the names their result runnables
     * (RazorPayPackagePlanResultRunnable, RazorPayUpdateResultRunnable, RazorPayCallbackRunnable and the sheets' close listeners)
     * give them.
     */
    abstract class PaymentSubscriber extends OwnerSubscriber<PayWithRazorPayActivity> {
        /**
         * Keeps the owner activity under a name of its own for code that holds the subscriber.
         */
        final PayWithRazorPayActivity payActivity = owner;

        /**
         * As an inner class, the subscriber is always created from an activity instance and passes
         * that instance up as the owner.
         */
        PaymentSubscriber() {
            super(PayWithRazorPayActivity.this);
        }
    }

    /**
     * These subclasses add nothing; each only gives one update branch's subscriber a type of its
     * own.
     */
    abstract class BuySellPlanSubscriber extends PaymentSubscriber {
    }

    abstract class BuySellPrioritySubscriber extends PaymentSubscriber {
    }

    abstract class PenaltySubscriber extends PaymentSubscriber {
    }

    abstract class PropertyPlanSubscriber extends PaymentSubscriber {
    }

    abstract class PaymentUpdateSubscriber extends PaymentSubscriber {
    }
}
