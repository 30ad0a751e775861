/*
 * Connects the view fields of ViewAccessCardDetailsActivity to its layout. The constructor looks
 * up each id once and assigns the view to its field. unbind nulls the same fields so the activity
 * stops holding the views. The one-argument form searches the window's decor view, and the
 * two-argument form searches any root given. Every lookup is required, so a layout that lacks one
 * of these ids, or has a view of another type there, fails at bind time rather than on first use.
 */
package com.zalnoro.accesscard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ViewAccessCardDetailsActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree. It has no @OnClick methods: its taps are set in code.
 */
public class ViewAccessCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private ViewAccessCardDetailsActivity target;

  @UiThread
  public ViewAccessCardDetailsActivity_ViewBinding(ViewAccessCardDetailsActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run.
    // Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAccessCardDetailsActivity_ViewBinding(final ViewAccessCardDetailsActivity target, View source) {
    this.target = target;
    // The quoted string is used only in that error message. It names the field, so keep it in step
    // if the field is renamed.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    // User_profile is the only ImageView. The text fields come in label and value pairs, and each
    // of those views must be a FincasysTextView or a subclass of it.
    target.User_profile = Utils.findRequiredViewAsType(source, R.id.User_profile, "field 'User_profile'", android.widget.ImageView.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", com.zalnoro.utils.FincasysTextView.class);
    target.txtMiddleName = Utils.findRequiredViewAsType(source, R.id.txtMiddleName, "field 'txtMiddleName'", com.zalnoro.utils.FincasysTextView.class);
    target.txtFirstNameValue = Utils.findRequiredViewAsType(source, R.id.txtFirstNameValue, "field 'txtFirstNameValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtMiddleNameValue = Utils.findRequiredViewAsType(source, R.id.txtMiddleNameValue, "field 'txtMiddleNameValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", com.zalnoro.utils.FincasysTextView.class);
    target.txtLastNameValue = Utils.findRequiredViewAsType(source, R.id.txtLastNameValue, "field 'txtLastNameValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtEmgContactName = Utils.findRequiredViewAsType(source, R.id.txtEmgContactName, "field 'txtEmgContactName'", com.zalnoro.utils.FincasysTextView.class);
    target.txtEmgContactNameValue = Utils.findRequiredViewAsType(source, R.id.txtEmgContactNameValue, "field 'txtEmgContactNameValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtContactNumber = Utils.findRequiredViewAsType(source, R.id.txtContactNumber, "field 'txtContactNumber'", com.zalnoro.utils.FincasysTextView.class);
    target.txtContactNumberValue = Utils.findRequiredViewAsType(source, R.id.txtContactNumberValue, "field 'txtContactNumberValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtPersonalEmail = Utils.findRequiredViewAsType(source, R.id.txtPersonalEmail, "field 'txtPersonalEmail'", com.zalnoro.utils.FincasysTextView.class);
    target.txtPersonalEmailValue = Utils.findRequiredViewAsType(source, R.id.txtPersonalEmailValue, "field 'txtPersonalEmailValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txtDepartment, "field 'txtDepartment'", com.zalnoro.utils.FincasysTextView.class);
    target.txtDepartmentValue = Utils.findRequiredViewAsType(source, R.id.txtDepartmentValue, "field 'txtDepartmentValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", com.zalnoro.utils.FincasysTextView.class);
    target.txtDesignationValue = Utils.findRequiredViewAsType(source, R.id.txtDesignationValue, "field 'txtDesignationValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtWorkLocation = Utils.findRequiredViewAsType(source, R.id.txtWorkLocation, "field 'txtWorkLocation'", com.zalnoro.utils.FincasysTextView.class);
    target.txtWorkLocationValue = Utils.findRequiredViewAsType(source, R.id.txtWorkLocationValue, "field 'txtWorkLocationValue'", com.zalnoro.utils.FincasysTextView.class);
    target.txtGovIdProof = Utils.findRequiredViewAsType(source, R.id.txtGovIdProof, "field 'txtGovIdProof'", com.zalnoro.utils.FincasysTextView.class);
    // Only the two lists themselves are bound here. No adapter or layout manager is set on ListDoc
    // or listVehicle.
    target.ListDoc = Utils.findRequiredViewAsType(source, R.id.ListDoc, "field 'ListDoc'", androidx.recyclerview.widget.RecyclerView.class);
    target.txtVehicleInfo = Utils.findRequiredViewAsType(source, R.id.txtVehicleInfo, "field 'txtVehicleInfo'", com.zalnoro.utils.FincasysTextView.class);
    target.listVehicle = Utils.findRequiredViewAsType(source, R.id.listVehicle, "field 'listVehicle'", androidx.recyclerview.widget.RecyclerView.class);
    // The buttons and the approve/reject container are bound without any listener attached.
    target.btnAddEdit = Utils.findRequiredViewAsType(source, R.id.btnAddEdit, "field 'btnAddEdit'", android.widget.Button.class);
    target.lytApproveReject = Utils.findRequiredViewAsType(source, R.id.lytApproveReject, "field 'lytApproveReject'", android.widget.LinearLayout.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", android.widget.Button.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", android.widget.Button.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txtNotes, "field 'txtNotes'", com.zalnoro.utils.FincasysTextView.class);
  }

  /**
   * A subclass that overrides unbind must still call this one, or its fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first. A second unbind then finds null and
    // throws instead of clearing twice.
    ViewAccessCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 fields set in the constructor are nulled here in the same order. A field added there
    // but not here would keep its view, and through it the window, after unbinding.
    target.toolBar = null;
    target.User_profile = null;
    target.txtFirstName = null;
    target.txtMiddleName = null;
    target.txtFirstNameValue = null;
    target.txtMiddleNameValue = null;
    target.txtLastName = null;
    target.txtLastNameValue = null;
    target.txtEmgContactName = null;
    target.txtEmgContactNameValue = null;
    target.txtContactNumber = null;
    target.txtContactNumberValue = null;
    target.txtPersonalEmail = null;
    target.txtPersonalEmailValue = null;
    target.txtDepartment = null;
    target.txtDepartmentValue = null;
    target.txtDesignation = null;
    target.txtDesignationValue = null;
    target.txtWorkLocation = null;
    target.txtWorkLocationValue = null;
    target.txtGovIdProof = null;
    target.ListDoc = null;
    target.txtVehicleInfo = null;
    target.listVehicle = null;
    target.btnAddEdit = null;
    target.lytApproveReject = null;
    target.btnReject = null;
    target.btnApprove = null;
    target.txtNotes = null;
  }
}
