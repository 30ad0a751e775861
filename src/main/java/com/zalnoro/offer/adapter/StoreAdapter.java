/*
 * Binds store tiles for a RecyclerView, using the same item_offer_tile layout as the category
 * tiles. Each tile shows the store name and logo, and a tap is passed to an OnStoreClick set by
 * the caller.
 */
package com.zalnoro.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.offer.responses.StoreListResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/** Offer stores as grid tiles (image and name); a tap goes to the listener. */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.TileHolder> {

    /**
     * Gets the tapped tile's current position and the store bound to that tile.
     */
    public interface OnStoreClick {
        void onClick(int position, StoreListResponse.StoreList storeList);
    }

    private final Context context;
    private final List<StoreListResponse.StoreList> stores;
    /**
     * Must be set through setOnClickListener before any tile is tapped, since the click handler
     * calls it without a null check.
     */
    private OnStoreClick onStoreClick;

    public StoreAdapter(Context context, List<StoreListResponse.StoreList> stores) {
        this.context = context;
        this.stores = stores;
    }

    public void setOnClickListener(OnStoreClick onStoreClick) {
        this.onStoreClick = onStoreClick;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_offer_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        StoreListResponse.StoreList store = stores.get(position);
        holder.tvName.setText(store.getStoreName());
        Tools.displayImage(context, holder.ivImage, store.getStoreLogo());
        // The store is the one captured at bind time, while the position is looked up at tap time
        // and may be NO_POSITION (-1) during removal.
        holder.itemView.setOnClickListener(v -> onStoreClick.onClick(holder.getAdapterPosition(), store));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;

        TileHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.itemOfferTileIvImage);
            tvName = view.findViewById(R.id.itemOfferTileTvName);
        }
    }
}
