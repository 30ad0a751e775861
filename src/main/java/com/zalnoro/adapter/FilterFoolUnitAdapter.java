/*
 * Flattens a floor-and-unit response into one row per unit, using two parallel lists in which
 * index i holds a unit and the floor it belongs to. A tap passes the floor id, the unit id and the
 * unit to the UnitClick set through setUpInterface.
 */
package com.zalnoro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.networkResponce.FloorUnitResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of a block, floor by floor ("floor - unit" a row), for the registration's floor and
 * unit choice; a tap hands the floor, the unit and the unit's data to the listener.
 */
public class FilterFoolUnitAdapter extends RecyclerView.Adapter<FilterFoolUnitAdapter.UnitHolder> {

    public interface UnitClick {
        void onUnitClick(String floorId, String unitId, FloorUnitResponse.Unit unit);
    }

    private final Context context;
    /**
     * floors and units always have the same length; a floor appears once for each of its units.
     */
    private final List<FloorUnitResponse.Floor> floors = new ArrayList<>();
    private final List<FloorUnitResponse.Unit> units = new ArrayList<>();
    public final boolean isAddMore;
    public final String type;
    public final boolean isAddMoreUnit;
    private UnitClick unitClick;

    public FilterFoolUnitAdapter(Context context, FloorUnitResponse response, boolean isAddMore, String type, boolean isAddMoreUnit) {
        this.context = context;
        this.isAddMore = isAddMore;
        this.type = type;
        this.isAddMoreUnit = isAddMoreUnit;
        // Floors with a null unit list add no rows, and a null floor list adds none; floor A with
        // units 1 and 2 and floor B with unit 3 give "A - 1", "A - 2", "B - 3".
        if (response.getFloors() != null) {
            for (FloorUnitResponse.Floor floor : response.getFloors()) {
                if (floor.getUnits() != null) {
                    for (FloorUnitResponse.Unit unit : floor.getUnits()) {
                        floors.add(floor);
                        units.add(unit);
                    }
                }
            }
        }
    }

    public void setUpInterface(UnitClick unitClick) {
        this.unitClick = unitClick;
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitHolder(LayoutInflater.from(context).inflate(R.layout.item_select_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UnitHolder holder, int position) {
        FloorUnitResponse.Floor floor = floors.get(position);
        FloorUnitResponse.Unit unit = units.get(position);
        holder.tvName.setText(floor.getFloorName() + " - " + unit.getUnitName());
        // There is no null check, so setUpInterface must be called before any row can be tapped.
        holder.itemView.setOnClickListener(v -> unitClick.onUnitClick(floor.getFloorId(), unit.getUnitId(), unit));
    }

    @Override
    public int getItemCount() {
        // Counts units, not floors, so a floor without units shows no row.
        return units.size();
    }

    public static class UnitHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public UnitHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvBlockName);
        }
    }
}
