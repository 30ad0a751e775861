package com.zalnoro.finBook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.KhataCustomerListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

/**
 * Sends a khata customer an SMS: a reminder of the due amount (from the passbook's call button)
 * or a payment request. The text starts as the backend's reminder message and can be edited.
 */
public class PaymentReminderDialogFragment extends DialogFragment {

    private final KhataCustomerListResponse.Customer customer;
    private final String dueAmount;
    private final String message;
    private final boolean isReminder;

    public PaymentReminderDialogFragment(KhataCustomerListResponse.Customer customer, String dueAmount, String message, boolean isReminder) {
        this.customer = customer;
        this.dueAmount = dueAmount;
        this.message = message;
        this.isReminder = isReminder;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_reminder, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        ((TextView) view.findViewById(R.id.paymentReminderTvTitle)).setText(preferenceManager.getJSONKeyStringObject(isReminder ? "payment_reminder" : "payment_request"));
        ((TextView) view.findViewById(R.id.paymentReminderTvAmount)).setText(dueAmount == null ? "" : preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + dueAmount);
        EditText etMessage = view.findViewById(R.id.paymentReminderEtMessage);
        etMessage.setText(message);
        Button btnSend = view.findViewById(R.id.paymentReminderBtnSend);
        btnSend.setText(preferenceManager.getJSONKeyStringObject("send"));
        btnSend.setOnClickListener(v -> {
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customer.getCustomerMobile()));
            sms.putExtra("sms_body", etMessage.getText().toString());
            startActivity(sms);
            dismiss();
        });
        return view;
    }
}
