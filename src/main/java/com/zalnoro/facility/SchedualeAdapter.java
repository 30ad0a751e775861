/*
 * Lists a facility's schedule with one day per row. Each row holds a nested SubScheduleAdapter
 * list of that day's time slots, which a tap expands or collapses. The holder records the nested
 * list's visibility and the arrow's rotation as inflated, and onBindViewHolder restores both on
 * every bind, so a recycled row does not carry over another day's expanded state.
 */
package com.zalnoro.facility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;

import java.util.List;

public class SchedualeAdapter extends RecyclerView.Adapter<SchedualeAdapter.SchedularViewModel>
{
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    public List<FacilityFullDetailsResponse.ScheduleNew> schedules;
    public Context context;

    public SchedualeAdapter(List<FacilityFullDetailsResponse.ScheduleNew> schedules, Context context)
    {
        this.schedules = schedules;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return schedules.size();
    }

    @NonNull
    @Override
    public SchedularViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility_schedule, parent, false);
        return new SchedularViewModel(view);
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull final SchedularViewModel holder, final int position)
    {
        holder.txt_day.setText("" + schedules.get(position).getDayName());
        // Hides the divider under the last day only; with three days, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == schedules.size() - 1)
        {
            holder.line.setVisibility(View.GONE);
        }
        else
        {
            holder.line.setVisibility(View.VISIBLE);
        }

        // A day with a null or empty slot list gets no arrow and no click handling.
        if (schedules.get(position).getTimeSlot() != null && schedules.get(position).getTimeSlot().size() > 0)
        {
            holder.iv_down.setVisibility(View.VISIBLE);
            // Resets to the layout's starting state, because the holder may have been toggled
            // while it showed another day.
            holder.recy_sub.setVisibility(holder.startSubVisibility);
            holder.iv_down.setRotation(holder.startArrowRotation);

            holder.recy_sub.setHasFixedSize(true);
            holder.recy_sub.setLayoutManager(new LinearLayoutManager(context));

            // A new nested adapter is built on every bind, so the slot rows always match this
            // day's list.
            SubScheduleAdapter notification_adepter = new SubScheduleAdapter(schedules.get(position).getTimeSlot(), context);
            holder.recy_sub.setAdapter(notification_adepter);

            // Tapping a day expands or collapses its time slots
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Expanding turns the arrow to 0 degrees and collapsing turns it to -90; the
                    // starting rotation comes from the layout, not from this code.
                    if (holder.recy_sub.getVisibility() == View.GONE)
                    {
                        holder.recy_sub.setVisibility(View.VISIBLE);
                        holder.iv_down.setRotation(0);
                    }
                    else
                    {
                        holder.recy_sub.setVisibility(View.GONE);
                        holder.iv_down.setRotation(-90);
                    }
                }
            });
        }
        else
        {
            holder.recy_sub.setVisibility(View.GONE);
            holder.iv_down.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled holder may still carry the toggle
            // from a day that had slots.
            holder.itemView.setOnClickListener(null);
        }
    }

    public class SchedularViewModel extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_day)
        public TextView txt_day;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.recy_sub)
        public RecyclerView recy_sub;
        @BindView(R.id.iv_down)
        public ImageView iv_down;
        /**
         * Captured once per holder, right after binding, from the inflated layout, and reapplied
         * on each bind.
         */
        private final int startSubVisibility;
        private final float startArrowRotation;

        public SchedularViewModel(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            startSubVisibility = recy_sub.getVisibility();
            startArrowRotation = iv_down.getRotation();

        }
    }
}
