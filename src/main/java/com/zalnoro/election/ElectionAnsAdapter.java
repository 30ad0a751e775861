/*
 * Shows candidate names as radio buttons and remembers one chosen position. A tap records that
 * row's adapter position and rebinds every row, so only the row at that position stays checked.
 * The caller reads the choice through getSelectedItemPosition.
 */
package com.zalnoro.election;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * The candidates of an election as single-choice rows; getSelectedItemPosition gives the chosen
 * row, or -1 while none is chosen.
 */
public class ElectionAnsAdapter extends RecyclerView.Adapter<ElectionAnsAdapter.CandidateHolder> {

    private final List<VotingOptionResponse.Option> options;
    /**
     * Stays -1 until the first tap, and callers must treat -1 as no selection.
     */
    private int selectedItemPosition = -1;

    public ElectionAnsAdapter(Context context, List<VotingOptionResponse.Option> options) {
        this.options = options;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    @NonNull
    @Override
    public CandidateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CandidateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_election_candidate, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull CandidateHolder holder, int position) {
        holder.rbCandidate.setText(options.get(position).getOptionName());
        // The checked state comes from the stored position, not the recycled view, so a reused row
        // never keeps an old check.
        holder.rbCandidate.setChecked(position == selectedItemPosition);
        holder.rbCandidate.setOnClickListener(v -> {
            selectedItemPosition = holder.getAdapterPosition();
            // Radio buttons in separate rows are not in one group, so the full rebind is what
            // unchecks the previously chosen row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    static class CandidateHolder extends RecyclerView.ViewHolder {
        final RadioButton rbCandidate;

        CandidateHolder(@NonNull View itemView) {
            super(itemView);
            rbCandidate = itemView.findViewById(R.id.rbCandidate);
        }
    }
}
