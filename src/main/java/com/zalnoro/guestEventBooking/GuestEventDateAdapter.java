/*
 * Binds each event day's name, date and charges. Paid days show the guest charge with the stored
 * currency; other days show the "free_event" text. The book button is always hidden. The passes
 * button appears only for a day with an attendance id, and it opens GuestMyEventPassActivity with
 * the event id, the attendance id and the location from the activity's eventDataIntent.
 */
package com.zalnoro.guestEventBooking;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.EventDetailsDataResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * The days of an event on GuestEventDetailsActivity: name, date and charges. A day the guest has
 * booked offers its passes (GuestMyEventPassActivity); guests book no days from the app.
 */
public class GuestEventDateAdapter extends RecyclerView.Adapter<GuestEventDateAdapter.DayHolder> {

    private final GuestEventDetailsActivity activity;
    private final List<EventDetailsDataResponse.EventDay> days;
    /**
     * The PreferenceManager is made once per adapter and read on every bind for labels and the
     * currency.
     */
    private final PreferenceManager preferenceManager;

    public GuestEventDateAdapter(GuestEventDetailsActivity activity, List<EventDetailsDataResponse.EventDay> days) {
        this.activity = activity;
        this.days = days;
        this.preferenceManager = new PreferenceManager(activity);
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        EventDetailsDataResponse.EventDay day = days.get(position);
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        // A day counts as booked only when its attendance id is non-null and non-empty. For
        // example, null or "" leaves the passes button hidden.
        boolean booked = day.getEventAttendId() != null && !day.getEventAttendId().isEmpty();
        holder.name.setText(day.getEventDayName());
        holder.date.setText(day.getEventDayDate());
        // For example, a paid day with the label "Guest", currency "$" and charge "200" shows
        // "Guest $ 200".
        if (VariableBag.EVENT_PAID.equals(day.getEventType())) {
            holder.charges.setText(preferenceManager.getJSONKeyStringObject("guest") + " " + currency + " " + day.getGuestCharge());
        } else {
            holder.charges.setText(preferenceManager.getJSONKeyStringObject("free_event"));
        }
        // Hiding the button on every bind keeps recycled rows from showing it.
        holder.book.setVisibility(View.GONE);
        holder.passes.setText(preferenceManager.getJSONKeyStringObject("event_passes"));
        // Visibility is set on every bind, so a recycled row from a booked day does not keep the
        // button on an unbooked one.
        holder.passes.setVisibility(booked ? View.VISIBLE : View.GONE);
        holder.passes.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GuestMyEventPassActivity.class);
            intent.putExtra("EventId", day.getEventId());
            intent.putExtra("EventAttendID", day.getEventAttendId());
            // eventDataIntent is read at tap time, so it must be set on the activity before a pass
            // button is tapped.
            intent.putExtra("EventLocation", activity.eventDataIntent.getEventLocation());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView charges;
        final Button book;
        final Button passes;

        DayHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_event_day_name);
            date = view.findViewById(R.id.tv_event_day_date);
            charges = view.findViewById(R.id.tv_event_day_charges);
            book = view.findViewById(R.id.btn_event_day_book);
            passes = view.findViewById(R.id.btn_event_day_passes);
        }
    }
}
