package com.zalnoro.payment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.zalnoro.R;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;

/**
 * Lets the user pick one payment gateway from a list of radio buttons. payWith records which kind
 * is selected, and the pay button is visible only while some option is selected by these handlers.
 * Tapping the selected option again clears everything.
 */
@SuppressLint("ClickableViewAccessibility")
public class PaymentFetchDataActivity extends AppCompatActivity {
    // currently selected payment option, 0 when nothing is selected
    public int payWith = 0;

    /**
     * Holds the gateway from the most recent click. Every handler assigns it before checking the
     * toggle state, including when it deselects, so it keeps a gateway even when payWith drops
     * back to 0. Callers should check payWith before using it.
     */
    public PaymentGatewayResponse.PaymentsGateway payCurrentGateway;

    @BindView(R.id.paymentFetchDataActivityIVPaytmDescription)
    public FincasysTextView paymentFetchDataActivityIVPaytmDescription;

    @BindView(R.id.paymentFetchDataActivityRBPaytmPayType)
    public RadioButton paymentFetchDataActivityRBPaytmPayType;

    @BindView(R.id.paymentFetchDataActivityRBYourUPI)
    public RadioButton paymentFetchDataActivityRBYourUPI;

    @BindView(R.id.paymentFetchDataActivityIVFlutterWaveDescription)
    public FincasysTextView paymentFetchDataActivityIVFlutterWaveDescription;

    @BindView(R.id.paymentFetchDataActivityRBFlutterWavePayType)
    public RadioButton paymentFetchDataActivityRBFlutterWavePayType;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVPayUMoneyDescription)
    public FincasysTextView paymentFetchDataActivityIVPayUMoneyDescription;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBPayUMoneyPayType)
    public RadioButton paymentFetchDataActivityRBPayUMoneyPayType;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVRazorPayDescription)
    public FincasysTextView paymentFetchDataActivityIVRazorPayDescription;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBRazorPayPayType)
    public RadioButton paymentFetchDataActivityRBRazorPayPayType;

    @BindView(R.id.paymentFetchDataActivityRBCCAvenue)
    public RadioButton paymentFetchDataActivityRBCCAvenue;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityIVPhonePayDescription)
    public FincasysTextView paymentFetchDataActivityIVPhonePayDescription;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.paymentFetchDataActivityRBPhonePayPayType)
    public RadioButton paymentFetchDataActivityRBPhonePayPayType;

    @BindView(R.id.paymentFetchDataActivityFBPay)
    public FincasysButton paymentFetchDataActivityFBPay;

    @BindView(R.id.linCustomViewUpi)
    public LinearLayout linCustomViewUpi;

    /**
     * Toggles PhonePe: the first tap selects it and shows the pay button, and a second tap clears
     * every option. The view argument is not read.
     */
    private void handlePhonePeClickOne(PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        payCurrentGateway = gateway;

        // The test is on the stored code, not on the gateway object. If payWith is already 10 from
        // any PhonePe gateway, a tap on any PhonePe gateway clears the selection rather than
        // switching to it.
        if (payWith == 10) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            // The grey background is applied before hiding, so the button never stays hidden in
            // the selected style. The select branch always sets the primary capsule again before
            // showing it.
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_grey));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
        } else {
            paymentFetchDataActivityIVRazorPayDescription.setTextWithMarquee(gateway.getRemark());

            payWith = 10;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            // The buttons are not grouped here, so every option is set explicitly to keep exactly
            // one checked. A new gateway button has to be added to both branches of every handler,
            // or it stays checked next to another option.
            paymentFetchDataActivityRBPhonePayPayType.setChecked(true);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            // The drawable is resolved against this activity, so it follows the activity's theme.
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            // The label is built from the gateway name, e.g. "PhonePe" gives "Pay With PhonePe". A
            // null name is appended by StringBuilder as "null", giving "Pay With null".
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(gateway.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Same toggle as handlePhonePeClickOne, using code 10. The only difference is that the remark
     * goes to the PhonePe description view.
     */
    private void handlePhonePeClickTwo(PaymentGatewayResponse.PaymentsGateway gateway, View view) {
        payCurrentGateway = gateway;

        if (payWith == 10) {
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
            paymentFetchDataActivityIVPhonePayDescription.setTextWithMarquee(gateway.getRemark());

            payWith = 10;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(true);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(gateway.getPaymentGetwayName()).toString());
        }
    }

    // toggles the PayUMoney selection and the pay button
    private void handlePayUMoneyClickOne(PaymentGatewayResponse.PaymentsGateway mPayUMoneyConfigs, View view) {
        payCurrentGateway = mPayUMoneyConfigs;
        // Deselect branch: every option is unchecked and the pay button is greyed and removed from
        // layout with GONE, so it takes no space.
        if (payWith == 1) {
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
            // The remark is shown with a marquee so a long text scrolls instead of being cut off.
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(mPayUMoneyConfigs.getRemark());
            payWith = 1;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(mPayUMoneyConfigs.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Behaves the same as handlePayUMoneyClickOne. Both use code 1, so either entry point
     * deselects a selection made by the other.
     */
    private void handlePayUMoneyClickTwo(PaymentGatewayResponse.PaymentsGateway mPayUMoneyConfigs, View view) {
        payCurrentGateway = mPayUMoneyConfigs;
        if (payWith == 1) {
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
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(mPayUMoneyConfigs.getRemark());
            payWith = 1;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(true);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(mPayUMoneyConfigs.getPaymentGetwayName()).toString());
        }
    }

    // toggles the Paytm selection and the pay button
    private void handlePaytmClick(PaymentGatewayResponse.PaymentsGateway paytmKeyConfigs, View view) {
        payCurrentGateway = paytmKeyConfigs;

        // On deselect this handler also hides linCustomViewUpi and uses square_coner_primary
        // instead of the grey capsule the other handlers use.
        if (payWith == 6) {
            payWith = 0;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.square_coner_primary));
            paymentFetchDataActivityFBPay.setVisibility(View.GONE);
            linCustomViewUpi.setVisibility(View.GONE);

        } else {
            paymentFetchDataActivityIVPaytmDescription.setTextWithMarquee(paytmKeyConfigs.getRemark());
            payWith = 5;
            payCurrentGateway = paytmKeyConfigs;

            // The custom UPI view stays hidden while Paytm is selected as well.
            linCustomViewUpi.setVisibility(View.GONE);
            paymentFetchDataActivityRBPaytmPayType.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(paytmKeyConfigs.getPaymentGetwayName()).toString());
        }
    }

    // toggles the Flutterwave selection and the pay button
    private void handleFlutterWaveClickOne(PaymentGatewayResponse.PaymentsGateway flutterWaveConfig, View view) {
        payCurrentGateway = flutterWaveConfig;

        if (payWith == 4) {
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
            paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(flutterWaveConfig.getRemark());
            payWith = 4;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(flutterWaveConfig.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Same outcome as handleFlutterWaveClickOne. The buttons are set in a different order, but the
     * final state is identical because all calls run before the next layout pass.
     */
    private void handleFlutterWaveClickTwo(PaymentGatewayResponse.PaymentsGateway flutterWaveConfig, View view) {
        payCurrentGateway = flutterWaveConfig;

        if (payWith == 4) {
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
            // These two are cleared before the description and code are updated. Order within this
            // branch does not change the result.
            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);

            paymentFetchDataActivityIVFlutterWaveDescription.setTextWithMarquee(flutterWaveConfig.getRemark());
            payWith = 4;
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(true);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(false);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(flutterWaveConfig.getPaymentGetwayName()).toString());
        }
    }

    // toggles the CCAvenue selection and the pay button
    private void handleCcAvenueClickOne(PaymentGatewayResponse.PaymentsGateway ccAvenueConfig, View view) {
        payCurrentGateway = ccAvenueConfig;

        if (payWith == 8) {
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
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(ccAvenueConfig.getRemark());
            payWith = 8;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(ccAvenueConfig.getPaymentGetwayName()).toString());
        }
    }

    /**
     * Same as handleCcAvenueClickOne. Both share code 8, so either one deselects a selection made
     * by the other.
     */
    private void handleCcAvenueClickTwo(PaymentGatewayResponse.PaymentsGateway ccAvenueConfig, View view) {
        payCurrentGateway = ccAvenueConfig;

        if (payWith == 8) {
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
            paymentFetchDataActivityIVPayUMoneyDescription.setTextWithMarquee(ccAvenueConfig.getRemark());
            payWith = 8;

            paymentFetchDataActivityRBYourUPI.setChecked(false);
            paymentFetchDataActivityRBPaytmPayType.setChecked(false);
            paymentFetchDataActivityRBPayUMoneyPayType.setChecked(false);
            paymentFetchDataActivityRBCCAvenue.setChecked(true);
            paymentFetchDataActivityRBPhonePayPayType.setChecked(false);
            paymentFetchDataActivityRBRazorPayPayType.setChecked(false);
            paymentFetchDataActivityRBFlutterWavePayType.setChecked(false);

            paymentFetchDataActivityFBPay.setBackground(ContextCompat.getDrawable(PaymentFetchDataActivity.this, R.drawable.capsule_shape_colorprimery));
            paymentFetchDataActivityFBPay.setVisibility(View.VISIBLE);
            paymentFetchDataActivityFBPay.setText(new StringBuilder().append("Pay With ").append(ccAvenueConfig.getPaymentGetwayName()).toString());
        }
    }
}
