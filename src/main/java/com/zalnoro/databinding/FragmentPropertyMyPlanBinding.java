package com.zalnoro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_property_my_plan.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentPropertyMyPlanBinding extends LayoutBinding {
    public final EditText searchMyPlan;
    public final RecyclerView rvCredaiMyPlans;
    public final RelativeLayout rlMyPlanNoData;
    public final LinearLayout llSearchMyPlan;

    protected FragmentPropertyMyPlanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        searchMyPlan = root.findViewById(R.id.searchMyPlan);
        rvCredaiMyPlans = root.findViewById(R.id.rvCredaiMyPlans);
        rlMyPlanNoData = root.findViewById(R.id.rlMyPlanNoData);
        llSearchMyPlan = root.findViewById(R.id.llSearchMyPlan);
    }
}
