/*
 * Lists builder brands as logo plus name rows of item_property_brand. A tap opens
 * ViewAllPropertyActivity for that brand. The list is fixed at construction: there is no update
 * method, so a new brand list needs a new adapter.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.activity.ViewAllPropertyActivity;
import com.zalnoro.property.response.PropertyHomeActivityResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The builders' brands of the property home. A tap lists that builder's properties.
 */
public class PropertyBrandAdapter extends RecyclerView.Adapter<PropertyBrandAdapter.BrandHolder> {
    /**
     * Held by reference and never replaced. Changes made to it by the caller only show once the
     * caller notifies the adapter.
     */
    private final List<PropertyHomeActivityResponse.Brand> brandList;
    private final Context context;

    public PropertyBrandAdapter(List<PropertyHomeActivityResponse.Brand> brandList, Context context) {
        this.brandList = brandList;
        this.context = context;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are looked up once per holder in BrandHolder, not on every bind.
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        PropertyHomeActivityResponse.Brand brand = brandList.get(position);
        // The logo is loaded through Tools.displayImage with the adapter's context, not the
        // parent's.
        Tools.displayImage(context, holder.ivBrandLogo, brand.getBrandLogo());
        holder.tvBrandName.setText(brand.getBrandName());
        // The listener captures this row's brand, so a recycled holder always opens the brand it
        // currently shows.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, ViewAllPropertyActivity.class);
                // The brand name goes under "detail" and its id under "builder_id". Both keys must
                // match what ViewAllPropertyActivity reads.
                intent.putExtra("detail", brand.getBrandName());
                intent.putExtra("builder_id", brand.getBrandId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    /**
     * Caches the logo and name views so each bind skips findViewById.
     */
    public static class BrandHolder extends RecyclerView.ViewHolder {
        public ImageView ivBrandLogo;
        public TextView tvBrandName;

        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            ivBrandLogo = itemView.findViewById(R.id.ivBrandLogo);
            tvBrandName = itemView.findViewById(R.id.tvBrandName);
        }
    }
}
