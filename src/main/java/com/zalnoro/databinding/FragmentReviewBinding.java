package com.zalnoro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnoro.R;

/**
 * Binding of layout/fragment_review.xml, written by hand in place of the data binding compiler's output:
 * one field for each view with an id that the screen uses.
 */
public abstract class FragmentReviewBinding extends LayoutBinding {
    public final ImageView ivNoReviewFound;
    public final RecyclerView rvReviewFragment;
    public final TextView txtAddReview;

    protected FragmentReviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivNoReviewFound = root.findViewById(R.id.ivNoReviewFound);
        rvReviewFragment = root.findViewById(R.id.rvReviewFragment);
        txtAddReview = root.findViewById(R.id.txtAddReview);
    }
}
