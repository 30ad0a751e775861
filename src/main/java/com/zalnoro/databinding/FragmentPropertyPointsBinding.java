/*
 * Keeps twenty-one views of the property points fragment as final public fields, so the fragment
 * reads them directly instead of searching the tree each time. The constructor runs
 * LayoutBinding's tag handling first, then looks up each field once under root. findViewById
 * returns null for an id not in the layout, and no field is checked afterwards.
 */
package com.zalnoro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_property_points.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentPropertyPointsBinding extends LayoutBinding {
    public final Button btnBuyPlans;
    public final LinearLayout lnMainContainer;
    public final LinearLayout lnNoInternet;
    public final LinearLayout lnPointsDataShow;
    public final RelativeLayout rlViewAll;
    public final RelativeLayout rlViewAllInquiries;
    public final RelativeLayout rlViewAllProperties;
    public final RecyclerView rvPropertyInquiries;
    public final RecyclerView rvPropertyPoints;
    public final RecyclerView rvPropertyTransaction;
    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass of
     * it, or the assignment below fails with ClassCastException.
     */
    public final LinearLayout shimmerPropertyPoints;
    public final TextView txtAvailablePoints;
    public final TextView txtInquiryHeader;
    public final TextView txtInquiryNoDataFound;
    public final TextView txtPointsBalance;
    public final TextView txtPropertyNoDataFound;
    public final TextView txtTransactionHeader;
    public final TextView txtTransactionNoDataFound;
    public final TextView txtViewALlProperties;
    public final TextView txtViewAllInquiries;
    public final TextView txtViewAllTransaction;

    /**
     * The fields are final, so this is the only place they are set; the super call runs first, as
     * Java requires, so the root tag is already cleared before any lookup.
     */
    protected FragmentPropertyPointsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each generic findViewById infers its type from the field being assigned; no cast is
        // written, yet a view of another type still throws at its line.
        btnBuyPlans = root.findViewById(R.id.btnBuyPlans);
        lnMainContainer = root.findViewById(R.id.lnMainContainer);
        lnNoInternet = root.findViewById(R.id.lnNoInternet);
        lnPointsDataShow = root.findViewById(R.id.lnPointsDataShow);
        rlViewAll = root.findViewById(R.id.rlViewAll);
        rlViewAllInquiries = root.findViewById(R.id.rlViewAllInquiries);
        rlViewAllProperties = root.findViewById(R.id.rlViewAllProperties);
        rvPropertyInquiries = root.findViewById(R.id.rvPropertyInquiries);
        rvPropertyPoints = root.findViewById(R.id.rvPropertyPoints);
        rvPropertyTransaction = root.findViewById(R.id.rvPropertyTransaction);
        shimmerPropertyPoints = root.findViewById(R.id.shimmerPropertyPoints);
        txtAvailablePoints = root.findViewById(R.id.txtAvailablePoints);
        txtInquiryHeader = root.findViewById(R.id.txtInquiryHeader);
        txtInquiryNoDataFound = root.findViewById(R.id.txtInquiryNoDataFound);
        txtPointsBalance = root.findViewById(R.id.txtPointsBalance);
        txtPropertyNoDataFound = root.findViewById(R.id.txtPropertyNoDataFound);
        txtTransactionHeader = root.findViewById(R.id.txtTransactionHeader);
        txtTransactionNoDataFound = root.findViewById(R.id.txtTransactionNoDataFound);
        txtViewALlProperties = root.findViewById(R.id.txtViewALlProperties);
        txtViewAllInquiries = root.findViewById(R.id.txtViewAllInquiries);
        txtViewAllTransaction = root.findViewById(R.id.txtViewAllTransaction);
    }
}
