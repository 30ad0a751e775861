package com.zalnoro.poll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.VotingListResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Poll rows: question and closing date, plus a link to the attachment when the poll has one. A
 * tap on a row opens PollingDetails (vote or results, by the poll's status); a tap on the link goes
 * to the PollInterFace.
 */
public class PollingAdapter extends RecyclerView.Adapter<PollingAdapter.PollHolder> {

    /** Receives taps on a poll's attachment link. */
    public interface PollInterFace {
        void click(VotingListResponse.Voting voting);
    }

    private final Context context;
    private final PreferenceManager preferenceManager;
    private final List<VotingListResponse.Voting> allPolls;
    private List<VotingListResponse.Voting> shownPolls;
    private PollInterFace pollInterFace;

    /**
     * The current-poll list passes the stored already-voted flag and a current marker; each row
     * takes its state from its own poll, so neither changes what is shown.
     */
    public PollingAdapter(Context context, List<VotingListResponse.Voting> polls, Boolean alreadyPolling, Boolean isCurrent) {
        this(context, polls, (PollInterFace) null);
    }

    public PollingAdapter(Context context, List<VotingListResponse.Voting> polls, PollInterFace pollInterFace) {
        this.context = context;
        this.allPolls = polls;
        this.shownPolls = polls;
        this.pollInterFace = pollInterFace;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setPollInterFace(PollInterFace pollInterFace) {
        this.pollInterFace = pollInterFace;
    }

    @NonNull
    @Override
    public PollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PollHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollHolder holder, int position) {
        VotingListResponse.Voting voting = shownPolls.get(position);
        holder.tvQuestion.setText(voting.getVotingQuestion());
        holder.tvDate.setText(preferenceManager.getJSONKeyStringObject("end_date") + " : " + voting.getVotingEndDate());
        if (voting.getPollAttachment() != null && voting.getPollAttachment().trim().length() > 0) {
            holder.tvAttachment.setVisibility(View.VISIBLE);
            holder.tvAttachment.setText(preferenceManager.getJSONKeyStringObject("view_attachment"));
            holder.tvAttachment.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (pollInterFace != null) {
                        pollInterFace.click(voting);
                    }
                }
            });
        } else {
            holder.tvAttachment.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                new PollingDetails(voting.getVotingId(), voting.getVotingDescription(), voting.getVotingQuestion(),
                        voting.getNewstatus(), voting.getPollAttachment())
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "pollingDetails");
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownPolls == null ? 0 : shownPolls.size();
    }

    /**
     * A blank query shows every poll; otherwise the polls whose question holds the text, ignoring
     * case. With no match the list is hidden and noData shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase();
        List<VotingListResponse.Voting> found = new ArrayList<>();
        for (VotingListResponse.Voting voting : allPolls) {
            if (query.isEmpty() || voting.getVotingQuestion().toLowerCase().contains(query)) {
                found.add(voting);
            }
        }
        shownPolls = found;
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    public static class PollHolder extends RecyclerView.ViewHolder {
        final TextView tvQuestion;
        final TextView tvDate;
        final TextView tvAttachment;

        PollHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvPollQuestion);
            tvDate = itemView.findViewById(R.id.tvPollDate);
            tvAttachment = itemView.findViewById(R.id.tvPollAttachment);
        }
    }
}
