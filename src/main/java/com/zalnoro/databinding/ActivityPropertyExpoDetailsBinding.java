package com.zalnoro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;

/**
 * Binding of layout/activity_property_expo_details.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class ActivityPropertyExpoDetailsBinding extends LayoutBinding {
    public final ImageView ivBack;
    public final ImageView ivExpoImage;
    public final TextView txtExpoName;
    public final TextView txtExpoDate;
    public final TextView txtExpoAddress;
    public final TextView txtExpoDescription;
    public final TextView btnInterested;

    protected ActivityPropertyExpoDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivExpoImage = root.findViewById(R.id.ivExpoImage);
        txtExpoName = root.findViewById(R.id.txtExpoName);
        txtExpoDate = root.findViewById(R.id.txtExpoDate);
        txtExpoAddress = root.findViewById(R.id.txtExpoAddress);
        txtExpoDescription = root.findViewById(R.id.txtExpoDescription);
        btnInterested = root.findViewById(R.id.btnInterested);
    }
}
