/*
 * Binds category tiles for a RecyclerView. Each tile inflates item_offer_tile and shows the
 * category name and its image through Tools.displayImage. Taps are reported to an OnCategoryClick
 * set by the caller.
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
import com.zalnoro.offer.responses.CategoryListResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/** Offer categories as grid tiles (image and name); a tap goes to the listener. */
public class OfferCategoryAdapter extends RecyclerView.Adapter<OfferCategoryAdapter.TileHolder> {

    /**
     * Receives the tapped tile's current adapter position and the category object that was bound
     * to that tile.
     */
    public interface OnCategoryClick {
        void onClick(int position, CategoryListResponse.CategoryList categoryList);
    }

    private final Context context;
    private final List<CategoryListResponse.CategoryList> categories;
    /**
     * Null until setOnClickListener is called. Tile clicks call it without a check, so it must be
     * set before the list can be tapped.
     */
    private OnCategoryClick onCategoryClick;

    public OfferCategoryAdapter(Context context, List<CategoryListResponse.CategoryList> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnClickListener(OnCategoryClick onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_offer_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        CategoryListResponse.CategoryList category = categories.get(position);
        holder.tvName.setText(category.getCategoryName());
        Tools.displayImage(context, holder.ivImage, category.getCategoryImage());
        // The category is captured at bind time, but the position is read when the tap happens, so
        // it stays current after items move. It can be RecyclerView.NO_POSITION (-1) while the
        // item is being removed.
        holder.itemView.setOnClickListener(v -> onCategoryClick.onClick(holder.getAdapterPosition(), category));
    }

    @Override
    public int getItemCount() {
        // The tile count is the list size; an empty list shows no tiles.
        return categories.size();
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
