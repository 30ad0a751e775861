/*
 * Runs one gateway payment inside a WebView. onCreate reads the order fields and the
 * PaymentPayload from the launching intent, then GET_RSA_CALL asks a separate endpoint for the
 * encrypted order. callInitiate registers the transaction with the app's server through one
 * initiator per payment type; on that server's success code it stores the returned transaction id
 * on the payload and posts vPostParams to the gateway's initTrans page. transactionDetail reports
 * an outcome back through the matching update endpoint, and payUpdateDone or the result runnables
 * show the result dialog and hand a result intent to the caller. paymentPayload,
 * payCurrentGateway, vPostParams and the static VariableBag.PAYMENT_STATUS carry state between
 * these steps, and the callbacks in callInitiate and transactionDetail each hop to the main thread
 * with runOnUiThread before touching views.
 */
package com.zalnoro.payment.ccAvenue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.networkResponce.PaymentResponse;
import com.zalnoro.payment.InitiateBuySellTransaction;
import com.zalnoro.payment.InitiatePenaltyTransaction;
import com.zalnoro.payment.InitiateTransaction;
import com.zalnoro.payment.IntiateRegitration;
import com.zalnoro.payment.IntiateRenewPacakage;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Single;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Activity hosting the payment page. It expects the order string extras read in onCreate, and the
 * serializable paymentPayload and payCurrentGateway extras, because the initiate, update and exit
 * paths dereference both.
 */
public class CCAvenueWebViewActivity extends AppCompatActivity {
    /**
     * Four public result codes, 200 through 203, declared together; the result paths in this class
     * pass Activity.RESULT_OK to setResult instead.
     */
    public static final int RESULT_TRANSACTION_SUCCESS = 200, RESULT_TRANSACTION_DECLINED = 201,
            RESULT_TRANSACTION_ABORTED = 202, RESULT_TRANSACTION_UNKNOWN = 203;
    /**
     * Order fields copied from intent extras in onCreate and sent to the encryption endpoint by
     * GET_RSA_CALL. vPostParams holds the form body that the callInitiate callbacks post to the
     * gateway page, and message is the warning text shown in both exit dialogs.
     */
    public String merchantID, accessCode, currency, amount, orderID, redirectUrl, cancelUrl, transUrl, TAG = "*** CCAvenue", vResponse, merchantParam1, merchantParam2, merchantParam3, merchantParam4, vPostParams, message, encVal;
    /**
     * Bound by ButterKnife.bind in onCreate. onCreate hides it and shows the loading layout
     * instead, and it receives the posted form in the callInitiate callbacks.
     */
    @BindView(R.id.webview)
    public WebView myBrowser;
    /**
     * Loading layout made visible in onCreate while the encrypted order is fetched.
     */
    @BindView(R.id.paymentFetchDataActivityLLLoading)
    public LinearLayout paymentFetchDataActivityLLLoading;
    /**
     * Settings of myBrowser. onCreate enables JavaScript and DOM storage on it; without them the
     * loaded page could run no scripts and have no localStorage.
     */
    public WebSettings webSettings;
    /**
     * Launching intent, kept for the string extras read in onCreate and for the rsa_key_url extra
     * read later in GET_RSA_CALL.
     */
    public Intent mainIntent;
    @BindView(R.id.imgBackArrow)
    public ImageView imgBackArrow;
    @BindView(R.id.tvTitle)
    public FincasysTextView tvTitle;
    /**
     * Helper for the loading indicator, API error dialogs and the appGson instance used to convert
     * replies in payUpdateDone.
     */
    public Tools tools;
    /**
     * Source of base URL, API key, society, unit and user ids and the profile strings that go into
     * the authenticated client and the initiate and update requests.
     */
    public PreferenceManager preferenceManager;
    /**
     * Authenticated client built once in onCreate; every initiate and update request goes through
     * it, unlike restCall, which only serves the encryption endpoint.
     */
    public RestCall call;
    /**
     * Order being paid. onCreate leaves it null when the extras are missing, yet callInitiate,
     * transactionDetail and the exit dialogs read it without checking. The callInitiate callbacks
     * write the server's transaction id into it, and transactionDetail sends that id back.
     */
    PaymentPayload paymentPayload;
    /**
     * Gateway amounts and charges, with separate values for wallet use; onCreate and several
     * update calls pick getTransactionAmount or getTransactionAmountUsingWallet by the payload's
     * wallet flag.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    /**
     * Sets up views and clients, copies the order extras, fixes the payload's amount, then starts
     * the encryption request. The order matters: GET_RSA_CALL reads mainIntent and the order
     * fields assigned here, and the views must be bound before any of them are touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue_web);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // just set; without it the bound fields stay null and the next lines throw.
        ButterKnife.bind(this);
        mainIntent = getIntent();
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // Settings come from the bound WebView, so this line relies on bind having run.
        webSettings = myBrowser.getSettings(); //Set webview settings
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Shown as the content text of the exit confirmation in onBackPressed and
        // onOptionsItemSelected.
        message = "Please be patient while your transaction is being processed \n" +
                "Do not \"close the window\" or press \"refresh\" or \"browser back/forward button\".";
        tvTitle.setText("Pay With CCAvenue");
        // Routes the toolbar arrow through onBackPressed, so it raises the same exit confirmation
        // instead of closing the activity directly.
        imgBackArrow.setOnClickListener(view -> onBackPressed());
        Bundle extras = mainIntent.getExtras();
        // getSerializable returns null for an absent key, leaving paymentPayload or
        // payCurrentGateway null; the casts throw ClassCastException if the extras hold other
        // types.
        if (extras != null) {
            paymentPayload = (PaymentPayload) extras.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) extras.getSerializable("payCurrentGateway");
        }
        // Authenticated client: base URL, API key and user id from preferences, plus a password
        // that Tools.getCurrentPassword derives from society id, user id and mobile. It is built
        // before any request starts, so callInitiate and transactionDetail can share it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        // Each missing extra yields null, which is passed unchanged to getRSA.
        accessCode = mainIntent.getStringExtra("access_code");
        orderID = mainIntent.getStringExtra("order_id");
        amount = mainIntent.getStringExtra("amount");
        currency = mainIntent.getStringExtra("currency");
        merchantID = mainIntent.getStringExtra("merchant_id");
        merchantParam1 = mainIntent.getStringExtra("merchant_param1");
        merchantParam2 = mainIntent.getStringExtra("merchant_param2");
        merchantParam3 = mainIntent.getStringExtra("merchant_param3");
        merchantParam4 = mainIntent.getStringExtra("merchant_param4");
        redirectUrl = mainIntent.getStringExtra("redirect_url");
        cancelUrl = mainIntent.getStringExtra("cancel_url");
        transUrl = mainIntent.getStringExtra("trans_url");
        // Runs only when the payload arrived, but then dereferences payCurrentGateway, so the two
        // extras have to be supplied together.
        if (paymentPayload != null) {
            // Stores getTransactionCharges regardless of the wallet flag. The penalty update and
            // every initiator send this stored value, while the plan, buy-sell and generic updates
            // choose wallet or plain charges from payCurrentGateway themselves.
            paymentPayload.setTransaction_charges(payCurrentGateway.getTransactionCharges());
            // Chooses the wallet or plain amount and normalises it through Double, e.g. "250"
            // becomes "250.0" and "99.5" stays "99.5". A null amount makes parseDouble throw
            // NullPointerException and a non-numeric one NumberFormatException, either of which
            // aborts onCreate.
            paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ?
                    Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
        }
        // The page area stays hidden and the loading layout shows while the encryption request
        // runs.
        myBrowser.setVisibility(View.GONE);
        paymentFetchDataActivityLLLoading.setVisibility(View.VISIBLE);
        // Starts the asynchronous chain; onCreate returns without waiting, and the reply arrives
        // later on a background thread.
        GET_RSA_CALL();
    }

    /**
     * This asks the URL in the "rsa_key_url" extra, using a client separate from the authenticated
     * call, for the encrypted order (enc_val). PaymentSubscriber then builds the page's post
     * parameters and runs callInitiate.
     */
    public void GET_RSA_CALL() {
        // Built from the rsa_key_url extra with an empty second argument, so this client carries
        // none of the credentials that call uses; each invocation creates a new client and
        // replaces the field.
        restCall = RestClient.createService(RestCall.class, mainIntent.getStringExtra("rsa_key_url"), "");
        // Sends the order fields copied in onCreate, so onCreate must have assigned them before
        // this runs.
        Single<CommonResponse> observable = restCall.getRSA(accessCode, merchantID, orderID, merchantParam1,merchantParam2, merchantParam3,merchantParam4, redirectUrl, cancelUrl, amount);
        // The request runs on the io scheduler and the subscriber receives its result on a fresh
        // Schedulers.newThread thread, not the main thread, so any view work it triggers must go
        // through runOnUiThread.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentSubscriber(this));
    }

    /**
     * Client for the encryption endpoint only; reassigned by every GET_RSA_CALL.
     */
    public RestCall restCall;
    /**
     * Registers the transaction with the app's server before the gateway page opens. The payload's
     * paymentTypeFor, compared case-insensitively, picks one of six initiators: package plan,
     * package registration, buy-sell plan, buy-sell priority, penalty, or the generic
     * InitiateTransaction for any other type. All six callbacks handle the reply identically, so a
     * change to that handling has to be made in each of them.
     */
    final void callInitiate() {
        // equalsIgnoreCase is called on paymentTypeFor, so a null payload or a null type throws
        // NullPointerException here before any request starts.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    // Posts the reply handling to the main thread; runOnUiThread runs it at once
                    // when already there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            // Success needs a non-null reply whose status equals
                            // VariableBag.SUCCESS_CODE ignoring case; a reply with a null status
                            // throws inside this runnable.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                // The id stored here is the one transactionDetail later sends as
                                // the transaction id, so it is written before the page opens.
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    // Posts the form body as UTF-8 bytes to the fixed initTrans
                                    // URL; WebView.postUrl expects
                                    // application/x-www-form-urlencoded data. If vPostParams is
                                    // still null, getBytes throws and the catch below shows a
                                    // toast instead of loading the page.
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Non-cancelable alert whose only button is ok; dismissing it
                                // leaves the activity open with the loading indicator already
                                // stopped. A null reply shows the generic text from
                                // Tools.getMessage.
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }, paymentPayload, "CCAvenue", CCAvenueWebViewActivity.this, call, paymentPayload.getOrderId()).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Collects the joining documents. A part already held in VariableBag.partsFilePick is
            // sent alone; otherwise each path in fileDocAgreePath becomes joining_doc[i], e.g. two
            // paths give joining_doc[0] and joining_doc[1].
            List<MultipartBody.Part> mFileAddPart = null;
            try {
                mFileAddPart = new ArrayList<>();
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        mFileAddPart.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    }
                } else {
                    mFileAddPart.add(VariableBag.partsFilePick);
                }
            } catch (Exception ec) {
                ec.printStackTrace();
            }

            // Same rule for professional documents, using VariableBag.partFilePick and names
            // professional_type_document[i] built from fileDocumentAgreePath.
            List<MultipartBody.Part> mFileAddPartbyte = null;
            try {
                mFileAddPartbyte = new ArrayList<>();
                if (VariableBag.partFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        mFileAddPartbyte.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                    }
                } else {
                    mFileAddPartbyte.add(VariableBag.partFilePick);
                }
            } catch (Exception ec) {
                ec.printStackTrace();
            }

            // Hands both part lists and the application context to the registration initiator; its
            // callback mirrors the plan branch.
            new IntiateRegitration(call, getApplicationContext(), paymentPayload, "CCAvenue", mFileAddPart, mFileAddPartbyte, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // Buy-sell plan sends type code "4" in the slot where the generic branch passes
            // paymentTypeFor, and pacakgeId where the generic branch puts the received maintenance
            // id and the maintenance id. Arguments are positional, so their order must match the
            // initiator's constructor exactly. The wallet amount used is sent only when the wallet
            // flag is on, "0" otherwise.
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "4", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(),
                    paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(),
                    paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(),
                    "CCAvenue", paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                // Reply handling is the same as in the plan branch: stop loading, store the
                // transaction id and post the form on success, or show the payment alert.
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Buy-sell priority differs from the plan branch only in type code "5"; it uses the
            // same initiator class and argument layout.
            new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "5", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateBuySellTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }).execute();
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty uses its own initiator class with type code "6" and the same argument layout
            // as the buy-sell branches, including pacakgeId in both id slots.
            new InitiatePenaltyTransaction(paymentPayload, call, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    "6", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiatePenaltyTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }).execute();
        } else {
            // Fallback for every other type: passes paymentTypeFor itself as the type and the
            // maintenance ids where the other branches put pacakgeId.
            new InitiateTransaction(paymentPayload, call, preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(), paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    "Initiate", "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(),
                    false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), new InitiateTransaction.ResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            // As in the other branches, only a success reply stores the id and
                            // opens the page; anything else ends at the alert with the activity
                            // still open.
                            if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                try {
                                    myBrowser.postUrl("https://secure.ccavenue.com/transaction/initTrans",
                                            vPostParams.getBytes(StandardCharsets.UTF_8));
                                } catch (Exception e) {
                                    Toast.makeText(CCAvenueWebViewActivity.this, "Exception occured while opening webview.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new AlertDialog.Builder(CCAvenueWebViewActivity.this)
                                        .setTitle("Payment Alert")
                                        .setMessage(commonResponse == null ? Tools.getMessage(getApplicationContext()) : commonResponse.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("ok", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                        }).show();
                            }
                        }
                    });
                }
            }).execute();
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog showing message, so back
     * never finishes the activity directly. BACK only closes the dialog, while the button labelled
     * Cancel closes it and reports the payment as failed through transactionDetail.
     */
    @Override
    public void onBackPressed() {
        final FincasysDialog dialog = new FincasysDialog(CCAvenueWebViewActivity.this, 6);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
        dialog.setContentText(message);
        dialog.setCancelText("BACK");
        // The label Cancel sits on the confirm button, which aborts the payment; BACK is the
        // dialog's cancel button and changes nothing.
        dialog.setConfirmText("Cancel");
        // Not cancelable, so tapping outside or pressing back again cannot dismiss it; one of the
        // two buttons has to be chosen.
        dialog.setCancelable(false);
        dialog.setCancelClickListener(FincasysDialog::cancel);
        dialog.setConfirmClickListener(dialog1 -> {
            dialog.cancel();
            // Sends the order id in the transaction-id slot with status "2", which
            // transactionDetail turns into statusText "Failed"; the update reply then decides
            // whether the activity closes.
            transactionDetail(paymentPayload.getOrderId(), "2");
        });
        dialog.show();
    }

    /**
     * Handles the action-bar home item with the same exit dialog as onBackPressed and returns true
     * to consume it; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Switch expression with arrow labels: the home case yields true after showing the dialog,
        // and the default case yields the superclass result.
        return switch (item.getItemId()) {
            case android.R.id.home -> {
                final FincasysDialog dialog = new FincasysDialog(CCAvenueWebViewActivity.this, 6);
                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_exit"));
                dialog.setContentText(message);
                dialog.setCancelText("BACK");
                dialog.setConfirmText("Cancel");
                dialog.setCancelable(false);
                dialog.setCancelClickListener(FincasysDialog::cancel);
                dialog.setConfirmClickListener(dialog1 -> {
                    dialog.cancel();
                    transactionDetail(paymentPayload.getOrderId(), "2");
                });
                dialog.show();
                yield true;
            }
            default -> super.onOptionsItemSelected(item);
        };
    }

    /**
     * Wraps a file path as a multipart part named partName, using the file's own name as filename
     * and multipart/form-data as content type; callInitiate and transactionDetail use it for the
     * indexed document parts.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        // OkHttp reads the file only when the body is written, so a missing file surfaces when the
        // request is sent, not when the part is built here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part profile = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        return profile;
    }

    /**
     * Reports a payment outcome to the app's server. status "1" means success and any other value
     * failure; payment_txnid fills the transaction-id slots, while the payload's transection id
     * from callInitiate identifies the server record. The per-type branches mirror callInitiate,
     * and each reply ends in a result dialog or, on error, in payUpdateError.
     */
    final void transactionDetail(String payment_txnid, String status) {
        // Only the exact string "1" gives "success"; "2", "0" and null all give "Failed".
        String statusText = "1".equals(status) ? "success" : "Failed";
        // Static state shared with payUpdateDone, which reads it to style the result dialog; it is
        // written before the request starts, so the reply sees this call's value unless another
        // transactionDetail runs in between.
        VariableBag.PAYMENT_STATUS = statusText;
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            tools.showLoading();
            // Package-plan update; sends the wallet or plain amount straight from
            // payCurrentGateway, the payload's stored charges, and the membership joining date
            // from preferences.
            call.payPacakgeUpdate("payPacakgeUpdate",
                    paymentPayload.getTransectionId(), status,
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getUpi_id(),
                    paymentPayload.getMerchant_id(),
                    paymentPayload.getMerchant_key(),
                    paymentPayload.getSalt_key(),
                    preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE),
                    preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(), paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(), payment_txnid, paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPacakgeAmount(),
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), "CCAvenue")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onNext(@NonNull CommonResponse paymentResponse) {
                            // For this branch payUpdateDone also refreshes the stored membership
                            // details before showing the dialog.
                            runOnUiThread(() -> payUpdateDone(paymentResponse, payment_txnid));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            runOnUiThread(() -> payUpdateError(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // The registration update is multipart, so each field is wrapped as a text/plain body
            // next to the document parts.
            tools.showLoading();
            try {
                RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
                // The "" + prefix turns a null value into the text "null" instead of throwing when
                // the body is built.
                RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getSocietyId());
                RequestBody block_id = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getBlockId());
                RequestBody floor_id = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getFloorId());
                RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getUnitId());
                RequestBody first_name = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("firstName"));
                RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("middleName"));
                RequestBody company = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("companyName"));
                RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("lastName"));
                RequestBody full_name = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("fullName"));
                RequestBody mobile_name = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("mobile"));
                RequestBody email = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("email"));
                RequestBody user_profile_pic = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("user_profile_pic"));
                RequestBody isDeleted = RequestBody.create(MediaType.parse("text/plain"), "0");
                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("token"));
                RequestBody deviceType = RequestBody.create(MediaType.parse("text/plain"), "android");
                RequestBody gendr = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("gendr"));
                RequestBody CCD = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("CCD"));
                RequestBody country_code = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("company_number"));
                RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getLanguageId());
                RequestBody society_address = RequestBody.create(MediaType.parse("text/plain"), "" + preferenceManager.getKeyValueString("society_address"));

                RequestBody paymentFor = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentFor());
                RequestBody paymentForName = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentForName());
                // The same txnid fills both razorpay_payment_id and transaction_id; the fee, tax,
                // method, bank and second order id fields go out empty.
                RequestBody razorpay_payment_id = RequestBody.create(MediaType.parse("text/plain"), "" + payment_txnid);
                RequestBody transaction_id = RequestBody.create(MediaType.parse("text/plain"), "" + payment_txnid);
                RequestBody paymentDesc = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentDesc());
                RequestBody razorpay_payment_fees = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody razorpay_payment_tax = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody method_name = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody bank = RequestBody.create(MediaType.parse("text/plain"), "");
                // Status is sent twice: here as statusText, and below as the raw "1" or "2" in
                // statusBody.
                RequestBody paymentstatus = RequestBody.create(MediaType.parse("text/plain"), "" + statusText);
                RequestBody order_id_2 = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody paymentDiscount = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentDiscount());
                RequestBody paymentTransactionsAmount = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentTransactionsAmount());
                RequestBody pacakge_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPacakgeId());
                RequestBody paymentBalanceSheetId = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPaymentBalanceSheetId());
                RequestBody Paymentfor = RequestBody.create(MediaType.parse("text/plain"), "CCAvenue");
                // Rebuilds the joining documents by the same rule as callInitiate; professional
                // documents are not part of this update.
                List<MultipartBody.Part> mFileAddPart = null;
                try {
                    mFileAddPart = new ArrayList<>();
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            mFileAddPart.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    } else {
                        mFileAddPart.add(VariableBag.partsFilePick);
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }

                // These bodies take the payload values without the "" + prefix, so a null value
                // makes RequestBody.create throw, and the outer catch turns that into an error
                // dialog and finish.
                RequestBody date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());
                RequestBody advocate_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
                RequestBody sunando_date = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());
                RequestBody transection_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransectionId());
                RequestBody statusBody = RequestBody.create(MediaType.parse("text/plain"), status);
                RequestBody payment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPayment_getway_master_id());
                RequestBody merchant_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_id());
                RequestBody merchant_key = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
                RequestBody salt_key = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getSalt_key());
                RequestBody upi_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getUpi_id());

                RequestBody refer_by = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type());
                RequestBody refer_to = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_other());
                RequestBody refer_user_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_user_id());
                RequestBody postal_code = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getPincode());
                RequestBody refer_type_id = RequestBody.create(MediaType.parse("text/plain"), "" + paymentPayload.getRefer_type_id());
                RequestBody old_member = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_member());
                RequestBody old_membership_number = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getOld_membership_number());
                // Arguments are positional and must match the payPacakgeregistrationUpdate
                // declaration in order and count.
                call.payPacakgeregistrationUpdate(method, payment_getway_master_id, upi_id, merchant_id, merchant_key, salt_key,
                        transection_id, statusBody, society_address, block_id, floor_id, society_id, unit_id,
                        company, first_name, middle_name, last_name, full_name, mobile_name, email,
                        user_profile_pic, isDeleted, token, deviceType, gendr, CCD, country_code,
                        paymentFor, paymentForName, razorpay_payment_id, transaction_id,
                        paymentDesc, razorpay_payment_fees, razorpay_payment_tax,
                        method_name, bank, paymentstatus, order_id_2, paymentDiscount,
                        paymentTransactionsAmount, pacakge_id, paymentBalanceSheetId, Paymentfor,
                        mFileAddPart, date, advocate_id, sunando_date, refer_by, refer_type_id, refer_to, refer_user_id, postal_code, old_member, old_membership_number)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new PackageRegistrationSubscriber() {
                            @Override
                            public void onNext(@NonNull Object loginResponse) {
                                // The reply is cast to CommonResponse, so another type throws
                                // ClassCastException; it is passed with this subscriber and the
                                // value 2 to CCAvenueWebViewActivityRunnable on the main thread.
                                runOnUiThread(new CCAvenueWebViewActivityRunnable(this, (CommonResponse) loginResponse, 2));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Same end as payUpdateError: stop loading, show the API error,
                                // finish the activity.
                                runOnUiThread(() -> {
                                    tools.stopLoading();
                                    tools.setMessageDialog(tools.getAPIError(e));
                                    finish();
                                });
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            } catch (Exception e1) {
                e1.printStackTrace();
                e1.getLocalizedMessage();
                tools.stopLoading();
                tools.setMessageDialog(tools.getAPIError(e1));
                finish();
            }
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            tools.showLoading();
            // Buy-sell plan update with type code "4". Unlike its initiate call, it sends the real
            // wallet flag and wallet balance, and picks wallet or plain charges and amount from
            // payCurrentGateway.
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "4", payment_txnid, paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() :
                            payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new BuySellPlanSubscriber() {
                        @Override
                        public void onNext(@NonNull Object response) {
                            // The plan update passes 0 as the last argument, priority passes 1 and
                            // penalty 2; apart from the subscriber instance, that value is the
                            // only difference between the three result runnables.
                            runOnUiThread(new PaymentRecordResultRunnable(this, (CommonResponse) response, payment_txnid, statusText, 0));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            runOnUiThread(() -> payUpdateError(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            tools.showLoading();
            // Same request as the plan update except for type code "5"; its result runnable
            // receives 1.
            call.UpdateBuySellPlan("UpdateBuySellPlan",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getBlockId(),
                    preferenceManager.getFloorId(),
                    preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "5", payment_txnid, paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPacakgeId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() :
                            payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new BuySellPrioritySubscriber() {
                        @Override
                        public void onNext(@NonNull Object response) {
                            runOnUiThread(new PaymentRecordResultRunnable(this, (CommonResponse) response, payment_txnid, statusText, 1));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            runOnUiThread(() -> payUpdateError(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            tools.showLoading();
            // Penalty update: sends the payload's stored amount and charges rather than
            // payCurrentGateway's values, the literals false and "0" in the wallet flag and
            // balance slots, and the block unit name last.
            call.UpdatePayPenalty("UpdatePayPenalty",
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    "6", payment_txnid, paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.getPaymentTransactionsAmount(),
                    paymentPayload.getPaymentBalanceSheetId(),
                    paymentPayload.getPenaltyId(), "CCAvenue",
                    paymentPayload.getTransaction_charges(),
                    paymentPayload.getPaymentDiscountAmount(), false, "0",
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), preferenceManager.getBlockUnitName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new PenaltySubscriber() {
                        @Override
                        public void onNext(@NonNull Object response) {
                            runOnUiThread(new PaymentRecordResultRunnable(this, (CommonResponse) response, payment_txnid, statusText, 2));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            runOnUiThread(() -> payUpdateError(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else {
            tools.showLoading();
            // Generic update for every other type; passes paymentTypeFor as the type together with
            // the maintenance ids, booking selections and maintenance amount.
            call.payUpdate("payUpdate",
                    paymentPayload.getPayment_getway_master_id(),
                    paymentPayload.getTransectionId(),
                    status,
                    preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(),
                    preferenceManager.getUnitId(),
                    paymentPayload.getPaymentFor(),
                    paymentPayload.getPaymentForName(),
                    paymentPayload.getPaymentTypeFor(), payment_txnid, paymentPayload.getPaymentDesc(),
                    preferenceManager.getKeyValueString("fullName"),
                    preferenceManager.getKeyValueString("mobile"),
                    preferenceManager.getKeyValueString("email"),
                    "", "", "", "", "",
                    statusText, "", paymentPayload.getPaymentDiscount(),
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),
                    paymentPayload.getPaymentReceivedBillId(),
                    paymentPayload.getPaymentReceivedMaintenanceId(),
                    paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(),
                    paymentPayload.getBookedDate(), paymentPayload.getFacilityType(),
                    paymentPayload.getPerson(), paymentPayload.getFacilityId(),
                    preferenceManager.getKeyValueString(VariableBag.Company_Name),
                    paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                    paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(),
                    paymentPayload.getEventDayId(), paymentPayload.getEventId(),
                    paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(),
                    paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(),
                    paymentPayload.getCustomAmount(), "CCAvenue",
                    paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() :
                            payCurrentGateway.getTransactionCharges(),
                    paymentPayload.getPaymentDiscountAmount(),
                    paymentPayload.isUseWalletBalance(),
                    paymentPayload.getWalletAmount(),
                    paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                    preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<CommonResponse>() {
                        @Override
                        public void onNext(@NonNull CommonResponse paymentResponse) {
                            // A new PaymentSubscriber is created here only to hand to
                            // PaymentResultRunnable along with the reply and txnid.
                            runOnUiThread(new PaymentResultRunnable(new PaymentSubscriber(CCAvenueWebViewActivity.this), paymentResponse, payment_txnid));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            runOnUiThread(() -> payUpdateError(e));
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }

    /**
     * Shared error end: loading stops, the API error is shown and the activity finishes without
     * calling setResult, so the caller receives RESULT_CANCELED.
     */
    private void payUpdateError(@NonNull Throwable e) {
        tools.stopLoading();
        tools.setMessageDialog(tools.getAPIError(e));
        finish();
    }

    /**
     * Handles the package-plan update reply: re-reads it as PaymentResponse, saves the membership
     * details for package plans, then shows the result dialog.
     */
    private void payUpdateDone(@NonNull CommonResponse paymentResponse, String payment_txnid) {

        String purpose = paymentPayload.getPaymentTypeFor();
        tools.stopLoading();
        // Gson round trip: the CommonResponse is serialized and parsed back as PaymentResponse, so
        // fields whose JSON names match carry over.
        PaymentResponse rsp = tools.appGson.fromJson(tools.appGson.toJson(paymentResponse), PaymentResponse.class);
        if (purpose.equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            if (preferenceManager != null) {
                // Needs at least one user_detaiils entry; an empty or missing list throws here and
                // no dialog is shown.
                preferenceManager.setKeyValueString(VariableBag.PLAN_FEATURES_LIST_KEY, rsp.getUser_detaiils().get(0).getMembership_features());
                preferenceManager.setKeyValueString(VariableBag.PLAN_PAYMENT_STATUS_KEY, rsp.getUser_detaiils().get(0).getPayment_status());
                preferenceManager.setKeyValueString(VariableBag.MEMBERSHIP_PLAN_ID, rsp.getUser_detaiils().get(0).getMembership_plan());
                preferenceManager.setKeyValueString(VariableBag.MEMBERSHIP_ID_KEY, rsp.getUser_detaiils().get(0).getMembership_id());
                preferenceManager.setKeyValueString(VariableBag.MEMBERSHIP_EXPIRE_DATE, rsp.getUser_detaiils().get(0).getMembership_expiry_date());
            }
        }
        // finish happens only when the user taps ok and the status equals SUCCESS_CODE, and
        // setResult only when the payment succeeded. Any other status leaves the activity open
        // after the dialog closes.
        boolean paid = "success".equals(VariableBag.PAYMENT_STATUS);
        new SweetAlertDialog(CCAvenueWebViewActivity.this, paid ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE)
                .setTitleText(paid ? "Payment success" : preferenceManager.getJSONKeyStringObject("payment_failed"))
                .setContentText(rsp.getMessage())
                .setCancelText("ok")
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.cancel();
                    if (rsp != null && rsp.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Intent intent = new Intent();
                        intent.putExtra("status_key", "paid");
                        intent.putExtra("payment_txn", payment_txnid);
                        if (paid) setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Variant that always shows the success style and, when the reply status matches SUCCESS_CODE,
     * returns RESULT_OK with a status_key chosen by purpose: "penalty" gives penalty_paid,
     * "buysell" and "buysell_priority" map to themselves, and anything else gives paid.
     */
    private void payUpdateDone(@NonNull CommonResponse paymentResponse, String payment_txnid, String type, String
            purpose) {
        tools.stopLoading();
        PaymentResponse rsp = tools.appGson.fromJson(tools.appGson.toJson(paymentResponse), PaymentResponse.class);
        new SweetAlertDialog(CCAvenueWebViewActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Payment success")
                .setContentText(rsp.getMessage())
                .setCancelText("ok")
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.cancel();
                    if (rsp != null && rsp.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Intent intent = new Intent();
                        // The comparisons ignore case, so "Penalty" also maps to penalty_paid; a
                        // null purpose throws here after the dialog has been cancelled.
                        if (purpose.equalsIgnoreCase("penalty"))
                            intent.putExtra("status_key", "penalty_paid");
                        else if (purpose.equalsIgnoreCase("buysell"))
                            intent.putExtra("status_key", "buysell");
                        else if (purpose.equalsIgnoreCase("buysell_priority"))
                            intent.putExtra("status_key", "buysell_priority");
                        else
                            intent.putExtra("status_key", "paid");
                        intent.putExtra("payment_txn", payment_txnid);
                        // Unlike the two-argument variant, setResult here does not depend on
                        // PAYMENT_STATUS.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * The reply subscribers of transactionDetail, under the names their result runnables
     * (CCAvenueWebViewActivityRunnable, CCAvenueWebViewActivity$11) and the result sheets' close
     * listeners give them.
     */
    abstract class ScreenSubscriber extends Subscriber<Object> {
        /**
         * Outer activity captured at construction so subclasses can reach it by name; the
         * subscriber keeps the activity reachable while its request runs.
         */
        final CCAvenueWebViewActivity activity = CCAvenueWebViewActivity.this;
    }

    /**
     * Empty marker subclass that adds nothing to ScreenSubscriber.
     */
    abstract class PackagePlanSubscriber extends ScreenSubscriber {
    }

    /**
     * Base of the subscriber for the multipart registration update; onNext there receives an
     * Object and casts it.
     */
    abstract class PackageRegistrationSubscriber extends ScreenSubscriber {
    }

    /**
     * Base of the buy-sell plan update subscriber.
     */
    abstract class BuySellPlanSubscriber extends ScreenSubscriber {
    }

    /**
     * Base of the buy-sell priority update subscriber.
     */
    abstract class BuySellPrioritySubscriber extends ScreenSubscriber {
    }

    /**
     * Base of the penalty update subscriber.
     */
    abstract class PenaltySubscriber extends ScreenSubscriber {
    }

    /**
     * Empty marker subclass that adds nothing to ScreenSubscriber.
     */
    abstract class PaymentUpdateSubscriber extends ScreenSubscriber {
    }
}
