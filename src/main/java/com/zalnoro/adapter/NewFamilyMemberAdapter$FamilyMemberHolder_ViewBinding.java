/*
 * Binds the three views of a family-member row to the holder's fields and later clears them. The
 * constructor looks each view up by id in the row layout and casts it to the field's type. unbind
 * drops those references and may run only once per binding.
 */
package com.zalnoro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

public class NewFamilyMemberAdapter$FamilyMemberHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private NewFamilyMemberAdapter.FamilyMemberHolder target;

  @UiThread
  public NewFamilyMemberAdapter$FamilyMemberHolder_ViewBinding(
      NewFamilyMemberAdapter.FamilyMemberHolder target, View source) {
    this.target = target;

    target.membername = Utils.findRequiredViewAsType(source, R.id.textview_membername, "field 'membername'", TextView.class);
    target.memberage = Utils.findRequiredViewAsType(source, R.id.textview_memberage, "field 'memberage'", TextView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFamilyMemberAdapter.FamilyMemberHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membername = null;
    target.memberage = null;
    target.iv_remove = null;
  }
}
