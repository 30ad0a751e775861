/*
 * Recycler adapter for a list of additional addresses that keeps two lists: the full list given by
 * the caller, and a filtered copy from which the rows are actually drawn. search rebuilds the
 * filtered copy from the full list and switches between the list and its empty-state view. Taps on
 * a row's edit, delete and share icons go to the ViewClick set with SetUpClick, which must be set
 * before a row is tapped.
 */
package com.zalnoro.NewProfile.AdditionalAddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.AdditionalAddressResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's additional (company) addresses: title, address and phone, with edit, delete and
 * share; search keeps the rows whose title or address holds the text.
 */
public class AdditionalAddressAdapter extends RecyclerView.Adapter<AdditionalAddressAdapter.AddressHolder> {

    public interface ViewClick {
        void EditData(AdditionalAddressResponse.AdditionalAddress address);

        void DeleteData(AdditionalAddressResponse.AdditionalAddress address);

        void ShareData(AdditionalAddressResponse.AdditionalAddress address);
    }

    /**
     * The caller's list itself, not a copy: later changes to it reach the next search but are not
     * shown until then.
     */
    private final List<AdditionalAddressResponse.AdditionalAddress> all;
    /**
     * Rows are drawn from this. It starts as a copy of every entry and is changed only by search.
     */
    private final List<AdditionalAddressResponse.AdditionalAddress> shown;
    private final Context context;
    private ViewClick viewClick;

    public AdditionalAddressAdapter(List<AdditionalAddressResponse.AdditionalAddress> list, Context context) {
        this.all = list;
        this.shown = new ArrayList<>(list);
        this.context = context;
    }

    public void SetUpClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /** Keeps the rows matching the text; with none the no-data view shows instead of the list. */
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        // The query is lowercased with the root locale and trimmed, and titles and addresses are
        // lowercased the same way, so matching ignores case and does not depend on the device
        // locale. For example, " Office " becomes "office" and matches the title "Head Office". An
        // empty or all-blank query keeps every entry.
        String query = text.toString().toLowerCase(Locale.ROOT).trim();
        shown.clear();
        for (AdditionalAddressResponse.AdditionalAddress address : all) {
            // String.valueOf keeps a null title or address from throwing here.
            if (query.isEmpty() || String.valueOf(address.getAdditionalCompanyTitle()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(address.getAdditionalCompanyAddress()).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(address);
            }
        }
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        // All rows are redrawn because the filtered list is rebuilt whole and its positions no
        // longer map to the old ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.item_additional_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        AdditionalAddressResponse.AdditionalAddress address = shown.get(position);
        holder.tvTitle.setText(address.getAdditionalCompanyTitle());
        holder.tvAddress.setText(address.getAdditionalCompanyAddress());
        holder.tvPhone.setText(address.getAdditionalCompanyPhone());
        // Each listener captures the entry bound to this row, so the callback gets that object
        // rather than a position that may be stale after a new search.
        holder.ivEdit.setOnClickListener(v -> viewClick.EditData(address));
        holder.ivDelete.setOnClickListener(v -> viewClick.DeleteData(address));
        holder.ivShare.setOnClickListener(v -> viewClick.ShareData(address));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAddress;
        final TextView tvPhone;
        final ImageView ivEdit;
        final ImageView ivDelete;
        final ImageView ivShare;

        AddressHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.additionalAddressTvTitle);
            tvAddress = itemView.findViewById(R.id.additionalAddressTvAddress);
            tvPhone = itemView.findViewById(R.id.additionalAddressTvPhone);
            ivEdit = itemView.findViewById(R.id.additionalAddressIvEdit);
            ivDelete = itemView.findViewById(R.id.additionalAddressIvDelete);
            ivShare = itemView.findViewById(R.id.additionalAddressIvShare);
        }
    }
}
