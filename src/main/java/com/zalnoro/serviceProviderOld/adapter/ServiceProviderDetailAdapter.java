/*
 * Two lists are kept: all, the list given to the constructor, and providers, what is shown, which
 * search rebuilds from all. Selection is stored as indexes into all rather than display positions,
 * so it survives filtering, and onBindViewHolder redraws each row's check from it. Taps go to the
 * listener set by setSelectStaff; when none is set they do nothing.
 */
package com.zalnoro.serviceProviderOld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderDetailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The providers of a category on the older list screen (serviceProviderOld's
 * ServiceProviderDetailActivity): the same rows as serviceProvider.adapter.ServiceProviderDetailAdapter,
 * a tap opens the provider and the check box picks it for a call-back request.
 */
public class ServiceProviderDetailAdapter extends RecyclerView.Adapter<ServiceProviderDetailAdapter.selectStaffViewHolder> {

    public interface SelectStaffClickInterFace {
        void onClickService(int position, ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);

        void onSelect(int position, selectStaffViewHolder holder);
    }

    private final Context context;
    /**
     * Never reassigned, so every search filters the full original list.
     */
    private final List<ServiceProviderDetailsResponse.LocalServiceProvider> all;
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> providers;
    /**
     * Indexes into all. A provider equal to an earlier one under equals maps to the earlier index.
     */
    private final List<Integer> selected = new ArrayList<>();
    private SelectStaffClickInterFace listener;

    public ServiceProviderDetailAdapter(Context context, List<ServiceProviderDetailsResponse.LocalServiceProvider> providers) {
        this.context = context;
        this.all = providers;
        this.providers = providers;
    }

    /** Filters by name or address; the empty view shows when nothing matches. */
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        // Locale.ROOT keeps case folding the same whatever the device locale is, and an empty
        // query keeps every provider. A null name or address is compared as the text "null".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        providers = new ArrayList<>();
        for (ServiceProviderDetailsResponse.LocalServiceProvider provider : all) {
            if (query.isEmpty() || String.valueOf(provider.getServiceProviderName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(provider.getServiceProviderAddress()).toLowerCase(Locale.ROOT).contains(query)) {
                providers.add(provider);
            }
        }
        notifyDataSetChanged();
        noData.setVisibility(providers.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(providers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSelectStaff(SelectStaffClickInterFace listener) {
        this.listener = listener;
    }

    public void toggleSelection(int position) {
        // Turns the display position into an index into all. For example, with all holding A, B, C
        // and only C shown, position 0 becomes index 2.
        Integer index = all.indexOf(providers.get(position));
        // index is an Integer, so the remove(Object) overload is chosen and deletes that value,
        // not the element at that position.
        if (selected.contains(index)) selected.remove(index);
        else selected.add(index);
        notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedItems() {
        // Returns a copy, so callers cannot change the selection through it.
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
        ServiceProviderDetailsResponse.LocalServiceProvider provider = providers.get(position);
        holder.bind(context, provider, selected.contains(all.indexOf(provider)));
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time because the position captured at bind time
            // may be stale after filtering or other changes.
            if (listener != null) listener.onClickService(holder.getAdapterPosition(), provider);
        });
        holder.select.setOnClickListener(v -> {
            if (listener != null) listener.onSelect(holder.getAdapterPosition(), holder);
        });
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public static class selectStaffViewHolder extends com.zalnoro.serviceProvider.adapter.ServiceProviderDetailAdapter.selectStaffViewHolder {
        public selectStaffViewHolder(View view) {
            super(view);
        }
    }
}
