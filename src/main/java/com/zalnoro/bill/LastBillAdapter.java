/*
 * Shows earlier bill entries in a RecyclerView, one row per entry with its month and units used,
 * and passes a tapped entry to the listener given through setUp. The list is kept by reference,
 * not copied, so the caller must call the adapter's notify methods after changing it. With no
 * listener set, rows still draw and taps do nothing.
 */
package com.zalnoro.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.BillResponse;

import java.util.List;

/** The bill's earlier months: month and units used; a tap opens that month's invoice. */
public class LastBillAdapter extends RecyclerView.Adapter<LastBillAdapter.LastBillHolder> {

    public interface ClickListBill {
        void clicklList(BillResponse.LastBill model);
    }

    private final List<BillResponse.LastBill> list;
    private ClickListBill clickListBill;

    /**
     * The context argument is neither stored nor used; rows inflate from the parent's context.
     */
    public LastBillAdapter(Context context, List<BillResponse.LastBill> list) {
        this.list = list;
    }

    public void setUp(ClickListBill clickListBill) {
        this.clickListBill = clickListBill;
    }

    @NonNull
    @Override
    public LastBillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LastBillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LastBillHolder holder, int position) {
        BillResponse.LastBill lastBill = list.get(position);
        holder.tvMonth.setText(lastBill.getBillMonth());
        holder.tvUnits.setText(lastBill.getNoOfUnit());
        // Rebound on every bind, so a recycled row always reports the entry it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (clickListBill != null) {
                clickListBill.clicklList(lastBill);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class LastBillHolder extends RecyclerView.ViewHolder {
        final TextView tvMonth;
        final TextView tvUnits;

        LastBillHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.itemLastBillTvMonth);
            tvUnits = itemView.findViewById(R.id.itemLastBillTvUnits);
        }
    }
}
