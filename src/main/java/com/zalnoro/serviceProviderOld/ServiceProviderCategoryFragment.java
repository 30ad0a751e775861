/*
 * Shows the sub-categories of one service category in a dialog list. On a tap, it starts the
 * provider list for that sub-category and closes the dialog. The category id, name and
 * sub-category list are kept both in fields and in the arguments bundle, so the dialog can be
 * rebuilt from the arguments after the system recreates it.
 */
package com.zalnoro.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnoro.R;
import com.zalnoro.networkResponce.ServiceProviderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-categories of a service category (from ServiceProviderFragment): a tap opens the
 * providers of that sub-category (ServiceProviderDetailActivity).
 */
public class ServiceProviderCategoryFragment extends DialogFragment {

    private String catId;
    private String catName;
    private List<ServiceProviderResponse.LocalServiceSubProvider> subCategories;

    /**
     * Used by the system when it recreates the dialog (a rotation or a process restore); onCreate
     * then takes the category back from the arguments.
     */
    public ServiceProviderCategoryFragment() {
    }

    /**
     * Stores the values directly and also in the arguments. The list is an ArrayList so it can go
     * into the bundle as a Serializable.
     */
    public ServiceProviderCategoryFragment(String catId, String catName, ArrayList<ServiceProviderResponse.LocalServiceSubProvider> subCategories) {
        this.catId = catId;
        this.catName = catName;
        this.subCategories = subCategories;
        Bundle args = new Bundle();
        args.putString("catId", catId);
        args.putString("catName", catName);
        args.putSerializable("subCategories", subCategories);
        setArguments(args);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read back only when they are empty, which happens after recreation
        // through the no-argument constructor; a newly built dialog keeps the values it was given.
        if (subCategories == null && getArguments() != null) {
            catId = getArguments().getString("catId");
            catName = getArguments().getString("catName");
            subCategories = (List<ServiceProviderResponse.LocalServiceSubProvider>) getArguments().getSerializable("subCategories");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_category, container, false);
        ((TextView) view.findViewById(R.id.tv_service_category_title)).setText(catName);
        // The row texts are the sub-category names in list order, so a row position is also the
        // index into subCategories that the click handler uses.
        List<String> names = new ArrayList<>();
        for (ServiceProviderResponse.LocalServiceSubProvider sub : subCategories) {
            names.add(sub.getServiceProviderSubCategoryName());
        }
        ListView list = view.findViewById(R.id.list_service_sub_category);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, row, position, id) -> {
            Intent intent = new Intent(requireActivity(), com.zalnoro.serviceProvider.ServiceProviderDetailActivity.class);
            // catName carries the sub-category's name, while catId stays the parent category id;
            // the sub-category id goes as serProSubID.
            intent.putExtra("catName", subCategories.get(position).getServiceProviderSubCategoryName());
            intent.putExtra("catId", catId);
            intent.putExtra("serProSubID", subCategories.get(position).getLocalServiceProviderSubId());
            startActivity(intent);
            // dismiss runs after startActivity, so the dialog is already closed when the user
            // returns.
            dismiss();
        });
        return view;
    }
}
