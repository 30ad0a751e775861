/*
 * Lists service providers in a RecyclerView, one row per provider showing a circular photo, the
 * name and the category name. A tap on a row goes through OnSingleClickListener to the
 * VendorInterFace given to setUpInterface. With no interface set, taps do nothing. The interface
 * is read when the tap happens, not when the row is bound, so setting it after rows are shown
 * still takes effect. Each holder finds its views once, when it is created.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * Strip of local service providers on the home: photo, name and category.
 */
public class VendorHomeAdapter extends RecyclerView.Adapter<VendorHomeAdapter.VendorHolder> {

    private final Context context;
    private final List<ServiceProviderDetailsResponse.LocalServiceProvider> list;
    /**
     * Null until setUpInterface is called, and checked on every tap rather than assumed.
     */
    private VendorInterFace vendorInterFace;

    public VendorHomeAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterface(VendorInterFace vendorInterFace) {
        this.vendorInterFace = vendorInterFace;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public VendorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VendorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VendorHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = list.get(position);
        holder.tv_name.setText(provider.getServiceProviderName());
        holder.tv_sub_title.setText(provider.getServiceProviderCategoryName());
        // Loads the image with the Context passed to the constructor, not the parent's context.
        Tools.displayImageProfileCir(context, holder.iv_photo, provider.getServiceProviderUserImage());
        // A fresh listener is set on every bind. It replaces the one left from the row's earlier
        // position, so a recycled row reports the provider it shows now, which the lambda
        // captures.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (vendorInterFace != null) {
                    vendorInterFace.click(provider);
                }
            }
        });
    }

    /**
     * Receives the provider whose row was tapped.
     */
    public interface VendorInterFace {
        void click(ServiceProviderDetailsResponse.LocalServiceProvider provider);
    }

    static class VendorHolder extends RecyclerView.ViewHolder {
        final ImageView iv_photo;
        final TextView tv_name;
        final TextView tv_sub_title;

        VendorHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
