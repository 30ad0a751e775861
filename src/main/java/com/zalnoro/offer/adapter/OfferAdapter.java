/*
 * Binds offer rows for a RecyclerView. Each row inflates item_offer once and caches its four text
 * views in an OfferHolder, and each bind fills them from the offer at that position.
 */
package com.zalnoro.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.offer.responses.CategoryOfferListResponse;

import java.util.List;

/** Offers of a category or a store: title, store, description and coupon code. */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferHolder> {

    private final Context context;
    private final List<CategoryOfferListResponse.Offer> offers;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * the RecyclerView is told of them.
     */
    public OfferAdapter(Context context, List<CategoryOfferListResponse.Offer> offers) {
        this.context = context;
        this.offers = offers;
    }

    @NonNull
    @Override
    public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
        // Every field is set on every bind because holders are reused; skipping one would leave
        // the previous offer's text in the row.
        CategoryOfferListResponse.Offer offer = offers.get(position);
        holder.tvTitle.setText(offer.getOfferTitle());
        holder.tvStore.setText(offer.getStoreName());
        holder.tvDescription.setText(offer.getOfferDescription());
        holder.tvCoupon.setText(offer.getCouponCode());
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Looks up the row's views once at creation, so later binds do not search the view tree again.
     */
    static class OfferHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvStore;
        final TextView tvDescription;
        final TextView tvCoupon;

        OfferHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.itemOfferTvTitle);
            tvStore = view.findViewById(R.id.itemOfferTvStore);
            tvDescription = view.findViewById(R.id.itemOfferTvDescription);
            tvCoupon = view.findViewById(R.id.itemOfferTvCoupon);
        }
    }
}
