/*
 * Shows one list of gallery photos as tiles. Each bind loads the photo's URL with
 * Tools.displayImage and sets a click listener. The listener looks up the tile's current adapter
 * position when it is tapped and passes it to galleryItem if one is set.
 */
package com.zalnoro.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The photo grid inside one event section; a tap reports the photo's position to galleryItem.
 */
public class NewGalleryImagesAdapter extends RecyclerView.Adapter<NewGalleryImagesAdapter.PhotoHolder> {

    /** Receives the position of the tapped photo. */
    public interface GalleryItem {
        void onClick(int position);
    }

    /**
     * Set by the owner after construction; while it is null, taps are ignored.
     */
    public GalleryItem galleryItem;
    private final List<GalleryImageResponse.Image> images;
    private final Context context;

    public NewGalleryImagesAdapter(List<GalleryImageResponse.Image> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        Tools.displayImage(context, holder.ivPhoto, images.get(position).getGalleryPhoto());
        // The position is read when the tile is tapped, not when it is bound, so it stays correct
        // after items move. RecyclerView reports NO_POSITION (-1) for a holder that is being
        // removed.
        holder.ivPhoto.setOnClickListener(v -> {
            if (galleryItem != null) {
                galleryItem.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return images == null ? 0 : images.size();
    }

    /** One photo tile; shared with the album image list. */
    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPhoto;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            // Every layout inflated for this holder must contain ivGalleryPhoto.
            ivPhoto = itemView.findViewById(R.id.ivGalleryPhoto);
        }
    }
}
