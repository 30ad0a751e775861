/*
 * Builds a DialogFragment whose state lives only in its arguments Bundle, so the system can
 * rebuild it through the empty constructor. onCreateView restores the customer, due amount,
 * message and reminder flag from those arguments and fills the title, amount and editable message.
 * The send button hands the edited text to an SMS app addressed to the customer's mobile and
 * closes the dialog.
 */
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

    /**
     * Filled from the arguments in onCreateView, never by the constructors, so both construction
     * paths end in the same state.
     */
    private KhataCustomerListResponse.Customer customer;
    private String dueAmount;
    private String message;
    private boolean isReminder;

    /**
     * Used by the system when it recreates the dialog; what it shows comes back from the arguments.
     */
    public PaymentReminderDialogFragment() {
    }

    /**
     * Only the arguments are written here; the fields stay unset until onCreateView runs.
     */
    public PaymentReminderDialogFragment(KhataCustomerListResponse.Customer customer, String dueAmount, String message, boolean isReminder) {
        Bundle args = new Bundle();
        args.putSerializable("customer", customer);
        args.putString("dueAmount", dueAmount);
        args.putString("message", message);
        args.putBoolean("isReminder", isReminder);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so an instance made with the empty
        // constructor and never given arguments fails here.
        Bundle args = requireArguments();
        customer = (KhataCustomerListResponse.Customer) args.getSerializable("customer");
        dueAmount = args.getString("dueAmount");
        message = args.getString("message");
        isReminder = args.getBoolean("isReminder");
        View view = inflater.inflate(R.layout.dialog_payment_reminder, container, false);
        // isReminder picks the title key; a null dueAmount leaves the amount line blank, otherwise
        // it reads currency, a space and the amount.
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        ((TextView) view.findViewById(R.id.paymentReminderTvTitle)).setText(preferenceManager.getJSONKeyStringObject(isReminder ? "payment_reminder" : "payment_request"));
        ((TextView) view.findViewById(R.id.paymentReminderTvAmount)).setText(dueAmount == null ? "" : preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + dueAmount);
        EditText etMessage = view.findViewById(R.id.paymentReminderEtMessage);
        etMessage.setText(message);
        Button btnSend = view.findViewById(R.id.paymentReminderBtnSend);
        btnSend.setText(preferenceManager.getJSONKeyStringObject("send"));
        btnSend.setOnClickListener(v -> {
            // ACTION_SENDTO with an smsto: URI targets messaging apps, and the edited text goes in
            // the sms_body extra; the dialog closes as soon as the app is started, whether or not
            // the SMS is actually sent.
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customer.getCustomerMobile()));
            sms.putExtra("sms_body", etMessage.getText().toString());
            startActivity(sms);
            dismiss();
        });
        return view;
    }
}
