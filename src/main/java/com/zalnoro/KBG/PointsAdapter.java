/*
 * Binds a list of PointsModel rows to item_kbg_point views, showing each row's winPointView text.
 * setCurrentPosition stores one index and rebinds all rows, and onBindViewHolder paints only the
 * row at that index with colorAccent.
 */
package com.zalnoro.KBG;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

import java.util.List;

/**
 * The prize ladder of a KBG game, top prize first. The row of the question being played is
 * highlighted.
 */
public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointHolder> {
    private final Context context;
    private final List<PointsModel> listPoints;
    /**
     * -1 matches no row since positions start at 0, so nothing is highlighted until
     * setCurrentPosition is called; any index outside the list has the same effect.
     */
    private int currentPosition = -1;

    public PointsAdapter(Context context, List<PointsModel> listPoints) {
        this.context = context;
        this.listPoints = listPoints;
    }

    /** Highlights the row at position (the ladder row of the current question). */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kbg_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointHolder holder, int position) {
        PointsModel point = listPoints.get(position);
        holder.tvPoint.setText(point.getWinPointView());
        // The background is set on every bind, transparent included, because recycled holders
        // would otherwise keep a highlight from another row.
        holder.tvPoint.setBackgroundColor(ContextCompat.getColor(context, position == currentPosition ? R.color.colorAccent : android.R.color.transparent));
    }

    @Override
    public int getItemCount() {
        return listPoints.size();
    }

    public static class PointHolder extends RecyclerView.ViewHolder {
        public TextView tvPoint;

        public PointHolder(@NonNull View itemView) {
            super(itemView);
            tvPoint = itemView.findViewById(R.id.tvPoint);
        }
    }
}
