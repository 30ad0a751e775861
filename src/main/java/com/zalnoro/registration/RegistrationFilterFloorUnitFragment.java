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
    public ProgressBar filterFloorUnitFragPs_bar;
    public LinearLayout FilterFloorUnitFragLin_root;
    public RecyclerView filterFloorUnitFragRecyclerview_filterblock;
    public PreferenceManager preferenceManager;
    public final String societyId, blockId, baseUrl, apiKey, type;
    public final boolean isAddMore, isAddMoreUnit;

    public RegistrationFilterFloorUnitFragment(String societyId, String blockId, String baseUrl, String apiKey, String type,
                                               boolean isAddMore, boolean isAddMoreUnit) {
        this.societyId = societyId;
        this.blockId = blockId;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.type = type;
        this.isAddMore = isAddMore;
        this.isAddMoreUnit = isAddMoreUnit;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_floor_unit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterFloorUnitFragPs_bar = view.findViewById(R.id.filterFloorUnitFragPs_bar);
        FilterFloorUnitFragLin_root = view.findViewById(R.id.FilterFloorUnitFragLin_root);
        filterFloorUnitFragRecyclerview_filterblock = view.findViewById(R.id.filterFloorUnitFragRecyclerview_filterblock);
        preferenceManager = new PreferenceManager(requireActivity());
        RestClient.createService(RestCall.class, baseUrl, apiKey)
                .getFloorUnitList("getFloorandUnit", societyId, blockId, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new FloorUnitFilterSubscriber(this));
    }
}
