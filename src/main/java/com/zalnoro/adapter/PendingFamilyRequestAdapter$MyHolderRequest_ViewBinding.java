/*
 * Fills the four view fields of a PendingFamilyRequestAdapter.MyHolderRequest from a row's views
 * and clears them again. Two of the fields use custom view types, FincasysTextView and
 * CircularImageView, so the lookup casts to those classes. `unbind` nulls the same four fields and
 * may run only once.
 */
package com.zalnoro.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of PendingFamilyRequestAdapter.MyHolderRequest (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after `unbind`, which is how a repeated `unbind` is
   * detected.
   */
  private PendingFamilyRequestAdapter.MyHolderRequest target;

  @UiThread
  public PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding(final PendingFamilyRequestAdapter.MyHolderRequest target, View source) {
    this.target = target;
    // The name field must be a FincasysTextView in the layout; a plain TextView under this id
    // fails the type check.
    target.familyMemberAdapterTvFamilyMemberName = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberName, "field 'familyMemberAdapterTvFamilyMemberName'", com.zalnoro.utils.FincasysTextView.class);
    target.familyMemberAdapterTvFamilyMemberRelation = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberRelation, "field 'familyMemberAdapterTvFamilyMemberRelation'", android.widget.TextView.class);
    target.familyMemberAdapterTvFamilyMemberStatus = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberStatus, "field 'familyMemberAdapterTvFamilyMemberStatus'", android.widget.TextView.class);
    // The profile view must be a CircularImageView; a missing or differently typed view fails with
    // an error naming the field.
    target.familyMemberAdapterIvFamilyMemberProfile = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterIvFamilyMemberProfile, "field 'familyMemberAdapterIvFamilyMemberProfile'", com.mikhaellopez.circularimageview.CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFamilyRequestAdapter.MyHolderRequest target = this.target;
    // Calling `unbind` twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, releasing the holder's references to the
    // row views.
    target.familyMemberAdapterTvFamilyMemberName = null;
    target.familyMemberAdapterTvFamilyMemberRelation = null;
    target.familyMemberAdapterTvFamilyMemberStatus = null;
    target.familyMemberAdapterIvFamilyMemberProfile = null;
  }
}
