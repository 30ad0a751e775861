/*
 * Shows the vehicles of an access card, one text row each. The text is built the same way as in
 * VehicleAdapter, but from the server's Vehicle items. There is no delete icon and no click
 * handling, and the list is read as given and never replaced.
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
import com.zalnoro.networkResponce.ViewAccessCardDetails;

import java.util.List;

/** The vehicles of an access card, read only (ViewAccessCardDetailsActivity). */
public class ViewVehicleAdapter extends RecyclerView.Adapter<ViewVehicleAdapter.Holder> {

    private final Context context;
    /**
     * Held as passed in. If the caller changes it later, nothing here notifies the view.
     */
    private final List<ViewAccessCardDetails.Vehicle> vehicles;

    public ViewVehicleAdapter(Context context, List<ViewAccessCardDetails.Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_access_card_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only a type of "1" selects the "car" text. Null or any other value falls back to "bike",
        // with the four parts separated by single spaces.
        ViewAccessCardDetails.Vehicle vehicle = vehicles.get(position);
        // the type as the add-vehicle form names it: "0" bike, "1" car
        holder.text.setText(new PreferenceManager(context).getJSONKeyStringObject("1".equals(vehicle.getVehicleType()) ? "car" : "bike") + " " + vehicle.getVehicleModel() + " " + vehicle.getVehicleRtoNumber()
                + " " + vehicle.getAllottedParkingNo());
        // GONE, not INVISIBLE, so the hidden icon takes no room in the row. It is set on every
        // bind because VehicleAdapter shows the icon in the same layout.
        holder.delete.setVisibility(View.GONE);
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
