package com.zalnoro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_property_all_plans.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentPropertyAllPlansBinding extends LayoutBinding {
    public final RecyclerView rvAllPlans;
    public final TextView txtNoPlans;

    protected FragmentPropertyAllPlansBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        rvAllPlans = root.findViewById(R.id.rvAllPlans);
        txtNoPlans = root.findViewById(R.id.txtNoPlans);
    }
}
