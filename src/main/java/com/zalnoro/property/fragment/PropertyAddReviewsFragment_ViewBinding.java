/*
 * Connects PropertyAddReviewsFragment's view fields to the views of its inflated layout and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * field by id in source and casts it to its declared type. unbind clears those fields. It is built
 * once the fragment's view exists, and unbind is called once when that view is torn down.
 */
package com.zalnoro.property.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of PropertyAddReviewsFragment (written by hand in the generated form): fills its @BindView
 * fields from the view tree.
 */
public class PropertyAddReviewsFragment_ViewBinding implements Unbinder {
  private PropertyAddReviewsFragment target;

  @UiThread
  public PropertyAddReviewsFragment_ViewBinding(PropertyAddReviewsFragment target, View source) {
    // Kept so unbind knows which fragment to clear. null marks the bindings as already released.
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from source or
    // the view has another type. A layout change therefore fails here, at bind time, instead of as
    // a later null.
    target.Business_proof = Utils.findRequiredViewAsType(source, R.id.Business_proof, "field 'Business_proof'", RelativeLayout.class);
    target.contactInfoFragmentLlBtnCancel = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentLlBtnCancel, "field 'contactInfoFragmentLlBtnCancel'", LinearLayout.class);
    target.contactInfoFragmentLlBtnAdd = Utils.findRequiredViewAsType(source, R.id.contactInfoFragmentLlBtnAdd, "field 'contactInfoFragmentLlBtnAdd'", LinearLayout.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", EditText.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    target.recy_BusinessProof = Utils.findRequiredViewAsType(source, R.id.recy_BusinessProof, "field 'recy_BusinessProof'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAddReviewsFragment target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure while clearing leaves the binder marked as
    // released.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree.
    target.Business_proof = null;
    target.contactInfoFragmentLlBtnCancel = null;
    target.contactInfoFragmentLlBtnAdd = null;
    target.etReview = null;
    target.rateBar = null;
    target.recy_BusinessProof = null;
  }
}
