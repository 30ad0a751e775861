/*
 * Binds AddMoreProfileSetupScreenActivity's view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each field is looked up by its id and cast to the field's type. unbind
 * may run at most once, and after it the activity's fields are all null.
 */
package com.zalnoro.addMoreSociety;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of AddMoreProfileSetupScreenActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class AddMoreProfileSetupScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AddMoreProfileSetupScreenActivity target;

  @UiThread
  public AddMoreProfileSetupScreenActivity_ViewBinding(AddMoreProfileSetupScreenActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // under it; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreProfileSetupScreenActivity_ViewBinding(final AddMoreProfileSetupScreenActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // tree or the view is not of the given type, so a layout change that drops or retypes one of
    // these views fails here at binding time rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.tv_btype_value = Utils.findRequiredViewAsType(source, R.id.tv_btype_value, "field 'tv_btype_value'", com.zalnoro.utils.FincasysTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", android.widget.ImageView.class);
    target.tvAddMarker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tvAddMarker'", com.zalnoro.utils.FincasysTextView.class);
    target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", com.zalnoro.utils.FincasysTextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", android.widget.ImageView.class);
    target.linLatLong = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'linLatLong'", android.widget.LinearLayout.class);
    target.linAddMarker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'linAddMarker'", android.widget.LinearLayout.class);
    target.etDesignation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'etDesignation'", com.zalnoro.utils.FincasysEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", com.zalnoro.utils.FincasysEditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", com.zalnoro.utils.FincasysTextView.class);
    target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", android.widget.LinearLayout.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.ProgressBar.class);
    target.et_other_b_type = Utils.findRequiredViewAsType(source, R.id.et_other_b_type, "field 'et_other_b_type'", android.widget.EditText.class);
    target.tvBType = Utils.findRequiredViewAsType(source, R.id.tv_b_type, "field 'tvBType'", com.zalnoro.utils.FincasysTextView.class);
    target.lyt_lat_long = Utils.findRequiredViewAsType(source, R.id.lyt_lat_long, "field 'lyt_lat_long'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreProfileSetupScreenActivity target = this.target;
    // A second unbind is refused with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the views so the view tree can be
    // freed; the activity must not use them after unbind.
    target.toolBar = null;
    target.tv_btype_value = null;
    target.ivAdd = null;
    target.tvAddMarker = null;
    target.tvLatLong = null;
    target.ivMap = null;
    target.linLatLong = null;
    target.linAddMarker = null;
    target.etDesignation = null;
    target.etAddress = null;
    target.tv_submit = null;
    target.lin_data = null;
    target.ps_bar = null;
    target.et_other_b_type = null;
    target.tvBType = null;
    target.lyt_lat_long = null;
  }
}
