/*
 * Reads rows straight from the election result response on every call, so the row count and
 * bindings follow whatever list getResult returns at that moment. Rows use the shared result
 * holder and layout. A null result list gives no rows.
 */
package com.zalnoro.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ElectionResultResponse;

/**
 * The final result of a closed poll, one row per option.
 */
public class PollingResultAdapter extends RecyclerView.Adapter<PollingOptionResultAdapter.ResultHolder> {

    private final ElectionResultResponse response;

    /**
     * The context is unused; only the response is kept.
     */
    public PollingResultAdapter(Context context, ElectionResultResponse response) {
        this.response = response;
    }

    @NonNull
    @Override
    public PollingOptionResultAdapter.ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PollingOptionResultAdapter.ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollingOptionResultAdapter.ResultHolder holder, int position) {
        // Reads the list afresh for each row; the position is in range because getItemCount took
        // its size from the same list.
        ElectionResultResponse.Result result = response.getResult().get(position);
        holder.bind(result.getOptionName(), result.getTotalVote(), result.getPercentage());
    }

    @Override
    public int getItemCount() {
        // The response itself must be non-null; only a null result list is treated as empty.
        return response.getResult() == null ? 0 : response.getResult().size();
    }
}
