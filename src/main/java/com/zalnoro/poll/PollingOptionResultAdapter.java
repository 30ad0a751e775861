/*
 * Keeps the option list it is given and binds one item_poll_result row per option through
 * ResultHolder, which the closed-poll result adapter uses as well. Each row shows the option's
 * name, vote count and percentage as the strings came from the response, with a percent sign
 * added. A null list gives no rows.
 */
package com.zalnoro.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.VotingOptionResponse;

import java.util.List;

/**
 * After the member has voted, each option of an open poll with its votes and share.
 */
public class PollingOptionResultAdapter extends RecyclerView.Adapter<PollingOptionResultAdapter.ResultHolder> {

    private final List<VotingOptionResponse.Option> options;

    /**
     * The context is not kept; rows inflate from the parent's context.
     */
    public PollingOptionResultAdapter(Context context, List<VotingOptionResponse.Option> options) {
        // The list is held by reference, so later changes to it show only after a notify call on
        // this adapter.
        this.options = options;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        VotingOptionResponse.Option option = options.get(position);
        holder.bind(option.getOptionName(), option.getTotalVote(), option.getPercentage());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return options == null ? 0 : options.size();
    }

    /** One result row: the option, its votes and its percentage. Shared by the poll and election results. */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvVotes;
        final TextView tvPercentage;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvResultOption);
            tvVotes = itemView.findViewById(R.id.tvResultVotes);
            tvPercentage = itemView.findViewById(R.id.tvResultPercentage);
        }

        /**
         * Values are shown as received; only the percentage gets a suffix, so "42.5" shows as
         * "42.5%" and a null percentage as "null%".
         */
        public void bind(String name, String votes, String percentage) {
            tvName.setText(name);
            tvVotes.setText(votes);
            tvPercentage.setText(percentage + "%");
        }
    }
}
