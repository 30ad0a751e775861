/*
 * Shows each vehicle entered on the form as one text row, with a delete icon that reports the
 * row's position to the listener set through SetUp. The screen owns the list. It hands a new list
 * in through DataUpdate, which redraws every row.
 */
package com.zalnoro.accesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.utils.PreferenceManager;

import java.util.List;

/** The vehicles entered on the access card form: type, model, number and parking; each can be removed. */
public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.Holder> {

    /**
     * Receives the adapter position of the row whose delete icon was tapped. The adapter removes
     * nothing itself: its rows change only when a list comes back through DataUpdate.
     */
    public interface ClickData {
        void DeleteData(int position);
    }

    private final Context context;
    /**
     * Not final because DataUpdate swaps in another list. The rows read it directly, so a change
     * the caller makes to this same list shows only after a notify.
     */
    private List<AddVehicleModel> vehicles;
    private ClickData clickData;

    public VehicleAdapter(Context context, List<AddVehicleModel> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    public void SetUp(ClickData clickData) {
        this.clickData = clickData;
    }

    public void DataUpdate(List<AddVehicleModel> vehicles) {
        this.vehicles = vehicles;
        // No finer change is known here, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_access_card_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The row joins the language table's type word, model, RTO number and parking number with
        // single spaces. Any type other than "1", including null or "2", gets the "bike" text.
        AddVehicleModel vehicle = vehicles.get(position);
        // the type as the add-vehicle form names it: "0" bike, "1" car
        holder.text.setText(new PreferenceManager(context).getJSONKeyStringObject("1".equals(vehicle.getVehicle_type()) ? "car" : "bike") + " " + vehicle.getVehicle_model() + " " + vehicle.getVehicle_rto_number()
                + " " + vehicle.getAllotted_parking_no());
        // Set on every bind because ViewVehicleAdapter inflates the same item layout and hides
        // this icon there.
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, so a row that has moved since
            // binding reports where it is now. While the row is being removed, the position can be
            // RecyclerView.NO_POSITION (-1).
            if (clickData != null) clickData.DeleteData(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView delete;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_access_card_vehicle);
            delete = view.findViewById(R.id.iv_access_card_vehicle_delete);
        }
    }
}
