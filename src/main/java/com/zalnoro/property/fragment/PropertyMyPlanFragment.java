/*
 * Shows a searchable list of plans passed in by the creator, or a no-data panel when there are
 * none. The plans travel through the fragment arguments as a Serializable list, so onCreateView
 * reads them back from there and treats the field only as a default. When plans exist, a text
 * watcher re-filters them through searchMyPlan on every keystroke and either swaps the adapter
 * data or shows the no-data panel. When the list is empty, the search box and list are hidden and
 * no watcher is attached.
 */
package com.zalnoro.property.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.databinding.FragmentPropertyMyPlanBinding;
import com.zalnoro.property.adapter.PropertyMyPlanAdapter;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.utils.PreferenceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PropertyMyPlanFragment extends Fragment {

    public PreferenceManager preferenceManager;
    public FragmentPropertyMyPlanBinding binding;
    public List<GetPlanDetailsResponse.MyPlan> myPlanList;
    public PropertyMyPlanAdapter propertyMyPlanAdapter;

    /**
     * The list is held by reference, only supplied here and kept in the arguments. It must not be
     * null, because onCreateView calls isEmpty on it.
     */
    public PropertyMyPlanFragment(List<GetPlanDetailsResponse.MyPlan> myPlanList) {
        this.myPlanList = myPlanList;
        Bundle args = new Bundle();
        args.putSerializable("myPlanList", (Serializable) myPlanList);
        setArguments(args);
    }

    /**
     * Used by the system when it recreates the tab; the plans come back from the arguments.
     */
    public PropertyMyPlanFragment() {
        this.myPlanList = new ArrayList<>();
    }

    /**
     * Returning the empty extras means ViewModels created through this fragment's default factory
     * get no creation extras, including none carrying the arguments bundle.
     */
    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preferenceManager = new PreferenceManager(AppLevel.getInstance());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_property_my_plan, container, false);
        // The arguments take priority over the field. After recreation only the no-argument
        // constructor has run, so the field holds an empty list and the real plans exist only
        // here.
        if (getArguments() != null) {
            myPlanList = (List<GetPlanDetailsResponse.MyPlan>) getArguments().getSerializable("myPlanList");
        }
        binding.searchMyPlan.setHint(preferenceManager.getJSONKeyStringObject("search"));
        // The watcher is registered only in this branch, so propertyMyPlanAdapter is always set by
        // the time onTextChanged runs.
        if (!myPlanList.isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
            binding.rvCredaiMyPlans.setLayoutManager(manager);
            propertyMyPlanAdapter = new PropertyMyPlanAdapter(requireActivity(), myPlanList);
            binding.rvCredaiMyPlans.setAdapter(propertyMyPlanAdapter);

            binding.searchMyPlan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // A blank query trims to "", which every string contains, so clearing the box
                    // restores the full list. The filter runs twice: once to test for matches and
                    // once to build the data handed to the adapter.
                    if (searchMyPlan(s).isEmpty()) {
                        binding.rlMyPlanNoData.setVisibility(View.VISIBLE);
                        binding.rvCredaiMyPlans.setVisibility(View.GONE);
                    } else {
                        binding.rlMyPlanNoData.setVisibility(View.GONE);
                        propertyMyPlanAdapter.updateData(searchMyPlan(s));
                        binding.rvCredaiMyPlans.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            binding.rlMyPlanNoData.setVisibility(View.VISIBLE);
            binding.llSearchMyPlan.setVisibility(View.GONE);
            binding.rvCredaiMyPlans.setVisibility(View.GONE);
        }


        return binding.getRoot();
    }

    /**
     * Matches a plan when its name, amount or create date contains the trimmed, lowercased query.
     * For example, " GOLD " becomes "gold" and matches a plan named "Gold Plan". Returns a new
     * list in the original order and leaves myPlanList untouched.
     */
    public List<GetPlanDetailsResponse.MyPlan> searchMyPlan(CharSequence searchTerm) {
        String newSearchText = searchTerm.toString().trim().toLowerCase();
        List<GetPlanDetailsResponse.MyPlan> myPlan = new ArrayList<>();
        if (!myPlanList.isEmpty()) {
            for (GetPlanDetailsResponse.MyPlan data : myPlanList) {
                if (data.getCreditPointPlanName().toLowerCase().contains(newSearchText) || data.getCreditPointPlanAmount().toLowerCase().contains(newSearchText) || data.getCreateDate().toLowerCase().contains(newSearchText)) {
                    myPlan.add(data);
                }
            }
        }
        return myPlan;
    }
}
