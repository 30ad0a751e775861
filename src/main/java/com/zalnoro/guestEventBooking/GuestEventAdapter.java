/*
 * Reuses EventAdapter's row binding, passing isMyEvent as given and false as the fourth argument,
 * and replaces only the row tap. The tap opens GuestEventDetailsActivity with the event's
 * "eventId".
 */
package com.zalnoro.guestEventBooking;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zalnoro.events.EventAdapter;
import com.zalnoro.networkResponce.EventResponse;

import java.util.List;

/** The event rows of a guest's event lists (as the member's EventAdapter); a row opens GuestEventDetailsActivity. */
public class GuestEventAdapter extends EventAdapter {

    private final Context context;
    private final List<EventResponse.Event> events;

    public GuestEventAdapter(Context context, List<EventResponse.Event> events, boolean isMyEvent) {
        super(context, events, isMyEvent, false);
        this.context = context;
        // The adapter keeps its own reference to the same list so that it can look up the tapped
        // event.
        this.events = events;
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set after super's binding, so it replaces any click listener super set
        // on itemView.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, GuestEventDetailsActivity.class);
            // The position is read at tap time, so the tap follows the row's current place in the
            // list.
            intent.putExtra("eventId", events.get(holder.getBindingAdapterPosition()).getEventId());
            context.startActivity(intent);
        });
    }
}
