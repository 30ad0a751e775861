package com.zalnoro.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysTextView;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

/**
 * The receipt a gateway screen shows once a payment ended: what was paid for, the amount, the
 * transaction (or order) id, the gateway and whether it went through ("success"; anything else is
 * a failure). Closing it, by its button or by back, tells the gateway screen through
 * {@link CancelFragmentDialog#onCancel()}, which then finishes with its result.
 */
public class PaymentInfoFragment extends DialogFragment {

    /** Told when the receipt is closed. */
    public interface CancelFragmentDialog {
        void onCancel();
    }

    private final PaymentPayload paymentPayload;
    private final String amount;
    private final String transactionId;
    private final String gatewayLogo;
    private final String status;
    private final String gatewayName;
    private final CommonResponse commonResponse;
    private CancelFragmentDialog cancelFragmentDialog;

    /**
     * Used by the system when it recreates the receipt. The payment and the listener are lost then,
     * and the screen that showed it starts over (a gateway screen pays again and shows that
     * payment's receipt), so this one closes in onCreate.
     */
    public PaymentInfoFragment() {
        this(null, null, null, null, null, null, null);
    }

    public PaymentInfoFragment(PaymentPayload paymentPayload, String amount, String transactionId, String gatewayLogo,
                               String status, String gatewayName, CommonResponse commonResponse) {
        this.paymentPayload = paymentPayload;
        this.amount = amount;
        this.transactionId = transactionId;
        this.gatewayLogo = gatewayLogo;
        this.status = status;
        this.gatewayName = gatewayName;
        this.commonResponse = commonResponse;
    }

    public void setUp(CancelFragmentDialog cancelFragmentDialog) {
        this.cancelFragmentDialog = cancelFragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        // A receipt that the system restored has lost its payment and listener: it closes instead
        // of showing next to the one the gateway screen opens again.
        if (paymentPayload == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        boolean success = "success".equalsIgnoreCase(status);

        Tools.displayImage(requireContext(), (ImageView) view.findViewById(R.id.paymentInfoIvGateway), gatewayLogo);
        FincasysTextView tvStatus = view.findViewById(R.id.paymentInfoTvStatus);
        tvStatus.setText(preferenceManager.getJSONKeyStringObject(success ? "payment_successful" : "payment_failed"));
        ((ImageView) view.findViewById(R.id.paymentInfoIvStatus)).setImageResource(success ? R.drawable.ic_confirm : R.drawable.ic_failed);
        ((FincasysTextView) view.findViewById(R.id.paymentInfoTvAmount)).setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amount);
        ((FincasysTextView) view.findViewById(R.id.paymentInfoTvFor)).setText(paymentPayload.getPaymentFor()
                + (paymentPayload.getPaymentForName() != null ? " - " + paymentPayload.getPaymentForName() : ""));
        ((FincasysTextView) view.findViewById(R.id.paymentInfoTvTransactionId)).setText(preferenceManager.getJSONKeyStringObject("transaction_id") + ": " + transactionId);
        ((FincasysTextView) view.findViewById(R.id.paymentInfoTvGateway)).setText(gatewayName);
        FincasysTextView tvMessage = view.findViewById(R.id.paymentInfoTvMessage);
        if (commonResponse != null && commonResponse.getMessage() != null) {
            tvMessage.setText(commonResponse.getMessage());
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        FincasysButton btnDone = view.findViewById(R.id.paymentInfoBtnDone);
        btnDone.setText(preferenceManager.getJSONKeyStringObject("done"));
        btnDone.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (cancelFragmentDialog != null) {
            cancelFragmentDialog.onCancel();
        }
    }
}
