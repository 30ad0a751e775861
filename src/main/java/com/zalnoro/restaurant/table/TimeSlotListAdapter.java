/*
 * Shows a date's time slots as coloured cells and tracks one chosen slot by its position. Each
 * slot is classed as pending (the member's booking), full or open. That class sets the colour and
 * whether the cell takes taps, and the chosen slot is drawn in bold. Taps on pending or open slots
 * move the choice and pass the slot to the listener set through setUpInterFace.
 */
package com.zalnoro.restaurant.table;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.TableBookingTimeSlotListResponse;

import java.util.List;

/**
 * The time slots of a date (BookTableDialogFragment), coloured as the sheet's legend: the member's
 * pending booking, a full slot (no seats left; it takes no tap) or a slot open for a new booking.
 */
public class TimeSlotListAdapter extends RecyclerView.Adapter<TimeSlotListAdapter.SlotHolder> {

    /** A tap on a slot that can be booked or holds the member's pending booking. */
    public interface OnAdapterItemClick {
        void click(TableBookingTimeSlotListResponse.TimeSlot timeSlot);
    }

    private final Activity activity;
    private final List<TableBookingTimeSlotListResponse.TimeSlot> slots;
    private OnAdapterItemClick onAdapterItemClick;
    /**
     * -1 means no slot is chosen yet, so no cell starts bold.
     */
    private int chosen = -1;

    public TimeSlotListAdapter(Activity activity, List<TableBookingTimeSlotListResponse.TimeSlot> slots) {
        this.activity = activity;
        this.slots = slots;
    }

    public void setUpInterFace(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(activity).inflate(R.layout.item_time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        TableBookingTimeSlotListResponse.TimeSlot slot = slots.get(position);
        // Pending wins over full, so a pending slot with "0" remaining stays tappable. Only the
        // exact text "0" marks a slot full; any other count, or null, leaves it open.
        boolean full = !slot.isPending() && "0".equals(slot.getRemainingBooking());
        holder.time.setText(slot.getSlotTime());
        // The colour is picked in the order pending, full, open, matching the three classes above.
        holder.time.setBackgroundColor(Color.parseColor(slot.isPending() ? "#FFF59D" : full ? "#EF9A9A" : "#C8E6C9"));
        holder.time.setTypeface(null, position == chosen ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        holder.itemView.setEnabled(!full);
        // A full slot gets a null listener, so a recycled holder does not keep the tap handler it
        // had for an open slot.
        holder.itemView.setOnClickListener(full ? null : v -> {
            int before = chosen;
            chosen = holder.getBindingAdapterPosition();
            // The guard skips the rebind when nothing was chosen before, since -1 is not a row.
            if (before >= 0) notifyItemChanged(before);
            notifyItemChanged(chosen);
            if (onAdapterItemClick != null) onAdapterItemClick.click(slot);
        });
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    static class SlotHolder extends RecyclerView.ViewHolder {
        final TextView time;

        SlotHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time_slot_time);
        }
    }
}
