/*
 * Lists a member's vehicles with two lists. all is the list handed in, kept by reference. shown
 * holds the rows on screen; it starts as a copy of all and is rebuilt by search(). Each row's text
 * comes from the vehicle and from preferenceManager's keyed strings. Its four taps go to the
 * VehicleClick set through SetUpInterface. That must be set before any tap, since the listeners
 * call it without a null check.
 */
package com.zalnoro.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.VehicleResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's vehicles (MyVehicleFragment): number, type and photo, with edit, delete and the QR
 * sticker. search filters by number or type and shows the empty view when nothing matches.
 */
public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleHolder> {

    /**
     * Callbacks for the four row taps; each receives the vehicle of the tapped row.
     */
    public interface VehicleClick {
        void EditData(VehicleResponse.VehicleList vehicleList);

        void ViewQRCode(VehicleResponse.VehicleList vehicleList);

        void ViewVehiclePhoto(VehicleResponse.VehicleList vehicleList);

        void DeleteData(VehicleResponse.VehicleList vehicleList);
    }

    private final Context context;
    private final PreferenceManager preferenceManager;
    /**
     * The source the search filters from. Because shown is a separate copy, later changes to the
     * caller's list reach the screen only after the next search().
     */
    private final List<VehicleResponse.VehicleList> all;
    private List<VehicleResponse.VehicleList> shown;
    private VehicleClick vehicleClick;

    public VehicleAdapter(Context context, List<VehicleResponse.VehicleList> list) {
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
        this.all = list;
        this.shown = new ArrayList<>(list);
    }

    public void SetUpInterface(VehicleClick vehicleClick) {
        this.vehicleClick = vehicleClick;
    }

    /**
     * Rebuilds shown from all, keeping order. A blank query keeps every vehicle; otherwise a
     * vehicle stays when its number or its type label contains the query. For example, the text "
     * KA " becomes "ka" and keeps number "KA01AB". Afterwards exactly one of noData and
     * recyclerView is visible.
     */
    public void search(CharSequence text, LinearLayout noData, RecyclerView recyclerView) {
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (VehicleResponse.VehicleList vehicle : all) {
            // String.valueOf keeps a null number or label from throwing here. Type "1" maps to the
            // bike label and every other value to the car label, the same mapping onBindViewHolder
            // uses.
            if (query.isEmpty() || String.valueOf(vehicle.getVehicleNumber()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(preferenceManager.getJSONKeyStringObject("1".equals(vehicle.getVehicleType()) ? "bike" : "car")).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(vehicle);
            }
        }
        // A full refresh, because shown is replaced wholesale rather than edited item by item.
        notifyDataSetChanged();
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VehicleHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleHolder holder, int position) {
        // Positions index shown, not all, so they match the filtered rows.
        VehicleResponse.VehicleList vehicle = shown.get(position);
        holder.number.setText(vehicle.getVehicleNumber());
        holder.type.setText(preferenceManager.getJSONKeyStringObject("1".equals(vehicle.getVehicleType()) ? "bike" : "car"));
        Tools.displayImage(context, holder.photo, vehicle.getVehiclePhoto());
        holder.qr.setText(preferenceManager.getJSONKeyStringObject("qr_code"));
        // The QR action shows only when the vehicle has a non-empty QR code value.
        holder.qr.setVisibility(vehicle.getVehicle_qr_code() == null || vehicle.getVehicle_qr_code().isEmpty() ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind because holders are reused; each one captures this row's
        // vehicle.
        holder.photo.setOnClickListener(v -> vehicleClick.ViewVehiclePhoto(vehicle));
        holder.qr.setOnClickListener(v -> vehicleClick.ViewQRCode(vehicle));
        holder.edit.setOnClickListener(v -> vehicleClick.EditData(vehicle));
        holder.delete.setOnClickListener(v -> vehicleClick.DeleteData(vehicle));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Holds the six row views, looked up once per inflated item_vehicle layout.
     */
    static class VehicleHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView number;
        final TextView type;
        final TextView qr;
        final ImageView edit;
        final ImageView delete;

        VehicleHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_vehicle_photo);
            number = view.findViewById(R.id.tv_vehicle_number);
            type = view.findViewById(R.id.tv_vehicle_type);
            qr = view.findViewById(R.id.tv_vehicle_qr);
            edit = view.findViewById(R.id.iv_vehicle_edit);
            delete = view.findViewById(R.id.iv_vehicle_delete);
        }
    }
}
