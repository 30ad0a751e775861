/*
 * A RecyclerView adapter over a member's requests, built from a RequestResponse. upDateData keeps
 * the full list in all and a copy in shown. search rebuilds shown from all, and binding and the
 * item count read only shown. Each bound row passes taps and delete-icon taps to an optional
 * listener, along with the request captured at bind time. The status label is resolved through
 * statusKey and the language strings held by PreferenceManager.
 */
package com.zalnoro.requests;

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
import com.zalnoro.networkResponce.RequestResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's requests: number, title, description, date and status. A tap opens the details and
 * the delete icon asks to delete. search filters by number or title and shows the empty view when
 * nothing matches.
 */
public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {

    /**
     * Callbacks get the adapter position at tap time together with the request captured when the
     * row was bound.
     */
    public interface SetOnClickListener {
        void onClick(int position, RequestResponse.Request request);

        void onDelete(int position, RequestResponse.Request request);

        void onRateClick(int position, RequestResponse.Request request);
    }

    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * all references the response's list directly, while shown is always a separate list, so
     * filtering never changes all.
     */
    private List<RequestResponse.Request> all;
    private List<RequestResponse.Request> shown;
    private SetOnClickListener listener;

    public RequestAdapter(Context context, RequestResponse response) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        upDateData(response);
    }

    public void upDateData(RequestResponse response) {
        all = response.getRequest();
        // Copying lets search swap in a new filtered list without touching all, and resets any
        // previous filter when new data arrives.
        shown = new ArrayList<>(all);
        notifyDataSetChanged();
    }

    public void setOnClickListener(SetOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lower-cases and trims the query and keeps the requests whose number or title contains it.
     * For example, " 12 " becomes "12", which matches number "R-120" or title "Room 12", and an
     * empty query keeps everything. It then shows noData when nothing matched and shows the list
     * otherwise.
     */
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (RequestResponse.Request request : all) {
            if (query.isEmpty() || contains(request.getRequestNo(), query) || contains(request.getRequestTitle(), query)) {
                shown.add(request);
            }
        }
        notifyDataSetChanged();
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Null fields never match, and both sides use Locale.ROOT so matching does not change with the
     * device language.
     */
    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    /** The language key of a request status's label: "1" closed, "3" in progress, else open. */
    static String statusKey(String status) {
        // A null status falls through to "open", because the literal is on the left of equals.
        if ("1".equals(status)) return "close";
        if ("3".equals(status)) return "in_progress";
        return "open";
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RequestViewHolder(LayoutInflater.from(context).inflate(R.layout.item_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        RequestResponse.Request request = shown.get(position);
        holder.tvNo.setText(request.getRequestNo());
        holder.tvTitle.setText(request.getRequestTitle());
        holder.tvDesc.setText(request.getRequestDescription());
        holder.tvDate.setText(request.getRequestDate());
        // The status code is turned into a language key and then into the text stored for that key
        // in the preferences.
        holder.tvStatus.setText(preferenceManager.getJSONKeyStringObject(statusKey(request.getRequestStatus())));
        // getAdapterPosition is read at tap time, so after a filter or data change it can differ
        // from the bind-time position, or be RecyclerView.NO_POSITION if the row is gone.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition(), request);
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDelete(holder.getAdapterPosition(), request);
        });
    }

    /**
     * Looks up the six row views once per inflated row, so rebinding only sets text and listeners.
     */
    static class RequestViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNo;
        final TextView tvTitle;
        final TextView tvDesc;
        final TextView tvDate;
        final TextView tvStatus;
        final ImageView ivDelete;

        RequestViewHolder(View view) {
            super(view);
            tvNo = view.findViewById(R.id.tv_request_no);
            tvTitle = view.findViewById(R.id.tv_request_title);
            tvDesc = view.findViewById(R.id.tv_request_desc);
            tvDate = view.findViewById(R.id.tv_request_date);
            tvStatus = view.findViewById(R.id.tv_request_status);
            ivDelete = view.findViewById(R.id.iv_request_delete);
        }
    }
}
