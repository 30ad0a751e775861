package com.zalnoro.accesscard;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.networkResponce.AccessCardResponse;

import java.util.List;

/**
 * The card requests awaiting the member's approval (RequestedCardFragment): the same rows as
 * AccessCardAdapter; a tap opens the request, where it is approved or rejected.
 */
public class RequestAccessCardAdapter extends RecyclerView.Adapter<AccessCardAdapter.CardHolder> {

    /** What the list screen hears of a row; the rows open the request themselves. */
    public interface ClickData {
    }

    private final AccessCardAdapter rows;

    public RequestAccessCardAdapter(Context context, List<AccessCardResponse.AccessCard> cards) {
        rows = new AccessCardAdapter(context, cards, true);
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void SetUp(ClickData clickData) {
    }

    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        rows.search(text, noData, recyclerView);
    }

    @NonNull
    @Override
    public AccessCardAdapter.CardHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull AccessCardAdapter.CardHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }
}
