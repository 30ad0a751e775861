/*
 * Shows local service provider categories in a RecyclerView, with each row giving an image and a
 * capitalized category name, and lets the list be filtered by text. The full list is kept in
 * employeeTypes, while employeeTypesSearch holds the rows actually displayed and counted. search()
 * narrows the displayed list, and UpdateData() resets both lists. A tapped row's id, name,
 * position and sub-providers go to the listener registered through setUpListner, which has to be
 * set before any row is tapped.
 */
package com.zalnoro.serviceProviderOld.adapter;

import android.annotation.SuppressLint;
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
import com.zalnoro.networkResponce.ServiceProviderResponse;
import com.zalnoro.utils.Tools;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private SelectStaffClickInterFace selectStaffClickInterFace;
    /**
     * Unfiltered source list; search() always filters from this one.
     */
    private ArrayList<ServiceProviderResponse.LocalServiceProvider> employeeTypes;
    /**
     * Rows currently displayed; getItemCount and binding both read this list.
     */
    private ArrayList<ServiceProviderResponse.LocalServiceProvider> employeeTypesSearch;

    public ServiceAdapter(Context context, ArrayList<ServiceProviderResponse.LocalServiceProvider> employeeTypes) {
        this.context = context;
        this.employeeTypes = employeeTypes;
        // Both fields start as the same list reference, so the full list shows until a search
        // narrows it.
        this.employeeTypesSearch = employeeTypes;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void UpdateData(ServiceProviderResponse seviceProvider) {
        // Replacing both lists drops any active filter, so the new data is shown unfiltered.
        this.employeeTypes = seviceProvider.getLocalServiceProvider();
        this.employeeTypesSearch = seviceProvider.getLocalServiceProvider();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return employeeTypesSearch.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof selectStaffViewHolder) {
            selectStaffViewHolder viewHolder = (selectStaffViewHolder) holder;
            Tools.displayImageServiceProvider(context, viewHolder.imageView, employeeTypesSearch.get(position).getServiceProviderCategoryImage());
            viewHolder.textView.setText(Tools.capitalize(employeeTypesSearch.get(position).getServiceProviderCategoryName()));
            ArrayList<ServiceProviderResponse.LocalServiceSubProvider> localServiceSubProvider = employeeTypesSearch.get(position).getLocalServiceSubProvider();
            // The click lambda captures the position and the sub-provider list as they were at
            // bind time.
            holder.itemView.setOnClickListener(v -> onItemClick(position, localServiceSubProvider, v));
        }
    }

    private void onItemClick(int position, ArrayList<ServiceProviderResponse.LocalServiceSubProvider> localServiceSubProvider, View v) {
        // The id and name are read again from the displayed list at the captured position.
        selectStaffClickInterFace.clickStaff(employeeTypesSearch.get(position).getLocalServiceProviderId(), employeeTypesSearch.get(position).getServiceProviderCategoryName(), position, localServiceSubProvider);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_services, parent, false);
        return new selectStaffViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence charSequence, LinearLayout nodatafound_layout, RecyclerView employee_rv) {
        try {
            String charString = charSequence.toString();
            // An empty query restores the full list and hides the empty-state layout.
            if (charString.isEmpty()) {
                employeeTypesSearch = employeeTypes;
                employee_rv.setVisibility(View.VISIBLE);
                nodatafound_layout.setVisibility(View.GONE);
            } else {
                ArrayList<ServiceProviderResponse.LocalServiceProvider> filteredList = new ArrayList<>();
                boolean found = false;
                for (ServiceProviderResponse.LocalServiceProvider row : employeeTypes) {
                    // Both sides are lowercased, so matching ignores case: the query "pl" matches
                    // a category named "Plumber". A row also matches when only its search name
                    // contains the query.
                    if (row.getServiceProviderCategoryName().toLowerCase().contains(charString.toLowerCase()) || row.getServiceProviderCategoryNameSearch().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                        found = true;
                    }
                }
                // found is true exactly when filteredList gained at least one row.
                if (found) {
                    employeeTypesSearch = filteredList;
                    employee_rv.setVisibility(View.VISIBLE);
                    nodatafound_layout.setVisibility(View.GONE);
                } else {
                    // No match: keep the previous list and show the empty-state layout
                    employee_rv.setVisibility(View.GONE);
                    nodatafound_layout.setVisibility(View.VISIBLE);

                }
            }
            // The notify runs in every branch, including the no-match case where the displayed
            // list is left unchanged.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUpListner(SelectStaffClickInterFace selectStaffClickInterFace) {
        this.selectStaffClickInterFace = selectStaffClickInterFace;
    }

    public interface SelectStaffClickInterFace {
        void clickStaff(String localServiceProviderId, String ServiceProviderCategoryName, int position, ArrayList<ServiceProviderResponse.LocalServiceSubProvider> localServiceSubProvider);
    }

    /**
     * Looks up the row's image and text views once, when the row is created, so binding can reuse
     * them.
     */
    public static class selectStaffViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public selectStaffViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ServiceAdapter_img_StaffType);
            textView = itemView.findViewById(R.id.ServiceAdapter_txt_staffName);
        }
    }
}
