/*
 * Binds property reviews into item_property_review rows: reviewer, date, message, a star rating
 * parsed from text, and a strip of photo thumbnails built in code. Each bind clears the photo
 * strip before adding the current review's photos, because holders are reused between rows. The
 * list is fixed at construction.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.response.ReviewItem;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The reviews of a property: reviewer, stars, date, text and the photos sent with it.
 */
public class ReviewFragmentAdapter extends RecyclerView.Adapter<ReviewFragmentAdapter.ReviewHolder> {
    private final Context context;
    private final List<ReviewItem> reviewItems;

    public ReviewFragmentAdapter(Context context, List<ReviewItem> reviewItems) {
        this.context = context;
        this.reviewItems = reviewItems;
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ReviewItem item = reviewItems.get(position);
        holder.tvReviewerName.setText(item.getUserName());
        holder.tvReviewDate.setText(item.getReviewDate());
        holder.tvReviewMessage.setText(item.getReviewMessage());
        // Only a null or empty message hides the text. A message made of spaces stays visible.
        holder.tvReviewMessage.setVisibility(item.getReviewMessage() == null || item.getReviewMessage().isEmpty() ? View.GONE : View.VISIBLE);
        // The rating arrives as text. For example, "4.5" shows four and a half stars, while null
        // or "abc" throws and falls back to 0, so a bad value never fails the bind.
        try {
            holder.rbReview.setRating(Float.parseFloat(item.getReviewRating()));
        } catch (NumberFormatException | NullPointerException e) {
            holder.rbReview.setRating(0);
        }
        // Recycled holders still carry the previous review's thumbnails. Without this call, photos
        // from different reviews would pile up in one row.
        holder.llReviewPhotos.removeAllViews();
        if (item.getReviewPhoto() != null) {
            // Converts 64 dp to pixels and truncates. For example, density 2.0 gives 128 px and
            // density 1.5 gives 96 px.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            // Each photo gets its own square, centre-cropped ImageView. A null photo list leaves
            // the strip empty.
            for (String photo : item.getReviewPhoto()) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Tools.displayImage(context, imageView, photo);
                holder.llReviewPhotos.addView(imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return reviewItems.size();
    }

    /**
     * Caches the row's views so each bind skips findViewById.
     */
    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public TextView tvReviewerName, tvReviewDate, tvReviewMessage;
        public RatingBar rbReview;
        public LinearLayout llReviewPhotos;

        public ReviewHolder(@NonNull View itemView) {
            super(itemView);
            tvReviewerName = itemView.findViewById(R.id.tvReviewerName);
            tvReviewDate = itemView.findViewById(R.id.tvReviewDate);
            tvReviewMessage = itemView.findViewById(R.id.tvReviewMessage);
            rbReview = itemView.findViewById(R.id.rbReview);
            llReviewPhotos = itemView.findViewById(R.id.llReviewPhotos);
        }
    }
}
