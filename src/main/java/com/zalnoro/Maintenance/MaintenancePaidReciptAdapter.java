/*
 * Binds each Receipt to an item_maintenance_receipt row: date and mode as given, amount prefixed
 * with the stored currency. The list is kept by reference, so changes show after a notify call.
 */
package com.zalnoro.Maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MaintenanceDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/** The payments received against a maintenance bill: date, amount and mode. */
public class MaintenancePaidReciptAdapter extends RecyclerView.Adapter<MaintenancePaidReciptAdapter.ReceiptHolder> {

    private final List<MaintenanceDetailsResponse.Receipt> list;
    private final PreferenceManager preferenceManager;

    public MaintenancePaidReciptAdapter(Context context, List<MaintenanceDetailsResponse.Receipt> list) {
        this.list = list;
        // Created once here, not per bind; the currency is still read on every bind, so a changed
        // setting shows when rows are rebound.
        preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public ReceiptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiptHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance_receipt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptHolder holder, int position) {
        MaintenanceDetailsResponse.Receipt receipt = list.get(position);
        holder.tvDate.setText(receipt.getPaymentDate());
        // Example: stored currency "USD" and payment amount "250.00" show as "USD 250.00"; the
        // amount string is not formatted.
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + receipt.getPaymentAmount());
        holder.tvMode.setText(receipt.getPaymentMode());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    static class ReceiptHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvAmount;
        final TextView tvMode;

        /**
         * The three ids must exist in item_maintenance_receipt, or the setText calls in
         * onBindViewHolder fail on null.
         */
        ReceiptHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.itemReceiptTvDate);
            tvAmount = itemView.findViewById(R.id.itemReceiptTvAmount);
            tvMode = itemView.findViewById(R.id.itemReceiptTvMode);
        }
    }
}
