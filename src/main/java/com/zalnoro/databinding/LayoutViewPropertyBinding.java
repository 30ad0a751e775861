package com.zalnoro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.R;

/**
 * Binding of layout/layout_view_property.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class LayoutViewPropertyBinding extends LayoutBinding {
    public final ImageView ivProperty;
    public final TextView txtPropertyName;
    public final TextView txtPropertyAddress;
    public final TextView txtPropertyBhk;

    protected LayoutViewPropertyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivProperty = root.findViewById(R.id.ivProperty);
        txtPropertyName = root.findViewById(R.id.txtPropertyName);
        txtPropertyAddress = root.findViewById(R.id.txtPropertyAddress);
        txtPropertyBhk = root.findViewById(R.id.txtPropertyBhk);
    }
}
