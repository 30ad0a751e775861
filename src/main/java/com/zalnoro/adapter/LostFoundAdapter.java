/*
 * Binds lost-and-found entries into cards while keeping two references: all, the last full list
 * from the constructor or upDateData, and shown, the list that is counted and bound. search
 * replaces only shown, so a later searchNew still filters the full list and not the search result.
 * upDateData resets both. Every change redraws all rows, and searchNew also switches between the
 * list and a no-data view.
 */
package com.zalnoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.LostFoundResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Lost-and-found items as grid cards: photo, title, description, Lost/Found type and who posted
 * it. The fragment swaps the shown list for search results and type filters; the full list it was
 * built with stays the base of searchNew.
 */
public class LostFoundAdapter extends RecyclerView.Adapter<LostFoundAdapter.LostFoundHolder> {

    private final Context context;
    /**
     * The full list from the constructor or upDateData; searchNew always filters this one and
     * never shown.
     */
    private List<LostFoundResponse.Lostfound> all;
    /**
     * The list read by getItemCount and onBindViewHolder; it starts as the same list object as
     * all.
     */
    private List<LostFoundResponse.Lostfound> shown;

    public LostFoundAdapter(Context context, List<LostFoundResponse.Lostfound> list) {
        this.context = context;
        this.all = list;
        // Both fields point at one list object, so until search or searchNew runs they are the
        // same list.
        this.shown = list;
    }

    /** A new full list (a fresh load, or All): shown whole. */
    @SuppressLint("NotifyDataSetChanged")
    public void upDateData(List<LostFoundResponse.Lostfound> list) {
        all = list;
        shown = list;
        // Every row is redrawn because the new list may differ from the old one in every position.
        notifyDataSetChanged();
    }

    /** The fragment's search result. */
    @SuppressLint("NotifyDataSetChanged")
    public void search(ArrayList<LostFoundResponse.Lostfound> list) {
        // all is left as it was, so a later searchNew type filter works on the full list, not on
        // these results.
        shown = list;
        notifyDataSetChanged();
    }

    /** Only the items of one type ("Lost" or "Found"); the no-data view when there are none. */
    @SuppressLint("NotifyDataSetChanged")
    public void searchNew(String type, RelativeLayout relNoData, RecyclerView recyclerView) {
        List<LostFoundResponse.Lostfound> filtered = new ArrayList<>();
        for (LostFoundResponse.Lostfound item : all) {
            // Matching ignores case, so type "lost" keeps items typed "Lost" or "LOST", in the
            // order they have in all.
            if (item.getLostFoundType().equalsIgnoreCase(type)) {
                filtered.add(item);
            }
        }
        shown = filtered;
        notifyDataSetChanged();
        // Exactly one of the two views is visible: with 3 matches the list shows, and with 0 the
        // no-data layout takes its place.
        relNoData.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(filtered.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public LostFoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LostFoundHolder(LayoutInflater.from(context).inflate(R.layout.item_lost_found, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LostFoundHolder holder, int position) {
        // position indexes shown, which is the list whose size getItemCount reports.
        LostFoundResponse.Lostfound item = shown.get(position);
        holder.tvTitle.setText(item.getLostFoundTitle());
        holder.tvDescription.setText(item.getLostFoundDescription());
        holder.tvType.setText(item.getLostFoundType());
        // The badge is red for type "Lost" in any case and green for every other type, including
        // "Found".
        holder.tvType.setBackgroundResource(item.getLostFoundType().equalsIgnoreCase("Lost") ? R.drawable.bg_corner_red : R.drawable.bg_corner_green);
        holder.tvUser.setText(item.getUserName());
        Tools.displayImage(context, holder.ivImage, item.getLostFoundImage());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class LostFoundHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvDescription;
        final TextView tvType;
        final TextView tvUser;

        LostFoundHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.itemLostFoundIvImage);
            tvTitle = view.findViewById(R.id.itemLostFoundTvTitle);
            tvDescription = view.findViewById(R.id.itemLostFoundTvDescription);
            tvType = view.findViewById(R.id.itemLostFoundTvType);
            tvUser = view.findViewById(R.id.itemLostFoundTvUser);
        }
    }
}
