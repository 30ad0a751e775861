/*
 * Shows one row per UpiOptionsModel in the given list, with the model's appIcon and appName, and
 * passes the tapped model to the UpiClick set through setUp.
 */
package com.zalnoro.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import com.zalnoro.R;

import java.util.List;

/** The installed UPI apps offered on the payment screen: icon and name; a tap picks the app. */
public class UPIAdapter extends RecyclerView.Adapter<UPIAdapter.UpiHolder> {

    public interface UpiClick {
        void onClick(UpiOptionsModel data);
    }

    private final List<UpiOptionsModel> list;
    /**
     * The listener is read at tap time, not bind time. Taps before setUp, or after setUp(null), do
     * nothing, and a later setUp also covers rows that are already bound.
     */
    private UpiClick upiClick;

    /**
     * This keeps the caller's list, not a copy. The row count and contents follow that list, so
     * RecyclerView only shows changes after a notify call.
     */
    public UPIAdapter(List<UpiOptionsModel> list) {
        this.list = list;
    }

    public void setUp(UpiClick upiClick) {
        this.upiClick = upiClick;
    }

    @NonNull
    @Override
    public UpiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upi_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpiHolder holder, int position) {
        UpiOptionsModel app = list.get(position);
        holder.ivIcon.setImageDrawable(app.appIcon);
        holder.tvName.setText(app.appName);
        // Each bind replaces the row's click listener with one that holds this position's model,
        // so a recycled row always reports the app it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (upiClick != null) {
                upiClick.onClick(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UpiHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        UpiHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.itemUpiIvIcon);
            tvName = itemView.findViewById(R.id.itemUpiTvName);
        }
    }
}
