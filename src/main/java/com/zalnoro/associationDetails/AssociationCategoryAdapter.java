/*
 * Draws committee types as chips styled by each item's active flag. A tap rewrites those flags in
 * the caller's list so only the tapped item is active, redraws every chip and then tells the
 * registered OnTypeClick. The list is held by reference. The flags it sets are therefore visible
 * to the caller, and the chip styling reads them back on every bind.
 */
package com.zalnoro.associationDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.AssociationDetailsResponse;

import java.util.List;

/**
 * Committee types as chips; the active one is filled. A tap makes the tapped type the only active
 * one and reports it.
 */
public class AssociationCategoryAdapter extends RecyclerView.Adapter<AssociationCategoryAdapter.TypeHolder> {

    /** Receives the committee type that became active. */
    public interface OnTypeClick {
        void onClick(AssociationDetailsResponse.CommitteeType committeeType);
    }

    private final Context context;
    private final List<AssociationDetailsResponse.CommitteeType> types;
    private OnTypeClick onTypeClick;

    public AssociationCategoryAdapter(Context context, List<AssociationDetailsResponse.CommitteeType> types) {
        this.context = context;
        this.types = types;
    }

    /**
     * The click lambdas read this field when a tap happens, not when the row is bound. A listener
     * set after rows are bound still receives taps; with none set, a tap still moves the selection
     * but reports nothing.
     */
    public void SetUpClick(OnTypeClick onTypeClick) {
        this.onTypeClick = onTypeClick;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from it, with attachToRoot false
        // because RecyclerView attaches the row itself.
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_option, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        // Background and text colour both follow isActive. Active gives capsule_shape_colorprimery
        // with white text; inactive gives capsule_white_border with colorPrimary text.
        AssociationDetailsResponse.CommitteeType type = types.get(position);
        holder.tvType.setText(type.getCommitteeTypeName());
        holder.tvType.setBackground(ContextCompat.getDrawable(context,
                type.isActive() ? R.drawable.capsule_shape_colorprimery : R.drawable.capsule_white_border));
        holder.tvType.setTextColor(ContextCompat.getColor(context, type.isActive() ? R.color.white : R.color.colorPrimary));
        holder.tvType.setOnClickListener(v -> {
            for (AssociationDetailsResponse.CommitteeType other : types) {
                // Compared by reference, so only the tapped instance becomes active. Another item
                // with equal fields but a different instance is set inactive.
                other.setActive(other == type);
            }
            // Every row is rebound because the previously active chip can be at any position;
            // refreshing only this row would leave the old chip filled. Tapping the chip that is
            // already active still rebinds all rows and reports it again.
            notifyDataSetChanged();
            if (onTypeClick != null) {
                onTypeClick.onClick(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * item_text_option must contain the id tvOption, otherwise tvType is null and onBindViewHolder
     * fails on its first call.
     */
    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView tvType;

        TypeHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvOption);
        }
    }
}
