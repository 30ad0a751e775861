/*
 * Binds passbook entries to rows, putting the formatted amount in one of two columns by amount
 * type and reporting row taps to a Click callback set through setUpInterface. The adapter reads
 * the caller's list by reference, so the caller must notify the adapter after changing that list.
 */
package com.zalnoro.finBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.KhataTransactionResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * The passbook of one khata customer: each entry's date and remark, with its amount in the credit
 * column (amount_type "0", credit given) or the debit column ("1", payment accepted).
 */
public class KhatabBookTransectionAdapter extends RecyclerView.Adapter<KhatabBookTransectionAdapter.TransactionHolder> {

    /**
     * Receives the entry of the tapped row.
     */
    public interface Click {
        void click(KhataTransactionResponse.Tansaction tansaction);
    }

    private final List<KhataTransactionResponse.Tansaction> list;
    private final PreferenceManager preferenceManager;
    /**
     * Null until setUpInterface is called; taps before that are ignored.
     */
    private Click click;

    public KhatabBookTransectionAdapter(Context context, List<KhataTransactionResponse.Tansaction> list) {
        this.list = list;
        preferenceManager = new PreferenceManager(context);
    }

    public void setUpInterface(Click click) {
        this.click = click;
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_khata_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {
        KhataTransactionResponse.Tansaction tansaction = list.get(position);
        holder.tvDate.setText(tansaction.getCreatedDate());
        holder.tvRemark.setText(tansaction.getRemark());
        // Currency from preferences, a space, then the amount as stored; currency "INR" and amount
        // "250" give "INR 250".
        String amount = preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + tansaction.getAmount();
        // Only "0" counts as credit; any other type, null included, goes to the debit column.
        boolean credit = "0".equals(tansaction.getAmountType());
        // Both columns are set on every bind, one of them to empty, because a recycled holder
        // still carries the text of an earlier row.
        holder.tvCredit.setText(credit ? amount : "");
        holder.tvDebit.setText(credit ? "" : amount);
        // A fresh listener on each bind captures this row's entry, so a recycled holder never
        // reports the entry it showed before.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (click != null) {
                    click.click(tansaction);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's four text views so binding does not look them up again.
     */
    static class TransactionHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvRemark;
        final TextView tvCredit;
        final TextView tvDebit;

        TransactionHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.itemKhataTvDate);
            tvRemark = itemView.findViewById(R.id.itemKhataTvRemark);
            tvCredit = itemView.findViewById(R.id.itemKhataTvCredit);
            tvDebit = itemView.findViewById(R.id.itemKhataTvDebit);
        }
    }
}
