/*
 * Binds each booking in the given list to a card showing title and day name, image, date parts,
 * time, a free or paid label, the total amount, adult, child and guest pass counts, and the
 * address. A booking counts as free when its event type equals VariableBag.EVENT_FREE, ignoring
 * case. Each card has three buttons: view pass starts the pass screen with the event ids and
 * location, receipt opens the invoice dialog, and cancel calls one of the two given callbacks. The
 * adapter keeps the caller's list itself, so changes to it need a notify call.
 */
package com.zalnoro.guestEventBooking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.fragment.InvoiceFragment;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

/**
 * A guest's bookings (GuestMyBookedEventFragment): the event and day, the passes booked by kind
 * and, for a paid day, the amount and its receipt. "View pass" opens GuestMyEventPassActivity;
 * "cancel" on a booking not yet over goes to onCancel for a free day and to onMessage (the
 * booking's message) for a paid one, which the app does not cancel.
 */
public class MyBookEventGuestAdapter extends RecyclerView.Adapter<MyBookEventGuestAdapter.BookingHolder> {

    /** A tap on a booking row's button. */
    public interface EventClick {
        /**
         * position is read when the button is tapped. It can be RecyclerView.NO_POSITION while the
         * row is being removed.
         */
        void onClick(MyEventResponse.MyEvent event, View view, int position);
    }

    /**
     * Used for image loading and for starting the pass screen. The receipt button also casts it to
     * AppCompatActivity, so it must be one for that button to work.
     */
    private final Context context;
    private final List<MyEventResponse.MyEvent> events;
    /**
     * Run by cancel on free bookings. Paid bookings go to onMessage instead.
     */
    private final EventClick onCancel;
    private final PreferenceManager preferenceManager;
    private final EventClick onMessage;

    public MyBookEventGuestAdapter(Context context, List<MyEventResponse.MyEvent> events, EventClick onCancel,
                                   PreferenceManager preferenceManager, EventClick onMessage) {
        this.context = context;
        this.events = events;
        this.onCancel = onCancel;
        this.preferenceManager = preferenceManager;
        this.onMessage = onMessage;
    }

    @NonNull
    @Override
    public BookingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookingHolder holder, int position) {
        MyEventResponse.MyEvent event = events.get(position);
        // The constant is the receiver, so a null event type gives false and the booking is shown
        // as paid.
        boolean free = VariableBag.EVENT_FREE.equalsIgnoreCase(event.getEventType());
        holder.dayName.setText(event.getEventTitle() + " - " + event.getEventDayName());
        Tools.displayImage(context, holder.image, event.getEventImage());
        holder.date.setText(event.getEventDayOnly());
        holder.monthYear.setText(event.getEventMonthYearOnly());
        holder.time.setText(event.getEventTime());
        holder.type.setText(preferenceManager.getJSONKeyStringObject(free ? "free" : "paid"));
        holder.totalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " : ");
        // Leading space, then the stored currency, then the received amount. For example, with
        // currency "₹" and amount "500" the text is " ₹ 500".
        holder.total.setText(" " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + event.getRecivedAmount());
        // Free bookings hide both the amount block and the receipt button. The receipt label is
        // still set below but is not seen.
        holder.amount.setVisibility(free ? View.GONE : View.VISIBLE);
        holder.receipt.setVisibility(free ? View.GONE : View.VISIBLE);
        holder.adultTitle.setText(preferenceManager.getJSONKeyStringObject("adult"));
        holder.childTitle.setText(preferenceManager.getJSONKeyStringObject("child"));
        holder.guestTitle.setText(preferenceManager.getJSONKeyStringObject("guest"));
        holder.adultCount.setText(event.getAdultBooked());
        holder.childCount.setText(event.getChildBooked());
        holder.guestCount.setText(event.getGuestBooked());
        // A kind is hidden only when its count is exactly the string "0". A null count or one like
        // "00" stays visible.
        holder.adult.setVisibility("0".equals(event.getAdultBooked()) ? View.GONE : View.VISIBLE);
        holder.child.setVisibility("0".equals(event.getChildBooked()) ? View.GONE : View.VISIBLE);
        holder.guest.setVisibility("0".equals(event.getGuestBooked()) ? View.GONE : View.VISIBLE);
        holder.address.setText(preferenceManager.getJSONKeyStringObject("address") + " " + event.getEvent_location());
        holder.viewPass.setText(preferenceManager.getJSONKeyStringObject("view_pass"));
        holder.receipt.setText(preferenceManager.getJSONKeyStringObject("view_receipt"));
        holder.cancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        // Expired bookings cannot be cancelled, so the button is hidden. Visibility is set on
        // every bind because holders are reused and may carry the last row's state.
        holder.cancel.setVisibility(event.isEvevtExpire() ? View.GONE : View.VISIBLE);

        // Listeners are replaced on each bind and capture this row's event, so a reused holder
        // never acts on the booking it showed before.
        holder.viewPass.setOnClickListener(v -> {
            Intent intent = new Intent(context, GuestMyEventPassActivity.class);
            intent.putExtra("EventId", event.getEventId());
            intent.putExtra("EventAttendID", event.getEvent_attend_id());
            intent.putExtra("EventLocation", event.getEvent_location());
            context.startActivity(intent);
        });
        // free was captured at bind time, so the callback follows the type of the event shown. The
        // position is taken when the tap happens.
        holder.cancel.setOnClickListener(v -> (free ? onCancel : onMessage).onClick(event, v, holder.getBindingAdapterPosition()));
        // Shows the booking's invoice URL in a dialog under the tag invoiceDialog, using the
        // activity's fragment manager.
        holder.receipt.setOnClickListener(v -> new InvoiceFragment(event.getInvoiceUrl())
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "invoiceDialog"));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Holds the card's views, looked up once when the holder is created, so binding does not
     * search the view tree again.
     */
    static class BookingHolder extends RecyclerView.ViewHolder {
        final TextView dayName;
        final ImageView image;
        final TextView date;
        final TextView monthYear;
        final TextView time;
        final TextView type;
        final TextView totalTitle;
        final TextView total;
        final TextView address;
        final TextView adultTitle;
        final TextView childTitle;
        final TextView guestTitle;
        final TextView adultCount;
        final TextView childCount;
        final TextView guestCount;
        final LinearLayout adult;
        final LinearLayout child;
        final LinearLayout guest;
        final LinearLayout amount;
        final Button viewPass;
        final Button receipt;
        final Button cancel;

        BookingHolder(View view) {
            super(view);
            dayName = view.findViewById(R.id.my_txt_eventDayName);
            image = view.findViewById(R.id.my_eventImage);
            date = view.findViewById(R.id.my_tvEventDate);
            monthYear = view.findViewById(R.id.my_tvEventMonthYear);
            time = view.findViewById(R.id.my_tvEventTime);
            type = view.findViewById(R.id.my_tv_event_type);
            totalTitle = view.findViewById(R.id.my_tv_total_event);
            total = view.findViewById(R.id.my_TvTotalAmount);
            address = view.findViewById(R.id.my_tvEventAddress);
            adultTitle = view.findViewById(R.id.tvAdultChargeTitle);
            childTitle = view.findViewById(R.id.my_tvChildChargesTitle);
            guestTitle = view.findViewById(R.id.my_tvGuestChargesTitle);
            adultCount = view.findViewById(R.id.my_tvAdultPassCount);
            childCount = view.findViewById(R.id.my_tvChildPassCount);
            guestCount = view.findViewById(R.id.my_tvGuestPassCount);
            adult = view.findViewById(R.id.my_relLayAdult);
            child = view.findViewById(R.id.my_relLayChild);
            guest = view.findViewById(R.id.my_relGuest);
            amount = view.findViewById(R.id.my_lytEventAmount);
            viewPass = view.findViewById(R.id.my_BtnViewPass);
            receipt = view.findViewById(R.id.my_BtnDownloadReceipt);
            cancel = view.findViewById(R.id.my_BtnCancelPasses);
        }
    }
}
