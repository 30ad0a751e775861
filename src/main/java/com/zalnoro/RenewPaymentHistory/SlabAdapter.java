package com.zalnoro.RenewPaymentHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.RenewPlanDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/** The slabs a renewal package's amount is made of: each slab's name and amount. */
public class SlabAdapter extends RecyclerView.Adapter<SlabAdapter.SlabHolder> {

    private final List<RenewPlanDetailsResponse.Slab> slabs;
    private final PreferenceManager preferenceManager;

    public SlabAdapter(Context context, List<RenewPlanDetailsResponse.Slab> slabs) {
        this.slabs = slabs;
        preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public SlabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlabHolder holder, int position) {
        holder.tvName.setText(slabs.get(position).getSlabName());
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + slabs.get(position).getSlabAmount());
    }

    @Override
    public int getItemCount() {
        return slabs.size();
    }

    static class SlabHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAmount;

        SlabHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemSlabTvName);
            tvAmount = itemView.findViewById(R.id.itemSlabTvAmount);
        }
    }
}
