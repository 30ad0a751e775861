/*
 * Binds a list of game winners to rows inflated from item_kbg_result, numbering them by list
 * order. Each row shows the winner's photo, name, unit and points. A share tap on the signed-in
 * member's own row is passed to an optional listener. The adapter keeps the list it is given by
 * reference and reads it on every bind and count.
 */
package com.zalnoro.KBG;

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
import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * The ranked winners of a KBG game. The signed-in member's own row has a share button.
 */
public class KBGGameResultAdapter extends RecyclerView.Adapter<KBGGameResultAdapter.ResultHolder> {
    private final Context context;
    private final List<KBGGameResultHistoryResponse.WinnerUser> winnerUsers;
    private final PreferenceManager preferenceManager;
    /**
     * Optional, and null until setOnClickListener is called; while it is null, share taps do
     * nothing.
     */
    private OnClickListener onClickListener;

    public KBGGameResultAdapter(Context context, List<KBGGameResultHistoryResponse.WinnerUser> winnerUsers) {
        this.context = context;
        this.winnerUsers = winnerUsers;
        // One PreferenceManager per adapter. Every bind reads the translated "points" label and
        // the member's ids from it.
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kbg_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        KBGGameResultHistoryResponse.WinnerUser winner = winnerUsers.get(position);
        // Rank comes from the list position, not from the winner data, so the list must already be
        // in rank order. Position 0 shows "1".
        holder.tvRank.setText(String.valueOf(position + 1));
        Tools.displayImageProfileCir(context, holder.ivWinnerProfile, winner.getUserProfilePic());
        holder.tvWinnerName.setText(winner.getUserFullName());
        holder.tvWinnerUnit.setText(winner.getUnitName());
        // Example: a winning point of "120" and a translated label of "points" give "120 points".
        holder.tvWinnerPoints.setText(winner.getWiningPoint() + " " + preferenceManager.getJSONKeyStringObject("points"));
        // Both ids must match, ignoring case, so a winner from another society with the same user
        // id gets no share button. The winner's ids must be non-null, since equalsIgnoreCase is
        // called on them.
        boolean mine = winner.getSocietyId().equalsIgnoreCase(preferenceManager.getSocietyId())
                && winner.getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId());
        // Visibility is set both ways on every bind because holders are recycled; otherwise a row
        // could keep the share button of an earlier winner.
        holder.ivShare.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The click listener is set again on each bind, so it captures the current winner. It
        // reads onClickListener at tap time, so a listener set after binding still receives the
        // tap.
        holder.ivShare.setOnClickListener(v -> {
            if (onClickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects any moves since the bind.
                // It can be RecyclerView.NO_POSITION while the row is being removed.
                onClickListener.onShareClick(holder.getAdapterPosition(), winner, holder.llResultRow);
            }
        });
    }

    @Override
    public int getItemCount() {
        return winnerUsers.size();
    }

    /**
     * Each view is looked up once, when the holder is created, so binds reuse the same references.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        public LinearLayout llResultRow;
        public TextView tvRank, tvWinnerName, tvWinnerUnit, tvWinnerPoints;
        public ImageView ivWinnerProfile, ivShare;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            llResultRow = itemView.findViewById(R.id.llResultRow);
            tvRank = itemView.findViewById(R.id.tvRank);
            tvWinnerName = itemView.findViewById(R.id.tvWinnerName);
            tvWinnerUnit = itemView.findViewById(R.id.tvWinnerUnit);
            tvWinnerPoints = itemView.findViewById(R.id.tvWinnerPoints);
            ivWinnerProfile = itemView.findViewById(R.id.ivWinnerProfile);
            ivShare = itemView.findViewById(R.id.ivShare);
        }
    }

    /**
     * Callback for the share button. It gets the position at tap time, the winner bound to the row
     * and the row's outer layout.
     */
    public interface OnClickListener {
        void onShareClick(int position, KBGGameResultHistoryResponse.WinnerUser winnerUser, LinearLayout parentLayout);
    }
}
