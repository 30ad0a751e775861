/*
 * Binds a list of reminders into RecyclerView rows inflated from item_reminder, one row per
 * element, showing each reminder's text and display date. The adapter reads the caller's list
 * directly, so a caller that changes it must notify the adapter. A tap on a row's done or delete
 * icon goes to the one callback set through setUpInterFace, with the row's position at tap time
 * and the reminder bound to it.
 */
package com.zalnoro.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ReminderResponse;

import java.util.List;

/** The member's reminders: text and when; done and delete go to the screen's listener. */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderHolder> {

    public interface RecyclerOnclickInterFace {
        void onDoneClick(int position, ReminderResponse.Reminder item);

        void onDeleteClick(int position, ReminderResponse.Reminder item);
    }

    private final Context context;
    private final List<ReminderResponse.Reminder> reminders;
    /**
     * Null until setUpInterFace runs. The click lambdas call it without a check, so it must be set
     * before rows can be tapped.
     */
    private RecyclerOnclickInterFace recyclerOnclickInterFace;

    public ReminderAdapter(Context context, List<ReminderResponse.Reminder> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    public void setUpInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    @NonNull
    @Override
    public ReminderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // lets the row root's layout params apply.
        return new ReminderHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderHolder holder, int position) {
        ReminderResponse.Reminder reminder = reminders.get(position);
        holder.tvText.setText(reminder.getReminderText());
        holder.tvDate.setText(reminder.getReminderDateView());
        // The position is read when the icon is tapped, not captured at bind, so it follows later
        // moves. It is -1 (NO_POSITION) for a row already removed from the adapter.
        holder.ivDone.setOnClickListener(v -> recyclerOnclickInterFace.onDoneClick(holder.getAdapterPosition(), reminder));
        holder.ivDelete.setOnClickListener(v -> recyclerOnclickInterFace.onDeleteClick(holder.getAdapterPosition(), reminder));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    static class ReminderHolder extends RecyclerView.ViewHolder {
        final TextView tvText;
        final TextView tvDate;
        final ImageView ivDone;
        final ImageView ivDelete;

        ReminderHolder(View view) {
            super(view);
            tvText = view.findViewById(R.id.itemReminderTvText);
            tvDate = view.findViewById(R.id.itemReminderTvDate);
            ivDone = view.findViewById(R.id.itemReminderIvDone);
            ivDelete = view.findViewById(R.id.itemReminderIvDelete);
        }
    }
}
