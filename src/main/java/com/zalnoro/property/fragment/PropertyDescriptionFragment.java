/*
 * Shows one property's text fields, a map link and, when the property has one, its specification
 * in a child fragment. The constructor keeps the property in a field and also serializes it into
 * the fragment arguments. onCreateView takes the copy from the arguments whenever there are any,
 * so a tab rebuilt with the no-argument constructor gets the same data back. The property is
 * written to the static VariableBag field before the child is added, and that order matters
 * because the child is created with no arguments.
 */
package com.zalnoro.property.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalnoro.R;
import com.zalnoro.databinding.FragmentDescriptionBinding;
import com.zalnoro.property.response.PropertyDetailsResponse;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

/**
 * Description tab of a property: its short description, details and address, a map link when the
 * property has coordinates, and the specification (PropertySpecificationFragment, which reads the
 * property from VariableBag.propertyDetailsResponse).
 */
public class PropertyDescriptionFragment extends Fragment {

    public PropertyDetailsResponse propertyDetailsResponse;
    public FragmentDescriptionBinding binding;

    public PropertyDescriptionFragment(PropertyDetailsResponse propertyDetailsResponse) {
        this.propertyDetailsResponse = propertyDetailsResponse;
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putSerializable("propertyDetailsResponse", propertyDetailsResponse);
        setArguments(args);
    }

    /**
     * Used by the system when it recreates the tab; the property comes back from the arguments.
     */
    public PropertyDescriptionFragment() {
        // An empty response lets the getters in onCreateView run when no arguments were set. Every
        // field is then null, so the map link and specification stay hidden.
        this.propertyDetailsResponse = new PropertyDetailsResponse();
    }

    @NonNull
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // View models made by the default factory get no extras from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_description, container, false);
        // The arguments win over the field, so the value serialized at construction is used, even
        // after recreation.
        if (getArguments() != null) {
            propertyDetailsResponse = (PropertyDetailsResponse) getArguments().getSerializable("propertyDetailsResponse");
        }
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        binding.txtShortDescription.setText(propertyDetailsResponse.getPropertyShortDescription());
        binding.txtPropertyDetails.setText(propertyDetailsResponse.getPropertyDetails());
        binding.txtAddress.setText(propertyDetailsResponse.getPropertyAddress());
        // Both coordinates must be non-null; empty strings still pass. Example: latitude 23.02,
        // longitude 72.57 and name Sunrise give geo:0,0?q=23.02,72.57(Sunrise), a pin labelled
        // with the name.
        if (propertyDetailsResponse.getPropertyLatitude() != null && propertyDetailsResponse.getPropertyLongitude() != null) {
            binding.txtLocation.setText(preferenceManager.getJSONKeyStringObject("view_on_map"));
            binding.txtLocation.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=" + propertyDetailsResponse.getPropertyLatitude() + "," + propertyDetailsResponse.getPropertyLongitude()
                            + "(" + propertyDetailsResponse.getPropertyName() + ")"))));
        } else {
            binding.txtLocation.setVisibility(View.GONE);
        }
        // A null or empty specification leaves the flSpecification container without a child.
        if (propertyDetailsResponse.getPropertySpecification() != null && !propertyDetailsResponse.getPropertySpecification().isEmpty()) {
            VariableBag.propertyDetailsResponse = propertyDetailsResponse;
            getChildFragmentManager().beginTransaction().replace(R.id.flSpecification, new PropertySpecificationFragment()).commit();
        }
        return binding.getRoot();
    }
}
