/*
 * Lists the credit-point plans a builder bought, one data-bound layout_property_my_plan row each,
 * showing name with points, amount and creation date. The caller replaces the list through
 * updateData, which redraws all rows.
 */
package com.zalnoro.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;
import com.zalnoro.databinding.LayoutPropertyMyPlanBinding;
import com.zalnoro.property.response.GetPlanDetailsResponse;
import com.zalnoro.utils.PreferenceManager;

import java.util.List;

/**
 * The plans a builder bought: name with its points, amount and date of purchase.
 */
public class PropertyMyPlanAdapter extends RecyclerView.Adapter<PropertyMyPlanAdapter.PlanHolder> {
    /**
     * Used only to read the text stored under the "points" key for the plan-name line.
     */
    private final PreferenceManager preferenceManager;
    private List<GetPlanDetailsResponse.MyPlan> myPlanList;

    public PropertyMyPlanAdapter(Context context, List<GetPlanDetailsResponse.MyPlan> myPlanList) {
        this.preferenceManager = new PreferenceManager(context);
        this.myPlanList = myPlanList;
    }

    /**
     * Swaps in the new list reference and rebinds every row. No partial change notification is
     * sent.
     */
    public void updateData(List<GetPlanDetailsResponse.MyPlan> myPlanList) {
        this.myPlanList = myPlanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_property_my_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        GetPlanDetailsResponse.MyPlan plan = myPlanList.get(position);
        // Joins name, points and the "points" text. For example, name Gold, points 500 and a
        // stored text L give "Gold (500 L)". A null value prints as "null" through string
        // concatenation.
        holder.binding.txtPlanName.setText(plan.getCreditPointPlanName() + " (" + plan.getCreditPointPlanPoints() + " " + preferenceManager.getJSONKeyStringObject("points") + ")");
        // Amount and date are shown exactly as the response holds them, with no formatting.
        holder.binding.txtPlanAmount.setText(plan.getCreditPointPlanAmount());
        holder.binding.txtPlanDate.setText(plan.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return myPlanList.size();
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        public final LayoutPropertyMyPlanBinding binding;

        public PlanHolder(LayoutPropertyMyPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
