/*
 * Shows one bill photo per list entry, loaded from its URL, with a remove cross. Taps go to the
 * Clickdelete set through setUpInterFace, which must be set before the first tap because the
 * listeners call it directly. The isGallery flag given at construction is passed back unchanged
 * with every tap.
 */
package com.zalnoro.finBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.helper.UpdateImageHelper;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The bill photos of a khata transaction: a tap on a photo opens it, the cross removes it (the
 * caller decides what removing means: drop a picked file or delete a stored photo).
 */
public class AddTransectionImageAdapter extends RecyclerView.Adapter<AddTransectionImageAdapter.ImageHolder> {

    /**
     * The cross sends click and the photo sends clickImage; both get the entry's URL, its current
     * position and the adapter's isGallery flag.
     */
    public interface Clickdelete {
        void click(String path, int pos, boolean isGallery);

        void clickImage(String path, int position, boolean isGallery);
    }

    private final Context context;
    private final List<UpdateImageHelper> list;
    private final boolean isGallery;
    private Clickdelete clickdelete;

    public AddTransectionImageAdapter(Context context, List<UpdateImageHelper> list, boolean isGallery) {
        this.context = context;
        this.list = list;
        this.isGallery = isGallery;
    }

    public void setUpInterFace(Clickdelete clickdelete) {
        this.clickdelete = clickdelete;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_khata_bill_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        String path = list.get(position).getUrl();
        Tools.displayImage(context, holder.ivImage, path);
        // The path is captured at bind time, but the position is read at tap time so it follows
        // later insertions and removals; it is RecyclerView.NO_POSITION if the row is being
        // removed.
        holder.ivImage.setOnClickListener(v -> clickdelete.clickImage(path, holder.getAdapterPosition(), isGallery));
        holder.ivDelete.setOnClickListener(v -> clickdelete.click(path, holder.getAdapterPosition(), isGallery));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDelete;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.itemKhataBillIvImage);
            ivDelete = itemView.findViewById(R.id.itemKhataBillIvDelete);
        }
    }
}
