/*
 * Shows a list of EventResponse.Event objects as RecyclerView rows inflated from event_raw.
 * EventViewHolder gets its views from ButterKnife when it is created. onBindViewHolder then fills
 * them from the event at the row's position, plus two labels read through PreferenceManager. A tap
 * on a row opens EventDetailsActivity with that event's id, but only while openDetails is true.
 * The constructor stores the list reference without copying it, so later changes to that list show
 * up once the adapter is notified.
 */
package com.zalnoro.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.EventResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    private final Context context;
    private final List<EventResponse.Event> eventList;
    /**
     * Built from the adapter's context in the constructor and used only for the row label texts.
     */
    public PreferenceManager preferenceManager;

    public boolean isMyEvent;

    /**
     * This public field is read when a row is tapped, not when it is bound, so changing it affects
     * rows that are already on screen.
     */
    public boolean openDetails;

    public EventAdapter(Context context, List<EventResponse.Event> eventList, boolean isMyEvent , boolean openDetails) {
        this.context = context;
        this.eventList = eventList;
        this.isMyEvent = isMyEvent;
        this.openDetails = openDetails;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return eventList.size();
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent applies the XML layout params, and attachToRoot is false because
        // RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_raw, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {

        // Both labels come from the language table, not from the event, and get a leading space.
        holder.EventAdapter_Day.setText(" "+preferenceManager.getJSONKeyStringObject("day"));
        holder.EventAdapter_EndDate.setText(" "+preferenceManager.getJSONKeyStringObject("end_date"));

        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.TvEventName.setText(""+eventList.get(position).getEventTitle());
        holder.tvEventDate.setText(eventList.get(position).getEventDayOnly());
        holder.tvEventMonthYear.setText(eventList.get(position).getEventMonthYearOnly());
        holder.tvEventEndDate.setText(eventList.get(position).getEventEndViewOnly());
        holder.tvNoOfDays.setText(eventList.get(position).getNoOfDays());

        Tools.displayImageBanner(context, holder.eventImage, eventList.get(position).getEventImage());

        // A recycled holder gets a new listener on each bind, which replaces the old one. The
        // listener uses the position captured at bind time to look up the event when tapped.
        holder.itemView.setOnClickListener(view -> {
            if (openDetails){
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, EventDetailsActivity.class);
                // EventDetailsActivity must read the id under this same "eventId" key.
                intent.putExtra("eventId", eventList.get(position).getEventId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The paid-status label is hidden on every bind, whatever the event holds.
        holder.tvPaidStatus.setVisibility(View.GONE);
    }

    /**
     * ButterKnife.bind fills these public fields through the generated
     * EventAdapter$EventViewHolder_ViewBinding.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.EventAdapter_TvEventName)
        public TextView TvEventName;

        @BindView(R.id.EventAdapter_Day)
        public TextView EventAdapter_Day;

        @BindView(R.id.EventAdapter_EndDate)
        public TextView EventAdapter_EndDate;

        @BindView(R.id.EventAdapter_eventImage)
        public PorterShapeImageView eventImage;

        @BindView(R.id.EventAdapter_tv_paid_status)
        public TextView tvPaidStatus;

        @BindView(R.id.EventAdapter_tvEventDate)
        public TextView tvEventDate;

        @BindView(R.id.EventAdapter_tvEventMonthYear)
        public TextView tvEventMonthYear;

        @BindView(R.id.EventAdapter_tvNoOfDays)
        public TextView tvNoOfDays;

        @BindView(R.id.EventAdapter_tvEventEndDate)
        public TextView tvEventEndDate;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder, before onBindViewHolder uses any field, and fails here
            // if event_raw lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
