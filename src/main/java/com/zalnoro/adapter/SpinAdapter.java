/*
 * Renders LocationHelper rows with a tick on the chosen one. The choice is stored twice, as
 * selectedId and selectedPosition. While selectedId is non-null it decides the tick by id, so the
 * tick stays on the right row in a filtered list from updateSearch; only when the id is null does
 * the position decide. A tap stores both values but does not redraw, so the ticks change once
 * selectedItem() is called.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.selectsociety.LocationHelper;

import java.util.List;

/**
 * Single-choice list of the picker dialogs (select_area_dialog). The row whose id equals the id
 * given at creation starts ticked; a tap ticks that row and tells the listener, which calls
 * selectedItem() to redraw the ticks. updateSearch() shows a filtered list.
 */
public class SpinAdapter extends RecyclerView.Adapter<SpinAdapter.SpinHolder> {

    public interface AreaSingleClickListener {
        void onItemClickListener(String name, String id, int position);
    }

    private final Context context;
    private List<LocationHelper> list;
    /**
     * Used only when selectedId is null; it indexes the list currently shown.
     */
    private int selectedPosition;
    private String selectedId;
    private AreaSingleClickListener listener;

    public SpinAdapter(Context context, List<LocationHelper> list, int selectedPosition, String selectedId) {
        this.context = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.selectedId = selectedId;
    }

    public void setOnItemClickListener(AreaSingleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row so the tick moves to the row recorded by the last tap.
     */
    public void selectedItem() {
        notifyDataSetChanged();
    }

    public void updateSearch(List<LocationHelper> searchList) {
        // The selection fields are kept, so with a non-null id the tick reappears on that row if
        // the filtered list contains it.
        this.list = searchList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpinHolder(LayoutInflater.from(context).inflate(R.layout.item_spin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpinHolder holder, int position) {
        LocationHelper item = list.get(position);
        holder.tvName.setText(item.name);
        // Example: selectedId "7" ticks whichever row has id "7", wherever it sits; with
        // selectedId null and selectedPosition 2, the third row is ticked.
        boolean selected = selectedId != null ? selectedId.equals(item.id) : position == selectedPosition;
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // After a tap the id rule decides from then on, unless the row's id is null, in which
            // case the position decides.
            selectedId = item.id;
            // The position is read at tap time; in a filtered list it is the index in that list,
            // not in the full one.
            selectedPosition = holder.getAdapterPosition();
            if (listener != null) {
                listener.onItemClickListener(item.name, item.id, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or from updateSearch shows no rows.
        return list == null ? 0 : list.size();
    }

    static class SpinHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivCheck;

        SpinHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
