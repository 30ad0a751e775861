/*
 * Shows elections as rows and filters them by name. The constructor uses one list as both the full
 * list and the shown list; search replaces only the shown list and always starts from the full
 * one. Each row's phase label is the translated string for the key that phaseKey picks from the
 * status. A tap opens ApplyElectionForm on the given FragmentManager with that election's id,
 * description, name and status.
 */
package com.zalnoro.election;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ElectionResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Election rows: name, date and the phase. A tap opens ApplyElectionForm for that election, which
 * picks nomination, voting or results by the election's status.
 */
public class ElectionAdapter extends RecyclerView.Adapter<ElectionAdapter.ElectionHolder> {

    /**
     * Supplies the translated text for the phase column.
     */
    private final PreferenceManager preferenceManager;
    private final FragmentManager fragmentManager;
    /**
     * The full list as given; it is never replaced, so every search starts from all elections.
     */
    private final List<ElectionResponse.Election> allElections;
    /**
     * Rows that are bound now; a null list counts as zero rows.
     */
    private List<ElectionResponse.Election> shownElections;

    public ElectionAdapter(Context context, List<ElectionResponse.Election> elections, FragmentManager fragmentManager) {
        this.preferenceManager = new PreferenceManager(context);
        this.fragmentManager = fragmentManager;
        this.allElections = elections;
        this.shownElections = elections;
    }

    @NonNull
    @Override
    public ElectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ElectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ElectionHolder holder, int position) {
        ElectionResponse.Election election = shownElections.get(position);
        holder.tvName.setText(election.getElectionName());
        holder.tvDate.setText(election.getElectionDate());
        // Example: status "2" maps to the key "vote", and that key's translated text is shown.
        holder.tvPhase.setText(preferenceManager.getJSONKeyStringObject(phaseKey(election.getElectionStatus())));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens a new form with this row's values on each tap, under the tag
                // applyElection.
                new ApplyElectionForm(election.getElectionId(), election.getElectionDescription(), election.getElectionName(),
                        election.getElectionStatus()).show(fragmentManager, "applyElection");
            }
        });
    }

    /** Language key of an election status: 0 result, 1 and 2 voting, 3 closed, otherwise nomination. */
    private static String phaseKey(String status) {
        // The status is compared as a string. A null status throws NullPointerException in the
        // switch, and an unlisted value such as "5" falls through to the nomination key.
        switch (status) {
            case "0":
                return "result";
            case "1":
            case "2":
                return "vote";
            case "3":
                return "election_close";
            default:
                return "apply_for_nomination";
        }
    }

    @Override
    public int getItemCount() {
        return shownElections == null ? 0 : shownElections.size();
    }

    /** Filters by election name, ignoring case; a blank query shows all. */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase();
        List<ElectionResponse.Election> found = new ArrayList<>();
        for (ElectionResponse.Election election : allElections) {
            // Example: the query " Board " is trimmed and lower-cased to "board", which matches
            // "Annual Board Election".
            if (query.isEmpty() || election.getElectionName().toLowerCase().contains(query)) {
                found.add(election);
            }
        }
        shownElections = found;
        // The caller's list and no-data views are switched so the empty state follows the filter.
        recyclerView.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    /**
     * Uses the item_poll ids: the question view holds the name, the date view the date, and the
     * attachment view the phase.
     */
    static class ElectionHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDate;
        final TextView tvPhase;

        ElectionHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvPollQuestion);
            tvDate = itemView.findViewById(R.id.tvPollDate);
            tvPhase = itemView.findViewById(R.id.tvPollAttachment);
        }
    }
}
