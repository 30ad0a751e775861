/*
 * Binds the activity's annotated view fields for Butter Knife by looking up each view ID in a root
 * view and casting it to the field's type. unbind nulls the same fields again and rejects a second
 * call.
 */
package com.zalnoro.myBankAcc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

public class AddEditBankAccountActivity_ViewBinding implements Unbinder {
  private AddEditBankAccountActivity target;

  @UiThread
  public AddEditBankAccountActivity_ViewBinding(AddEditBankAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditBankAccountActivity_ViewBinding(AddEditBankAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or of the wrong type, naming the field in
    // its message.
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etHolderName'", FincasysEditText.class);
    target.et_gst_no = Utils.findRequiredViewAsType(source, R.id.et_gst_no, "field 'et_gst_no'", FincasysEditText.class);
    target.etHolderNumber = Utils.findRequiredViewAsType(source, R.id.et_holder_number, "field 'etHolderNumber'", FincasysEditText.class);
    target.spiAccType = Utils.findRequiredViewAsType(source, R.id.spi_acc_type, "field 'spiAccType'", AppCompatSpinner.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", FincasysEditText.class);
    target.etBranch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'etBranch'", FincasysEditText.class);
    target.etIfcCode = Utils.findRequiredViewAsType(source, R.id.et_ifc_code, "field 'etIfcCode'", FincasysEditText.class);
    target.etSwiftCode = Utils.findRequiredViewAsType(source, R.id.et_swift_code, "field 'etSwiftCode'", FincasysEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", FincasysEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FincasysTextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", FincasysTextView.class);
    target.ivQrImage = Utils.findRequiredViewAsType(source, R.id.ivQrImage, "field 'ivQrImage'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditBankAccountActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.etHolderName = null;
    target.et_gst_no = null;
    target.etHolderNumber = null;
    target.spiAccType = null;
    target.etBankName = null;
    target.etBranch = null;
    target.etIfcCode = null;
    target.etSwiftCode = null;
    target.etAddress = null;
    target.tvSubmit = null;
    target.tvQrCode = null;
    target.ivQrImage = null;
    target.toolBar = null;
  }
}
