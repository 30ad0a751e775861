/*
 * Shows a list of facility bookings from a MyFacilityResponse, one row per entry of getBooking().
 * onBindViewHolder fills each row's image, title, dates, price with currency, person count,
 * payment state and optional start and end time from the booking at that position, and takes
 * caption text from preference JSON keys. Updatedata swaps the whole response and redraws every
 * row. Receipt taps are passed to the FacilityInterFace set through setUpInterFace, so it must be
 * set before a receipt can be tapped.
 */
package com.zalnoro.facility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoro.R;
import com.zalnoro.networkResponce.Booking;
import com.zalnoro.networkResponce.MyFacilityResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;

public class MyFacilityAdapter extends RecyclerView.Adapter<MyFacilityAdapter.FacilityHolder> {
    private final Context ctx;
    /**
     * Replaced as a whole by Updatedata; every bind and the item count read it directly.
     */
    private MyFacilityResponse facilityResponce;
    private FacilityInterFace facilityInterFace;
    private final PreferenceManager preferenceManager;
    public MyFacilityAdapter(Context ctx, MyFacilityResponse data) {
        this.ctx = ctx;
        this.facilityResponce = data;
        preferenceManager=new PreferenceManager(ctx);
    }

    /**
     * Swaps the response and redraws all rows at once, with no per-item change tracking.
     */
    public void Updatedata(MyFacilityResponse data) {
        this.facilityResponce = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The response and its booking list must be non-null, since the count is read straight
        // from them.
        return facilityResponce.getBooking().size();
    }
    @NonNull
    @Override
    public FacilityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_facility, parent, false);
        return new FacilityHolder(view);
    }

    public void setUpInterFace(FacilityInterFace facilityInterFace) {
        this.facilityInterFace = facilityInterFace;

    }


    @SuppressLint({"SimpleDateFormat", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull FacilityHolder holder, @SuppressLint({"RecyclerView", "ResourceType"}) int position) {

        Tools.displayImageBanner(ctx, holder.ImgFacility, facilityResponce.getBooking().get(position).getFacilityPhoto());

        holder.tv_facility_title.setText(facilityResponce.getBooking().get(position).getFacility_name());
        holder.tv_start_Date.setText(facilityResponce.getBooking().get(position).getBookedDate());
        holder.tv_exp_Date.setText(facilityResponce.getBooking().get(position).getBookingExpireDate());
        // The price line puts the stored currency in brackets before the amount: currency "$" and
        // amount "20" give "( $ ) 20".
        holder.tc_facility_price.setText(new StringBuilder()
                .append("( ")
                .append(preferenceManager.getKeyValueString(VariableBag.CURRENCY)).append(" ) ")
                .append(facilityResponce.getBooking().get(position).getReceiveAmount()).toString());
        holder.tv_total_person.setText(facilityResponce.getBooking().get(position).getNoOfPerson());
        // Time rows show only for a non-blank time. Holders are reused, so both branches set
        // visibility; otherwise a row could keep an earlier booking's time.
        if (facilityResponce.getBooking().get(position).getBooking_start_time() != null &&
                facilityResponce.getBooking().get(position).getBooking_start_time().trim().length() > 0) {
            holder.tv_start_time.setVisibility(View.VISIBLE);
            holder.lin_start_time.setVisibility(View.VISIBLE);
            holder.TvStartTime.setVisibility(View.VISIBLE);
            holder.tv_start_time.setText(new StringBuilder("")
                    .append(facilityResponce.getBooking().get(position).getBooking_start_time()).toString());
            holder.TvStartTime.setText(new StringBuilder("").append(preferenceManager
                    .getJSONKeyStringObject("start_time_my_facility")).append(" : ").toString());
        } else {
            holder.tv_start_time.setVisibility(View.GONE);
            holder.lin_start_time.setVisibility(View.GONE);
            holder.TvStartTime.setVisibility(View.GONE);

        }

        if (facilityResponce.getBooking().get(position).getBooking_end_time() != null &&
                facilityResponce.getBooking().get(position).getBooking_end_time().trim().length() > 0) {
            holder.TvEndTime.setVisibility(View.VISIBLE);
            holder.tv_end_time.setVisibility(View.VISIBLE);
            holder.lin_end_time.setVisibility(View.VISIBLE);
            holder.TvEndTime.setText(new StringBuilder("")
                    .append(preferenceManager.getJSONKeyStringObject("end_time_my_facility"))
                    .append(" : ").toString());
            holder.tv_end_time.setText(new StringBuilder("")
                    .append(facilityResponce.getBooking().get(position).getBooking_end_time()).toString());
        } else {
            holder.lin_end_time.setVisibility(View.GONE);
            holder.TvEndTime.setVisibility(View.GONE);
            holder.tv_end_time.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {}
        });

        // A payment status of "0", in any letter case, shows the paid label in green; any other
        // value shows unpaid in red.
        if (facilityResponce.getBooking().get(position).getPaymentStatus().equalsIgnoreCase("0")) {
            holder.tc_facility_pay.setText(preferenceManager.getJSONKeyStringObject("paid"));
            holder.tc_facility_pay.setTextColor(ContextCompat.getColor(ctx, R.color.green_500));
        } else {
            holder.tc_facility_pay.setText(preferenceManager.getJSONKeyStringObject("unpaid"));
            holder.tc_facility_pay.setTextColor(ContextCompat.getColor(ctx, R.color.red_500));
        }

        // The tap hands over the booking found at the position captured when this row was bound.
        holder.viewRecipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facilityInterFace.click(facilityResponce.getBooking().get(position));
            }
        });

        // Caption labels are rebuilt on each bind from their JSON keys with " : " appended, for
        // example a start date caption followed by " : ".
        holder.TvStartDate.setText(new StringBuilder("").append(preferenceManager.
                getJSONKeyStringObject("start_date_my_facility")).append(" : ").toString());
        holder.TvEndDate.setText(new StringBuilder("").append(preferenceManager.
                getJSONKeyStringObject("end_date_my_facility")).append(" : ").toString());

        holder.TvTotalPerson.setText(new StringBuilder("").
                append(preferenceManager.getJSONKeyStringObject("total_person_my_facility")).
                append(" : ").toString());

        holder.viewRecipt.setText(preferenceManager.getJSONKeyStringObject("view_receipt"));

    }

    /**
     * Receives the booking whose receipt link was tapped.
     */
    public interface FacilityInterFace {
        void click(Booking data);
    }

    /**
     * Row views filled by ButterKnife in the constructor; onBindViewHolder relies on every field
     * being present.
     */
    public class FacilityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_facility_title)
        public TextView tv_facility_title;

        @BindView(R.id.tv_start_Date)
        public TextView tv_start_Date;
        @BindView(R.id.tv_exp_Date)
        public TextView tv_exp_Date;
        @BindView(R.id.tc_facility_price)
        public TextView tc_facility_price;
        @BindView(R.id.tv_total_person)
        public TextView tv_total_person;
        @BindView(R.id.img_facility)
        public ImageView ImgFacility;
        @BindView(R.id.tc_facility_pay)
        public TextView tc_facility_pay;
        @BindView(R.id.tv_start_time)
        public TextView tv_start_time;
        @BindView(R.id.tv_end_time)
        public TextView tv_end_time;
        @BindView(R.id.viewRecipt)
        public TextView viewRecipt;
        @BindView(R.id.lin_start_time)
        public LinearLayout lin_start_time;
        @BindView(R.id.lin_end_time)
        public LinearLayout lin_end_time;
        @BindView(R.id.TvStartDate)
        public TextView TvStartDate;
        @BindView(R.id.TvEndDate)
        public TextView TvEndDate;
        @BindView(R.id.TvStartTime)
        public TextView TvStartTime;
        @BindView(R.id.TvEndTime)
        public TextView TvEndTime;
        @BindView(R.id.TvTotalPerson)
        public TextView TvTotalPerson;

        public FacilityHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
