/*
 * Binds each EventDay to a row and wires its two buttons to intents, which are started from the
 * hosting EventDetailsActivity. Whether a day counts as booked is worked out per row from its
 * attend id. That decides the book label, which screen each button opens and which extras the
 * intent carries.
 */
package com.zalnoro.events;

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
 * The days of an event on EventDetailsActivity: name, date, charges and passes left. A day not
 * booked yet offers "book" (EventPaymentActivity); a booked day offers its passes
 * (MyEventPassActivity) and "edit" (EventPaymentActivity in edit mode, where the booking can be
 * cancelled).
 */
public class EventDateAdapter extends RecyclerView.Adapter<EventDateAdapter.DayHolder> {

    /**
     * The hosting screen is both the origin of each intent and the source of the event location
     * passed to the pass screen.
     */
    private final EventDetailsActivity activity;
    private final List<EventDetailsDataResponse.EventDay> days;
    private final PreferenceManager preferenceManager;

    public EventDateAdapter(EventDetailsActivity activity, List<EventDetailsDataResponse.EventDay> days) {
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
        // The currency symbol is re-read from preferences on every bind.
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        // Booked means a non-null, non-empty attend id; an empty string counts as not booked.
        boolean booked = day.getEventAttendId() != null && !day.getEventAttendId().isEmpty();
        holder.name.setText(day.getEventDayName());
        holder.date.setText(day.getEventDayDate());
        // Only days whose type equals EVENT_PAID show prices. For example, an adult charge of 200
        // and a child charge of 100 give the adult label, the currency and 200, then two spaces,
        // then the child label, the currency and 100. Any other type, null included, shows the
        // free-event label.
        if (VariableBag.EVENT_PAID.equals(day.getEventType())) {
            holder.charges.setText(preferenceManager.getJSONKeyStringObject("adult") + " " + currency + " " + day.getAdultCharge()
                    + "  " + preferenceManager.getJSONKeyStringObject("child") + " " + currency + " " + day.getChildCharge());
        } else {
            holder.charges.setText(preferenceManager.getJSONKeyStringObject("free_event"));
        }
        holder.book.setText(preferenceManager.getJSONKeyStringObject(booked ? "edit" : "book_now"));
        // The button shows when booking is open (the flag equals "true" in any case) or when the
        // day is already booked, so a booked day stays editable after booking closes.
        holder.book.setVisibility("true".equalsIgnoreCase(day.getDay_booking_open()) || booked ? View.VISIBLE : View.GONE);
        holder.passes.setText(preferenceManager.getJSONKeyStringObject("event_passes"));
        holder.passes.setVisibility(booked ? View.VISIBLE : View.GONE);
        holder.book.setOnClickListener(v -> {
            Intent intent = new Intent(activity, EventPaymentActivity.class);
            intent.putExtra("eventData", day);
            // An empty flag opens the payment screen for a new booking; EVENT_EDIT opens it on the
            // existing booking.
            intent.putExtra("flg", booked ? VariableBag.EVENT_EDIT : "");
            activity.startActivity(intent);
        });
        holder.passes.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MyEventPassActivity.class);
            intent.putExtra("EventId", day.getEventId());
            intent.putExtra("EventAttendID", day.getEventAttendId());
            // Reads eventDataIntent at tap time, so it must be set on the activity before a passes
            // button can be pressed.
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
