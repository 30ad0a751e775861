/*
 * Renders the member's activity log as rows of two texts, the entry name and its time, taken from
 * the list passed in. The list is kept as given and there is no update method, so the rows come
 * from that list object's contents. No taps are handled.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MyActivityResponse;

import java.util.List;

/**
 * The member's activity log, one entry and its time per row.
 */
public class MyActivityAdapter extends RecyclerView.Adapter<MyActivityAdapter.LogHolder> {

    /**
     * Held as passed in; getItemCount and binding both read it directly.
     */
    private final List<MyActivityResponse.LogName> list;

    public MyActivityAdapter(Context context, List<MyActivityResponse.LogName> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogHolder holder, int position) {
        // Both texts come from the same position, and the time is shown as the string the response
        // holds, with no formatting.
        holder.tv_log_name.setText(list.get(position).getLogName());
        holder.tv_log_time.setText(list.get(position).getLogTime());
    }

    static class LogHolder extends RecyclerView.ViewHolder {
        final TextView tv_log_name;
        final TextView tv_log_time;

        LogHolder(@NonNull View itemView) {
            super(itemView);
            tv_log_name = itemView.findViewById(R.id.tv_log_name);
            tv_log_time = itemView.findViewById(R.id.tv_log_time);
        }
    }
}
