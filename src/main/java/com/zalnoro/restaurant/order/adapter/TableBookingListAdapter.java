/*
 * Shows the member's table bookings with restaurant, date and slot time, guest count and status,
 * and filters them by typed text. The list passed in serves as the full set for search. It is also
 * the shown set for binding and counting, until a search replaces it. Labels come from a
 * PreferenceManager built from the search box's context. There is no click handling.
 */
package com.zalnoro.restaurant.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.TableBookingListResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The member's table bookings (HistoryOrderFragment): restaurant, date and time, guests and status. */
public class TableBookingListAdapter extends RecyclerView.Adapter<TableBookingListAdapter.BookingHolder> {

    /**
     * Never replaced, so each search filters this full list.
     */
    private final List<TableBookingListResponse.TableBooking> all;
    private List<TableBookingListResponse.TableBooking> shown;
    private final PreferenceManager preferenceManager;

    public TableBookingListAdapter(List<TableBookingListResponse.TableBooking> bookings, EditText searchBox) {
        this.all = bookings;
        this.shown = bookings;
        // The search box supplies only a context here.
        this.preferenceManager = new PreferenceManager(searchBox.getContext());
    }

    /** Keeps the bookings whose restaurant or date holds the text; none left shows the no-data view. */
    public void search(CharSequence text, View noData, RecyclerView list) {
        // Empty or blank text keeps every booking, since every string contains "".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        List<TableBookingListResponse.TableBooking> found = new ArrayList<>();
        for (TableBookingListResponse.TableBooking booking : all) {
            // Matching ignores case and covers only the restaurant name and the date, not slot
            // time or status. Example: "grill" keeps a booking at "Sea Grill".
            if ((booking.getServiceProviderName() + " " + booking.getTableBookingDate()).toLowerCase(Locale.ROOT).contains(query)) found.add(booking);
        }
        shown = found;
        // Redraws every row, then shows the no-data view in place of the list when nothing
        // matched.
        notifyDataSetChanged();
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public BookingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_booking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookingHolder holder, int position) {
        TableBookingListResponse.TableBooking booking = shown.get(position);
        holder.name.setText(booking.getServiceProviderName());
        // Date and slot time share one line, joined by two spaces.
        holder.when.setText(booking.getTableBookingDate() + "  " + booking.getSlotTime());
        holder.guests.setText(preferenceManager.getJSONKeyStringObject("no_of_Guests") + " " + booking.getNoOfGuest());
        holder.status.setText(booking.getBookingStatusView());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class BookingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView when;
        final TextView guests;
        final TextView status;

        BookingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.table_booking_restaurant);
            when = view.findViewById(R.id.table_booking_when);
            guests = view.findViewById(R.id.table_booking_guests);
            status = view.findViewById(R.id.table_booking_status);
        }
    }
}
