package com.zalnoro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.zalnoro.R;

/**
 * Binding of layout/activity_property_plans.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class ActivityPropertyPlansBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final TextView txtTitle;
    public final TabLayout tabPlans;
    public final ViewPager2 vpPlans;
    public final ProgressBar progress;
    public final LinearLayout lnNoData;
    public final TextView txtNoData;

    protected ActivityPropertyPlansBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        tabPlans = root.findViewById(R.id.tabPlans);
        vpPlans = root.findViewById(R.id.vpPlans);
        progress = root.findViewById(R.id.progress);
        lnNoData = root.findViewById(R.id.lnNoData);
        txtNoData = root.findViewById(R.id.txtNoData);
    }
}
