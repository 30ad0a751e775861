/*
 * Shows a restaurant's bookable dates in one row and tracks one chosen date by its position. The
 * chosen index starts at 0, so the first date is highlighted before any tap. A tap moves the
 * highlight and passes the date to the listener set through setUpInterFace. Holiday dates are
 * drawn at half opacity.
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
import com.zalnoro.networkResponce.TableBookingDateListResponse;

import java.util.List;

/** The bookable dates of a restaurant in one row (BookTableDialogFragment); the first is chosen at the start, a tap chooses another. */
public class HorizontalDateListAdapter extends RecyclerView.Adapter<HorizontalDateListAdapter.DateHolder> {

    /** A tap on a date. */
    public interface OnAdapterItemClick {
        void click(TableBookingDateListResponse.BookingDate date);
    }

    private final Activity activity;
    private final List<TableBookingDateListResponse.BookingDate> dates;
    private OnAdapterItemClick onAdapterItemClick;
    /**
     * Index of the highlighted date; it starts at the first one.
     */
    private int chosen = 0;

    public HorizontalDateListAdapter(Activity activity, List<TableBookingDateListResponse.BookingDate> dates) {
        this.activity = activity;
        this.dates = dates;
    }

    public void setUpInterFace(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @NonNull
    @Override
    public DateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(activity).inflate(R.layout.item_booking_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DateHolder holder, int position) {
        TableBookingDateListResponse.BookingDate date = dates.get(position);
        holder.day.setText(date.getDayName());
        holder.date.setText(date.getDateOnly());
        holder.month.setText(date.getMonthName());
        // Every bind sets the background, so a recycled holder drops the highlight of the date it
        // showed before.
        holder.itemView.setBackgroundColor(position == chosen ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        // Half opacity marks a holiday; the row keeps the same click handler as any other date.
        holder.itemView.setAlpha(date.getIsHoliday() ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> {
            int before = chosen;
            // Read at tap time so the position is the row's current one.
            chosen = holder.getBindingAdapterPosition();
            // Both the old and the new positions rebind: the old one loses its highlight and the
            // new one gains it. Tapping the chosen date rebinds it twice with no visible change.
            notifyItemChanged(before);
            notifyItemChanged(chosen);
            if (onAdapterItemClick != null) onAdapterItemClick.click(date);
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView date;
        final TextView month;

        DateHolder(View view) {
            super(view);
            day = view.findViewById(R.id.booking_date_day);
            date = view.findViewById(R.id.booking_date_date);
            month = view.findViewById(R.id.booking_date_month);
        }
    }
}
