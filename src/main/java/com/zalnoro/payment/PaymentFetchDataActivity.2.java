package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import com.zalnoro.R;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.network.RestCall;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.networkResponce.UPI_Res;
import com.zalnoro.payment.ccAvenue.CCAvenueWebViewActivity;
import com.zalnoro.payment.flutterWave.PayWithFlutterWaveActivity;
import com.zalnoro.payment.payUMoney.PayWithPayUMoneyActivity;
import com.zalnoro.payment.paytm.PayWithPaytmActivity;
import com.zalnoro.payment.phonePe.PayWithPhonePeActivity;
import com.zalnoro.payment.razorPay.PayWithRazorPayActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import java.util.ArrayList;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Fetches the merchant's gateway setup for a pending payment and hands off to the matching gateway
 * screen. It also collects a missing email, GST number or company name, and reports UPI outcomes
 * and user exits.
 */
@SuppressLint("all")
public class PaymentFetchDataActivity extends AppCompatActivity {
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    public PaymentPayload paymentPayload;

    public ActivityResultLauncher<Intent> waitResultForCCAvuenue;

    public ActivityResultLauncher<Intent> waitResultForFlutterWave;

    public ActivityResultLauncher<Intent> waitResultForPAyTM;

    public ActivityResultLauncher<Intent> waitResultForPayUMoney;

    public ActivityResultLauncher<Intent> waitResultForRazorPay;

    public PreferenceManager preferenceManager;

    public Tools tools;

    public RestCall call;

    /**
     * Parsed from the gateway's transaction amount in initCode. It stays 0 until then, and the
     * failure sheets show it as text, so 250 becomes "250.0".
     */
    public float payableAmount = 0F;
    /**
     * Set true only when the UPI verify response says online payment is "needed". After that,
     * confirming the exit dialog reports the order as failed.
     */
    public boolean isUPIVerify = false;

    /**
     * Empty until initCode or a gateway response fills it. Paytm, PhonePe, CCAvenue and the
     * failure reports all send whatever it holds at that moment.
     */
    public String ord_id = "";


    /**
     * Routes to a gateway screen by the gateway code. These codes (1 PayUMoney, 2 RazorPay, 4
     * FlutterWave, 5 Paytm, 8 CCAvenue, 10 PhonePe) are a different numbering from the payment
     * types in initCode. Any other code launches nothing, and this screen stays open.
     */
    final void callInitiate(String transactionTxnTokenOrSubscriptionIdUPI, String OrderGeneratedByServer, String metaDataUPI,
                            String redirectUrlThisIsAPIUrl, String amount, String appId, String appPassword, String deepLink,
                            String UPIVPA, boolean isUPI, int gATEWONe) {
        // The "UPI-" prefix is added only on the UPI path; otherwise the value stays empty.
        String secondUPI = "";
        if (isUPI) {
            secondUPI = "UPI-" + UPIVPA;
        }

        if (isUPI) {
            // UPI goes to the three-argument overload, whatever the gateway code says.
            callInitiate(secondUPI, deepLink, UPIVPA);
        } else {
            if (gATEWONe == 1) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithPayUMoneyActivity.class);
                intent.putExtras(args);
                waitResultForPayUMoney.launch(intent);
                // Every branch finishes right after launching, so this screen is gone once the
                // gateway screen opens.
                finish();
            } else if (gATEWONe == 2) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithRazorPayActivity.class);
                intent.putExtras(args);
                waitResultForRazorPay.launch(intent);
                finish();
            } else if (gATEWONe == 4) {
                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);

                Intent intent = new Intent(this, PayWithFlutterWaveActivity.class);
                intent.putExtras(args);
                waitResultForFlutterWave.launch(intent);
                finish();
            } else if (gATEWONe == 5) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                args.putString("ord_id", ord_id);

                Intent intent = new Intent(this, PayWithPaytmActivity.class);
                intent.putExtras(args);
                waitResultForPAyTM.launch(intent);
                finish();
            } else if (gATEWONe == 10) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                args.putString("ord_id", ord_id);

                // PhonePe is started without a result launcher, so no callback here ever sees its
                // outcome.
                Intent intent = new Intent(this, PayWithPhonePeActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                finish();
            } else if (gATEWONe == 8) {

                Bundle args = new Bundle();
                args.putSerializable("payCurrentGateway", payCurrentGateway);
                args.putSerializable("paymentPayload", paymentPayload);
                // CCAvenue takes its access code from the gateway's salt key field.
                args.putString("access_code", payCurrentGateway.getSaltKey());
                args.putString("merchant_id", payCurrentGateway.getMerchantId());
                args.putString("order_id", ord_id);
                args.putString("currency", payCurrentGateway.getCurrency());
                args.putString("amount", payCurrentGateway.getTransactionAmount());

                args.putString("merchant_param1", preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
                args.putString("merchant_param2", preferenceManager.getKeyValueString(VariableBag.USER_EMAIL));
                // The order id is sent both as order_id and as merchant_param3.
                args.putString("merchant_param3", ord_id);
                args.putString("merchant_param4", preferenceManager.getKeyValueString(VariableBag.Country_Code));
                args.putString("redirect_url", payCurrentGateway.getRequestResponseDomain() + "ccavResponseHandler.php");
                args.putString("cancel_url", payCurrentGateway.getRequestResponseDomain() + "ccavResponseHandler.php");
                args.putString("rsa_key_url", payCurrentGateway.getRequestResponseDomain());
                args.putString("trans_url", "https://secure.ccavenue.com/transaction/initTrans");

                Intent intent = new Intent(this, CCAvenueWebViewActivity.class);
                intent.putExtras(args);
                waitResultForCCAvuenue.launch(intent);
                finish();
            }
        }
    }


    /**
     * Asks the server to set up a UPI payment for the given VPA and amount, then starts the
     * payment through callInitiate. Responses arrive on a new background thread, so all UI work is
     * posted with runOnUiThread.
     */
    private void callVerifyUpi(String upiVPA, String registeredUserId,
                               String societyId, String countryCode,String amount) {
        tools.showLoading();
        call.generateTokenUPICall("",registeredUserId,
                societyId,countryCode,"https://dev.payments.example/","UPI",upiVPA,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                runOnUiThread(() -> {
                    tools.dismissLoading();
                    Tools.toast(PaymentFetchDataActivity.this, e.getMessage(), VariableBag.ERROR);

                });
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object o) {
                // The cast assumes this call always emits a UPI_Res; any other type throws
                // ClassCastException here.
                UPI_Res upiResVal = (UPI_Res) o;


                runOnUiThread(() -> {
                    tools.dismissLoading();
                    if (upiResVal != null) {
                        // The server order id is stored globally before checking whether online
                        // payment is needed, so it is overwritten even on the non-UPI path.
                        VariableBag.order_id = upiResVal.getOrder_id();
                        if (upiResVal.getOnline_payment() != null) {
                            // Matching ignores case and surrounding spaces, so " Needed " counts.
                            // Only this match takes the UPI path.
                            if (upiResVal.getOnline_payment().trim().equalsIgnoreCase("needed")) {
                                isUPIVerify = true;
                                callInitiate(
                                        upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                        upiResVal.getOrder_id(),
                                        upiResVal.getOrderInfo(),
                                        upiResVal.getRedirectUrlThisIsAPIUrl(),
                                        amount,
                                        upiResVal.getPaytmAppId(),
                                        upiResVal.getPaytmAppPassword(),
                                        upiResVal.getDeepLink(),
                                        upiVPA,
                                        true, upiResVal.getPaymentGateway()
                                        );
                            } else {
                                callInitiate(
                                        upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                        upiResVal.getOrder_id(),
                                        upiResVal.getOrderInfo(),
                                        upiResVal.getRedirectUrlThisIsAPIUrl(),
                                        amount,
                                        upiResVal.getPaytmAppId(),
                                        upiResVal.getPaytmAppPassword(),
                                        upiResVal.getDeepLink(),
                                        upiVPA,
                                        false, upiResVal.getPaymentGateway()
                                        );
                            }
                        } else {
                            // A missing online_payment flag is treated the same as "not needed":
                            // the gateway code picks the screen.
                            callInitiate(
                                    upiResVal.getTransactionTxnTokenOrSubscriptionId(),
                                    upiResVal.getOrder_id(),
                                    upiResVal.getOrderInfo(),
                                    upiResVal.getRedirectUrlThisIsAPIUrl(),
                                    amount,
                                    upiResVal.getPaytmAppId(),
                                    upiResVal.getPaytmAppPassword(),
                                    upiResVal.getDeepLink(),
                                    upiVPA,
                                    false, upiResVal.getPaymentGateway()
                                    );
                        }
                    } else {
                        // A null response only shows a toast. No screen is launched, and this
                        // activity stays open.
                        Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                    }
                });

            }
        });
    }

    /**
     * Confirms leaving the payment. The dialog cannot be dismissed by back or an outside tap, so
     * the user must choose.
     */
    private void exitDialog() {
        FincasysDialog dialog = new FincasysDialog(
                PaymentFetchDataActivity.this,
                5);
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("sure_to_exit_payment"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("no"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("yes"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();

        });
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            // Only a verified UPI attempt is reported, with token "UPI-" and status "failed",
            // before the screen closes.
            if (isUPIVerify) {
                String trxId = ord_id;
                String trxToken = "UPI-";
                boolean fromUPI = true;
                String upiTxnStatus = "failed";
                transactionDetail(trxId, trxToken, fromUPI, upiTxnStatus);
            }
            sweetAlertDialog.dismiss();
            finish();

        });
        dialog.show();
    }

    /**
     * Asks for an email before fetching gateway data. Cancelling closes the payment screen, since
     * the flow does not go on without one.
     */
    private void getEmailFromUser() {
        Dialog dialog = new Dialog(PaymentFetchDataActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.set_email_dialog);
        EditText emailText = dialog.findViewById(R.id.et_g_name);
        Button cancelBtn = dialog.findViewById(R.id.btn_no);
        Button closeBtn = dialog.findViewById(R.id.btn_yes);
        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            Tools.hideSoftKeyboard(PaymentFetchDataActivity.this);
            finish();
        });
        closeBtn.setOnClickListener(view -> {
            // Invalid emails never reach the server; the dialog stays open with a toast.
            if (Tools.isValidEmail(emailText.getText().toString())) {

                call.updateMyEmail(
                        "setEmail",
                        preferenceManager.getRegisteredUserId(),
                        emailText.getText().toString(),
                        preferenceManager.getSocietyId(),
                        preferenceManager.getUnitId(),
                        "",
                        "",
                        preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(() -> {
                                tools.dismissLoading();
                                Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                            });
                        }

                        @SuppressLint({"SetTextI18n"})
                        @Override
                        public void onNext(Object o) {
                            CommonResponse common = (CommonResponse) o;

                            runOnUiThread(() -> {
                                tools.dismissLoading();
                                // Only a 200 response saves the email and moves on. Any other code
                                // leaves the dialog open with no message.
                                if (common != null && common.getCode() == 200) {
                                    dialog.dismiss();
                                    preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());

                                    // Gateway data is fetched only after the email is stored, so
                                    // the gateway screens can read it from preferences.
                                    initCode();
                                }

                            });
                        }
                    });

            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Enter valid email address", VariableBag.ERROR);
            }
        });
        dialog.show();
    }

    /**
     * Property-plan version of the email prompt, which also shows the company name and GST fields.
     * All three start from the stored values.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void getEmailFromUserPropertyPlan() {
        Dialog dialog = new Dialog(PaymentFetchDataActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.set_email_dialog);
        CircularImageView iv_icon = dialog.findViewById(R.id.cir_group_icon);
        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.property_buildings_icon));
        TextInputLayout gst_number_til = dialog.findViewById(R.id.til_gst_no);
        gst_number_til.setVisibility(View.VISIBLE);
        TextInputLayout company_name_til = dialog.findViewById(R.id.til_company_name);
        company_name_til.setVisibility(View.VISIBLE);

        EditText emailText = dialog.findViewById(R.id.et_g_name);
        EditText company_name = dialog.findViewById(R.id.et_company_name);
        EditText gst_number_no = dialog.findViewById(R.id.et_gst_no);
        gst_number_no.setText(preferenceManager.getGstNumber());
        company_name.setText(preferenceManager.getCompanyName());
        emailText.setText(preferenceManager.getKeyValueString("email"));

        Button cancelBtn = dialog.findViewById(R.id.btn_no);
        Button closeBtn = dialog.findViewById(R.id.btn_yes);
        cancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            Tools.hideSoftKeyboard(PaymentFetchDataActivity.this);
            finish();
        });
        closeBtn.setOnClickListener(view -> {
            if (Tools.isValidEmail(emailText.getText().toString())) {
                // GST is optional. An empty field skips validation and sends "", while a non-empty
                // one must pass the GST check before any request goes out.
                if (!gst_number_no.getText().toString().trim().isEmpty()) {
                    if (Tools.isValidGstNumber(gst_number_no.getText().toString().trim())) {
                        tools.showLoading();
                        call.updateMyEmail(
                                "setEmail",
                                preferenceManager.getRegisteredUserId(),
                                emailText.getText().toString(),
                                preferenceManager.getSocietyId(),
                                preferenceManager.getUnitId(),
                                company_name.getText().toString(),
                                gst_number_no.getText().toString(),
                                preferenceManager.getLanguageId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    runOnUiThread(() -> {
                                        tools.dismissLoading();
                                        Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                                    });
                                }

                                @SuppressLint({"SetTextI18n"})
                                @Override
                                public void onNext(Object o) {
                                    CommonResponse common = (CommonResponse) o;

                                    runOnUiThread(() -> {
                                        tools.dismissLoading();
                                        if (common != null && common.getCode() == 200) {
                                            dialog.dismiss();
                                            preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());
                                            preferenceManager.set(VariableBag.company_name, company_name.getText().toString());
                                            // The stored GST number is replaced only on this path.
                                            // The empty-GST path below keeps the old stored value.
                                            preferenceManager.set(VariableBag.gst_number, gst_number_no.getText().toString());

                                            initCode();
                                        }

                                    });
                                }
                            });
                    } else {
                        // Invalid GST keeps the dialog open, with focus and the error on that
                        // field.
                        gst_number_no.requestFocus();
                        gst_number_no.setError("please enter the correct gst no");
                    }
                } else {
                    tools.showLoading();
                    call.updateMyEmail(
                            "setEmail",
                            preferenceManager.getRegisteredUserId(),
                            emailText.getText().toString(),
                            preferenceManager.getSocietyId(),
                            preferenceManager.getUnitId(),
                            company_name.getText().toString(),
                            "",
                            preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);
                                });
                            }

                            @Override
                            public void onNext(Object o) {
                                CommonResponse common = (CommonResponse) o;

                                runOnUiThread(() -> {
                                    tools.dismissLoading();
                                    if (common != null && common.getCode() == 200) {
                                        dialog.dismiss();
                                        preferenceManager.set(VariableBag.USER_EMAIL, emailText.getText().toString());
                                        preferenceManager.set(VariableBag.company_name, company_name.getText().toString());

                                        initCode();
                                    }

                                });
                            }
                        });

                }

            } else {
                Tools.toast(PaymentFetchDataActivity.this, "Enter valid email address", VariableBag.ERROR);
            }
        });
        dialog.show();
    }

    /**
     * Loads the merchant's gateway details for the payload's balance sheet and amount, then opens
     * the gateway screen for the returned payment type.
     */
    private void initCode() {
        call.getPaymentGateway(
                "getMerchantDetailsNew",
                paymentPayload.getPaymentBalanceSheetId(),
                paymentPayload.getPaymentAmount(),
                preferenceManager.getSocietyId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);

                        });
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object o) {
                        PaymentGatewayResponse res = (PaymentGatewayResponse) o;

                        runOnUiThread(() -> {
                            tools.dismissLoading();
                            if (res != null) {
                                if (res.getStatus()) {
                                    payCurrentGateway = res.getPaymentsgateway();
                                    // The order id and amount are taken from the response before
                                    // any navigation, so later failure reports use this order.
                                    ord_id = res.getPaymentsgateway().getOrder_id();
                                    // The transaction amount must be a numeric string. Null or
                                    // non-numeric text throws here on the UI thread.
                                    payableAmount = Float.parseFloat(res.getPaymentsgateway().getTransactionAmount());
                                    // Only payment types 1 (FlutterWave) and 4 (RazorPay)
                                    // navigate. Any other type leaves this screen open with no
                                    // message.
                                    if (payCurrentGateway.getPaymentType() == 1) {
                                        Bundle args = new Bundle();
                                        args.putSerializable("payCurrentGateway", payCurrentGateway);
                                        args.putSerializable("paymentPayload", paymentPayload);

                                        Intent intent = new Intent(PaymentFetchDataActivity.this, PayWithFlutterWaveActivity.class);
                                        intent.putExtras(args);
                                        waitResultForFlutterWave.launch(intent);
                                        finish();
                                    } else if (payCurrentGateway.getPaymentType() == 4) {

                                        Bundle args = new Bundle();
                                        args.putSerializable("payCurrentGateway", payCurrentGateway);
                                        args.putSerializable("paymentPayload", paymentPayload);

                                        Intent intent = new Intent(PaymentFetchDataActivity.this, PayWithRazorPayActivity.class);
                                        intent.putExtras(args);
                                        waitResultForRazorPay.launch(intent);
                                        finish();
                                    }
                                } else {
                                    // A false status and a null response are handled the same way,
                                    // with the generic server error toast.
                                    Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);

                                }
                            } else {
                                Tools.toast(PaymentFetchDataActivity.this, Tools.getString(VariableBag.SERVER_ERROR_MESSAGE), VariableBag.ERROR);

                            }
                        });
                    }
                });
    }

    /**
     * A gateway screen that returns RESULT_OK closes this one too. Any other result leaves it
     * open.
     */
    private void onResultFinishFirst(ActivityResult result) {

        if (result.mResultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private void onResultFinishSecond(ActivityResult result) {

        if (result.mResultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * RESULT_OK is set before finishing so the caller can refresh.
     */
    private void finishWithRefresh() {
        setResult(RESULT_OK, new Intent());
        // A facility payment flips the facility connector state and closes the facility details
        // screen, if it is still alive.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            // A package-plan payment tells the dashboard, if it is still alive, to reload the
            // user's units.
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    /**
     * Success just closes. Any other result shows a failed UPI summary using payableAmount, and
     * dismissing that summary runs finishWithRefresh.
     */
    private void showInfoOnFailure(ActivityResult result) {
        if (result.mResultCode == Activity.RESULT_OK) {
            finish();
        } else {
            // The amount is the float turned into text: 0F shows "0.0" when initCode has not yet
            // set it.
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefresh());

        }
    }

    /**
     * Same refresh-and-close steps as finishWithRefresh, used by the showToastAndInfo path.
     */
    private void finishWithRefreshSecond() {
        setResult(RESULT_OK, new Intent());
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    private void showToastAndInfo(ActivityResult result) {
        // The raw result code is appended with no space. A cancel shows "Payment Fetch Activity0",
        // and RESULT_OK (-1) shows "Payment Fetch Activity-1".
        Toast.makeText(PaymentFetchDataActivity.this, "Payment Fetch Activity" + result.mResultCode, Toast.LENGTH_SHORT).show();
        if (result.mResultCode == Activity.RESULT_OK) {
            finish();
        } else {
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefreshSecond());
        }
    }

    /**
     * Same refresh-and-close steps as finishWithRefresh, used by showInfoOnFailureSecond.
     */
    private void finishWithRefreshThird() {
        setResult(RESULT_OK, new Intent());
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
            Activity activtyR = Delegate.facilityDetails;
            if (activtyR != null) {
                if (!activtyR.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
        }
        if (paymentPayload.getPaymentTypeFor() != null) {
            if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {
                Activity activity = Delegate.dashBoardActivity;
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits(true);
                    }
                }
            }
        }
        finish();
    }

    /**
     * Same as showInfoOnFailure, but closing the summary runs finishWithRefreshThird.
     */
    private void showInfoOnFailureSecond(ActivityResult result) {
        if (result.mResultCode == Activity.RESULT_OK) {
            finish();
        } else {
            PaymentInfoFragment paymentInfoFragment = new PaymentInfoFragment(paymentPayload, String.valueOf(payableAmount), "", "https://www.payments.example/img/upi.png", "failed", "UPI", null);
            paymentInfoFragment.show(getSupportFragmentManager(), "payInfo");
            paymentInfoFragment.setUp(() -> finishWithRefreshThird());
        }
    }


    /**
     * Handles the return from a UPI app. A non-empty "response" extra goes to a status check with
     * paymentCancel true. A missing or empty one goes to the local handler as ["nothing"] with
     * paymentCancel false.
     */
    private void handleUpiResult(ActivityResult result) {
        if (result.mResultCode == Activity.RESULT_OK) {
            Intent data = result.mData;
            if (data != null) {
                String trxt = data.getStringExtra("response");
                if (trxt != null && trxt.length() > 0) {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    boolean paymentCancel = true;
                    apiCallCheckStatus(trxt, paymentCancel);
                } else {
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    boolean paymentCancel = false;
                    upiPaymentDataOperation(dataList, paymentCancel);
                }
            } else {
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                boolean paymentCancel = false;
                upiPaymentDataOperation(dataList, paymentCancel);
            }
        } else {
            // Any result other than RESULT_OK reports the current order with token "UPI" and
            // status "Faild". These literals differ from the "UPI-" and "failed" the exit dialog
            // sends.
            String trxId = ord_id;
            String trxToken = "UPI";
            boolean fromUPI = true;
            String upiTxnStatus = "Faild";
            transactionDetail(trxId, trxToken, fromUPI, upiTxnStatus);
        }
    }
}
