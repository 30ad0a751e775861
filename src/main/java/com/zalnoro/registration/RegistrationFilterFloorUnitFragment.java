/*
 * Shows the floor and unit list of one block for a registration. The constructor stores its seven
 * values in the argument bundle, and onCreateView reads them back, so they survive the system
 * recreating the fragment. onViewCreated then finds the three views and starts the floor-and-unit
 * request. The request's FloorUnitFilterSubscriber receives this fragment and later fills those
 * views. The request runs on an io thread and delivers its result on a new thread.
 */
package com.zalnoro.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.utils.PreferenceManager;

import rx.schedulers.Schedulers;

/**
 * The floors and units of one block for a registration on SelectBlockRegistrationActivity: the
 * reply is shown by the shared Runnable's fragment cases (RegistrationResponseRunnable,
 * ids 6 and up) and a tapped unit goes to the screen's setUpData.
 */
public class RegistrationFilterFloorUnitFragment extends Fragment {
    /**
     * These are public so the reply handling can toggle the spinner, root layout and list. They
     * stay null until onViewCreated runs.
     */
    public ProgressBar filterFloorUnitFragPs_bar;
    public LinearLayout FilterFloorUnitFragLin_root;
    public RecyclerView filterFloorUnitFragRecyclerview_filterblock;
    public PreferenceManager preferenceManager;
    /**
     * Plain copies of the arguments, filled in onCreateView. Before that they are null or false.
     */
    public String societyId, blockId, baseUrl, apiKey, type;
    public boolean isAddMore, isAddMoreUnit;

    /**
     * Used by the system when it recreates the fragment; the values come back from the arguments.
     */
    public RegistrationFilterFloorUnitFragment() {
    }

    /**
     * Nothing is written to fields here, only to the arguments, so a fragment rebuilt through the
     * empty constructor reads the same values.
     */
    public RegistrationFilterFloorUnitFragment(String societyId, String blockId, String baseUrl, String apiKey, String type,
                                               boolean isAddMore, boolean isAddMoreUnit) {
        Bundle args = new Bundle();
        args.putString("societyId", societyId);
        args.putString("blockId", blockId);
        args.putString("baseUrl", baseUrl);
        args.putString("apiKey", apiKey);
        args.putString("type", type);
        args.putBoolean("isAddMore", isAddMore);
        args.putBoolean("isAddMoreUnit", isAddMoreUnit);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made by the empty constructor without
        // arguments ever being set.
        Bundle args = requireArguments();
        societyId = args.getString("societyId");
        blockId = args.getString("blockId");
        baseUrl = args.getString("baseUrl");
        apiKey = args.getString("apiKey");
        type = args.getString("type");
        isAddMore = args.getBoolean("isAddMore");
        // A missing boolean key reads as false.
        isAddMoreUnit = args.getBoolean("isAddMoreUnit");
        return inflater.inflate(R.layout.fragment_filter_floor_unit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterFloorUnitFragPs_bar = view.findViewById(R.id.filterFloorUnitFragPs_bar);
        FilterFloorUnitFragLin_root = view.findViewById(R.id.FilterFloorUnitFragLin_root);
        filterFloorUnitFragRecyclerview_filterblock = view.findViewById(R.id.filterFloorUnitFragRecyclerview_filterblock);
        // Built from the host activity, so the fragment must be attached, or requireActivity
        // throws.
        preferenceManager = new PreferenceManager(requireActivity());
        // This must come after the view lookups, because the result handling touches those views.
        // The action name, society id, block id and language id select the list that is fetched.
        RestClient.createService(RestCall.class, baseUrl, apiKey)
                .getFloorUnitList("getFloorandUnit", societyId, blockId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new FloorUnitFilterSubscriber(this));
    }
}
