package com.zalnoro.payment.razorPay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoro.R;
import com.zalnoro.facility.FacilityConnector;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.PaymentGatewayResponse;
import com.zalnoro.payment.PaymentInfoFragment;
import com.zalnoro.payment.PaymentPayload;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

/**
 * The page a Razorpay payment ends on once the backend recorded it: the receipt
 * (PaymentInfoFragment) over a plain page. Closing the receipt closes the page, after telling an
 * open facility screen or the dashboard to refresh, as the gateway screens do.
 */
public class PaymentPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        PaymentPayload paymentPayload = (PaymentPayload) getIntent().getSerializableExtra("paymentPayload");
        PaymentGatewayResponse.PaymentsGateway gateway = (PaymentGatewayResponse.PaymentsGateway) getIntent().getSerializableExtra("payCurrentGateway");
        CommonResponse response = new Gson().fromJson(getIntent().getStringExtra("response"), CommonResponse.class);
        if (savedInstanceState != null) {
            return;
        }
        String amount = paymentPayload.isUseWalletBalance() ? gateway.getTransactionAmountUsingWallet() : gateway.getTransactionAmount();
        PaymentInfoFragment receipt = new PaymentInfoFragment(paymentPayload, amount, response.getTransection_id(),
                gateway.getPaymentGetwayLogo(), "success", gateway.getPaymentGetwayName(), response);
        receipt.show(getSupportFragmentManager(), "payInfo");
        receipt.setUp(() -> {
            if (VariableBag.PAYMENTFORTYPE_FACILITY.equalsIgnoreCase(paymentPayload.getPaymentTypeFor())) {
                FacilityConnector.getInstance().changeState(true);
                if (Delegate.facilityDetails != null && !Delegate.facilityDetails.isDestroyed()) {
                    Delegate.facilityDetails.finish();
                }
            }
            if (VariableBag.PAYMENTFORTYPE_PACAKGE_PLAN.equalsIgnoreCase(paymentPayload.getPaymentTypeFor())
                    && Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                Delegate.dashBoardActivity.getMyUnits(true);
            }
            finish();
        });
    }
}
