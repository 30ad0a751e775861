/*
 * Binds the remarks field, the cancel and submit buttons and the title view of an inflated layout
 * onto the matching fields of an AddEditAccessCardDialogFragment, and clears them on unbind. Each
 * lookup fails at bind time if its id is missing or the view has another type.
 */
package com.zalnoro.accesscard;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysTextView;

public class AddEditAccessCardDialogFragment_ViewBinding implements Unbinder
{
  private AddEditAccessCardDialogFragment target;

  @UiThread
  public AddEditAccessCardDialogFragment_ViewBinding(AddEditAccessCardDialogFragment target, View source)
  {
    this.target = target;

    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", AppCompatButton.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'",
        AppCompatButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AddEditAccessCardDialogFragment target = this.target;
    // Nulling target before the fields makes the first unbind the only valid one; any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_remarks = null;
    target.bt_cancel = null;
    target.bt_submit = null;
    target.tvTitle = null;
  }
}
