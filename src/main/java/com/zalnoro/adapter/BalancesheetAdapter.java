/*
 * Shows balance sheet categories in a grid, each with its name and its balance prefixed by the
 * currency stored in preferences. The list starts empty and is replaced by setItem. A tap starts
 * BalanceSheetTransactionActivity with the sheet's id, name and current balance as extras.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.activity.BalanceSheetTransactionActivity;
import com.zalnoro.networkResponce.BalanceSheetCatResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 * One balance sheet per grid cell: its name and current balance. A tap opens its income and
 * expenses (BalanceSheetTransactionActivity).
 */
public class BalancesheetAdapter extends RecyclerView.Adapter<BalancesheetAdapter.BalanceSheetHolder> {

    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItem is called.
     */
    private List<BalanceSheetCatResponse.Data> list = new ArrayList<>();

    public BalancesheetAdapter(Context context) {
        this.context = context;
        preferenceManager = new PreferenceManager(context);
    }

    public void setItem(List<BalanceSheetCatResponse.Data> list) {
        // Keeps the given list itself and redraws every cell; the list must not be null, since
        // getItemCount calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BalanceSheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BalanceSheetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balancesheet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceSheetHolder holder, int position) {
        BalanceSheetCatResponse.Data data = list.get(position);
        holder.tvName.setText(data.getBalancesheetName());
        // For a stored currency "Rs", the text is "Rs", a space, then whatever
        // Tools.getFormattedAmount returns for the balance.
        holder.tvBalance.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + Tools.getFormattedAmount(data.getCurrentBalance()));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The sheet is passed as three extras under fixed keys; the context starts the
                // activity directly, so a non-activity context would need the new-task flag.
                Intent intent = new Intent(context, BalanceSheetTransactionActivity.class);
                intent.putExtra("balancesheet_id", data.getBalancesheetId());
                intent.putExtra("balancesheet_name", data.getBalancesheetName());
                intent.putExtra("current_balance", data.getCurrentBalance());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BalanceSheetHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvBalance;

        BalanceSheetHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemBalancesheetTvName);
            tvBalance = itemView.findViewById(R.id.itemBalancesheetTvBalance);
        }
    }
}
