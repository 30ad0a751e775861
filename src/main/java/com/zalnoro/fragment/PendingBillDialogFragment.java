package com.zalnoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BillResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

/**
 * Tells the member that a payment report for this bill is waiting for the committee's approval
 * (the bills list opens it for such a bill); the report can be cancelled from the bill's invoice.
 */
public class PendingBillDialogFragment extends DialogFragment {

    private final BillResponse.Bill bill;

    public PendingBillDialogFragment(BillResponse.Bill bill) {
        this.bill = bill;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pending_bill, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        ((TextView) view.findViewById(R.id.pendingBillTvTitle)).setText(bill.getBillName());
        ((TextView) view.findViewById(R.id.pendingBillTvAmount)).setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + bill.getBill_amount_view());
        ((TextView) view.findViewById(R.id.pendingBillTvMessage)).setText(preferenceManager.getJSONKeyStringObject("payment_request_pending"));
        Button btnOk = view.findViewById(R.id.pendingBillBtnOk);
        btnOk.setText(preferenceManager.getJSONKeyStringObject("ok"));
        btnOk.setOnClickListener(v -> dismiss());
        return view;
    }
}
