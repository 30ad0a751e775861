/*
 * Runs one Paytm payment for the payment type named in the incoming PaymentPayload, from the token
 * request through to reporting the outcome to the server. onCreate reads the payload, gateway
 * details and order id from the intent extras and calls startPayment, which asks the server for a
 * transaction token. On a success status, callInitiate registers the pending payment through a
 * helper chosen by payment type, stores the transaction id it returns, and callPatemSdk opens the
 * SDK. The SDK callbacks and onActivityResult both turn the SDK's outcome into a call to
 * transection, which posts success or failure to a per-type update endpoint. The fields ord_id,
 * txtToken, paymentPayload and payCurrentGateway carry state between these steps, and every reply
 * is posted back to the main thread with runOnUiThread.
 */
package com.zalnoro.payment.paytm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.FULL_Res;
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
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Hosts one payment attempt. It finishes itself when the intent data is missing or the token
 * request is refused, and otherwise stays open while the initiation, SDK and status-update steps
 * run, showing loading indicators, toasts and alerts.
 */
public class PayWithPaytmActivity extends AppCompatActivity {
    /**
     * Request code handed to TransactionManager.startTransaction. onActivityResult compares
     * against it to recognise the SDK's returned result, so both places must keep the same value.
     */
    public static final int PAY_WITH_PAYTM = 246 ;
    /**
     * Describes what is being paid for. It is read from the intent extras and then updated in
     * place: callInitiate stores the server transaction id in it, and the SDK callbacks store the
     * charged amount before transection reads it.
     */
    PaymentPayload paymentPayload;
    /**
     * Gateway settings from the intent: the merchant id and key for the token request and the SDK
     * order, plus the plain and wallet-adjusted amounts and charges that the later calls choose
     * between.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Order id from the intent. It serves as the id for the token request and the SDK order, and
     * as the id reported when the SDK returns no usable status.
     */
    public String ord_id;
    /**
     * Service instance built in onCreate. The token request, the status updates in transection and
     * the initiation helpers all go through it.
     */
    public RestCall call;
    public Tools tools;
    /**
     * Source of the stored session and profile values (society, block, floor, unit, user, names,
     * contact details, language, role) that are copied into the requests.
     */
    public PreferenceManager preferenceManager;
    /**
     * Transaction token taken from the token response. It is set just before callInitiate runs and
     * is read by callPatemSdk to build the PaytmOrder, so the SDK step must not start before it is
     * set.
     */
    public String txtToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_paytm);

        ButterKnife.bind(this);
        // Must be created before the service below, because the base URL, API key, user id and the
        // password inputs are all read from stored preferences.
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        // The credential is derived by Tools.getCurrentPassword from the society id, the user id
        // and the stored mobile number. These values are read once here, so later changes to them
        // during this activity's life are not seen by this service.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Bundle extras = getIntent().getExtras();
        // With no extras at all the screen closes without any network call.
        if (extras != null){
            ord_id = extras.getString("ord_id");
            // Both objects arrive serialized; a missing key yields null, which the check below
            // catches.
            paymentPayload = (PaymentPayload) extras.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) extras.getSerializable("payCurrentGateway");
            // Payment proceeds only when both the payload and the gateway object are present.
            if (paymentPayload != null  && payCurrentGateway != null){
                startPayment();
            }else {
                // finish only schedules the close, so the toast after it still appears.
                finish();
                Tools.toast(this,"Payment data missing",VariableBag.ERROR);
            }
        }else {
            finish();
            Tools.toast(this,"Payment data missing",VariableBag.ERROR);
        }
    }
    /**
     * First step of the flow. It requests a transaction token for ord_id and the gateway amount.
     * On a success status it stores the token and moves on to callInitiate; on any other status it
     * shows the server's message and closes the screen.
     */
    private void startPayment() {
        // The request is made on the io scheduler, and its results are delivered on a new
        // background thread rather than the main thread. That is why every callback below re-posts
        // its work with runOnUiThread. The empty first argument and the literal "FULL" are passed
        // through as they stand.
        call.generateTokenFUllCall("",payCurrentGateway.getMerchantId(), payCurrentGateway.getMerchantKey(), ord_id,
                "https://dev.example/", "FULL", payCurrentGateway.getTransactionAmount()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new TokenSubscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Errors go to PaytmCallbackRunnable along with this subscriber and the number 0.
                // Each call site in this class passes its own number: 0 here and 1 to 7 in
                // transection.
                runOnUiThread(new PaytmCallbackRunnable(this, e, 0));
            }
            @Override
            public void onNext(Object response) {
                // Replies from this endpoint are cast to FULL_Res. The check and the next step run
                // on the main thread because callInitiate can show dialogs and leads to the SDK
                // opening its own screen.
                FULL_Res resfullres = (FULL_Res) response;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A result status of "S", compared without regard to case, means the token
                        // was issued.
                        if (resfullres.getBody().getResultInfo().getResultStatus().equalsIgnoreCase("S")) {
                            // Stored before callInitiate because the SDK step that follows reads
                            // the token from this field.
                            txtToken = resfullres.getBody().getTxnToken();
                            // Moves on to server-side initiation; the SDK opens only after that
                            // succeeds.
                            callInitiate();
                        } else {
                            // The server's result message is shown and the screen closes. Nothing
                            // is reported through transection in this case.
                            Tools.toast(PayWithPaytmActivity.this, resfullres.getBody().getResultInfo().getResultMsg(), VariableBag.ERROR);
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a PaytmOrder from ord_id, the merchant id, txtToken and the gateway amount, then
     * launches the SDK. Outcomes arrive either through the callback object below or, when the SDK
     * returns through an activity result, through onActivityResult. Both routes end in
     * transection.
     */
    private void callPatemSdk() {
        try {
            // Uses the same ord_id and getTransactionAmount as the token request in startPayment,
            // so the order the SDK opens is the one the token was issued for.
            PaytmOrder paytmOrder = new PaytmOrder(ord_id, payCurrentGateway.getMerchantId(),
                txtToken, payCurrentGateway.getTransactionAmount());
            TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(Bundle inResponse) {
                    // Records the charged amount before reporting: the wallet-adjusted gateway
                    // amount when the wallet is used, otherwise the plain amount. Parsing to a
                    // double and back normalises the text, so "250" is stored as "250.0", and a
                    // non-numeric amount throws NumberFormatException here. The penalty branch of
                    // transection sends this stored value, which is why it is set first.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    // A null bundle is treated as a failed payment against ord_id.
                    if(inResponse != null){
                        Tools.log("Response (onTransactionResponse) : "+ inResponse.toString());
                        // STATUS decides the route. TXN_SUCCESS reports success with the gateway's
                        // TXNID as the transaction id. TXN_FAILURE reports failure. Anything else,
                        // including a missing STATUS for which getString returns null, shows a
                        // toast and closes the screen without reporting.
                        if(inResponse.getString("STATUS") != null && inResponse.getString("STATUS").length() > 0 && inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")){
                            transection(inResponse.getString("TXNID"),"success");
                        }else if(inResponse.getString("STATUS") != null && inResponse.getString("STATUS").length() > 0
                                && inResponse.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")){
                            // On failure the payload's order id, not ord_id, is sent as the
                            // transaction id.
                            transection(paymentPayload.getOrderId(),"failed");
                        }else{
                            Tools.toast(PayWithPaytmActivity.this,"Something went wrong!",Toast.LENGTH_SHORT);
                            finish();
                        }
                    }else {
                        transection(ord_id,"failed");
                    }
                }
                @Override
                public void networkNotAvailable() {
                    // Lost connectivity is reported like an SDK error: the amount is recorded,
                    // then a failed status is sent against ord_id.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    transection(ord_id,"failed");
                    Tools.log("network not available ");
                }
                @Override
                public void onErrorProceed(String s) {
                    // The SDK's error text only goes to the log; the server receives a plain
                    // failed status.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    transection(ord_id,"failed");
                    Tools.log(" onErrorProcess "+s);
                }
                @Override
                public void clientAuthenticationFailed(String s) {
                }
                @Override
                public void someUIErrorOccurred(String s) {
                    // UI errors inside the SDK are reported as failed payments against ord_id, and
                    // the message is kept in the log.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    transection(ord_id,"failed");
                    Tools.log(" UI error "+s);
                }
                @Override
                public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                    // A payment page that fails to load counts as a failed payment. The message
                    // and URL are logged, but the error code is neither logged nor sent.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    transection(ord_id,"failed");
                    Tools.log(" error loading web "+inErrorMessage+"--"+inFailingUrl);
                }
                @Override
                public void onBackPressedCancelTransaction() {
                }
                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    // A user cancel is reported with the same failed status as an error, so this
                    // call gives the server no way to tell the two apart.
                    paymentPayload.setPaymentTransactionsAmount(String.valueOf(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount())));
                    transection(ord_id,"failed");
                    Tools.log(" transaction cancel "+s);
                }
            });
            // With app invoke off, the transaction runs through the payment page whose URL is set
            // on the next line.
            transactionManager.setAppInvokeEnabled(false);
            transactionManager.setShowPaymentUrl("https://securegw.paytm.in/theia/api/v1/showPaymentPage");
            transactionManager.setEnableAssist(true);
            // Starts the SDK with PAY_WITH_PAYTM as the request code that onActivityResult checks.
            // Any exception while building or starting the order is printed and swallowed, which
            // leaves the screen open with no status reported.
            transactionManager.startTransaction(this, PAY_WITH_PAYTM);

        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Reports the outcome to the server. The branch is chosen by the payload's payment type, using
     * the same constants and order as callInitiate. Each branch shows a loading indicator, calls
     * its update endpoint, and passes the reply or error to a runnable on the main thread. Callers
     * pass either "success" with the gateway transaction id, or "failed" with an order id.
     */
    private void transection(final String txnid, final String sTranStatus) {
        // An empty status skips reporting entirely and leaves the shared status below untouched.
        if(!sTranStatus.equalsIgnoreCase("")){
            final String sTransId ;
            // This is a static field, so the last status stays readable outside this activity
            // after it finishes.
            VariableBag.PAYMENT_STATUS = sTranStatus;
            final String sPhoneNo = preferenceManager.getKeyValueString("mobile");
            final String sUserName = preferenceManager.getKeyValueString("firstName");
            final String sUserMailID = preferenceManager.getKeyValueString("email");
            // "1" marks a successful payment, "2" a failed one
            if(sTranStatus.equalsIgnoreCase("success")){
                sTransId = "1";
            }else {
                sTransId = "2";
            }
            // Package-plan payments go to payPacakgeUpdate. The amount sent is the wallet-adjusted
            // gateway amount when the wallet is used, otherwise the plain gateway amount. The
            // package amount and transaction charges come from the payload.
            if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                tools.showLoading();
                // Arguments are positional and most are plain strings, so a reordering would still
                // compile but would send values under the wrong names. txnid fills the payment id
                // slot, sTranStatus the status slot, the joining date comes from preferences, and
                // "Paytm" is sent as the gateway name.
                call.payPacakgeUpdate("payPacakgeUpdate", paymentPayload.getTransectionId() , sTransId, paymentPayload.getPayment_getway_master_id(), paymentPayload.getUpi_id(), paymentPayload.getMerchant_id(), paymentPayload.getMerchant_key(), paymentPayload.getSalt_key(),preferenceManager.getKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), txnid, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"),"", "", "", "", "", sTranStatus, "",  paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(),paymentPayload.getPacakgeAmount(),   paymentPayload.getTransaction_charges(), paymentPayload.getPacakgeId(),paymentPayload.getPaymentBalanceSheetId(), "Paytm").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentStatusSubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 1.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 1));
                    }
                    @Override
                    public void onNext(Object response) {
                        // The reply and txnid go to PaymentResultRunnable; this branch is the only
                        // place that runnable is used.
                        CommonResponse baseResponce = (CommonResponse) response;
                        runOnUiThread(new PaymentResultRunnable(this, baseResponce, txnid));
                    }
                });
            }else if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)){
                // Registration payments go to a multipart endpoint, so every value is wrapped as a
                // text/plain part and the documents are attached as file parts.
                tools.showLoading();
                // Names the server function inside the multipart body itself.
                RequestBody functionName = RequestBody.create(MediaType.parse("text/plain"), "payPacakgeregistrationUpdate");
                RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody block_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
                RequestBody floor_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getFloorId());
                RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody cl_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("firstName"));
                RequestBody middle_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("middleName"));
                RequestBody company_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("companyName"));
                RequestBody last_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("lastName"));
                RequestBody full_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("fullName"));
                RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("mobile"));
                RequestBody email = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("email"));
                RequestBody profile_img = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("user_profile_pic"));
                // loggedIn is sent as "0", user_tokens carries the literal "android", and reg_id
                // carries the stored token.
                RequestBody loggedIn = RequestBody.create(MediaType.parse("text/plain"), "0");
                RequestBody reg_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("token"));
                RequestBody user_tokens = RequestBody.create(MediaType.parse("text/plain"), "android");
                RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("gendr"));
                RequestBody company_code = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("CCD"));
                RequestBody company_number = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("company_number"));
                RequestBody language_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                RequestBody society_address = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("society_address"));
                RequestBody payment_for = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentFor());
                RequestBody payment_forName = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentForName());
                // The payment id part and the order id part both carry txnid.
                RequestBody payment_id = RequestBody.create(MediaType.parse("text/plain"), txnid);
                RequestBody payment_order_id = RequestBody.create(MediaType.parse("text/plain"), txnid);
                RequestBody payment_description = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentDesc());
                RequestBody payment_rrn = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody payment_paymentReference = RequestBody.create(MediaType.parse("text/plain"), "");
                // payment_method carries the status text, the same value as payment_status.
                RequestBody payment_method = RequestBody.create(MediaType.parse("text/plain"), sTranStatus);
                RequestBody payment_bank = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody payment_status = RequestBody.create(MediaType.parse("text/plain"), sTranStatus);
                RequestBody payment_error_description = RequestBody.create(MediaType.parse("text/plain"), "");
                RequestBody payment_discount = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentDiscount());
                // Same amount choice as the package-plan branch: the wallet-adjusted gateway
                // amount when the wallet is used, otherwise the plain amount.
                RequestBody payment_amount = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount());
                RequestBody payment_pacakage_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPacakgeId());
                RequestBody payment_balance_sheet_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaymentBalanceSheetId());
                RequestBody payment_getway_name = RequestBody.create(MediaType.parse("text/plain"), "Paytm");

                // The list is created inside the try. An exception partway through the loop
                // therefore leaves the parts added so far, and the request still goes out with
                // them.
                ArrayList<MultipartBody.Part> imagesFiles = null;
                try{
                     imagesFiles = new ArrayList<>();
                    // When VariableBag.partsFilePick is empty, each stored path becomes a part
                    // named joining_doc[i], so two paths give joining_doc[0] and joining_doc[1].
                    // Otherwise that single ready part is sent instead of the stored paths.
                    if (VariableBag.partsFilePick == null) {
                        for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                            imagesFiles.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                        }
                    } else {
                        imagesFiles.add(VariableBag.partsFilePick);
                    }
                }
                catch (Exception e){e.printStackTrace();}

                // membershipNumber is filled from the payload's joining date, while
                // membership_number further down carries the old membership number. Go by the
                // getters, not the variable names.
                RequestBody membershipNumber = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getJoiingDate());
                RequestBody advocateCode =  RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getAdvocate_code());
                RequestBody sanadDate =  RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getSanad_date());

                // The transaction id stored by callInitiate is sent back together with the numeric
                // status "1" or "2".
                RequestBody transaction_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getTransectionId());
                RequestBody payment_status_id = RequestBody.create(MediaType.parse("text/plain"), sTransId);
                RequestBody payment_getway_master_id = RequestBody.create(MediaType.parse("text/plain"),  paymentPayload.getPayment_getway_master_id());
                RequestBody merchant_id = RequestBody.create(MediaType.parse("text/plain"),  paymentPayload.getMerchant_id());
                RequestBody  merchant_key = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMerchant_key());
                // The "" + prefix turns a null getter result into the text "null" instead of
                // passing null into the part.
                RequestBody  salt_key = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getSalt_key());
                RequestBody  upi_id = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getUpi_id());
                RequestBody  refer_type = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getRefer_type());
                // role_name, course_name and course_id are filled from the refer getters shown
                // here. The part names are what the server receives.
                RequestBody  role_name = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getRefer_type_other());
                RequestBody  course_name = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getRefer_user_id());
                RequestBody  user_pincode = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getPincode());
                RequestBody  course_id = RequestBody.create(MediaType.parse("text/plain"),""+paymentPayload.getRefer_type_id());
                RequestBody  old_member = RequestBody.create(MediaType.parse("text/plain"),paymentPayload.getOld_member());
                RequestBody  membership_number = RequestBody.create(MediaType.parse("text/plain"),paymentPayload.getOld_membership_number());

                // Parts are positional, and imagesFiles sits in the middle of the list after the
                // gateway name. Because almost every parameter is a RequestBody, a wrong order
                // still compiles.
                call.payPacakgeregistrationUpdate(functionName,payment_getway_master_id,upi_id,merchant_id,merchant_key,salt_key, transaction_id,payment_status_id,society_address,block_id,floor_id,society_id, unit_id,company_name,cl_name,middle_name,last_name, full_name, mobile, email, profile_img, loggedIn, reg_id, user_tokens, gender,company_code,company_number,payment_for,payment_forName,  payment_id,payment_order_id,payment_description, payment_rrn,  payment_paymentReference,  payment_method,payment_bank,payment_status, payment_error_description,  payment_discount,  payment_amount,  payment_pacakage_id,payment_balance_sheet_id,payment_getway_name,imagesFiles,membershipNumber,advocateCode,sanadDate,refer_type,course_id,role_name,course_name,user_pincode,old_member,membership_number).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new LoginRedirectSubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 2. Replies also go to PaytmCallbackRunnable, with
                        // the number 3, rather than to a result runnable.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 2));
                    }
                    @Override
                    public void onNext(Object response) {
                        CommonResponse baseResponce = (CommonResponse) response;
                        runOnUiThread(new PaytmCallbackRunnable(this, baseResponce, 3));
                    }
                });
            }else if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)){
                // Buy/sell plan payments go to UpdateBuySellPlan with the literal "4". The
                // priority branch below calls the same endpoint with "5", and that literal is the
                // only argument that differs.
                tools.showLoading();
                // Wallet use switches both the amount and the charges to their wallet-adjusted
                // gateway values. It also sends the wallet flag and balance, plus the wallet
                // amount used, or "0" when the wallet is off.
                call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), sTransId, preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4", txnid, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", sTranStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BuySellPlanSubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 4.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 4));
                    }
                    @Override
                    public void onNext(Object response) {
                        CommonResponse baseResponce = (CommonResponse) response;
                        // PaymentResponseRunnable receives the reply, txnid, the status and the
                        // index 0. The branches that follow pass 1, 2 and 3.
                        runOnUiThread(new PaymentResponseRunnable(this, baseResponce, txnid, sTranStatus, 0));
                    }
                });
            }else if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)){
                tools.showLoading();
                // Same endpoint and arguments as the plan branch, apart from the literal "5".
                call.UpdateBuySellPlan("UpdateBuySellPlan", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), sTransId, preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(), preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", txnid, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", sTranStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new BuySellPrioritySubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 5.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 5));
                    }
                    @Override
                    public void onNext(Object response) {
                        CommonResponse baseResponce = (CommonResponse) response;
                        runOnUiThread(new PaymentResponseRunnable(this, baseResponce, txnid, sTranStatus, 1));
                    }
                });
            }else if(paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)){
                tools.showLoading();
                // Penalty payments use UpdatePayPenalty with the literal "6". Unlike the other
                // branches, the amount is the payload's stored payment amount set in the SDK
                // callbacks. The wallet flag is false with a balance of "0", while the wallet
                // amount used still follows the payload's flag. The block and unit name is
                // appended last.
                call.UpdatePayPenalty("UpdatePayPenalty", paymentPayload.getTransectionId(), sTransId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", txnid, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", sTranStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getPenaltyId(), "Paytm", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE), preferenceManager.getBlockUnitName()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PenaltySubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 6.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 6));
                    }
                    @Override
                    public void onNext(Object response) {
                        CommonResponse baseResponce = (CommonResponse) response;
                        runOnUiThread(new PaymentResponseRunnable(this, baseResponce, txnid, sTranStatus, 2));
                    }
                });
            }
            else {
                tools.showLoading();
                // Any other payment type goes to payUpdate, which receives the payment type itself
                // along with the bill, maintenance, booking and event ids from the payload.
                // Amounts and charges switch to wallet-adjusted values as in the buy/sell
                // branches.
                call.payUpdate("payUpdate", paymentPayload.getPayment_getway_master_id(), paymentPayload.getTransectionId(), sTransId, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), txnid, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", sTranStatus, "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new PaymentUpdateSubscriber() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors use the number 7.
                        runOnUiThread(new PaytmCallbackRunnable(this, e, 7));
                    }
                    @Override
                    public void onNext(Object response) {
                        CommonResponse baseResponce = (CommonResponse) response;
                        runOnUiThread(new PaymentResponseRunnable(this, baseResponce, txnid, sTranStatus, 3));
                    }
                });
            }
        }
    }
    /**
     * Handles the case where the SDK finishes through the activity-result route instead of the
     * callback object.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under PAY_WITH_PAYTM are decoded, and a non-OK result code for that request
        // is ignored. Any other request code is reported as a failed payment against the payload's
        // order id.
        if (requestCode == PAY_WITH_PAYTM) {
            if (RESULT_OK == resultCode) {
                Bundle bundle = data.getExtras();
                // Both extras are only logged; the decision is made from the response JSON.
                Tools.log(" data " + data.getStringExtra("nativeSdkForMerchantMessage"));
                Tools.log(" data response - "+data.getStringExtra("response"));
                try {
                    // A malformed response string makes the JSONObject constructor throw
                    // JSONException, which is caught below, so nothing is reported.
                    JSONObject requestObject = new JSONObject(data.getStringExtra("response"));
                    // has is checked first because getString throws JSONException for a missing
                    // key. TXN_SUCCESS reports success with TXNID, and TXN_FAILURE reports failure
                    // with the payload's order id.
                    if (requestObject.has("STATUS") && requestObject.getString("STATUS") != null && requestObject.getString("STATUS").length() > 0 && requestObject.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                        transection(requestObject.getString("TXNID"), "success");
                    } else if (requestObject.has("STATUS") && requestObject.getString("STATUS") != null && requestObject.getString("STATUS").length() > 0 && requestObject.getString("STATUS").equalsIgnoreCase("TXN_FAILURE")) {
                        transection(paymentPayload.getOrderId(), "failed");
                    } else {
                        // onActivityResult already runs on the main thread, so this posts the
                        // toast to run straight away. Unlike the callback route, the screen is not
                        // closed here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.toast(PayWithPaytmActivity.this, "Something went wrong!", Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }catch (JSONException e){e.printStackTrace();}
            }
        } else {
            transection(paymentPayload.getOrderId(), "failed");
        }
    }

    /**
     * Second step, run on the main thread once the token is stored. It registers the pending
     * payment through a helper chosen by payment type, using the same checks and order as
     * transection. When the reply's status equals VariableBag.SUCCESS_CODE, it stores the returned
     * transaction id and opens the SDK. Otherwise it shows an alert whose OK button does nothing,
     * leaving the screen open.
     */
    final void callInitiate() {
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
            // The package-plan helper receives the activity, the service and ord_id in addition to
            // the payload and the gateway name.
            IntiateRenewPacakage intiateRenewPacakage = new IntiateRenewPacakage(new IntiateRenewPacakage.RenewPacakageResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null reply and a failure status are checked separately here, and
                            // each ends in an alert.
                            if (commonResponse != null) {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    // The id must be in the payload before callPatemSdk runs,
                                    // because transection later sends getTransectionId to the
                                    // update endpoints.
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    callPatemSdk();
                                }
                                else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                    builder.setMessage(commonResponse.getMessage()).setCancelable(false)
                                            .setPositiveButton("ok", (dialog, id) -> {
                                            }).show();

                                }
                            }else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                builder.setMessage("Something went wrong!").setCancelable(false)
                                        .setPositiveButton("ok", (dialog, id) -> {
                                        }).show();
                            }
                        }
                    });
                }
            }, paymentPayload, "Paytm", PayWithPaytmActivity.this, call,ord_id);
            intiateRenewPacakage.execute();
        }
        else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_REGISTARTION)) {
            // Documents are prepared the same way as in transection's registration branch, so a
            // change to one should be mirrored in the other.
            ArrayList<MultipartBody.Part> imagesFiles =null;
            try{
                imagesFiles = new ArrayList<>();
                if (VariableBag.partsFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocAgreePath.size(); i++) {
                        imagesFiles.add(prepareFilePart("joining_doc[" + i + "]", paymentPayload.fileDocAgreePath.get(i)));
                    }
                } else {
                    imagesFiles.add(VariableBag.partsFilePick);
                }
            }
            catch (Exception e){e.printStackTrace();}
            // A second list for professional-type documents. Stored paths become
            // professional_type_document[i] parts unless VariableBag.partFilePick, a different
            // field from partsFilePick, holds a ready part.
            ArrayList<MultipartBody.Part> imageDocument = null;
            try {
                imageDocument = new ArrayList<>();
                if (VariableBag.partFilePick == null) {
                    for (int i = 0; i < paymentPayload.fileDocumentAgreePath.size(); i++) {
                        imageDocument.add(prepareFilePart("professional_type_document[" + i + "]", paymentPayload.fileDocumentAgreePath.get(i)));
                    }
                } else {
                    imageDocument.add(VariableBag.partFilePick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This helper receives the application context rather than the activity, plus both
            // file lists, and either list may be partial if preparing a file threw.
            IntiateRegitration intiateRegitration = new IntiateRegitration(call, getApplicationContext(), paymentPayload, "Paytm", imagesFiles, imageDocument, new IntiateRegitration.RegistrationResponseCheck() {
                @Override
                public void response(CommonResponse commonResponse, boolean status) {
                    PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (commonResponse != null) {
                                if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                    paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                    callPatemSdk();
                                }
                                else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                    builder.setMessage(commonResponse.getMessage()).setCancelable(false)
                                            .setPositiveButton("ok", (dialog, id) -> {
                                            }).show();

                                }
                            }else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                builder.setMessage("Something went wrong!").setCancelable(false)
                                        .setPositiveButton("ok", (dialog, id) -> {
                                        }).show();
                            }
                        }
                    });
                }
            });
            intiateRegitration.execute();
        }
        else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PLAN)) {
            // Buy/sell initiation sends the literal "4" and the status "Initiate" with the
            // payload's order id and stored payment amount. The wallet flag is false and the
            // balance "0" regardless of the payload, while the wallet amount used follows it.
            AsyncTaskCoroutine<Void, String> task = new InitiateBuySellTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "4",  paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean status) {
                            PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check comes first, so getStatus is never called on
                                    // a null reply. The alert shows the server's message when
                                    // there is a reply.
                                    if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                        callPatemSdk();
                                    }else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                        builder.setMessage(commonResponse != null ? commonResponse.getMessage() : "Something went wrong!").setCancelable(false)
                                                .setPositiveButton("ok", (dialog, id) -> {
                                                }).show();
                                    }
                                }
                            });
                        }
                    });
            task.execute();
        }
        else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.BUY_SELL_PRIORITY)) {
            // Priority initiation matches the buy/sell plan initiation except for the literal "5".
            AsyncTaskCoroutine<Void, String> task = new InitiateBuySellTransaction(paymentPayload, call,preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId() , preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "5", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    new InitiateBuySellTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean status) {
                            PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                        callPatemSdk();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                        builder.setMessage(commonResponse != null ? commonResponse.getMessage() : "Something went wrong!").setCancelable(false)
                                                .setPositiveButton("ok", (dialog, id) -> {
                                                }).show();
                                    }
                                }
                            });
                        }
                    });
            task.execute();
        }
        else if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PENALTY)) {
            // Penalty initiation goes through its own helper with the literal "6"; its arguments
            // otherwise match the buy/sell helpers'.
            AsyncTaskCoroutine<Void, String> task = new InitiatePenaltyTransaction(paymentPayload, call, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), "6", paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPacakgeId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    new InitiatePenaltyTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean status) {
                            PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                        callPatemSdk();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                        builder.setMessage(commonResponse != null ? commonResponse.getMessage() : "Something went wrong!").setCancelable(false)
                                                .setPositiveButton("ok", (dialog, id) -> {
                                                }).show();
                                    }
                                }
                            });
                        }
                    });
            task.execute();
        }
        else {
            // Any other payment type is initiated with the payment type itself. It puts the
            // received maintenance id and the maintenance id in the two slots where the buy/sell
            // and penalty helpers get the package id.
            AsyncTaskCoroutine<Void, String> task = new InitiateTransaction(paymentPayload, call,preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId() , preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), paymentPayload.getOrderId(), paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "", "", "Initiate", "", paymentPayload.getPaymentDiscount(), paymentPayload.getPaymentTransactionsAmount(), paymentPayload.getPaymentReceivedBillId(), paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getKeyValueString(VariableBag.Company_Name), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(), paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(), paymentPayload.getBookingEndTimeDays(), paymentPayload.getCustomAmount(), "Paytm", paymentPayload.getTransaction_charges(), paymentPayload.getPaymentDiscountAmount(), false, "0", paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0", preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE),
                    new InitiateTransaction.ResponseCheck() {
                        @Override
                        public void response(CommonResponse commonResponse, boolean status) {
                            PayWithPaytmActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (commonResponse != null && commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                                        paymentPayload.setTransectionId(commonResponse.getTransection_id());
                                        callPatemSdk();

                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWithPaytmActivity.this).setTitle("Payment Alert");
                                        builder.setMessage(commonResponse != null ? commonResponse.getMessage() : "Something went wrong!").setCancelable(false)
                                                .setPositiveButton("ok", (dialog, id) -> {
                                                }).show();
                                    }
                                }
                            });
                        }
                    });
            task.execute();
        }
    }
    /**
     * Wraps a file path as a multipart file part under paramName and sends the file's own name.
     * For example, "/storage/docs/card.pdf" gives a part named paramName with the file name
     * card.pdf.
     */
    private MultipartBody.Part prepareFilePart(String paramName, String path) {
        // The File is only a path. OkHttp reads the contents when the request body is written, so
        // a missing or unreadable file fails during the upload, not here.
        File file = new File(path);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(paramName, file.getName(), requestFile);
    }
    /**
     * Saves nothing beyond the default. If the activity is recreated, onCreate reads the intent
     * again and startPayment requests a fresh token.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The reply subscribers of startPayment and transection, under the names their result runnables
     * (PaymentResultRunnable, PaytmCallbackRunnable, PaymentResponseRunnable) and the result
     * sheets' close listeners give them.
     */
    abstract class ScreenSubscriber extends Subscriber<Object> {
        /**
         * Reference to the enclosing activity for whoever holds the subscriber; the subscribers
         * pass themselves as this into the runnables.
         */
        final PayWithPaytmActivity activity = PayWithPaytmActivity.this;
    }

    /**
     * Base for the package-plan status update in transection.
     */
    abstract class PaymentStatusSubscriber extends ScreenSubscriber {
    }

    /**
     * Base for the registration status update in transection.
     */
    abstract class LoginRedirectSubscriber extends ScreenSubscriber {
    }

    /**
     * Base for the token request in startPayment.
     */
    abstract class TokenSubscriber extends ScreenSubscriber {
    }

    /**
     * Second base, holding the enclosing activity under the name outer rather than activity. The
     * buy/sell, penalty and default update subscribers extend it.
     */
    abstract class BuySellPlanSubscriber extends Subscriber<Object> {
        final PayWithPaytmActivity outer = PayWithPaytmActivity.this;
    }

    /**
     * Base for the buy/sell priority update, identical to its parent.
     */
    abstract class BuySellPrioritySubscriber extends BuySellPlanSubscriber {
    }

    /**
     * Base for the penalty update.
     */
    abstract class PenaltySubscriber extends BuySellPlanSubscriber {
    }

    /**
     * Base for the default payUpdate call used for any other payment type.
     */
    abstract class PaymentUpdateSubscriber extends BuySellPlanSubscriber {
    }
}
