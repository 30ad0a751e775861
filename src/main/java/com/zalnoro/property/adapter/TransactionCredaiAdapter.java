/*
 * Lists a builder's point transactions in item_credai_transaction rows: title, date and points
 * with a sign. The sign comes from the transaction type. The caller swaps the list through
 * updateData, which redraws all rows.
 */
package com.zalnoro.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.response.PropertyPointsResponse;

import java.util.List;

/**
 * Point transactions of a builder: what earned or spent points, how many ("+" credit, "-" debit)
 * and when.
 */
public class TransactionCredaiAdapter extends RecyclerView.Adapter<TransactionCredaiAdapter.TransactionHolder> {
    /**
     * Replaced wholesale by updateData; never copied or edited in place.
     */
    private List<PropertyPointsResponse.Transaction> transactionList;

    public TransactionCredaiAdapter(List<PropertyPointsResponse.Transaction> transactionList) {
        this.transactionList = transactionList;
    }

    /**
     * Swaps the reference and rebinds every row.
     */
    public void updateData(List<PropertyPointsResponse.Transaction> transactionList) {
        this.transactionList = transactionList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credai_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {
        PropertyPointsResponse.Transaction transaction = transactionList.get(position);
        holder.tvTransactionTitle.setText(transaction.getTransactionTitle());
        holder.tvTransactionDate.setText(transaction.getTransactionDate());
        // Only a type equal to "debit", ignoring case, gets "- ". Anything else, including null,
        // gets "+ ". For example, type DEBIT with points 50 shows "- 50", and type credit with
        // points 20 shows "+ 20".
        holder.tvTransactionPoints.setText(("debit".equalsIgnoreCase(transaction.getTransactionType()) ? "- " : "+ ") + transaction.getTransactionPoints());
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * Caches the three text views so each bind skips findViewById.
     */
    public static class TransactionHolder extends RecyclerView.ViewHolder {
        public TextView tvTransactionTitle, tvTransactionDate, tvTransactionPoints;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);
            tvTransactionTitle = itemView.findViewById(R.id.tvTransactionTitle);
            tvTransactionDate = itemView.findViewById(R.id.tvTransactionDate);
            tvTransactionPoints = itemView.findViewById(R.id.tvTransactionPoints);
        }
    }
}
