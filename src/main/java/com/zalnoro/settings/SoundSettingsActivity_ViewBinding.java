/*
 * Connects SoundSettingsActivity's annotated fields to the views of its layout and installs the
 * reset button's click listener; unbind later clears them. Construction must happen after the
 * layout is set, since every lookup is required, and unbind may be called only once.
 */
package com.zalnoro.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoro.R;
import com.zalnoro.utils.FincasysButton;

public class SoundSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private SoundSettingsActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View soundSettingBtnResetView;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   */
  @UiThread
  public SoundSettingsActivity_ViewBinding(SoundSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is absent or the view is not of the given class;
   * the quoted string names the field in that error message.
   */
  @UiThread
  public SoundSettingsActivity_ViewBinding(final SoundSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.soundSettingLinNotificationSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinNotificationSound, "field 'soundSettingLinNotificationSound'", LinearLayout.class);
    target.soundSettingLinSOSSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinSOSSound, "field 'soundSettingLinSOSSound'", LinearLayout.class);
    target.soundSettingLinVisitorSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinVisitorSound, "field 'soundSettingLinVisitorSound'", LinearLayout.class);
    target.soundSettingLinChildSound = Utils.findRequiredViewAsType(source, R.id.soundSettingLinChildSound, "field 'soundSettingLinChildSound'", LinearLayout.class);
    target.soundSettingTxtNotificationSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtNotificationSound, "field 'soundSettingTxtNotificationSound'", TextView.class);
    target.soundSettingTxtSOSSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtSOSSound, "field 'soundSettingTxtSOSSound'", TextView.class);
    target.soundSettingTxtVisitorSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtVisitorSound, "field 'soundSettingTxtVisitorSound'", TextView.class);
    target.soundSettingTxtChildSound = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtChildSound, "field 'soundSettingTxtChildSound'", TextView.class);
    target.soundSettingTxtNotificationSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtNotificationSoundName, "field 'soundSettingTxtNotificationSoundName'", TextView.class);
    target.soundSettingTxtSOSSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtSOSSoundName, "field 'soundSettingTxtSOSSoundName'", TextView.class);
    target.soundSettingTxtVisitorSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtVisitorSoundName, "field 'soundSettingTxtVisitorSoundName'", TextView.class);
    target.soundSettingTxtChildSoundName = Utils.findRequiredViewAsType(source, R.id.soundSettingTxtChildSoundName, "field 'soundSettingTxtChildSoundName'", TextView.class);
    // Looked up as a plain View first so the same reference serves both the cast field and the
    // click listener; its description names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.soundSettingBtnReset, "field 'soundSettingBtnReset' and method 'soundSettingBtnReset'");
    target.soundSettingBtnReset = Utils.castView(view, R.id.soundSettingBtnReset, "field 'soundSettingBtnReset'", FincasysButton.class);
    soundSettingBtnResetView = view;
    // Clicks go through ResetButtonClickListener's debouncing to target.soundSettingBtnReset.
    view.setOnClickListener(new ResetButtonClickListener(target));
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSettingsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer holds its views after unbinding.
    target.soundSettingLinNotificationSound = null;
    target.soundSettingLinSOSSound = null;
    target.soundSettingLinVisitorSound = null;
    target.soundSettingLinChildSound = null;
    target.soundSettingTxtNotificationSound = null;
    target.soundSettingTxtSOSSound = null;
    target.soundSettingTxtVisitorSound = null;
    target.soundSettingTxtChildSound = null;
    target.soundSettingTxtNotificationSoundName = null;
    target.soundSettingTxtSOSSoundName = null;
    target.soundSettingTxtVisitorSoundName = null;
    target.soundSettingTxtChildSoundName = null;
    target.soundSettingBtnReset = null;
    target.toolBar = null;

    // Removing the listener drops the reference to the activity held by ResetButtonClickListener.
    soundSettingBtnResetView.setOnClickListener(null);
    soundSettingBtnResetView = null;
  }
}
