/*
 * Fills the view fields of an AddEditAccessCardActivity from its layout for ButterKnife and later
 * clears them. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument constructor looks up each id under that root and casts the view to the field's
 * type. Every lookup is required: a missing id or a view of another type makes
 * findRequiredViewAsType throw with the quoted field name in the message. unbind sets each field
 * back to null.
 */
package com.zalnoro.accesscard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.contryCodePicker.CountryCodePicker;
import com.zalnoro.utils.FincasysEditText;
import com.zalnoro.utils.FincasysTextView;

public class AddEditAccessCardActivity_ViewBinding implements Unbinder {
  private AddEditAccessCardActivity target;

  @UiThread
  public AddEditAccessCardActivity_ViewBinding(AddEditAccessCardActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // constructor runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditAccessCardActivity_ViewBinding(AddEditAccessCardActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when the view is missing or
    // of the wrong type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rvVehicle, "field 'rvVehicle'", RecyclerView.class);
    target.llAddMore = Utils.findRequiredViewAsType(source, R.id.llAddMore, "field 'llAddMore'", LinearLayout.class);
    target.txtPersonalInfo = Utils.findRequiredViewAsType(source, R.id.txtPersonalInfo, "field 'txtPersonalInfo'", FincasysTextView.class);
    target.Et_first_name = Utils.findRequiredViewAsType(source, R.id.Et_first_name, "field 'Et_first_name'", FincasysEditText.class);
    target.Et_middle_name = Utils.findRequiredViewAsType(source, R.id.Et_middle_name, "field 'Et_middle_name'", FincasysEditText.class);
    target.Et_last_name = Utils.findRequiredViewAsType(source, R.id.Et_last_name, "field 'Et_last_name'", FincasysEditText.class);
    target.etvEmgContactName = Utils.findRequiredViewAsType(source, R.id.etvEmgContactName, "field 'etvEmgContactName'", FincasysEditText.class);
    target.Et_mobile = Utils.findRequiredViewAsType(source, R.id.Et_mobile, "field 'Et_mobile'", FincasysEditText.class);
    // CcpMobile is looked up as a CountryCodePicker, so the layout view with this id must be of
    // that type.
    target.CcpMobile = Utils.findRequiredViewAsType(source, R.id.CcpMobile, "field 'CcpMobile'", CountryCodePicker.class);
    target.Et_email = Utils.findRequiredViewAsType(source, R.id.Et_email, "field 'Et_email'", FincasysEditText.class);
    target.txtIdProof = Utils.findRequiredViewAsType(source, R.id.txtIdProof, "field 'txtIdProof'", FincasysTextView.class);
    target.Et_designation = Utils.findRequiredViewAsType(source, R.id.Et_designation, "field 'Et_designation'", FincasysEditText.class);
    // The layout ids et_department and et_work_location start in lower case while their fields
    // start with Et_, so a rename on either side must keep this pairing.
    target.Et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'Et_department'", FincasysEditText.class);
    target.Et_work_location = Utils.findRequiredViewAsType(source, R.id.et_work_location, "field 'Et_work_location'", FincasysEditText.class);
    target.txt_vehicle_info = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_info, "field 'txt_vehicle_info'", FincasysTextView.class);
    target.tvAddMore = Utils.findRequiredViewAsType(source, R.id.tvAddMore, "field 'tvAddMore'", FincasysTextView.class);
    target.btnAddEdit = Utils.findRequiredViewAsType(source, R.id.btnAddEdit, "field 'btnAddEdit'", Button.class);
    target.User_profile = Utils.findRequiredViewAsType(source, R.id.User_profile, "field 'User_profile'", ImageView.class);
    target.ImgChangeProfile = Utils.findRequiredViewAsType(source, R.id.ImgChangeProfile, "field 'ImgChangeProfile'", ImageView.class);
    target.RltId_proof = Utils.findRequiredViewAsType(source, R.id.RltId_proof, "field 'RltId_proof'", RelativeLayout.class);
    target.recy_ownershipProof = Utils.findRequiredViewAsType(source, R.id.recy_ownershipProof, "field 'recy_ownershipProof'", RecyclerView.class);
    target.imgErrorproof = Utils.findRequiredViewAsType(source, R.id.imgErrorproof, "field 'imgErrorproof'", ImageView.class);
    target.iv_pick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'iv_pick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fields below can still be cleared while
    // a second unbind throws.
    AddEditAccessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // would see null.
    target.toolBar = null;
    target.rvVehicle = null;
    target.llAddMore = null;
    target.txtPersonalInfo = null;
    target.Et_first_name = null;
    target.Et_middle_name = null;
    target.Et_last_name = null;
    target.etvEmgContactName = null;
    target.Et_mobile = null;
    target.CcpMobile = null;
    target.Et_email = null;
    target.txtIdProof = null;
    target.Et_designation = null;
    target.Et_department = null;
    target.Et_work_location = null;
    target.txt_vehicle_info = null;
    target.tvAddMore = null;
    target.btnAddEdit = null;
    target.User_profile = null;
    target.ImgChangeProfile = null;
    target.RltId_proof = null;
    target.recy_ownershipProof = null;
    target.imgErrorproof = null;
    target.iv_pick = null;
  }
}
