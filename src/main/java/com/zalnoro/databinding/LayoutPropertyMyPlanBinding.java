package com.zalnoro.databinding;

import android.view.View;
import android.widget.TextView;

import com.zalnoro.R;

/**
 * Binding of layout/layout_property_my_plan.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class LayoutPropertyMyPlanBinding extends LayoutBinding {
    public final TextView txtPlanName;
    public final TextView txtPlanAmount;
    public final TextView txtPlanDate;

    protected LayoutPropertyMyPlanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        txtPlanName = root.findViewById(R.id.txtPlanName);
        txtPlanAmount = root.findViewById(R.id.txtPlanAmount);
        txtPlanDate = root.findViewById(R.id.txtPlanDate);
    }
}
