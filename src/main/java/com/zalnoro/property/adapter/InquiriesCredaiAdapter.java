/*
 * Binds a list of inquiries to rows of item_credai_inquiry. The list is held by reference and
 * replaced as a whole through updateData, which redraws every row. The context is used only to
 * open the dialer when a mobile number is tapped.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.property.response.PropertyPointsResponse;
import com.zalnoro.utils.Tools;

import java.util.List;

/**
 * Inquiries a builder received: who asked, for which property, when. A tap on the number calls
 * the visitor.
 */
public class InquiriesCredaiAdapter extends RecyclerView.Adapter<InquiriesCredaiAdapter.InquiryHolder> {
    private final Context context;
    /**
     * Not copied: the caller's list is shown as it is, and getItemCount reads its size, so the
     * list must not be null.
     */
    private List<PropertyPointsResponse.Inquiry> inquiryList;

    public InquiriesCredaiAdapter(Context context, List<PropertyPointsResponse.Inquiry> inquiryList) {
        this.context = context;
        this.inquiryList = inquiryList;
    }

    /**
     * Same as the first constructor with the arguments in the other order, so callers may pass
     * them either way.
     */
    public InquiriesCredaiAdapter(List<PropertyPointsResponse.Inquiry> inquiryList, Context context) {
        this(context, inquiryList);
    }

    public void updateData(List<PropertyPointsResponse.Inquiry> inquiryList) {
        this.inquiryList = inquiryList;
        // Redraws all rows; no per-item change notifications are sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InquiryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InquiryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credai_inquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryHolder holder, int position) {
        PropertyPointsResponse.Inquiry inquiry = inquiryList.get(position);
        holder.tvInquiryUserName.setText(inquiry.getUserName());
        holder.tvInquiryPropertyName.setText(inquiry.getPropertyName());
        holder.tvInquiryMobile.setText(inquiry.getUserMobile());
        holder.tvInquiryDate.setText(inquiry.getInquiryDate());
        // The listener captures this row's inquiry. It is set again on every bind, so a recycled
        // row calls the number of the item it now shows.
        holder.tvInquiryMobile.setOnClickListener(v -> Tools.callDialer(context, inquiry.getUserMobile()));
    }

    @Override
    public int getItemCount() {
        return inquiryList.size();
    }

    public static class InquiryHolder extends RecyclerView.ViewHolder {
        public TextView tvInquiryUserName, tvInquiryPropertyName, tvInquiryMobile, tvInquiryDate;

        public InquiryHolder(@NonNull View itemView) {
            super(itemView);
            tvInquiryUserName = itemView.findViewById(R.id.tvInquiryUserName);
            tvInquiryPropertyName = itemView.findViewById(R.id.tvInquiryPropertyName);
            tvInquiryMobile = itemView.findViewById(R.id.tvInquiryMobile);
            tvInquiryDate = itemView.findViewById(R.id.tvInquiryDate);
        }
    }
}
