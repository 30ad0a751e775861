package com.zalnoro.accesscard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.AccessCardResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's access cards (MyCardFragment): applicant, status and remarks. A tap opens the card
 * (ViewAccessCardDetailsActivity). search filters by applicant or remarks.
 */
public class AccessCardAdapter extends RecyclerView.Adapter<AccessCardAdapter.CardHolder> {

    /** What the list screen hears of a row; the rows open the card themselves. */
    public interface ClickData {
    }

    private final Context context;
    private final List<AccessCardResponse.AccessCard> all;
    private List<AccessCardResponse.AccessCard> shown;
    private final boolean request;

    public AccessCardAdapter(Context context, List<AccessCardResponse.AccessCard> cards) {
        this(context, cards, false);
    }

    AccessCardAdapter(Context context, List<AccessCardResponse.AccessCard> cards, boolean request) {
        this.context = context;
        this.all = cards;
        this.shown = new ArrayList<>(cards);
        this.request = request;
    }

    public void SetUp(ClickData clickData) {
    }

    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (AccessCardResponse.AccessCard card : all) {
            if (query.isEmpty() || String.valueOf(card.getApplicantName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(card.getAccessCardRemarks()).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(card);
            }
        }
        notifyDataSetChanged();
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_access_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        AccessCardResponse.AccessCard card = shown.get(position);
        holder.name.setText(card.getApplicantName());
        holder.status.setText(card.getAccessCardStatusView());
        holder.remarks.setText(card.getAccessCardRemarks());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ViewAccessCardDetailsActivity.class);
            intent.putExtra("access_id", card.getAccess_card_id());
            intent.putExtra("is_edit", !request);
            intent.putExtra("access_card", card);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;
        final TextView remarks;

        CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_access_card_name);
            status = view.findViewById(R.id.tv_access_card_status);
            remarks = view.findViewById(R.id.tv_access_card_remarks);
        }
    }
}
