/*
 * Shows one album's images as tiles, reusing NewGalleryImagesAdapter.PhotoHolder and its
 * item_gallery_image layout, and loads each picture with Tools.displayImage. A click callback
 * registered through onSetUp receives taps; until one is set, taps do nothing.
 */
package com.zalnoro.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.gallery.NewGalleryImagesAdapter;
import com.zalnoro.networkResponce.GalleryImageResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The images of one album as tiles; a tap reports the position together with the whole list.
 */
public class ImageListAdapter extends RecyclerView.Adapter<NewGalleryImagesAdapter.PhotoHolder> {

    /** Receives the tapped position and the album's images. */
    public interface OnImageClick {
        void onClick(int position, List<GalleryImageResponse.Image> images);
    }

    private final Context context;
    private final List<GalleryImageResponse.Image> images;
    private OnImageClick onImageClick;

    public ImageListAdapter(Context context, List<GalleryImageResponse.Image> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * This may be called after rows are bound, because the click handler reads the field only when
     * a tap happens.
     */
    public void onSetUp(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    @NonNull
    @Override
    public NewGalleryImagesAdapter.PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewGalleryImagesAdapter.PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewGalleryImagesAdapter.PhotoHolder holder, int position) {
        Tools.displayImage(context, holder.ivPhoto, images.get(position).getGalleryPhoto());
        holder.ivPhoto.setOnClickListener(v -> {
            if (onImageClick != null) {
                // The position is read at tap time, so it reflects where the row is now rather
                // than where it was bound. The whole list goes along with it, so the receiver can
                // page through every image.
                onImageClick.onClick(holder.getAdapterPosition(), images);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
