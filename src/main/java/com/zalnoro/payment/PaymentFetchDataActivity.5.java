package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

/**
 * Shows the payment gateways from a PaymentGatewayResponse and records the user's choice in
 * payWith and payCurrentGateway.
 */
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class PaymentFetchDataActivity extends AppCompatActivity {
    @BindView(R.id.paymentFetchDataActivityRBPaytmPayType)
    public RadioButton paymentFetchDataActivityRBPaytmPayType;
    @BindView(R.id.paymentFetchDataActivityLLPaytm)
    public LinearLayout paymentFetchDataActivityLLPaytm;
    @BindView(R.id.paymentFetchDataActivityIVPaytmImage)
    public ImageView paymentFetchDataActivityIVPaytmImage;
    @BindView(R.id.paymentFetchDataActivityIVPaytmDescription)
    public FincasysTextView paymentFetchDataActivityIVPaytmDescription;
    @BindView(R.id.paymentFetchDataActivityIVPaytmRemark)
    public FincasysTextView paymentFetchDataActivityIVPaytmRemark;
    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;
    @BindView(R.id.paymentFetchDataActivityRBFlutterWavePayType)
    public RadioButton paymentFetchDataActivityRBFlutterWavePayType;
    @BindView(R.id.paymentFetchDataActivityRBCCAvenue)
    public RadioButton paymentFetchDataActivityRBCCAvenue;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBPhonePayPayType)
    public RadioButton paymentFetchDataActivityRBPhonePayPayType;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityLLPhonePay)
    public LinearLayout paymentFetchDataActivityLLPhonePay;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVPhonePayImage)
    public ImageView paymentFetchDataActivityIVPhonePayImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVPhonePayDescription)
    public FincasysTextView paymentFetchDataActivityIVPhonePayDescription;

    @BindView(R.id.paymentFetchDataActivityLLRazorPay)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout paymentFetchDataActivityLLRazorPay;
    @BindView(R.id.paymentFetchDataActivityIVRazorPayImage)
    @SuppressLint("NonConstantResourceId")
    public ImageView paymentFetchDataActivityIVRazorPayImage;
    public PaymentPayload paymentPayload;
    @BindView(R.id.paymentFetchDataActivityLLPaytmFull)
    public LinearLayout paymentFetchDataActivityLLPaytmFull;
    public PreferenceManager preferenceManager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVRazorPayDescription)
    public FincasysTextView paymentFetchDataActivityIVRazorPayDescription;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityLLUPI)
    public LinearLayout paymentFetchDataActivityLLUPI;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityTVUPIRemark)
    public FincasysTextView paymentFetchDataActivityTVUPIRemark;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBRazorPayPayType)
    public RadioButton paymentFetchDataActivityRBRazorPayPayType;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBPayUMoneyPayType)
    public RadioButton paymentFetchDataActivityRBPayUMoneyPayType;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBYourUPI)
    public RadioButton paymentFetchDataActivityRBYourUPI;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.linCustomViewUpi)
    public LinearLayout linCustomViewUpi;

    @BindView(R.id.etUPIId)
    public EditText etUPIId;

    @BindView(R.id.tvVerifyUpi)
    public FincasysTextView tvVerifyUpi;
    @BindView(R.id.tvProcessUPICountDown)
    public FincasysTextView tvProcessUPICountDown;
    @BindView(R.id.tvProcessUPICountDownTitle)
    public FincasysTextView tvProcessUPICountDownTitlel;
    @BindView(R.id.ivVerified)
    public ImageView ivVerified;
    // True once the typed UPI ID has been verified. It is reset by any edit of the ID and by
    // deselecting the UPI option.
    public boolean isUPIVerify = false;


    @SuppressLint("NotifyDataSetChanged")
    private void setPaytmPay(final PaymentGatewayResponse login, final PaymentGatewayResponse.PaymentsGateway res) {
        payCurrentGateway = res;
        this.paymentFetchDataActivityLLPaytm.setVisibility(View.VISIBLE);
        this.paymentFetchDataActivityRBYourUPI.setVisibility(View.VISIBLE);
        if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("0")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
        } else if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("1")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.VISIBLE);
        } else if (res.getIntegrationType() != null && res.getIntegrationType().equalsIgnoreCase("2")) {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);
        } else {
            this.paymentFetchDataActivityLLPaytmFull.setVisibility(View.GONE);
            this.paymentFetchDataActivityLLUPI.setVisibility(View.GONE);

        }

        // The UPI ID entry stays hidden until the "Your UPI" option is picked.
        linCustomViewUpi.setVisibility(View.GONE);


        this.paymentFetchDataActivityRBPaytmPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, this.paymentFetchDataActivityIVPaytmImage, res.getPaymentGetwayLogo());
        if (res.getRemark() != null && res.getRemark().length() > 0) {
            this.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(res.getRemark());
        } else {
            this.paymentFetchDataActivityIVPaytmDescription.setVisibility(View.GONE);
        }

        if (res.getPaymentRemark() != null && res.getPaymentRemark().length() > 0) {
            this.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.VISIBLE);
            this.paymentFetchDataActivityIVPaytmRemark.setTextWithMarquee(res.getPaymentRemark());
        } else {
            this.paymentFetchDataActivityIVPaytmRemark.setVisibility(View.GONE);
        }

        if (res.getRemark() != null && res.getRemark().trim().length() > 0) {
            this.paymentFetchDataActivityTVUPIRemark.setText(res.getRemark());
            this.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE);
        } else {
            this.paymentFetchDataActivityTVUPIRemark.setVisibility(View.GONE);
        }
        bottomDialogAsChooserCustom(res.getMerchantId(), res.getMerchantKey(), login.getWallet_balance_used(), login, res);


        // Acts as a toggle. Tapping while payWith is 7 deselects every option, clears the typed ID
        // and its verification state, and hides the Pay button.
        this.paymentFetchDataActivityRBYourUPI.setOnClickListener(v -> {
            if (payWith == 7) {
                payWith = 0;
                linCustomViewUpi.setVisibility(View.GONE);
                paymentFetchDataActivityRBYourUPI.setChecked(false);
                paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBCCAvenue.setChecked(false);
                paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                isUPIVerify = false;
                etUPIId.getText().clear();
                tvVerifyUpi.setText("Verify");
                linCustomViewUpi.setVisibility(View.GONE);
                ivVerified.setVisibility(View.GONE);
                paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                tvVerifyUpi.setVisibility(View.VISIBLE);
                tvVerifyUpi.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            } else {
                // Every other gateway radio is unchecked by hand so only the UPI ID option shows
                // as chosen.
                payWith = 7;
                payCurrentGateway = res;
                linCustomViewUpi.setVisibility(View.VISIBLE);
                paymentFetchDataActivityRBPaytmPayType.setChecked(false);
                paymentFetchDataActivityRBYourUPI.setChecked(true);
                paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
                paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
                paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
                paymentFetchDataActivityRBCCAvenue.setChecked(false);
                paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
                paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
                paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
                paymentFetchDataActivityFBPay.setText("Pay With UPI ID");

            }

        });

        tvVerifyUpi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Only a non-empty ID that passes Tools.checkUPI goes further. Anything else puts
                // an error on the field and sends no request.
                if (etUPIId.getText().length() > 0 && Tools.checkUPI(etUPIId.getText().toString().trim())) {
                    // The payload amount is set from the response before either request, so both
                    // paths use this transaction's amount.
                    paymentPayload.setPaymentTransactionsAmount(login.getTransactionAmount());


                    payCurrentGateway = res;
                    // an already verified UPI ID goes straight to the token request
                    if (isUPIVerify) {
                        callGetUpiToken(paymentPayload.getOrderId(), new UpiOptionsModel(null, "", null), login, res.getMerchantId(), res.getMerchantKey(), false);
                    } else {
                        callVerifyUpi(etUPIId.getText().toString().trim(), res.getMerchantId(), res.getMerchantKey(), paymentPayload.getOrderId(), login.getTransactionAmount());
                    }

                } else {
                    etUPIId.setError("Invalid UPI ID!");
                }
            }
        });

        etUPIId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit makes the earlier verification void, so Verify is offered again.
                isUPIVerify = false;
                tvVerifyUpi.setText("Verify");
                ivVerified.setVisibility(View.GONE);
                // The Pay button is hidden only while the UPI ID option is selected, so another
                // gateway's Pay button is left alone.
                if (payWith == 7) {
                    paymentFetchDataActivityFBPay.setVisibility(View.GONE);
                }
                ivVerified.setVisibility(View.GONE);
                tvVerifyUpi.setVisibility(View.VISIBLE);
                tvVerifyUpi.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Choosing full Paytm sets payWith to 1 and unchecks the UPI ID option.
        this.paymentFetchDataActivityLLPaytmFull.setOnClickListener(view -> {
            payWith = 1;
            paymentFetchDataActivityRBPaytmPayType.setChecked(true);
            paymentFetchDataActivityRBYourUPI.setChecked(false);


            setUpPaytm(res);

        });
    }


    // The row and its radio button both call setUpPhonePe, so tapping either one selects PhonePe.
    private void setPhonePay(final PaymentGatewayResponse.PaymentsGateway res) {
        paymentFetchDataActivityLLPhonePay.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBPhonePayPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVPhonePayImage, res.getPaymentGetwayLogo());
        paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(res.getRemark());
        paymentFetchDataActivityLLPhonePay.setOnClickListener(v -> setUpPhonePe(res));
        paymentFetchDataActivityRBPhonePayPayType.setOnClickListener(v -> setUpPhonePe(res));
    }


    @SuppressLint("NotifyDataSetChanged")
    private void setRazorPay(final PaymentGatewayResponse.PaymentsGateway res) {
        this.paymentFetchDataActivityLLRazorPay.setVisibility(View.VISIBLE);
        this.paymentFetchDataActivityRBRazorPayPayType.setText("Pay With " + res.getPaymentGetwayName());
        Tools.displayImage(this, this.paymentFetchDataActivityIVRazorPayImage, res.getPaymentGetwayLogo());
        this.paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(res.getRemark());
        this.paymentFetchDataActivityLLRazorPay.setOnClickListener(view -> setUpRazorPay(res));
        this.paymentFetchDataActivityRBRazorPayPayType.setOnClickListener(view -> setUpRazorPay(res));
    }


    // Picks the setup method by a case-insensitive match of the gateway name at index x. A name
    // that matches none of these leaves nothing shown. x must be a valid index and the name must
    // not be null, or get or equalsIgnoreCase throws.
    final void setUpViewPayment(PaymentGatewayResponse response, int x) {
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Payumoney")) {
            setPayUMoney(response.getPaymentsGateways().get(x));
        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Razorpay")) {
            setRazorPay(response.getPaymentsGateways().get(x));
        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Flutterwave")) {
            setFlutterWavePay(response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("Paytm")) {
            setPaytmPay(response, response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("CCAvenue")) {
            setCCAvuenue(response.getPaymentsGateways().get(x));

        }
        if (response.getPaymentsGateways().get(x).getPaymentGetwayName().equalsIgnoreCase("PhonePe")) {
            setPhonePay(response.getPaymentsGateways().get(x));

        }


    }


    // payWith values set here are 0 for nothing selected, 1 for full Paytm and 7 for a UPI ID the
    // user types in.
    public int payWith = 0;
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    // Order ID reported as failed when the approval countdown runs out. It is empty until
    // assigned.
    public String ord_id = "";


    // Signs text with SHA256withRSA and returns the signature as Base64. The key must be a Base64
    // PKCS#8 RSA private key with no PEM header lines or line breaks, because the basic
    // java.util.Base64 decoder rejects those characters. A malformed key throws. java.util.Base64
    // is why API 26 is required.
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String signSHA256RSA(final String text, final String privateKeyString) throws Exception {
        final KeyFactory rsaKeyFactory = KeyFactory.getInstance("RSA");
        final Signature signature = Signature.getInstance("SHA256withRSA");

        final byte[] keyBytes = Base64.getDecoder().decode(privateKeyString);

        final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        final PrivateKey privateKey = rsaKeyFactory.generatePrivate(keySpec);
        signature.initSign(privateKey);

        signature.update(text.getBytes(StandardCharsets.UTF_8));
        final byte[] signedBytes = signature.sign();
        return Base64.getEncoder().encodeToString(signedBytes);
    }


    CountDownTimer countDownTimer;

    final void startCountDownTimer() {
        tvProcessUPICountDownTitlel.setText(preferenceManager.getJSONKeyStringObject("approve_payment_within"));
        // five minutes to approve the UPI payment, ticking every second
        countDownTimer = new CountDownTimer(300_000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Shows remaining time as mm:ss. For example, 299,500 ms gives 4 minutes and 299 %
                // 60 = 59 seconds, so it shows "04:59".
                String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                tvProcessUPICountDown.setText(timeLeftFormatted);

            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Ticks stop before zero, so the final "00:00" is written here. Running out of
                // time reports the UPI transaction for ord_id as failed.
                tvProcessUPICountDown.setText("00:00");
                transactionDetail(ord_id, "UPI", true, "failed");
            }
        };
        // Each call builds and starts a new timer and stores it in countDownTimer.
        countDownTimer.start();


    }


}
