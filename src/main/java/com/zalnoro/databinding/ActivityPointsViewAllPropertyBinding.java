/*
 * Holds eight views of the points view-all screen as final public fields, filled once when a
 * subclass is constructed, so callers use them without further lookups.
 */
package com.zalnoro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/activity_points_view_all_property.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class ActivityPointsViewAllPropertyBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final TextView txtTitle;
    public final ImageView ivFilter;
    public final EditText etSearch;
    public final RecyclerView rvProperties;
    public final ProgressBar progress;
    public final LinearLayout lnNoData;
    public final TextView txtNoData;

    /**
     * After super has cleared the root tag, each id is searched under root; an absent id leaves
     * its field null, and a view of another type throws at assignment.
     */
    protected ActivityPointsViewAllPropertyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        ivFilter = root.findViewById(R.id.ivFilter);
        etSearch = root.findViewById(R.id.etSearch);
        rvProperties = root.findViewById(R.id.rvProperties);
        progress = root.findViewById(R.id.progress);
        lnNoData = root.findViewById(R.id.lnNoData);
        txtNoData = root.findViewById(R.id.txtNoData);
    }
}
