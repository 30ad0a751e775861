/*
 * Shows the photos picked for a review as thumbnails loaded from local file paths, each with a
 * remove control. A tap on remove only reports the path through AgreementInterface. Taking it out
 * of the list is up to the receiver, which then passes the new list to upDateData to redraw.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.utils.Tools;

import java.io.File;
import java.util.List;

/**
 * The photos picked for a review (local file paths), each with a remove button that hands its
 * path to AgreementInterface.
 */
public class ReviewImageAdapter extends RecyclerView.Adapter<ReviewImageAdapter.ImageHolder> {
    /**
     * Entries are file-system paths, not URLs, because each one is wrapped in a File before
     * loading.
     */
    private List<String> imageList;
    private final Context context;
    /**
     * Null until setUpInterface runs. While it is null, remove taps are ignored.
     */
    private AgreementInterface agreementInterface;

    public ReviewImageAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    /**
     * Replaces the list reference and rebinds every row. Calling it is how a removal becomes
     * visible.
     */
    public void upDateData(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        String path = imageList.get(position);
        // Loads through the File overload of Tools.displayImage, so the path must point at a
        // readable local file.
        Tools.displayImage(context, holder.ivReviewImage, new File(path));
        // Captures the path, not the position, so the callback names the right photo even after
        // earlier rows have been removed.
        holder.ivRemoveImage.setOnClickListener(v -> {
            if (agreementInterface != null) {
                agreementInterface.clickRemove(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView ivReviewImage, ivRemoveImage;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ivReviewImage = itemView.findViewById(R.id.ivReviewImage);
            ivRemoveImage = itemView.findViewById(R.id.ivRemoveImage);
        }
    }

    /**
     * Receives the removed photo's path. If two entries hold the same path, the receiver decides
     * which of them go.
     */
    public interface AgreementInterface {
        void clickRemove(String name);
    }
}
