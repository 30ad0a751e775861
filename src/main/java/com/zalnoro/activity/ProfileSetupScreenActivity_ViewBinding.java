/*
 * Looks up each view of ProfileSetupScreenActivity by id and stores it on the activity's matching
 * field when constructed, then sets the same fields back to null on unbind. The one-argument
 * constructor searches from the window's decor view, so it can only run after the activity's
 * content view is set. Each binding is good for one unbind: the target reference doubles as the
 * "still bound" flag.
 */
package com.zalnoro.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of ProfileSetupScreenActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree. It has no @OnClick methods: its taps are set in code.
 */
public class ProfileSetupScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProfileSetupScreenActivity target;


  @UiThread
  public ProfileSetupScreenActivity_ViewBinding(ProfileSetupScreenActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSetupScreenActivity_ViewBinding(final ProfileSetupScreenActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another class, so a layout change that drops or retypes a view fails here at bind time
    // rather than later as a null.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    target.etDesignation = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'etDesignation'", com.zalnoro.utils.FincasysEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", com.zalnoro.utils.FincasysEditText.class);
    target.tvBType = Utils.findRequiredViewAsType(source, R.id.tv_b_type, "field 'tvBType'", com.zalnoro.utils.FincasysTextView.class);
    target.tv_btype_value = Utils.findRequiredViewAsType(source, R.id.tv_btype_value, "field 'tv_btype_value'", com.zalnoro.utils.FincasysTextView.class);
    target.et_other_b_type = Utils.findRequiredViewAsType(source, R.id.et_other_b_type, "field 'et_other_b_type'", android.widget.EditText.class);
    target.tvAddMarker = Utils.findRequiredViewAsType(source, R.id.tv_add_marker, "field 'tvAddMarker'", com.zalnoro.utils.FincasysTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", android.widget.ImageView.class);
    target.tvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'tvLatLong'", com.zalnoro.utils.FincasysTextView.class);
    target.linLatLong = Utils.findRequiredViewAsType(source, R.id.lin_lat_long, "field 'linLatLong'", android.widget.LinearLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", com.zalnoro.utils.FincasysTextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", android.widget.ProgressBar.class);
    target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", android.widget.LinearLayout.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", android.widget.ImageView.class);
    target.linAddMarker = Utils.findRequiredViewAsType(source, R.id.lin_add_marker, "field 'linAddMarker'", android.widget.LinearLayout.class);
    target.lyt_lat_long = Utils.findRequiredViewAsType(source, R.id.lyt_lat_long, "field 'lyt_lat_long'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSetupScreenActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity once unbind has
    // run.
    this.target = null;

    // These assignments mirror the lookups one for one; a field added to the constructor needs its
    // null here too, and any use of these fields after unbind meets null.
    target.toolBar = null;
    target.etDesignation = null;
    target.etAddress = null;
    target.tvBType = null;
    target.tv_btype_value = null;
    target.et_other_b_type = null;
    target.tvAddMarker = null;
    target.ivAdd = null;
    target.tvLatLong = null;
    target.linLatLong = null;
    target.tv_submit = null;
    target.ps_bar = null;
    target.lin_data = null;
    target.ivMap = null;
    target.linAddMarker = null;
    target.lyt_lat_long = null;
  }
}
