package com.zalnoro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_gallery.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentGalleryBinding extends LayoutBinding {
    public final RecyclerView rvGallery;
    public final TextView txtNoGallery;

    protected FragmentGalleryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        rvGallery = root.findViewById(R.id.rvGallery);
        txtNoGallery = root.findViewById(R.id.txtNoGallery);
    }
}
