/*
 * Hosts MyVehicleFragment in a FrameLayout built in code with the id view_vehicle_container, added
 * through the child fragment manager.
 */
package com.zalnoro.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnoro.R;

/**
 * The vehicles screen of the home menu ("vehiclefragment"): it shows the member's own vehicles
 * (MyVehicleFragment).
 */
public class ViewVehicleFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container needs this id so the replace() below can find it.
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(R.id.view_vehicle_container);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on first creation. After a restore, the child fragment manager brings back the
        // existing MyVehicleFragment, and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.view_vehicle_container, new MyVehicleFragment()).commit();
        }
    }
}
