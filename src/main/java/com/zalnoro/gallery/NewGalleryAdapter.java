/*
 * Lists gallery events as collapsible cards, each holding a four-column grid of its photos, and
 * filters the events by upload date. items keeps the full list and itemsSearch the list actually
 * shown; search and updateData replace itemsSearch and call notifyDataSetChanged. onBindViewHolder
 * wires each card's nested NewGalleryImagesAdapter to openGallery, which starts
 * GalleryViewActivity with the tapped event's photos. Expanded or collapsed state lives only in
 * the views' visibility, so every bind resets it.
 */
package com.zalnoro.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.GalleryResponse;
import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewGalleryAdapter extends RecyclerView.Adapter<NewGalleryAdapter.SectionViewHolder> {
    public boolean isOpen = false;
    /**
     * The shown list; it starts as the same reference as items, and the item count and every bind
     * read from it.
     */
    private List<GalleryResponse.Event> itemsSearch;
    private List<GalleryResponse.Event> items;
    private final Context ctx;

    public NewGalleryAdapter(Context context, List<GalleryResponse.Event> items) {
        this.items = items;
        this.itemsSearch = items;
        ctx = context;
    }

    @Override
    public int getItemCount() {
        return itemsSearch.size();
    }

    @Override
    public @NonNull
    SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_gallery, parent, false);
        SectionViewHolder vh = new SectionViewHolder(v);
        return vh;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(final CharSequence newText, LinearLayout noDataLayout, RecyclerView rv) {
        try {


            String query = newText.toString();
            query = query.trim();

            // A blank or whitespace-only query restores the full list; for example "  " trims to
            // empty.
            if (query.isEmpty()) {
                itemsSearch = items;
                rv.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                ArrayList<GalleryResponse.Event> temp = new ArrayList<>();
                boolean match = false;
                for (GalleryResponse.Event poll : items) {
                    String uploadDate = poll.getUploadDate();
                    // The match is a case-insensitive substring test on the trimmed upload date,
                    // so a query "jan" matches a date text containing "Jan". A null upload date
                    // throws here, and the catch below leaves itemsSearch unchanged.
                    if (poll.getUploadDate().trim().toLowerCase().contains(query.trim().toLowerCase())) {
                        temp.add(poll);
                        match = true;
                    }
                }

                // When nothing matches, itemsSearch keeps its previous contents and only the
                // visibility swap hides the list behind the no-data layout.
                if (match) {
                    itemsSearch = temp;
                    rv.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<GalleryResponse.Event> items) {
        // Both references point to the new list, so any active filter is dropped.
        this.items = items;
        itemsSearch = items;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleSection.setText(itemsSearch.get(position).getEventTitle());
        holder.titleDate.setText("" + itemsSearch.get(position).getUploadDate());
        holder.tvCount.setText("" + itemsSearch.get(position).getGallery().size());
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never shows a previous event's photos.
        holder.rvPhotos.setHasFixedSize(true);
        holder.rvPhotos.setLayoutManager(new GridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false));
        NewGalleryImagesAdapter nestedAdapter = new NewGalleryImagesAdapter(itemsSearch.get(position).getGallery(), ctx);
        holder.rvPhotos.setAdapter(nestedAdapter);
        // position is captured at bind time and indexes itemsSearch, so a tap opens photos from
        // the list currently shown.
        nestedAdapter.galleryItem = subPos -> openGallery(position, subPos);

        // Only the first card starts expanded, and every rebind reapplies this; for example, card
        // 3 expanded by a tap shows collapsed again after it scrolls off and is rebound.
        if (position == 0) {
            holder.rvPhotos.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
            holder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            holder.rvPhotos.setVisibility(View.GONE);
            holder.v1.setVisibility(View.GONE);
            holder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
        // The toggle reads the photo grid's current visibility instead of stored state, and flips
        // the grid, v1 and the arrow icon together.
        holder.rel_collapse.setOnClickListener(view -> {
            if (holder.rvPhotos.getVisibility() == View.VISIBLE) {
                holder.rvPhotos.setVisibility(View.GONE);
                holder.v1.setVisibility(View.GONE);
                holder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            } else {
                holder.rvPhotos.setVisibility(View.VISIBLE);
                holder.v1.setVisibility(View.VISIBLE);
                holder.iv_collapse_img.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            }
        });
    }

    /**
     * outerPos indexes itemsSearch and innerPos the photo within that event; the extras match
     * those GalleryImageListActivity sends to the same viewer.
     */
    private void openGallery(int outerPos, int innerPos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("galleries", (Serializable) itemsSearch.get(outerPos).getGallery());
        bundle.putBoolean("isGallery", true);
        bundle.putInt("pos", innerPos);
        Intent intent = new Intent(ctx, GalleryViewActivity.class);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleSection;
        public TextView titleDate;
        public RecyclerView rvPhotos;
        public TextView tvCount;
        public RelativeLayout rel_collapse;
        public ImageView iv_collapse_img;
        public View v1;

        /**
         * Views are looked up once per holder and reused for every event bound to it.
         */
        public SectionViewHolder(View itemView) {
            super(itemView);
            titleSection = itemView.findViewById(R.id.titleSection);
            tvCount = itemView.findViewById(R.id.tvCount);
            rvPhotos = itemView.findViewById(R.id.rvPhotos);
            titleDate = itemView.findViewById(R.id.titleDate);
            iv_collapse_img = itemView.findViewById(R.id.iv_collapse_img);
            rel_collapse = itemView.findViewById(R.id.rel_collapse);
            MaterialCardView materialCardView = itemView.findViewById(R.id.card);
            v1 = itemView.findViewById(R.id.v1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String path, int p);

        void onDownloadClick(List<GalleryResponse.Event> itemsSearch, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }
}
