/*
 * ButterKnife view binding for BasicInfoFragment. The constructor fills the fragment's view fields
 * from the given root view and attaches the single click handler: a tap on the cancel text calls
 * the fragment's basicInfoFragLlBtnCancel. The cancel view is also kept in this binding's own
 * field, so unbind can detach that listener after nulling the fragment's fields. Unlike the
 * activity bindings, there is only the constructor that takes a source view, since a fragment has
 * no window; the caller passes the inflated fragment view.
 */
package com.zalnoro.NewProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of BasicInfoFragment (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class BasicInfoFragment_ViewBinding implements Unbinder {
  private BasicInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field for the same view
   * is nulled first and cannot be used for that.
   */
  private View view_basicInfoFragTvCancel;

  @UiThread
  public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
    this.target = target;
    View view;
    target.basicInfoFragTvFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvFirstNameTitle, "field 'basicInfoFragTvFirstNameTitle'", android.widget.TextView.class);
    target.basicInfoFragEtFirstName = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtFirstName, "field 'basicInfoFragEtFirstName'", android.widget.EditText.class);
    target.basicInfoFragTvLastNameTitle = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvLastNameTitle, "field 'basicInfoFragTvLastNameTitle'", android.widget.TextView.class);
    target.basicInfoFragEtLastName = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtLastName, "field 'basicInfoFragEtLastName'", android.widget.EditText.class);
    target.basicInfoFragTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvDateOfBirth, "field 'basicInfoFragTvDateOfBirth'", android.widget.TextView.class);
    target.basicInfoFragEtDOB = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtDOB, "field 'basicInfoFragEtDOB'", android.widget.EditText.class);
    target.basicInfoFragTvBloodGroup = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvBloodGroup, "field 'basicInfoFragTvBloodGroup'", android.widget.TextView.class);
    target.basicInfoFragRgGender = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRgGender, "field 'basicInfoFragRgGender'", android.widget.RadioGroup.class);
    target.basicInfoFragTvCancel = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvCancel, "field 'basicInfoFragTvCancel'", android.widget.TextView.class);
    target.basicInfoFragTvUpdate = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvUpdate, "field 'basicInfoFragTvUpdate'", android.widget.TextView.class);
    target.basicInfoFragSpinBloodType = Utils.findRequiredViewAsType(source, R.id.basicInfoFragSpinBloodType, "field 'basicInfoFragSpinBloodType'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.basicInfoFragLlBtnUpdate = Utils.findRequiredViewAsType(source, R.id.basicInfoFragLlBtnUpdate, "field 'basicInfoFragLlBtnUpdate'", android.widget.LinearLayout.class);
    target.basicInfoFragTvGender = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvGender, "field 'basicInfoFragTvGender'", android.widget.TextView.class);
    target.basicInfoFragRdMale = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRdMale, "field 'basicInfoFragRdMale'", android.widget.RadioButton.class);
    target.basicInfoFragRdFemale = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRdFemale, "field 'basicInfoFragRdFemale'", android.widget.RadioButton.class);
    target.basicInfoFragEtMiddleName = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtMiddleName, "field 'basicInfoFragEtMiddleName'", android.widget.EditText.class);
    target.basicInfoFragTvMiddleNameTitle = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvMiddleNameTitle, "field 'basicInfoFragTvMiddleNameTitle'", android.widget.TextView.class);
    target.lyt_middle_name = Utils.findRequiredViewAsType(source, R.id.lyt_middle_name, "field 'lyt_middle_name'", android.widget.LinearLayout.class);
    // viewMiddlename is typed as a plain View, so findRequiredView is used without a cast; it
    // still throws when the id is absent.
    target.viewMiddlename = Utils.findRequiredView(source, R.id.viewMiddlename, "field 'viewMiddlename'");
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", android.widget.ImageView.class);
    // The same cancel view was already bound to a field above. This second lookup carries the
    // method description, so a missing id reports the click target's name.
    view = Utils.findRequiredView(source, R.id.basicInfoFragTvCancel, "method 'basicInfoFragLlBtnCancel'");
    view_basicInfoFragTvCancel = view;
    // DebouncingOnClickListener drops further taps until the main thread has run its posted
    // re-enable, so a fast double tap calls basicInfoFragLlBtnCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicInfoFragLlBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat unbind throw. The fields are then nulled, so the
    // fragment stops holding views of a destroyed layout.
    BasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicInfoFragTvFirstNameTitle = null;
    target.basicInfoFragEtFirstName = null;
    target.basicInfoFragTvLastNameTitle = null;
    target.basicInfoFragEtLastName = null;
    target.basicInfoFragTvDateOfBirth = null;
    target.basicInfoFragEtDOB = null;
    target.basicInfoFragTvBloodGroup = null;
    target.basicInfoFragRgGender = null;
    target.basicInfoFragTvCancel = null;
    target.basicInfoFragTvUpdate = null;
    target.basicInfoFragSpinBloodType = null;
    target.basicInfoFragLlBtnUpdate = null;
    target.basicInfoFragTvGender = null;
    target.basicInfoFragRdMale = null;
    target.basicInfoFragRdFemale = null;
    target.basicInfoFragEtMiddleName = null;
    target.basicInfoFragTvMiddleNameTitle = null;
    target.lyt_middle_name = null;
    target.viewMiddlename = null;
    target.iv_close = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep reachable.
    view_basicInfoFragTvCancel.setOnClickListener(null);
    view_basicInfoFragTvCancel = null;
  }
}
