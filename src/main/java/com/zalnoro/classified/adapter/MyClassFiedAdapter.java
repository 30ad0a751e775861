/*
 * Feeds a RecyclerView from a list of classified listings and can narrow that list in place by
 * searching it. The list passed in is kept unfiltered in all, while shown holds whatever the last
 * search left and drives binding and the item count. Taps on a row or on its edit and delete icons
 * go to the one ClickListener set through setOnItemClickListener, with the listing and its
 * position in shown. The mine flag, fixed at construction, decides whether the edit and delete
 * icons appear.
 */
package com.zalnoro.classified.adapter;

import android.annotation.SuppressLint;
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
import com.zalnoro.networkResponce.MyClassifiedItemsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Classified listings: first photo, title, price, category and place. A tap on a row opens it;
 * the edit and delete icons show only on the member's own listings (the list built with the
 * two-argument constructor). search filters by title, brand or category.
 */
public class MyClassFiedAdapter extends RecyclerView.Adapter<MyClassFiedAdapter.ClassifiedHolder> {

    /**
     * Receives a row tap, an edit tap or a delete tap with the listing and its position.
     */
    public interface ClickListener {
        void OnCLickListener(MyClassifiedItemsResponse.ListedItem listedItem, int position);

        void onEdit(MyClassifiedItemsResponse.ListedItem listedItem, int position);

        void onDelete(MyClassifiedItemsResponse.ListedItem listedItem, int position);
    }

    private final Context context;
    /**
     * Always the list given to the constructor. search builds each result from this list, so an
     * empty query brings back every row.
     */
    private final List<MyClassifiedItemsResponse.ListedItem> all;
    /**
     * Starts as the same list object as all. After a search it is a new list holding only the
     * matches.
     */
    private List<MyClassifiedItemsResponse.ListedItem> shown;
    private final boolean mine;
    private final PreferenceManager preferenceManager;
    /**
     * Null until setOnItemClickListener is called; a tap before that throws NullPointerException.
     */
    private ClickListener clickListener;

    public MyClassFiedAdapter(Context context, List<MyClassifiedItemsResponse.ListedItem> items) {
        // The two-argument form sets mine to true.
        this(context, items, true);
    }

    public MyClassFiedAdapter(Context context, List<MyClassifiedItemsResponse.ListedItem> items, boolean mine) {
        this.context = context;
        // Both fields point at the caller's list, so changes the caller makes show up after a
        // notify, as long as no search has replaced shown.
        this.all = items;
        this.shown = items;
        this.mine = mine;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Keeps the rows whose title, brand or category holds the text; the no-data view when none do. */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // The query is lower-cased and trimmed. An all-space query becomes "", and because every
        // string contains "" it matches any item with a non-null title, brand or category.
        String query = text.toString().toLowerCase().trim();
        List<MyClassifiedItemsResponse.ListedItem> found = new ArrayList<>();
        for (MyClassifiedItemsResponse.ListedItem item : all) {
            if (contains(item.getClassifiedAddTitle(), query) || contains(item.getClassifiedBrandName(), query)
                    || contains(item.getClassifiedCategoryName(), query)) {
                found.add(item);
            }
        }
        shown = found;
        // A full refresh, because a search can add or drop any rows.
        notifyDataSetChanged();
        // Shows the no-data view and hides the list when nothing matches; otherwise the reverse.
        linLayNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static boolean contains(String value, String query) {
        // Null fields never match. Both sides are lower-cased with the default locale.
        return value != null && value.toLowerCase().contains(query);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public ClassifiedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassifiedHolder(LayoutInflater.from(context).inflate(R.layout.item_classified, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifiedHolder holder, int position) {
        MyClassifiedItemsResponse.ListedItem item = shown.get(position);
        holder.tvTitle.setText(item.getClassifiedAddTitle());
        // The currency string and the price are joined with no separator.
        holder.tvPrice.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + item.getClassifiedExpectedPrice());
        holder.tvCategory.setText(item.getClassifiedCategoryName());
        holder.tvLocation.setText(item.getLocation());
        // With no photo, the Glide request is cleared so a recycled holder does not keep the
        // previous row's image.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Tools.displayImage(context, holder.ivImage, item.getImage_url() + item.getImages().get(0));
        } else {
            Glide.with(context).clear(holder.ivImage);
        }
        // Set on every bind because holders are reused between rows.
        holder.ivEdit.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The listing is captured at bind time. The position is read at tap time and indexes
        // shown, not all.
        holder.itemView.setOnClickListener(v -> clickListener.OnCLickListener(item, holder.getAdapterPosition()));
        holder.ivEdit.setOnClickListener(v -> clickListener.onEdit(item, holder.getAdapterPosition()));
        holder.ivDelete.setOnClickListener(v -> clickListener.onDelete(item, holder.getAdapterPosition()));
    }

    static class ClassifiedHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvCategory;
        final TextView tvLocation;
        final ImageView ivEdit;
        final ImageView ivDelete;

        ClassifiedHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.itemClassifiedIvImage);
            tvTitle = view.findViewById(R.id.itemClassifiedTvTitle);
            tvPrice = view.findViewById(R.id.itemClassifiedTvPrice);
            tvCategory = view.findViewById(R.id.itemClassifiedTvCategory);
            tvLocation = view.findViewById(R.id.itemClassifiedTvLocation);
            ivEdit = view.findViewById(R.id.itemClassifiedIvEdit);
            ivDelete = view.findViewById(R.id.itemClassifiedIvDelete);
        }
    }
}
