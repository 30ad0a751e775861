package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.zalnoro.R;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressLint({"NewApi", "CheckResult", "WrongConstant", "MissingPermission"})
public class PaymentFetchDataActivity extends AppCompatActivity {

    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;

    @BindView(R.id.paymentFetchDataActivityLLPayUMoney)
    @SuppressLint({"ObsoleteSdkInt", "NewApi"})
    public LinearLayout paymentFetchDataActivityLLPayUMoney;
    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyImage)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public ImageView paymentFetchDataActivityIVPayUMoneyImage;
    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyDescription)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityIVPayUMoneyDescription;
    @BindView(R.id.paymentFetchDataActivityRBPayUMoneyPayType)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public RadioButton paymentFetchDataActivityRBPayUMoneyPayType;


    @BindView(R.id.paymentFetchDataActivityLLCCAvenue)
    public LinearLayout paymentFetchDataActivityLLCCAvenue;
    @BindView(R.id.paymentFetchDataActivityIVCCAvenue)
    public ImageView paymentFetchDataActivityIVCCAvenue;
    @BindView(R.id.paymentFetchDataActivityCCAvenueDescription)
    public FincasysTextView paymentFetchDataActivityCCAvenueDescription;
    @BindView(R.id.paymentFetchDataActivityRBCCAvenue)
    public RadioButton paymentFetchDataActivityRBCCAvenue;

    @BindView(R.id.paymentFetchDataActivityLLFlutterWave)
    public LinearLayout paymentFetchDataActivityLLFlutterWave;
    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveImage)
    public ImageView paymentFetchDataActivityIVFlutterWaveImage;
    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveDescription)
    public FincasysTextView paymentFetchDataActivityIVFlutterWaveDescription;
    @BindView(R.id.paymentFetchDataActivityRBFlutterWavePayType)
    public RadioButton paymentFetchDataActivityRBFlutterWavePayType;

    @BindView(R.id.paymentFetchDataActivityIVRazorPayDescription)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityIVRazorPayDescription;
    @BindView(R.id.paymentFetchDataActivityRBRazorPayPayType)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public RadioButton paymentFetchDataActivityRBRazorPayPayType;

    @BindView(R.id.paymentFetchDataActivityRBPaytmPayType)
    public RadioButton paymentFetchDataActivityRBPaytmPayType;
    @BindView(R.id.paymentFetchDataActivityRBPhonePayPayType)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public RadioButton paymentFetchDataActivityRBPhonePayPayType;
    @BindView(R.id.paymentFetchDataActivityRBYourUPI)
    public RadioButton paymentFetchDataActivityRBYourUPI;

    @BindView(R.id.chbUseWallet)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public CheckBox chbUseWallet;
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    public PaymentPayload paymentPayload;
    public PreferenceManager preferenceManager;

    // 0 means no gateway is chosen, and the Razorpay handlers set 2. Each click handler compares
    // against its own value to decide between selecting and deselecting.
    public int payWith = 0;


    // Toggles the Razorpay selection on or off and updates the pay button accordingly
    private void razorPayClickFirst(PaymentGatewayResponse.PaymentsGateway paymentsGateway, View view) {
        // This is assigned even when the tap deselects, so it can still hold Razorpay after
        // payWith drops to 0. Check payWith, not this field, to know whether a gateway is active.
        payCurrentGateway = paymentsGateway;
        // Tapping Razorpay while it is already chosen (payWith 2) deselects it. This lets the same
        // row or radio button act as an on/off toggle instead of a one-way choice.
        if (payWith == 2) {
            payWith = 0;
            // Every gateway radio button is unchecked by hand, so only one shows as chosen. A new
            // gateway's radio button must be added to both branches of every click handler, or it
            // can stay checked alongside another.
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            // With nothing chosen, the pay button is greyed and removed from the layout, so it
            // cannot start a payment.
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);

        } else {
            // The remark is rewritten on each selection, so the text shown matches the gateway
            // that was just tapped.
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(paymentsGateway.getRemark());
            payWith = 2;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            // The label is built from the gateway name. A gateway named "Razorpay" gives "Pay With
            // Razorpay".
            paymentFetchDataActivityFBPay.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        }
    }

    // Same toggle as razorPayClickFirst, used by the Razorpay radio button
    private void razorPayClickSecond(PaymentGatewayResponse.PaymentsGateway paymentsGateway, View view) {
        payCurrentGateway = paymentsGateway;
        // This must stay identical to the branch logic above, because the row and the radio button
        // call different handlers. If the two drift apart, the selection state depends on which
        // one was tapped.
        if (payWith == 2) {
            payWith = 0;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(paymentsGateway.getRemark());
            payWith = 2;
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        }
    }

    // Reports success to the caller with an empty result intent, then closes. paymentPayload and
    // its payment-for type must be non-null here, or equalsIgnoreCase throws before finish runs.
    private void finishUpiPaymentWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        // Facility payments also flip FacilityConnector's state to true, so the facility screen
        // can react. Other payment types skip this.
        if (paymentPayload.getPaymentTypeFor().equalsIgnoreCase(VariableBag.PAYMENTFORTYPE_FACILITY)) {
            FacilityConnector.getInstance().changeState(true);
        }
        finish();
    }

    // fileUri is used as a plain filesystem path, not a content URI. The part's file name is its
    // last segment, so "/storage/x/receipt.jpg" gives "receipt.jpg".
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        // The body is labelled multipart/form-data whatever the file's real type. The file is not
        // checked here, so a missing path only surfaces when the request body is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setPayUMoney(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        paymentFetchDataActivityLLPayUMoney.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBPayUMoneyPayType.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVPayUMoneyImage, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLPayUMoney.setOnClickListener(view -> payUMoneyClickFirst(paymentsGateway, view));
        paymentFetchDataActivityRBPayUMoneyPayType.setOnClickListener(v -> payUMoneyClickSecond(paymentsGateway, v));
    }
    @BindView(R.id.paymentFetchDataActivityTVPaymentForView)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityTVPaymentForView;

    @BindView(R.id.paymentFetchDataActivityTVPaymentSummary)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityTVPaymentSummary;

    @BindView(R.id.paymentFetchDataActivityTVPaymentAmountView)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityTVPaymentAmountView;


    @BindView(R.id.paymentFetchDataActivityTVWalletAmountAppliedView)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView;

    @BindView(R.id.paymentFetchDataActivityTVPayableAmountView)
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public FincasysTextView paymentFetchDataActivityTVPayableAmountView;

    private void setData() {
        // Every label text is read from stored JSON by key, so the keys must match exactly. For
        // example, "payment_Summary" has a capital S.
        paymentFetchDataActivityTVPaymentForView.setText(preferenceManager.getJSONKeyStringObject("payment_for"));
        chbUseWallet.setText(preferenceManager.getJSONKeyStringObject("use_wallet_balance"));
        paymentFetchDataActivityTVPaymentSummary.setText(preferenceManager.getJSONKeyStringObject("payment_Summary"));
        paymentFetchDataActivityTVPaymentAmountView.setText(preferenceManager.getJSONKeyStringObject("payment_amount"));
        paymentFetchDataActivityTVWalletAmountAppliedView.setText(preferenceManager.getJSONKeyStringObject("wallet_amount_applied"));
        paymentFetchDataActivityTVPayableAmountView.setText(preferenceManager.getJSONKeyStringObject("payable_amount"));
    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setFlutterWavePay(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        // Same wiring as setPayUMoney, but for the FlutterWave row. The gateway object is captured
        // by both listeners, so a later call with another gateway replaces them.
        paymentFetchDataActivityLLFlutterWave.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBFlutterWavePayType.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVFlutterWaveImage, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLFlutterWave.setOnClickListener(view -> flutterWaveClickFirst(paymentsGateway, view));
        paymentFetchDataActivityRBFlutterWavePayType.setOnClickListener(view -> flutterWaveClickSecond(paymentsGateway, view));
    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    private void setCCAvuenue(PaymentGatewayResponse.PaymentsGateway paymentsGateway) {
        // Same wiring as setPayUMoney, but for the CCAvenue row. Until this runs, the row keeps
        // its layout visibility and has no click handlers.
        paymentFetchDataActivityLLCCAvenue.setVisibility(View.VISIBLE);
        paymentFetchDataActivityRBCCAvenue.setText("Pay With " + paymentsGateway.getPaymentGetwayName());
        Tools.displayImage(this, paymentFetchDataActivityIVCCAvenue, paymentsGateway.getPaymentGetwayLogo());
        paymentFetchDataActivityCCAvenueDescription.setTextWithMarquee(paymentsGateway.getRemark());
        paymentFetchDataActivityLLCCAvenue.setOnClickListener(view -> ccAvuenueClickFirst(paymentsGateway, view));
        paymentFetchDataActivityRBCCAvenue.setOnClickListener(view -> ccAvuenueClickSecond(paymentsGateway, view));

    }
}
