/*
 * Binds the six views of one emergency-number row to the holder's public fields and releases them
 * again. The constructor looks up each id in the row view and checks its type, and unbind nulls
 * the same six fields.
 */
package com.zalnoro.NewProfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class EmergencyNumberAdapter$EmergencyNumberHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.EmergencyNumberHolder target;

  @UiThread
  public EmergencyNumberAdapter$EmergencyNumberHolder_ViewBinding(
      EmergencyNumberAdapter.EmergencyNumberHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or has another view
    // type, and it uses the quoted field name in the message.
    target.ivEmergencyNumber = Utils.findRequiredViewAsType(source, R.id.ivEmergencyNumber, "field 'ivEmergencyNumber'", CircularImageView.class);
    target.tvEmergencyNumber = Utils.findRequiredViewAsType(source, R.id.tvEmergencyNumber, "field 'tvEmergencyNumber'", TextView.class);
    target.tvEmergencyNumberName = Utils.findRequiredViewAsType(source, R.id.tvEmergencyNumberName, "field 'tvEmergencyNumberName'", FincasysTextView.class);
    target.tvEmergencyNumberRelation = Utils.findRequiredViewAsType(source, R.id.tvEmergencyNumberRelation, "field 'tvEmergencyNumberRelation'", FincasysTextView.class);
    target.llBtnCall = Utils.findRequiredViewAsType(source, R.id.llBtnCall, "field 'llBtnCall'", LinearLayout.class);
    target.llBtnDelete = Utils.findRequiredViewAsType(source, R.id.llBtnDelete, "field 'llBtnDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyNumberAdapter.EmergencyNumberHolder target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds on to the holder.
    this.target = null;

    target.ivEmergencyNumber = null;
    target.tvEmergencyNumber = null;
    target.tvEmergencyNumberName = null;
    target.tvEmergencyNumberRelation = null;
    target.llBtnCall = null;
    target.llBtnDelete = null;
  }
}
