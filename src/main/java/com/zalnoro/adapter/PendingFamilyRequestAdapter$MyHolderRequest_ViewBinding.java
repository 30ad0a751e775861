package com.zalnoro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Fills each holder field from its id. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw.
 */
public class PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding implements Unbinder {
  private PendingFamilyRequestAdapter.MyHolderRequest target;

  @UiThread
  public PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding(
      PendingFamilyRequestAdapter.MyHolderRequest target, View source) {
    this.target = target;

    target.familyMemberAdapterIvFamilyMemberProfile = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterIvFamilyMemberProfile, "field 'familyMemberAdapterIvFamilyMemberProfile'", CircularImageView.class);
    target.familyMemberAdapterTvFamilyMemberName = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberName, "field 'familyMemberAdapterTvFamilyMemberName'", FincasysTextView.class);
    target.familyMemberAdapterTvFamilyMemberRelation = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberRelation, "field 'familyMemberAdapterTvFamilyMemberRelation'", TextView.class);
    target.familyMemberAdapterTvFamilyMemberStatus = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberStatus, "field 'familyMemberAdapterTvFamilyMemberStatus'", TextView.class);
  }

  /**
   * Releases the holder's view references by setting every bound field to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PendingFamilyRequestAdapter.MyHolderRequest target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyMemberAdapterIvFamilyMemberProfile = null;
    target.familyMemberAdapterTvFamilyMemberName = null;
    target.familyMemberAdapterTvFamilyMemberRelation = null;
    target.familyMemberAdapterTvFamilyMemberStatus = null;
  }
}
