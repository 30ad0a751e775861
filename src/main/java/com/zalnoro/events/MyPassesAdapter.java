/*
 * Binds each pass of a booking to an item_event_pass row. The society name and event location
 * given at construction are used for the place line of every row.
 */
package com.zalnoro.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.PassResponse;

import java.util.List;

/** The passes of a booking (MyEventPassActivity): pass number, who it is for, the day and place. */
public class MyPassesAdapter extends RecyclerView.Adapter<MyPassesAdapter.PassHolder> {

    private final Context context;
    private final List<PassResponse.Pass> passes;
    private final String societyName;
    private final String eventLocation;

    /**
     * The passes list is held by reference, so getItemCount and binding read whatever it holds at
     * that moment.
     */
    public MyPassesAdapter(Context context, List<PassResponse.Pass> passes, String societyName, String eventLocation, Boolean passStatus) {
        this.context = context;
        this.passes = passes;
        this.societyName = societyName;
        this.eventLocation = eventLocation;
    }

    @NonNull
    @Override
    public PassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PassHolder(LayoutInflater.from(context).inflate(R.layout.item_event_pass, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassHolder holder, int position) {
        PassResponse.Pass pass = passes.get(position);
        holder.passNo.setText(pass.getPassNo());
        holder.passFor.setText(pass.getPassFor());
        // The day name and the date are joined by a single space.
        holder.day.setText(pass.getEventDayName() + " " + pass.getEventDayDate());
        // The location is added after a comma only when it is non-empty. Society "Palm Court" with
        // location "Hall" gives "Palm Court, Hall"; with a null or "" location it gives just "Palm
        // Court".
        holder.place.setText(societyName + (eventLocation == null || eventLocation.isEmpty() ? "" : ", " + eventLocation));
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    /**
     * Caches the four text views of a row so binding does not search the layout again.
     */
    static class PassHolder extends RecyclerView.ViewHolder {
        final TextView passNo;
        final TextView passFor;
        final TextView day;
        final TextView place;

        PassHolder(View view) {
            super(view);
            passNo = view.findViewById(R.id.tv_pass_no);
            passFor = view.findViewById(R.id.tv_pass_for);
            day = view.findViewById(R.id.tv_pass_day);
            place = view.findViewById(R.id.tv_pass_place);
        }
    }
}
