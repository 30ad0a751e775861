/*
 * Shows a balance sheet's records as RecyclerView rows, one income row per record. The adapter
 * keeps the caller's list as given. It reads the currency prefix from PreferenceManager on every
 * bind, so a changed currency shows on any row bound after the change. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill its three texts. The holder
 * finds those text views once, when it is created, so binding does no view lookups.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BalanceSheetRecodeResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/** The income (or expense) records of one balance sheet month: title, date and amount. */
public class TranscationAdapter extends RecyclerView.Adapter<TranscationAdapter.TransactionHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so the caller must notify the adapter
     * after changing this list.
     */
    private final List<BalanceSheetRecodeResponse.Recode> list;
    private final PreferenceManager preferenceManager;

    public TranscationAdapter(Context context, List<BalanceSheetRecodeResponse.Recode> list) {
        this.list = list;
        preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balancesheet_income, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {
        BalanceSheetRecodeResponse.Recode recode = list.get(position);
        holder.tvTitle.setText(recode.getIncomeTitle());
        holder.tvDate.setText(recode.getIncomeDate());
        // Currency string, one space, then the formatted amount; with a stored currency of "$" the
        // cell reads "$ " followed by whatever Tools.getFormattedAmount returns.
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.getFormattedAmount(recode.getIncomeAmount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TransactionHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDate;
        final TextView tvAmount;

        TransactionHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemIncomeTvTitle);
            tvDate = itemView.findViewById(R.id.itemIncomeTvDate);
            tvAmount = itemView.findViewById(R.id.itemIncomeTvAmount);
        }
    }
}
