/*
 * Shows a list of the user's booked events in a RecyclerView, one inflated row per MyEvent held by
 * reference in myEvents. onBindViewHolder first applies localized labels through setData, then
 * fills dates, image, amount and pass counts from the item at that position. Free versus paid, the
 * expiry flag and zero counts decide which sections and buttons are visible. Viewing passes opens
 * GuestMyEventPassActivity, and the receipt opens InvoiceFragment as a dialog. Cancelling is
 * handed to the Click callback registered with SetUpInterface.
 */
package com.zalnoro.guestEventBooking;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.MyEventResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

import java.util.List;

public class GuestMyEventAdapter extends RecyclerView.Adapter<GuestMyEventAdapter.MyEventViewHolder> {

    public Context context;
    public PreferenceManager preferenceManager;
    /**
     * Held by reference, not copied; getItemCount reads its size, so it must not be null.
     */
    public List<MyEventResponse.MyEvent> myEvents;
    /**
     * Receiver of cancel taps; SetUpInterface must be called before a cancel button can be
     * pressed, because the listener calls it directly.
     */
    public Click click;

    public GuestMyEventAdapter(Context ctx, List<MyEventResponse.MyEvent> myEventList) {
        context = ctx;
        preferenceManager = new PreferenceManager(context);
        myEvents = myEventList;
    }

    public void SetUpInterface(Click click){
        this.click = click;
    }

    @Override
    public int getItemCount() {
        return myEvents.size();
    }

    @NonNull
    @Override
    public MyEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event_view, parent, false);
        MyEventViewHolder eventViewHolder = new MyEventViewHolder(view);
        return eventViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyEventViewHolder holder, int position) {
        // Labels are re-applied on every bind, so each row always shows the current values stored
        // in preferenceManager.
        setData(holder);

        final MyEventResponse.MyEvent myEventdata = myEvents.get(position);

        // Joins title and day name with a dash, for example "Gala" and "Friday" give "Gala -
        // Friday".
        holder.txt_eventDayName.setText(""+myEventdata.getEventTitle()+" - "+ myEventdata.getEventDayName());
        Tools.displayImage(context,holder.eventImage,myEventdata.getEventImage());
        // Concatenating with "" turns a null getter result into the text "null" instead of
        // throwing.
        holder.tvEventDate.setText(""+ myEventdata.getEventDayOnly());
        holder.tvEventMonthYear.setText(""+ myEventdata.getEventMonthYearOnly());
        holder.tvEventTime.setText(""+ myEventdata.getEventTime());
        // Puts a space before the currency and between currency and amount, for example currency
        // "USD" and amount "500" give " USD 500".
        holder.TvTotalAmount.setText(" "+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+ myEventdata.getRecivedAmount());

        // Only a case-insensitive match with EVENT_FREE counts as free; any other type string
        // takes the paid branch. Both branches set every view they touch, because a recycled
        // holder keeps the visibility left by its previous item.
        if (myEventdata.getEventType().equalsIgnoreCase(VariableBag.EVENT_FREE)) {
            holder.tv_event_type.setText(preferenceManager.getJSONKeyStringObject("free"));
            holder.lytEventAmount.setVisibility(View.GONE);
            holder.BtnDownloadReceipt.setVisibility(View.GONE);
            holder.BtnCancelPasses.setVisibility(View.VISIBLE);
            // A free event keeps its cancel button only while it has not expired; paid events
            // never show it.
            if(myEventdata.isEvevtExpire()) {
                holder.BtnCancelPasses.setVisibility(View.GONE);
            } else {
                holder.BtnCancelPasses.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_event_type.setText(preferenceManager.getJSONKeyStringObject("paid"));
            holder.BtnCancelPasses.setVisibility(View.GONE);
            holder.lytEventAmount.setVisibility(View.VISIBLE);
            holder.BtnDownloadReceipt.setVisibility(View.VISIBLE);
        }

        // Counts arrive as strings and only exactly "0" hides a section. For example, adult "2"
        // and guest "0" show the adult row with "2" and hide the guest row.
        if(myEventdata.getAdultBooked().equalsIgnoreCase("0")){
            holder.relLayAdult.setVisibility(View.GONE);
        } else {
            holder.relLayAdult.setVisibility(View.VISIBLE);
        }

        if(myEventdata.getGuestBooked().equalsIgnoreCase("0")){
            holder.relGuest.setVisibility(View.GONE);
        } else {
            holder.relGuest.setVisibility(View.VISIBLE);
        }

        if(myEventdata.getChildBooked().equalsIgnoreCase("0")){
            holder.relLayChild.setVisibility(View.GONE);
        } else {
            holder.relLayChild.setVisibility(View.VISIBLE);
        }

        holder.tvAdultPassCount.setText(myEventdata.getAdultBooked());
        holder.tvChildPassCount.setText(myEventdata.getChildBooked());
        holder.tvGuestPassCount.setText(myEventdata.getGuestBooked());

        // Each listener captures this position's item, and rebinding a recycled holder replaces
        // it, so a tap always acts on the row currently shown.
        holder.BtnViewPass.setOnClickListener(v -> {

            Intent intent = new Intent(context, GuestMyEventPassActivity.class);
            intent.putExtra("EventId", myEventdata.getEventId());
            intent.putExtra("EventAttendID", myEventdata.getEvent_attend_id());
            intent.putExtra("EventLocation", myEventdata.getEvent_location());
            context.startActivity(intent);
        });

        holder.BtnCancelPasses.setOnClickListener(v -> {
            click.CancelPasses(myEventdata);
        });

        holder.BtnDownloadReceipt.setOnClickListener(v -> {

            com.zalnoro.fragment.InvoiceFragment fragment = new com.zalnoro.fragment.InvoiceFragment(myEventdata.getInvoiceUrl());
            // The cast requires the adapter's context to be an AppCompatActivity; any other
            // context throws ClassCastException when the button is tapped.
            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "invoiceDialog");
        });

    }

    public class MyEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_txt_eventDayName)
        public TextView txt_eventDayName;

        @BindView(R.id.my_tvEventAddress)
        public TextView my_tvEventAddress;

        @BindView(R.id.my_tv_total_event)
        public TextView my_tv_total_event;

        @BindView(R.id.tvAdultChargeTitle)
        public TextView tvAdultChargeTitle;

        @BindView(R.id.my_tvChildChargesTitle)
        public TextView tvChildChargesTitle;

        @BindView(R.id.my_tvGuestChargesTitle)
        public TextView my_tvGuestChargesTitle;

        @BindView(R.id.my_tv_event_type)
        public TextView tv_event_type;

        @BindView(R.id.my_eventImage)
        public ImageView eventImage;
        @BindView(R.id.my_tvEventDate)
        public TextView tvEventDate;
        @BindView(R.id.my_tvEventMonthYear)
        public TextView tvEventMonthYear;
        @BindView(R.id.my_tvEventTime)
        public TextView tvEventTime;
        @BindView(R.id.my_TvTotalAmount)
        public TextView TvTotalAmount;
        @BindView(R.id.my_tvAdultPassCount)
        public TextView tvAdultPassCount;

        @BindView(R.id.my_tvGuestPassCount)
        public TextView tvGuestPassCount;

        @BindView(R.id.my_tvChildPassCount)
        public TextView tvChildPassCount;
        @BindView(R.id.my_BtnViewPass)
        public Button BtnViewPass;
        @BindView(R.id.my_BtnDownloadReceipt)
        public Button BtnDownloadReceipt;
        @BindView(R.id.my_BtnCancelPasses)
        public Button BtnCancelPasses;
        @BindView(R.id.my_relGuest)
        public LinearLayout relGuest;
        @BindView(R.id.my_relLayChild)
        public LinearLayout relLayChild;
        @BindView(R.id.my_relLayAdult)
        public LinearLayout relLayAdult;
        @BindView(R.id.my_lytEventAmount)
        public LinearLayout lytEventAmount;

        public MyEventViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; until this returns
            // the fields are null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback through which the hosting screen performs cancellation; it receives the whole item
     * of the tapped row.
     */
    public interface Click{
        void CancelPasses(MyEventResponse.MyEvent myEvents);
    }

    /**
     * Sets the fixed captions of a row from localized strings that preferenceManager looks up by
     * key, independent of the item being bound.
     */
    private void setData(MyEventViewHolder holder) {

        // Appends " : " so the label reads as a prefix to the amount shown beside it.
        holder.my_tv_total_event.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " : ");

        holder.tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("adult"));
        holder.tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("child"));
        holder.my_tvGuestChargesTitle.setText(preferenceManager.getJSONKeyStringObject("guest"));
        holder.BtnViewPass.setText(preferenceManager.getJSONKeyStringObject("view_pass"));

        holder.BtnCancelPasses.setText(preferenceManager.getJSONKeyStringObject("cancel"));

        holder.BtnDownloadReceipt.setText(preferenceManager.getJSONKeyStringObject("view_receipt"));

        holder.my_tvEventAddress.setText(preferenceManager.getJSONKeyStringObject("address"));

    }
}
