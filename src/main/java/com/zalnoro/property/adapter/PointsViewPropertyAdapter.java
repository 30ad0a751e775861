/*
 * Shows a builder's properties in a RecyclerView, one data-bound layout_view_property row each,
 * with image, name, address and BHK text. A tap on a row opens PropertyDetailsActivity for that
 * property. The caller owns the list and swaps it through updateData, which redraws every row.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.databinding.LayoutViewPropertyBinding;
import com.zalnoro.property.activity.PropertyDetailsActivity;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * A builder's own properties with their inquiry count; a tap opens the property.
 */
public class PointsViewPropertyAdapter extends RecyclerView.Adapter<PointsViewPropertyAdapter.PropertyHolder> {
    /**
     * Used both to load each row's image and to start PropertyDetailsActivity when a row is
     * tapped.
     */
    private final Context context;
    private List<PropertyPointsResponse.Property> propertyList;

    public PointsViewPropertyAdapter(Context context, List<PropertyPointsResponse.Property> propertyList) {
        this.context = context;
        this.propertyList = propertyList;
    }

    /**
     * Replaces the held reference rather than copying it. notifyDataSetChanged then rebinds every
     * row, because no per-item difference is worked out.
     */
    public void updateData(List<PropertyPointsResponse.Property> propertyList) {
        this.propertyList = propertyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PropertyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PropertyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_view_property, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyHolder holder, int position) {
        PropertyPointsResponse.Property property = propertyList.get(position);
        Tools.displayImage(context, holder.binding.ivProperty, property.getPropertyMainImage());
        holder.binding.txtPropertyName.setText(property.getPropertyName());
        holder.binding.txtPropertyAddress.setText(property.getPropertyAddress());
        holder.binding.txtPropertyBhk.setText(property.getNumberOfBhk());
        // The lambda captures this row's property, so a recycled holder gets a new listener on
        // each bind. The id is sent under the "viewProperty" extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PropertyDetailsActivity.class);
            intent.putExtra("viewProperty", property.getPropertyId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after updateData the count follows the new list.
        return propertyList.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without findViewById.
     */
    public static class PropertyHolder extends RecyclerView.ViewHolder {
        public final LayoutViewPropertyBinding binding;

        public PropertyHolder(LayoutViewPropertyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
