/*
 * Shows tenants with photo, full name and mobile number, and forwards two actions to the
 * PetInterface set through setUp. The delete icon passes the tenant to delete, and a tap elsewhere
 * on the row passes it to profile. The list is kept as given and nothing here replaces it or
 * notifies changes, so a deleted tenant stays on screen until the list's owner changes the list
 * and notifies the adapter.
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
import com.zalnoro.networkResponce.TenantListResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The tenants of the member's unit on the profile: photo, name and mobile, with a remove button;
 * a tap on the row opens the tenant's profile.
 */
public class TenantListAdapter extends RecyclerView.Adapter<TenantListAdapter.TenantHolder> {

    public interface PetInterface {
        void delete(TenantListResponse.Tenat tenat);

        void edit(TenantListResponse.Tenat tenat);

        void share(TenantListResponse.Tenat tenat);

        void profile(TenantListResponse.Tenat tenat);
    }

    private final Context context;
    /**
     * Held as passed in; getItemCount and binding read it directly.
     */
    private final List<TenantListResponse.Tenat> list;
    /**
     * Must be set with setUp before any row is tapped, because the click lambdas call it without a
     * null check.
     */
    private PetInterface petInterface;

    public TenantListAdapter(Context context, List<TenantListResponse.Tenat> list) {
        this.context = context;
        this.list = list;
    }

    public void setUp(PetInterface petInterface) {
        this.petInterface = petInterface;
    }

    @NonNull
    @Override
    public TenantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TenantHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_tenant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TenantHolder holder, int position) {
        TenantListResponse.Tenat tenat = list.get(position);
        holder.tvName.setText(tenat.getTenantFullName());
        holder.tvMobile.setText(tenat.getTenantMobile());
        // Loads the tenant's profile picture through the project's image helper.
        Tools.displayImageProfile(context, holder.ivProfile, tenat.getTenantUserProfile());
        // The icon has its own click listener, so a tap on it calls delete and not the row's
        // profile.
        holder.ivDelete.setOnClickListener(v -> petInterface.delete(tenat));
        // The tenant captured at bind time is what profile receives.
        holder.itemView.setOnClickListener(v -> petInterface.profile(tenat));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class TenantHolder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvName;
        final TextView tvMobile;
        final ImageView ivDelete;

        TenantHolder(@NonNull View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.tenantIvProfile);
            tvName = itemView.findViewById(R.id.tenantTvName);
            tvMobile = itemView.findViewById(R.id.tenantTvMobile);
            ivDelete = itemView.findViewById(R.id.tenantIvDelete);
        }
    }
}
