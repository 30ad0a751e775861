/*
 * Shows one row per time slot of a single day, each displaying its opening time; SchedualeAdapter
 * creates one of these adapters for every day row it binds.
 */
package com.zalnoro.facility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.FacilityFullDetailsResponse;

import java.util.List;

public class SubScheduleAdapter extends RecyclerView.Adapter<SubScheduleAdapter.SchedarViewModel>
{
    /**
     * Must be non-null, since getItemCount reads its size directly; SchedualeAdapter passes only
     * lists it has checked to be non-empty.
     */
    public List<FacilityFullDetailsResponse.TimeSlotNew> schedules;
    public Context context;

    public SubScheduleAdapter(List<FacilityFullDetailsResponse.TimeSlotNew> schedules, Context context)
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
    public SchedarViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facility_sub_schedule, parent, false);
        return new SchedarViewModel(view);
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull final SchedarViewModel holder, final int position)
    {
        // Concatenating with "" turns the value into text, so a null opening time shows as the
        // word null.
        holder.txt_day.setText("" + schedules.get(position).getOpeningTime());
    }

    public class SchedarViewModel extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_day)
        public TextView txt_day;

        public SchedarViewModel(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
