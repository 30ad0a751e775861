/*
 * Shows the member's buy-and-sell posts in a RecyclerView from shown, which starts as the full
 * list and is replaced by each search call with the posts whose title and brand contain the query.
 * Row, edit and delete taps pass the post and its current adapter position to one ClickListener,
 * which must be set before the first tap. search also toggles the no-data layout and the list view
 * it is given.
 */
package com.zalnoro.buysell.adapter;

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
import com.zalnoro.buysell.response.BuySellListResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's buy-and-sell posts: first photo, title, price and place, with edit and delete; a
 * tap on a row opens it. search filters by title or brand.
 */
public class MyBuySellAdapter extends RecyclerView.Adapter<MyBuySellAdapter.PostHolder> {

    public interface ClickListener {
        void OnCLickListener(BuySellListResponse.ListedItem item, int position);

        void onDelete(BuySellListResponse.ListedItem item, int position);

        void onEdit(BuySellListResponse.ListedItem item, int position);
    }

    private final Context context;
    /**
     * The unfiltered source, always the one searched, so widening a query after narrowing it
     * brings posts back.
     */
    private final List<BuySellListResponse.ListedItem> all;
    private List<BuySellListResponse.ListedItem> shown;
    private final PreferenceManager preferenceManager;
    private ClickListener clickListener;

    public MyBuySellAdapter(Context context, List<BuySellListResponse.ListedItem> items) {
        this.context = context;
        this.all = items;
        // Both fields start as the caller's list itself; after a search, shown is a new list,
        // while all still follows the caller's list.
        this.shown = items;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout linLayNoData, RecyclerView recyclerView) {
        // Lowercased and trimmed, so a typed " Phone " becomes "phone".
        String query = text.toString().toLowerCase().trim();
        List<BuySellListResponse.ListedItem> found = new ArrayList<>();
        for (BuySellListResponse.ListedItem item : all) {
            // Title and brand are joined with a space and matched as one string, so title "Red"
            // and brand "Bike" give "red bike", which also matches "d b"; a null title or brand
            // becomes the text "null" here.
            if ((item.getBuySellPostTitle() + " " + item.getBuySellPostBrandName()).toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        shown = found;
        // The whole set is redrawn because a new query can add and remove rows anywhere.
        notifyDataSetChanged();
        // The no-data layout and the list are shown opposite each other, decided by whether
        // anything matched.
        linLayNoData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.item_classified, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        BuySellListResponse.ListedItem item = shown.get(position);
        holder.tvTitle.setText(item.getBuySellPostTitle());
        holder.tvPrice.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + item.getBuySellPostExpectedPrice());
        holder.tvCategory.setText(item.getBuySellPostBrandName());
        holder.tvLocation.setText(item.getLocation());
        // Only the first image is loaded, from the base URL plus its file name; with no images the
        // image view is not touched.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Tools.displayImage(context, holder.ivImage, item.getImageUrl() + item.getImages().get(0));
        }
        // The position is read at tap time, not bind time, so it stays current after rows move; it
        // can be RecyclerView.NO_POSITION (-1) while a layout update is pending.
        holder.itemView.setOnClickListener(v -> clickListener.OnCLickListener(item, holder.getAdapterPosition()));
        holder.ivEdit.setOnClickListener(v -> clickListener.onEdit(item, holder.getAdapterPosition()));
        holder.ivDelete.setOnClickListener(v -> clickListener.onDelete(item, holder.getAdapterPosition()));
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvCategory;
        final TextView tvLocation;
        final ImageView ivEdit;
        final ImageView ivDelete;

        PostHolder(View view) {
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
