/*
 * Runs a payment through the Flutterwave Rave drop-in UI, then reports a successful charge to the
 * app's backend and shows a receipt dialog. onCreate reads a PaymentPayload and a gateway entry
 * from the launching intent, builds the REST service and a time-based transaction reference, and
 * calls startPayment, which configures and launches the Rave UI. The UI's outcome comes back
 * through onActivityResult. Success posts the transaction via transactionDetail, an error shows a
 * failure receipt, and cancellation closes the activity with RESULT_OK. The card-payment, fee and
 * saved-card listener callbacks mostly just show toasts or do nothing.
 */
package com.zalnoro.payment.flutterWave;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_core.models.SavedCard;
import com.flutterwave.raveandroid.rave_presentation.FeeCheckListener;
import com.flutterwave.raveandroid.rave_presentation.card.Card;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentCallback;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.card.SavedCardsListener;
import com.google.gson.Gson;

import java.util.List;

import rx.Single;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PayWithFlutterWaveActivity extends AppCompatActivity implements FeeCheckListener, SavedCardsListener, CardPaymentCallback {
    /**
     * Created lazily on the first showProgressIndicator call and reused for every later show or
     * hide.
     */
    public ProgressDialog progressDialog;
    public String publicKeyEt;
    /**
     * Set once in onCreate. It is handed to the Rave UI as the transaction reference and later
     * sent to the backend as the payment id.
     */
    public String txRef;
    /**
     * Backend service built in onCreate with the stored user credentials; only transactionDetail
     * calls it.
     */
    public RestCall call;
    public Tools tools;
    PreferenceManager preferenceManager;
    PaymentPayload paymentPayload;
    /**
     * Supplies the amounts, charges, currency, merchant and encryption keys, test-mode flag, logo
     * and name for this gateway.
     */
    PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    /**
     * Used by the saved-card charge and by the request code 5340 result;
     * onSavedCardsLookupSuccessful calls it directly.
     */
    private CardPaymentManager cardPayManager;
    public RaveUiManager raveManager;

    private Card card;

    @Override
    public void onSuccessful(String flwRef) {
        // Only shows a toast; recording the payment happens in onActivityResult when the drop-in
        // UI returns.
        Toast.makeText(this, "Transaction Successful", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onError(String errorMessage, @Nullable String flwRef) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionFeeFetched(String chargeAmount, String fee) {
        // Informational only; the fee shown to the user inside the Rave UI comes from
        // shouldDisplayFee in startPayment.
        Toast.makeText(this, "The transaction fee is " + fee, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchFeeError(String message) {

    }

    @Override
    public void collectCardPin() {

    }

    @Override
    public void showAuthenticationWebPage(String webpageUrl) {
        // Only shows a toast; nothing here opens the URL.
        Toast.makeText(this, "Loading auth web page", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressIndicator(boolean active) {

        // The NullPointerException catch keeps a failed dialog call from crashing the activity;
        // the trace is printed and the call does nothing more.
        try {
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so the call is skipped then.
            if (isFinishing()) {
                return;
            }
            // Built only once and cannot be dismissed by tapping outside it, so only active ==
            // false hides it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("Please wait...");
            }

            if (active) {
                // The check prevents calling show() again on a dialog that is already visible when
                // several true calls arrive in a row.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void collectOtp(String message) {

    }

    @Override
    public void collectAddress() {
        Toast.makeText(this, "Submitting address details", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSavedCardsLookupFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void collectOtpForSaveCardCharge() {
        // Forwards to collectOtp, which does nothing, so no OTP is gathered for saved-card
        // charges.
        collectOtp("Otp for saved card");
    }

    @Override
    public void onSavedCardsLookupSuccessful(List<SavedCard> savedCards, String message) {
        // Only the first saved card is charged. An empty list ends with a toast that appends the
        // lookup message.
        if (savedCards.size() != 0) {
            SavedCard savedCard = savedCards.get(0);
            cardPayManager.chargeSavedCard(savedCard);
        } else {
            Toast.makeText(this, "No saved cards found for " + message, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onCardSaveSuccessful(String message) {

    }

    @Override
    public void onCardSaveFailed(String message) {

    }

    @Override
    public void onDeleteSavedCardRequestSuccessful() {

    }

    @Override
    public void onDeleteSavedCardRequestFailed(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets fragments hosted by this activity still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        // When a card is attempted to be charged
        if (requestCode == 4199 && data != null) {
            // The response extra is read and not kept, so the outcome depends on resultCode alone.
            data.getStringExtra("response");

            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                // txRef is passed as the payment id, so the backend record carries the same
                // reference that was given to the UI.
                transactionDetail(txRef);

            } else if (resultCode == RavePayActivity.RESULT_ERROR) {

                paymentDetailScreen();

            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                // The caller gets RESULT_OK with an empty intent here, as in the receipt-dialog
                // paths, so the result code alone does not tell these outcomes apart.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else if (requestCode == 5340) {
            // Tells the card manager that the web authentication step finished so it can continue
            // the charge.
            cardPayManager.onWebpageAuthenticationComplete();
        }
    }

    /**
     * Builds the Rave UI configuration and launches it with initialize(). The amount follows the
     * wallet flag; for example, with the wallet in use and "150.50" as the wallet amount it
     * charges 150.5. Double.parseDouble throws on a non-numeric amount and on null. A stored email
     * of four characters or fewer, such as "a@b", is replaced by a fixed address.
     */
    private void startPayment() {

        raveManager = new RaveUiManager(this)
                .acceptMpesaPayments(true)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .allowSaveCardFeature(true, true)
                .acceptAchPayments(true)
                .acceptGHMobileMoneyPayments(true)
                .acceptUgMobileMoneyPayments(true)
                .acceptZmMobileMoneyPayments(true)
                .acceptRwfMobileMoneyPayments(true)
                .acceptUkPayments(true)
                .acceptSaBankPayments(true)
                .acceptFrancMobileMoneyPayments(true)
                .acceptBankTransferPayments(true)
                .acceptUssdPayments(true)
                .acceptBarterPayments(false)
                .withTheme(R.style.MyCustomTheme)
                .showStagingLabel(true)
                .setAmount(paymentPayload.isUseWalletBalance() ? Double.parseDouble(payCurrentGateway.getTransactionAmountUsingWallet()) : Double.parseDouble(payCurrentGateway.getTransactionAmount()))
                .setCurrency(payCurrentGateway.getCurrency())
                .setEmail(preferenceManager.getKeyValueString("email").length() > 4 ? preferenceManager.getKeyValueString("email") : "contact@app.com")
                .setfName(preferenceManager.getUserName())
                .setlName("")
                .setPhoneNumber(preferenceManager.getKeyValueString(VariableBag.USER_Mobile), Boolean.FALSE)
                .setNarration(paymentPayload.getPaymentForName())
                .setPublicKey(payCurrentGateway.getMerchantId())
                .setEncryptionKey(payCurrentGateway.getSaltKey())
                .setTxRef(txRef)
                .onStagingEnv(payCurrentGateway.getTestMode())
                .isPreAuth(false)
                .shouldDisplayFee(true)
                .initialize();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_flutterwave);

        // Unix seconds, not milliseconds, so two payments started within the same second get the
        // same reference; 1700000000123 ms becomes "txn_1700000000".
        txRef = "txn_" + Long.toString(System.currentTimeMillis() / 1000L);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        // The service is built before the extras are checked, so it exists even on the paths where
        // the activity finishes at once.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // Both serializable extras are required. If either is missing, the activity finishes and
        // shows an error toast; finish() only schedules destruction, so the toast still appears.
        Bundle b = getIntent().getExtras();
        if (b != null) {

            paymentPayload = (PaymentPayload) b.getSerializable("paymentPayload");
            payCurrentGateway = (PaymentGatewayResponse.PaymentsGateway) b.getSerializable("payCurrentGateway");

            if (paymentPayload != null && payCurrentGateway != null) {
                startPayment();

            } else {

                finish();
                Tools.toast(this, "Payment data missing", VariableBag.ERROR);

            }
        } else {

            finish();
            Tools.toast(this, "Payment data missing", VariableBag.ERROR);
        }

    }


    /**
     * Shows the "fail" receipt 300 ms later on the main thread. isFinishing is checked only when
     * the task is posted, not when it runs.
     */
    private void paymentDetailScreen() {

        if (!isFinishing()) {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new Runnable() {
                public void run() {
                    // The amount string follows the same wallet choice as startPayment; string
                    // concatenation turns a null amount into "null".
                    PaymentInfoFragment dialogFragment = new PaymentInfoFragment(
                            paymentPayload,
                            "" + (paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() + "" : payCurrentGateway.getTransactionAmount() + ""),
                            txRef,
                            payCurrentGateway.getPaymentGetwayLogo(),
                            "fail",
                            payCurrentGateway.getPaymentGetwayName(), null);
                    dialogFragment.show(getSupportFragmentManager(), "payInfo");
                    // Dismissing the receipt sets RESULT_OK and closes the activity; no result
                    // reaches the caller before that.
                    dialogFragment.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                        @Override
                        public void onCancel() {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }, 300);
        }
    }

    /**
     * The parameter receives txRef from onActivityResult. PAYMENT_STATUS is set globally to
     * "Success" before the backend answers, so it holds that value even if the call fails.
     */
    private void transactionDetail(String razorpayPaymentID) {
        VariableBag.PAYMENT_STATUS = "Success";
        tools.showLoading();
        // The amount and the charges follow the wallet flag, and the wallet amount used is sent as
        // "0" when the wallet is not used. The argument order must match the paymentTransactions
        // signature exactly.
        Single<CommonResponse> callObservable = call.paymentTransactions("pay", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), paymentPayload.getPaymentFor(), paymentPayload.getPaymentForName(), paymentPayload.getPaymentTypeFor(), razorpayPaymentID, paymentPayload.getPaymentDesc(), preferenceManager.getKeyValueString("fullName"), preferenceManager.getKeyValueString("mobile"), preferenceManager.getKeyValueString("email"), "", "", "", "",
                "", "success",
                "", paymentPayload.getPaymentDiscount(), paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() : payCurrentGateway.getTransactionAmount(), paymentPayload.getPaymentReceivedBillId(),
                paymentPayload.getPaymentReceivedMaintenanceId(), paymentPayload.getPaymentBalanceSheetId(), paymentPayload.getMonth(), paymentPayload.getBookedDate(), paymentPayload.getFacilityType(), paymentPayload.getPerson(), paymentPayload.getFacilityId(), preferenceManager.getBlockUnitName(), paymentPayload.getPenaltyId(), paymentPayload.getPaymentBillId(),
                paymentPayload.getPaymentMaintenanceId(), paymentPayload.getPaymentLateFee(), paymentPayload.getEventDayId(), paymentPayload.getEventId(), paymentPayload.getBookingStartTimeDays(),
                paymentPayload.getBookingEndTimeDays(), paymentPayload.getBookingSelectedIds(), paymentPayload.getMaintenanceAmount(), paymentPayload.getCustomAmount(), "FlutterWave", paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionChargesUsingWallet() : payCurrentGateway.getTransactionCharges(), paymentPayload.getPaymentDiscountAmount(), paymentPayload.isUseWalletBalance(), paymentPayload.getWalletAmount(), paymentPayload.isUseWalletBalance() ? paymentPayload.getWalletAmountUsed() : "0",
                preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.USER_ROLE));

        // With observeOn(newThread) the subscriber runs off the main thread, so both callbacks
        // switch to runOnUiThread before touching views or dialogs.
        callObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<CommonResponse>() {

            @Override
            public final void onCompleted() {

            }

            @Override
            public final void onError(Throwable e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        e.printStackTrace();
                        tools.stopLoading();

                        // Any failure, including a server or parsing error, is reported with the
                        // no-internet message.
                        Tools.toast(PayWithFlutterWaveActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }
                });


            }

            @Override
            public final void onNext(CommonResponse response) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The serialized JSON is not stored or logged.
                        new Gson().toJson(response);
                        tools.stopLoading();

                        // A success status shows the "success" receipt with the server response.
                        // Another status shows an alert. When the response is null neither branch
                        // runs, and the activity stays open with loading stopped.
                        if (response != null && response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            Tools.toast(PayWithFlutterWaveActivity.this, response.getMessage(), VariableBag.SUCCESS);
                            // The flag is set only for payments that carry a non-empty event id.
                            if (paymentPayload.getEventId() != null && paymentPayload.getEventId().length() > 0) {
                                preferenceManager.setKeyValueBoolean("isEventPayment", true);
                            }
                            PaymentInfoFragment dialogFragment = new PaymentInfoFragment(paymentPayload,
                                    "" + (paymentPayload.isUseWalletBalance() ? payCurrentGateway.getTransactionAmountUsingWallet() + "" : payCurrentGateway.getTransactionAmount() + ""),
                                    razorpayPaymentID,
                                    payCurrentGateway.getPaymentGetwayLogo(),
                                    "success",
                                    payCurrentGateway.getPaymentGetwayName(), response);
                            dialogFragment.show(getSupportFragmentManager(), "payInfo");
                            dialogFragment.setUp(new PaymentInfoFragment.CancelFragmentDialog() {
                                @Override
                                public void onCancel() {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);

                                    // For facility bookings this notifies FacilityConnector and
                                    // closes the facility details screen if it is still alive.
                                    if (paymentPayload.getPaymentTypeFor() != null && paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
                                        FacilityConnector.getInstance().changeState(true);
                                        if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed())
                                            Delegate.facilityDetails.finish();
                                    }
                                    // For package plans this asks the dashboard, if it still
                                    // exists, to reload the user's units.
                                    if (paymentPayload.getPaymentTypeFor() != null && paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN)) {

                                        if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed())
                                            Delegate.dashBoardActivity.getMyUnits(true);

                                    }
                                    finish();
                                }
                            });
                        } else if (response != null) {
                            // The alert cannot be cancelled. Its OK button finishes without
                            // calling setResult, so the caller receives the activity's default
                            // result rather than RESULT_OK.
                            new AlertDialog.Builder(PayWithFlutterWaveActivity.this).setTitle("Payment Alert").setMessage(response.getMessage()).setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    finish();

                                }
                            }).show();
                        }
                    }
                });

            }
        });

    }

}
