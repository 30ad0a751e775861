package com.zalnoro.databinding;

import android.view.View;
import android.widget.TextView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_description.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentDescriptionBinding extends LayoutBinding {
    public final TextView txtShortDescription;
    public final TextView txtPropertyDetails;
    public final TextView txtAddress;
    public final TextView txtLocation;

    protected FragmentDescriptionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        txtShortDescription = root.findViewById(R.id.txtShortDescription);
        txtPropertyDetails = root.findViewById(R.id.txtPropertyDetails);
        txtAddress = root.findViewById(R.id.txtAddress);
        txtLocation = root.findViewById(R.id.txtLocation);
    }
}
