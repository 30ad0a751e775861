/*
 * Keeps two lists: all, the complaints from the last response, and shown, the rows currently
 * displayed. The constructor and upDateData reset shown to a copy of all. search rebuilds shown as
 * a filtered copy and toggles the empty view. onBindViewHolder reads only shown, labels the status
 * through statusKey and the preference language strings, and forwards taps to the listener set
 * with setOnClickListener, if any.
 */
package com.zalnoro.compaint;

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
import com.zalnoro.networkResponce.ComplainResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's complaints: number, title, category, date and status. A tap opens the details, the
 * delete icon asks to delete, the description text shows it in full, and a closed complaint can be
 * rated. search filters by number, title or category and shows the empty view when nothing
 * matches.
 */
public class ComplainAdapter extends RecyclerView.Adapter<ComplainAdapter.ComplainViewHolder> {

    /** Status values of a complaint, as the server sends them. */
    static final String STATUS_OPEN = "0";
    /**
     * statusKey and ComplainDetailsActivity compare against these codes. A code not listed falls
     * through to the open label.
     */
    static final String STATUS_CLOSED = "1";
    static final String STATUS_REOPEN = "2";
    static final String STATUS_IN_PROGRESS = "3";

    /**
     * Row callbacks. The three that take a position pass getAdapterPosition(), an index into shown
     * rather than all, which is -1 (NO_POSITION) while a row is being removed.
     */
    public interface SetOnClickListener {
        void onClick(int position, ComplainResponse.Complain complain);

        void onDelete(int position, ComplainResponse.Complain complain);

        void onRateClick(int position, ComplainResponse.Complain complain);

        void viewDesc(ComplainResponse.Complain complain);
    }

    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * all keeps the list the response returned. shown is always a new ArrayList, so filtering
     * never alters all.
     */
    private List<ComplainResponse.Complain> all;
    private List<ComplainResponse.Complain> shown;
    private SetOnClickListener listener;

    public ComplainAdapter(Context context, ComplainResponse response) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        // response.getComplain() must not be null, because new ArrayList<>(all) throws
        // NullPointerException on a null list. The same holds in upDateData.
        this.all = response.getComplain();
        this.shown = new ArrayList<>(all);
    }

    /**
     * Resets shown to the full new list, so any active search filter is dropped even if the search
     * box still holds text.
     */
    public void upDateData(ComplainResponse response) {
        all = response.getComplain();
        shown = new ArrayList<>(all);
        notifyDataSetChanged();
    }

    public void setOnClickListener(SetOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds shown from all, keeping a complaint whose number, title or category contains the
     * trimmed, lower-cased query; an empty query keeps all of them. Example: " AB " becomes "ab"
     * and keeps a complaint titled "Lab issue". Afterwards exactly one of noData and recyclerView
     * is visible.
     */
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (ComplainResponse.Complain complain : all) {
            if (query.isEmpty() || contains(complain.getComplainNo(), query) || contains(complain.getCompalainTitle(), query)
                    || contains(complain.getComplaintCategoryView(), query)) {
                shown.add(complain);
            }
        }
        notifyDataSetChanged();
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A null field never matches. Locale.ROOT on both sides keeps case folding independent of the
     * device language.
     */
    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    /** The language key of a status value's label. */
    static String statusKey(String status) {
        // Each code maps to a language key that is looked up later in PreferenceManager. Example:
        // "3" gives "in_progress".
        if (STATUS_CLOSED.equals(status)) return "close";
        if (STATUS_REOPEN.equals(status)) return "reopen";
        if (STATUS_IN_PROGRESS.equals(status)) return "in_progress";
        // Any other value, including null, STATUS_OPEN or an unknown code, gets the open label.
        return "open";
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public ComplainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComplainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComplainViewHolder holder, int position) {
        // position indexes shown, so a row reflects the current filter.
        ComplainResponse.Complain complain = shown.get(position);
        holder.tvComplainNo.setText(complain.getComplainNo());
        holder.tvTitle.setText(complain.getCompalainTitle());
        holder.tvCategory.setText(complain.getComplaintCategoryView());
        holder.tvDate.setText(complain.getComplainDate());
        // The status text is looked up per bind from the stored language strings rather than taken
        // from the response.
        holder.tvStatus.setText(preferenceManager.getJSONKeyStringObject(statusKey(complain.getComplainStatus())));
        holder.tvDesc.setText(complain.getComplainDescription());
        holder.tvRate.setText(preferenceManager.getJSONKeyStringObject("rate_feedback_complain"));
        // Only a closed complaint can be rated.
        holder.tvRate.setVisibility(STATUS_CLOSED.equals(complain.getComplainStatus()) ? View.VISIBLE : View.GONE);
        // Each listener captures this row's complain but reads the position only when tapped. A
        // null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(holder.getAdapterPosition(), complain);
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDelete(holder.getAdapterPosition(), complain);
        });
        holder.tvRate.setOnClickListener(v -> {
            if (listener != null) listener.onRateClick(holder.getAdapterPosition(), complain);
        });
        holder.tvDesc.setOnClickListener(v -> {
            if (listener != null) listener.viewDesc(complain);
        });
    }

    /**
     * Caches the row's views once per inflated item so binding does not search the layout again.
     */
    static class ComplainViewHolder extends RecyclerView.ViewHolder {
        final TextView tvComplainNo;
        final TextView tvTitle;
        final TextView tvCategory;
        final TextView tvDate;
        final TextView tvStatus;
        final TextView tvDesc;
        final TextView tvRate;
        final ImageView ivDelete;

        ComplainViewHolder(View view) {
            super(view);
            tvComplainNo = view.findViewById(R.id.tv_complain_no);
            tvTitle = view.findViewById(R.id.tv_complain_title);
            tvCategory = view.findViewById(R.id.tv_complain_category);
            tvDate = view.findViewById(R.id.tv_complain_date);
            tvStatus = view.findViewById(R.id.tv_complain_status);
            tvDesc = view.findViewById(R.id.tv_complain_desc);
            tvRate = view.findViewById(R.id.tv_complain_rate);
            ivDelete = view.findViewById(R.id.iv_complain_delete);
        }
    }
}
