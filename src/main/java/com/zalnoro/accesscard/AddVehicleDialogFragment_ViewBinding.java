/*
 * Binds the thirteen views of the add-vehicle layout onto the public fields of an
 * AddVehicleDialogFragment and sets all of them back to null on unbind. The constructor looks up
 * each view by id in the given root view and fails at once if one is missing or has another type,
 * so a layout change must keep every id and type listed here. After unbind the fragment's view
 * fields are null, so no listener or method that reads them may run afterward.
 */
package com.zalnoro.accesscard;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

/**
 * Add vehicle DialogFragment_ViewBinding
 */
public class AddVehicleDialogFragment_ViewBinding implements Unbinder
{
  /**
   * Holds the fragment until unbind; null after it, which is how a repeated unbind is detected.
   */
  private AddVehicleDialogFragment target;

  @UiThread
  public AddVehicleDialogFragment_ViewBinding(AddVehicleDialogFragment target, View source)
  {
    // The target is stored first so unbind can later reach the same fragment whose fields are
    // filled below.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.txtVehicleType = Utils.findRequiredViewAsType(source, R.id.txtVehicleType, "field 'txtVehicleType'", FincasysTextView.class);
    target.typeRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeRadioGroup, "field 'typeRadioGroup'", RadioGroup.class);
    target.txtVehicleModel = Utils.findRequiredViewAsType(source, R.id.txtVehicleModel, "field 'txtVehicleModel'", FincasysTextView.class);
    target.etVehicleModel = Utils.findRequiredViewAsType(source, R.id.etVehicleModel, "field 'etVehicleModel'", FincasysEditText.class);
    target.txtParkingNumber = Utils.findRequiredViewAsType(source, R.id.txtParkingNumber, "field 'txtParkingNumber'", FincasysTextView.class);
    target.etvParkingNo = Utils.findRequiredViewAsType(source, R.id.etvParkingNo, "field 'etvParkingNo'", FincasysEditText.class);
    target.txtRTONumber = Utils.findRequiredViewAsType(source, R.id.txtRTONumber, "field 'txtRTONumber'", FincasysTextView.class);
    target.etvRTONumber = Utils.findRequiredViewAsType(source, R.id.etvRTONumber, "field 'etvRTONumber'", FincasysEditText.class);
    target.rb_bike = Utils.findRequiredViewAsType(source, R.id.rb_bike, "field 'rb_bike'", RadioButton.class);
    target.rb_car = Utils.findRequiredViewAsType(source, R.id.rb_car, "field 'rb_car'", RadioButton.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    // FincasysEditText fields and Button fields must match the view classes in the layout, or this
    // lookup throws.
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AddVehicleDialogFragment target = this.target;
    // A second unbind throws here instead of silently clearing fields that may already belong to a
    // new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtVehicleType = null;
    target.typeRadioGroup = null;
    target.txtVehicleModel = null;
    target.etVehicleModel = null;
    target.txtParkingNumber = null;
    target.etvParkingNo = null;
    target.txtRTONumber = null;
    target.etvRTONumber = null;
    target.rb_bike = null;
    target.rb_car = null;
    target.bt_cancel = null;
    target.bt_submit = null;
  }
}
