/*
 * Lists checklist titles, one row per Check, and reports a tapped row's position and Check to the
 * single listener stored by SetUp. The list is kept as given and is not copied.
 */
package com.zalnoro.checkList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.CheckListResponse;

import java.util.List;

/** The checklists by title; a tap hands the checklist to the listener set with SetUp. */
public class CheckListTitleAdapter extends RecyclerView.Adapter<CheckListTitleAdapter.TitleHolder> {

    public interface CheckClick {
        void onClick(int position, CheckListResponse.Check check);
    }

    private final Context context;
    private final List<CheckListResponse.Check> checks;
    /**
     * Null until SetUp is called; a tap before that throws NullPointerException.
     */
    private CheckClick checkClick;

    public CheckListTitleAdapter(Context context, List<CheckListResponse.Check> checks) {
        this.context = context;
        this.checks = checks;
    }

    public void SetUp(CheckClick checkClick) {
        this.checkClick = checkClick;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_check_list_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        CheckListResponse.Check check = checks.get(position);
        holder.tvTitle.setText(check.getCheckListTitle());
        // The Check is captured at bind time, but the position is read when the row is tapped. It
        // is NO_POSITION (-1) if the row is being removed.
        holder.itemView.setOnClickListener(v -> checkClick.onClick(holder.getAdapterPosition(), check));
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        TitleHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.itemCheckListTvTitle);
        }
    }
}
