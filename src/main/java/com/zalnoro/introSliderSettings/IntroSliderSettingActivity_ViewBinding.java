/*
 * Looks up the activity's text labels, five LabeledSwitch toggles and a continue button by
 * resource id and stores each in a field of the activity. unbind sets those same fields back to
 * null. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches any root view it is given. A binding can be cleared once;
 * clearing it a second time throws.
 */
package com.zalnoro.introSliderSettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of IntroSliderSettingActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree.
 */
public class IntroSliderSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value here marks the binding as cleared, and
   * unbind uses that to reject a second call.
   */
  private IntroSliderSettingActivity target;

  @UiThread
  public IntroSliderSettingActivity_ViewBinding(IntroSliderSettingActivity target) {
    // The decor view must already contain the inflated layout, so this needs to run after the
    // activity has set its content view; otherwise the required lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroSliderSettingActivity_ViewBinding(final IntroSliderSettingActivity target, View source) {
    this.target = target;
    // Every lookup is required. A missing id, or a view of a different class, throws with the
    // quoted field description in the message. A layout change that drops or retypes one of these
    // views therefore fails here at bind time instead of later as a null field.
    target.tvDefaultSettings = Utils.findRequiredViewAsType(source, R.id.tvDefaultSettings, "field 'tvDefaultSettings'", android.widget.TextView.class);
    target.tvVisitorApproval = Utils.findRequiredViewAsType(source, R.id.tvVisitorApproval, "field 'tvVisitorApproval'", android.widget.TextView.class);
    target.tvNormalVisitor = Utils.findRequiredViewAsType(source, R.id.tvNormalVisitor, "field 'tvNormalVisitor'", android.widget.TextView.class);
    target.tvTaxiCab = Utils.findRequiredViewAsType(source, R.id.tvTaxiCab, "field 'tvTaxiCab'", android.widget.TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", android.widget.TextView.class);
    target.tvPrivacyMember = Utils.findRequiredViewAsType(source, R.id.tvPrivacyMember, "field 'tvPrivacyMember'", android.widget.TextView.class);
    target.tvPrivacyGateKeeper = Utils.findRequiredViewAsType(source, R.id.tvPrivacyGateKeeper, "field 'tvPrivacyGateKeeper'", android.widget.TextView.class);
    target.tvSOSAlert = Utils.findRequiredViewAsType(source, R.id.tvSOSAlert, "field 'tvSOSAlert'", android.widget.TextView.class);
    target.tvGetAlert = Utils.findRequiredViewAsType(source, R.id.tvGetAlert, "field 'tvGetAlert'", android.widget.TextView.class);
    // The layout must declare exactly this LabeledSwitch widget type for these ids, or the type
    // check in the lookup throws.
    target.switchVisitorApproval = Utils.findRequiredViewAsType(source, R.id.switchVisitorApproval, "field 'switchVisitorApproval'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.switchCabApproval = Utils.findRequiredViewAsType(source, R.id.switchCabApproval, "field 'switchCabApproval'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.switchMobileMember = Utils.findRequiredViewAsType(source, R.id.switchMobileMember, "field 'switchMobileMember'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.switchMobileGateKeeper = Utils.findRequiredViewAsType(source, R.id.switchMobileGateKeeper, "field 'switchMobileGateKeeper'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.switchSOS = Utils.findRequiredViewAsType(source, R.id.switchSOS, "field 'switchSOS'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    // The resource id btn_continue is spelled differently from the field btnContinue, so renaming
    // either one means updating this mapping.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", android.widget.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below can
    // still reach it while the binding already reads as cleared.
    IntroSliderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared because this binding attaches no listeners, so there is nothing else
    // to detach.
    target.tvDefaultSettings = null;
    target.tvVisitorApproval = null;
    target.tvNormalVisitor = null;
    target.tvTaxiCab = null;
    target.tvMobileNumber = null;
    target.tvPrivacyMember = null;
    target.tvPrivacyGateKeeper = null;
    target.tvSOSAlert = null;
    target.tvGetAlert = null;
    target.switchVisitorApproval = null;
    target.switchCabApproval = null;
    target.switchMobileMember = null;
    target.switchMobileGateKeeper = null;
    target.switchSOS = null;
    target.btnContinue = null;
  }
}
