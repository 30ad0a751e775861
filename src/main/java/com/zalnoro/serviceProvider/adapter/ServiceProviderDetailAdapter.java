/*
 * Shows a list of service providers in a RecyclerView and tracks which ones are ticked. It keeps
 * two lists: all, the full data, and shown, the current search result. Rows are drawn from shown,
 * but selections are stored as indices into all, so a row's position is translated with
 * all.indexOf before it is checked or saved. Taps go to the listener set with setUpListner, which
 * decides whether to call toggleSelection.
 */
package com.zalnoro.serviceProvider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The providers of a category (ServiceProviderDetailActivity): photo, name, address, rating and
 * distance. A tap opens the provider; the check box picks providers for a call-back request
 * (selection by position in the full list, so it holds across a search). search filters by name
 * or address.
 */
public class ServiceProviderDetailAdapter extends RecyclerView.Adapter<ServiceProviderDetailAdapter.selectStaffViewHolder> {

    /**
     * onSelect receives the holder so the caller can pass it back to toggleSelection, which then
     * updates that row's check box directly.
     */
    public interface SelectStaffClickInterFace {
        void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);

        void onSelect(int position, selectStaffViewHolder holder);
    }

    private final Context context;
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> all;
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> shown;
    /**
     * Holds indices into all, not into shown. It is cleared whenever new data arrives, because old
     * indices would point at other providers.
     */
    private final List<Integer> selected = new ArrayList<>();
    private SelectStaffClickInterFace listener;

    public ServiceProviderDetailAdapter(Context context, ServiceProviderDetailsResponse response) {
        this.context = context;
        UpdateData(response);
    }

    public void UpdateData(ServiceProviderDetailsResponse response) {
        // A null provider list is treated as empty, so getItemCount and search never see null.
        all = response.getLocalServiceProvider() == null ? new ArrayList<>() : response.getLocalServiceProvider();
        shown = new ArrayList<>(all);
        selected.clear();
        notifyDataSetChanged();
    }

    public void setUpListner(SelectStaffClickInterFace listener) {
        this.listener = listener;
    }

    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        // Matching ignores case and surrounding spaces, and an empty query keeps every provider in
        // the order of all. For example, "  plumb " becomes "plumb" and matches a name such as
        // "City Plumbing Works".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (ServiceProviderDetailsResponse.LocalServiceProvider provider : all) {
            // String.valueOf turns a null name or address into text, so a provider with a missing
            // field does not throw here.
            if (query.isEmpty() || String.valueOf(provider.getServiceProviderName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(provider.getServiceProviderAddress()).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(provider);
            }
        }
        notifyDataSetChanged();
        // The empty view and the list swap visibility based on the result: with no match, noData
        // is shown and the list is hidden.
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void toggleSelection(selectStaffViewHolder holder, int position) {
        // The shown position is mapped to its index in all; if two entries are equal, indexOf
        // returns the first, so both rows share one selection. index is an Integer, so remove
        // drops that value instead of removing by position.
        Integer index = all.indexOf(shown.get(position));
        if (selected.contains(index)) selected.remove(index);
        else selected.add(index);
        holder.select.setChecked(selected.contains(index));
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedItems() {
        // Returns a copy, so callers cannot change the selection through the returned list.
        return new ArrayList<>(selected);
    }

    public void clearSelections() {
        selected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public selectStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new selectStaffViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull selectStaffViewHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = shown.get(position);
        // The check state is recomputed from selected on every bind, because recycled holders
        // still carry the previous row's state.
        holder.bind(context, provider, selected.contains(all.indexOf(provider)));
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition reads the position at tap time, which can differ from the bound
            // position after the data changes.
            if (listener != null) listener.onClickService(holder.getAdapterPosition(), provider);
        });
        holder.select.setOnClickListener(v -> {
            if (listener != null) listener.onSelect(holder.getAdapterPosition(), holder);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class selectStaffViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;
        public final TextView address;
        public final TextView rating;
        public final CheckBox select;

        public selectStaffViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_service_provider_photo);
            name = view.findViewById(R.id.tv_service_provider_name);
            address = view.findViewById(R.id.tv_service_provider_address);
            rating = view.findViewById(R.id.tv_service_provider_rating);
            select = view.findViewById(R.id.cb_service_provider_select);
        }

        public void bind(Context context, ServiceProviderDetailsResponse.LocalServiceProvider provider, boolean checked) {
            name.setText(provider.getServiceProviderName());
            address.setText(provider.getServiceProviderAddress());
            // For example, an average of 4.5 with 12 ratings and distance "2 km" shows "4.5 (12)
            // 2 km"; a null or empty distance shows just "4.5 (12)".
            rating.setText(provider.getAverageRating() + " (" + provider.getTotalRatings() + ")"
                    + (provider.getDistance() == null || provider.getDistance().isEmpty() ? "" : "  " + provider.getDistance()));
            Tools.displayImageServiceProvider(context, photo, provider.getServiceProviderUserImage());
            select.setChecked(checked);
        }
    }
}
