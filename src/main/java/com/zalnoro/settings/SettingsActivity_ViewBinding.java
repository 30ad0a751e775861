/*
 * Connects a SettingsActivity to its inflated layout. The constructor looks up each listed view by
 * resource ID, checks it against the declared widget class and stores it in the activity's
 * matching field, then attaches debounced click listeners that call five activity methods. unbind
 * reverses this: it clears those fields, removes the listeners and may run only once per binding.
 * Every lookup is required, so construction must come after the activity's content view is set,
 * and a missing or wrongly typed view stops it with an exception. Both methods touch views, so
 * they belong on the main thread.
 */
package com.zalnoro.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoro.R;

/**
 * ButterKnife binding of SettingsActivity (written by hand in the generated form): fills its @BindView fields
 * from the view tree and sends taps to its @OnClick methods.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this first; unbind sets it back to null, and a second unbind then sees
   * that null and throws.
   */
  private SettingsActivity target;

  /**
   * One field per click-bound view. Each is kept only so unbind can detach the listener set on it.
   * For ivDeleteTenant, ibNotifiHelp and ibSosHelp, nothing here stores the view in an activity
   * field, so these fields are the only reference this class keeps to them.
   */
  private View view_ivDeleteTenant;
  private View view_ibNotifiHelp;
  private View view_ibSosHelp;
  private View view_settingActivityBtn_not_notification;
  private View view_settingActivityChangeSound;

  /**
   * This form searches the whole window. Call it only after the activity's content view is set, or
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // getDecorView is the window's root view, so every ID below is searched across the activity's
    // entire view hierarchy, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the listed IDs, not only the decor view; the activity
   * supplies the fields, source supplies the views.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // This is set before any lookup runs. If a lookup throws, no binding object is returned, but
    // the activity fields assigned before the failure stay set.
    this.target = target;
    // Scratch variable shared by the five click-bound lookups; each result is copied into its
    // view_ field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view by ID and casts it to the given class. If the ID is
    // absent, or the view is of another type, it throws IllegalStateException and uses the quoted
    // string to name the field in the message. Because every lookup here is required, the layout
    // must contain all of these IDs.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", androidx.appcompat.widget.Toolbar.class);
    // Most settings rows are LabeledSwitch widgets from the angads25 toggle library rather than
    // platform switches. The activity therefore reads and sets their on/off state through that
    // library's API.
    target.settingActivitySwitchhome = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchhome, "field 'settingActivitySwitchhome'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivityLin_child_sec = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_child_sec, "field 'settingActivityLin_child_sec'", android.widget.LinearLayout.class);
    target.settingActivitySwitchprivacy = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchprivacy, "field 'settingActivitySwitchprivacy'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchSound = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSound, "field 'settingActivitySwitchSound'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchSoundVibration = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSoundVibration, "field 'settingActivitySwitchSoundVibration'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchLock = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchLock, "field 'settingActivitySwitchLock'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchMobileGaurdPrivacy = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchMobileGaurdPrivacy, "field 'settingActivitySwitchMobileGaurdPrivacy'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchVisitor = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchVisitor, "field 'settingActivitySwitchVisitor'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchVisitor_group = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchVisitor_group, "field 'settingActivitySwitchVisitor_group'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchSOS = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchSOS, "field 'settingActivitySwitchSOS'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchDob = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchDob, "field 'settingActivitySwitchDob'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchChildSec = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchChildSec, "field 'settingActivitySwitchChildSec'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchAccount = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchAccount, "field 'settingActivitySwitchAccount'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    // The class check means the layout must use this circular image view class or a subclass of
    // it. A plain ImageView in its place fails at bind time.
    target.settingActivityCir_tenant_pro = Utils.findRequiredViewAsType(source, R.id.settingActivityCir_tenant_pro, "field 'settingActivityCir_tenant_pro'", com.mikhaellopez.circularimageview.CircularImageView.class);
    target.settingActivityTv_tenant_text = Utils.findRequiredViewAsType(source, R.id.settingActivityTv_tenant_text, "field 'settingActivityTv_tenant_text'", android.widget.TextView.class);
    target.settingActivityTv_tenant_name = Utils.findRequiredViewAsType(source, R.id.settingActivityTv_tenant_name, "field 'settingActivityTv_tenant_name'", android.widget.TextView.class);
    target.settingActivityLin_view_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_view_tenant, "field 'settingActivityLin_view_tenant'", android.widget.LinearLayout.class);
    target.settingActivityLin_add_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_add_tenant, "field 'settingActivityLin_add_tenant'", android.widget.LinearLayout.class);
    target.settingActivityIv_add_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityIv_add_tenant, "field 'settingActivityIv_add_tenant'", android.widget.ImageView.class);
    target.settingActivityLin_view_tenant_data = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_view_tenant_data, "field 'settingActivityLin_view_tenant_data'", android.widget.LinearLayout.class);
    target.settingActivityIv_delete_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityIv_delete_tenant, "field 'settingActivityIv_delete_tenant'", android.widget.ImageView.class);
    target.lyt_sos_alert = Utils.findRequiredViewAsType(source, R.id.lyt_sos_alert, "field 'lyt_sos_alert'", android.widget.LinearLayout.class);
    target.settingActivitysettingActivitySwitchSosLock = Utils.findRequiredViewAsType(source, R.id.settingActivitysettingActivitySwitchSosLock, "field 'settingActivitysettingActivitySwitchSosLock'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.lytSetsospin = Utils.findRequiredViewAsType(source, R.id.lytSetsospin, "field 'lytSetsospin'", android.widget.LinearLayout.class);
    target.lyt_publicMobile = Utils.findRequiredViewAsType(source, R.id.lyt_publicMobile, "field 'lyt_publicMobile'", android.widget.LinearLayout.class);
    target.settingActivitySwitchDND = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchDND, "field 'settingActivitySwitchDND'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchChildDND = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchChildDND, "field 'settingActivitySwitchChildDND'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.settingActivitySwitchVisitorDND = Utils.findRequiredViewAsType(source, R.id.settingActivitySwitchVisitorDND, "field 'settingActivitySwitchVisitorDND'", com.github.angads25.toggle.widget.LabeledSwitch.class);
    target.linDnd = Utils.findRequiredViewAsType(source, R.id.lin_dnd, "field 'linDnd'", android.widget.LinearLayout.class);
    // The assignment compiles only if the activity declares spinnerDND as AppCompatSpinner or one
    // of its supertypes. The runtime check then holds the layout to the same class.
    target.spinnerDND = Utils.findRequiredViewAsType(source, R.id.spinnerDND, "field 'spinnerDND'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", android.widget.EditText.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", android.widget.EditText.class);
    // FincasysButton is an app class. If the layout used a plain Button here instead, the type
    // check would throw when binding.
    target.saveCusTime = Utils.findRequiredViewAsType(source, R.id.save_cus_time, "field 'saveCusTime'", com.zalnoro.utils.FincasysButton.class);
    target.cancelCustom = Utils.findRequiredViewAsType(source, R.id.cancel_custom, "field 'cancelCustom'", com.zalnoro.utils.FincasysButton.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", android.widget.TextView.class);
    target.tvCuStatus = Utils.findRequiredViewAsType(source, R.id.tv_cu_status, "field 'tvCuStatus'", android.widget.TextView.class);
    // These two time-input layouts and the seven weekday chips below are required like every other
    // view. Removing any of them from the settings layout makes binding fail for the whole screen.
    target.addDailyVisitorDialogTilstartTime = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogTilstart_time, "field 'addDailyVisitorDialogTilstartTime'", com.google.android.material.textfield.TextInputLayout.class);
    target.addDailyVisitorDialogTilendTime = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogTilend_time, "field 'addDailyVisitorDialogTilendTime'", com.google.android.material.textfield.TextInputLayout.class);
    target.addDailyVisitorDialogChipSun = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipSun, "field 'addDailyVisitorDialogChipSun'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipMon = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipMon, "field 'addDailyVisitorDialogChipMon'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipTue = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipTue, "field 'addDailyVisitorDialogChipTue'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipWed = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipWed, "field 'addDailyVisitorDialogChipWed'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipThu = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipThu, "field 'addDailyVisitorDialogChipThu'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipFri = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipFri, "field 'addDailyVisitorDialogChipFri'", com.google.android.material.chip.Chip.class);
    target.addDailyVisitorDialogChipSat = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogChipSat, "field 'addDailyVisitorDialogChipSat'", com.google.android.material.chip.Chip.class);
    // The chip group is bound apart from the seven chips above, and the code does not check that
    // the chips sit inside it.
    target.weekdays = Utils.findRequiredViewAsType(source, R.id.weekdays, "field 'weekdays'", com.google.android.material.chip.ChipGroup.class);
    target.addDailyVisitorDialogTvSelectWeekDays = Utils.findRequiredViewAsType(source, R.id.addDailyVisitorDialogTvSelectWeekDays, "field 'addDailyVisitorDialogTvSelectWeekDays'", android.widget.TextView.class);
    target.linCustomTime = Utils.findRequiredViewAsType(source, R.id.lin_custom_time, "field 'linCustomTime'", android.widget.LinearLayout.class);
    target.linAlreadyDnd = Utils.findRequiredViewAsType(source, R.id.lin_already_dnd, "field 'linAlreadyDnd'", android.widget.LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", android.widget.LinearLayout.class);
    target.lyt_main = Utils.findRequiredViewAsType(source, R.id.lyt_main, "field 'lyt_main'", android.widget.LinearLayout.class);
    target.settingActivitySetSosPin = Utils.findRequiredViewAsType(source, R.id.settingActivitySetSosPin, "field 'settingActivitySetSosPin'", android.widget.TextView.class);
    target.settingActivityTvAddTenant = Utils.findRequiredViewAsType(source, R.id.settingActivityTvAddTenant, "field 'settingActivityTvAddTenant'", android.widget.TextView.class);
    target.settingActivityLlGateKeeper = Utils.findRequiredViewAsType(source, R.id.settingActivityLlGateKeeper, "field 'settingActivityLlGateKeeper'", android.widget.LinearLayout.class);
    target.settingActivityTvContactResident = Utils.findRequiredViewAsType(source, R.id.settingActivityTvContactResident, "field 'settingActivityTvContactResident'", android.widget.TextView.class);
    target.settingActivityTvApartment = Utils.findRequiredViewAsType(source, R.id.settingActivityTvApartment, "field 'settingActivityTvApartment'", android.widget.TextView.class);
    // Only a field is bound for this button; this class attaches no click listener to it. The same
    // holds for the two buttons at the end of this group of lookups.
    target.settingActivityBtn_deactivate = Utils.findRequiredViewAsType(source, R.id.settingActivityBtn_deactivate, "field 'settingActivityBtn_deactivate'", android.widget.Button.class);
    target.settingActivityTvApplySysLock = Utils.findRequiredViewAsType(source, R.id.settingActivityTvApplySysLock, "field 'settingActivityTvApplySysLock'", android.widget.TextView.class);
    target.settingActivityTvDND = Utils.findRequiredViewAsType(source, R.id.settingActivityTvDND, "field 'settingActivityTvDND'", android.widget.TextView.class);
    target.settingActivityTvGeneralSetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvGeneralSetting, "field 'settingActivityTvGeneralSetting'", android.widget.TextView.class);
    target.settingActivityTvNotification = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotification, "field 'settingActivityTvNotification'", android.widget.TextView.class);
    target.settingActivityTvNotificationVibrate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotificationVibrate, "field 'settingActivityTvNotificationVibrate'", android.widget.TextView.class);
    target.settingActivityTvPrivacySetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvPrivacySetting, "field 'settingActivityTvPrivacySetting'", android.widget.TextView.class);
    target.settingActivityTvVisitorDnD = Utils.findRequiredViewAsType(source, R.id.settingActivityTvVisitorDnD, "field 'settingActivityTvVisitorDnD'", android.widget.TextView.class);
    target.settingActivityTvChildDnD = Utils.findRequiredViewAsType(source, R.id.settingActivityTvChildDnD, "field 'settingActivityTvChildDnD'", android.widget.TextView.class);
    target.settingActivityTvContNoPrivaForGate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvContNoPrivaForGate, "field 'settingActivityTvContNoPrivaForGate'", android.widget.TextView.class);
    target.settingActivityTvVisitorApproval = Utils.findRequiredViewAsType(source, R.id.settingActivityTvVisitorApproval, "field 'settingActivityTvVisitorApproval'", android.widget.TextView.class);
    target.settingActivityTvTaxiCourierandDelivery = Utils.findRequiredViewAsType(source, R.id.settingActivityTvTaxiCourierandDelivery, "field 'settingActivityTvTaxiCourierandDelivery'", android.widget.TextView.class);
    target.settingActivityTvSosAlert = Utils.findRequiredViewAsType(source, R.id.settingActivityTvSosAlert, "field 'settingActivityTvSosAlert'", android.widget.TextView.class);
    target.settingActivityTvPrivateAccForBulTenants = Utils.findRequiredViewAsType(source, R.id.settingActivityTvPrivateAccForBulTenants, "field 'settingActivityTvPrivateAccForBulTenants'", android.widget.TextView.class);
    target.settingActivityTvDateofBirthPrivacy = Utils.findRequiredViewAsType(source, R.id.settingActivityTvDateofBirthPrivacy, "field 'settingActivityTvDateofBirthPrivacy'", android.widget.TextView.class);
    target.settingActivityTvChildSecurityApprovalOnGate = Utils.findRequiredViewAsType(source, R.id.settingActivityTvChildSecurityApprovalOnGate, "field 'settingActivityTvChildSecurityApprovalOnGate'", android.widget.TextView.class);
    target.settingActivityTvUnitSetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvUnitSetting, "field 'settingActivityTvUnitSetting'", android.widget.TextView.class);
    target.settingActivityTvNotificationSetting = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotificationSetting, "field 'settingActivityTvNotificationSetting'", android.widget.TextView.class);
    target.settingActivityTvNotReceivingSosAlt = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotReceivingSosAlt, "field 'settingActivityTvNotReceivingSosAlt'", android.widget.TextView.class);
    target.settingActivityBtn_sos_alert = Utils.findRequiredViewAsType(source, R.id.settingActivityBtn_sos_alert, "field 'settingActivityBtn_sos_alert'", android.widget.Button.class);
    target.settingActivityBtn_not_alert = Utils.findRequiredViewAsType(source, R.id.settingActivityBtn_not_alert, "field 'settingActivityBtn_not_alert'", android.widget.Button.class);
    // This button is bound twice: here as a field, and again below as a click target. Both
    // references point to the same view object.
    target.settingActivityBtn_not_notification = Utils.findRequiredViewAsType(source, R.id.settingActivityBtn_not_notification, "field 'settingActivityBtn_not_notification'", android.widget.Button.class);
    target.settingActivityChangeLanguage = Utils.findRequiredViewAsType(source, R.id.settingActivityChangeLanguage, "field 'settingActivityChangeLanguage'", android.widget.TextView.class);
    target.settingActivityAllowNotiAcceForFincApp = Utils.findRequiredViewAsType(source, R.id.settingActivityAllowNotiAcceForFincApp, "field 'settingActivityAllowNotiAcceForFincApp'", android.widget.TextView.class);
    target.settingActivityTvNotGettingAnyNotif = Utils.findRequiredViewAsType(source, R.id.settingActivityTvNotGettingAnyNotif, "field 'settingActivityTvNotGettingAnyNotif'", android.widget.TextView.class);
    target.settingActivityLin_private_from_tenant = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_private_from_tenant, "field 'settingActivityLin_private_from_tenant'", android.widget.LinearLayout.class);
    // The same double binding as the button above applies here: this field and the click listener
    // below share one view.
    target.settingActivityChangeSound = Utils.findRequiredViewAsType(source, R.id.settingActivityChangeSound, "field 'settingActivityChangeSound'", android.widget.TextView.class);
    target.settingActivityLin_visitor_setting = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_visitor_setting, "field 'settingActivityLin_visitor_setting'", android.widget.LinearLayout.class);
    target.settingActivityLin_visitor_setting_group = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_visitor_setting_group, "field 'settingActivityLin_visitor_setting_group'", android.widget.LinearLayout.class);
    target.settingActivityLin_notification_permission = Utils.findRequiredViewAsType(source, R.id.settingActivityLin_notification_permission, "field 'settingActivityLin_notification_permission'", android.widget.LinearLayout.class);
    // findRequiredView returns a plain View with no type check. Its string names the target method
    // for the error message if the ID is missing. R.id.ivDeleteTenant is a different ID from
    // R.id.settingActivityIv_delete_tenant, so the tap target and the image field bound above may
    // be separate views.
    view = Utils.findRequiredView(source, R.id.ivDeleteTenant, "method 'ivDeleteTenant'");
    // This is saved before the scratch variable is reused, so unbind can later remove this exact
    // view's listener.
    view_ivDeleteTenant = view;
    // DebouncingOnClickListener lets one tap through, then ignores taps on every view that uses it
    // until the main thread runs a posted reset. A quick double tap therefore calls the method
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncer calls doClick in place of onClick, and only for a tap that passes its check.
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter rather than this.target, so the listener keeps
        // a reference to the activity until unbind removes it from the view.
        target.ivDeleteTenant();
      }
    });
    // This follows the same three steps as the block above: required lookup, save the view for
    // unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.ibNotifiHelp, "method 'ib_notifi_help'");
    view_ibNotifiHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped, and the activity method is called with no arguments.
        // Several views sharing one handler could not be told apart.
        target.ib_notifi_help();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSosHelp, "method 'ib_sos_help'");
    view_ibSosHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_sos_help();
      }
    });
    // The same ID is looked up again and yields the view already stored in the field above.
    // setOnClickListener replaces any click listener attached to it earlier.
    view = Utils.findRequiredView(source, R.id.settingActivityBtn_not_notification, "method 'settingActivityBtn_not_notification'");
    view_settingActivityBtn_not_notification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingActivityBtn_not_notification();
      }
    });
    // As with the notification button, this ID is already bound as a field above; here it only
    // becomes a click target.
    view = Utils.findRequiredView(source, R.id.settingActivityChangeSound, "method 'settingActivityChangeSound'");
    view_settingActivityChangeSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingActivityChangeSound();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so it can be cleared straight away. The listener removals
    // below still reach their views through the saved view_ fields.
    SettingsActivity target = this.target;
    // A second call is treated as a programming error and throws. It is not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the steps below run, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any activity code that uses
    // these fields after unbind will get a NullPointerException.
    target.toolBar = null;
    target.settingActivitySwitchhome = null;
    target.settingActivityLin_child_sec = null;
    target.settingActivitySwitchprivacy = null;
    target.settingActivitySwitchSound = null;
    target.settingActivitySwitchSoundVibration = null;
    target.settingActivitySwitchLock = null;
    target.settingActivitySwitchMobileGaurdPrivacy = null;
    target.settingActivitySwitchVisitor = null;
    target.settingActivitySwitchVisitor_group = null;
    target.settingActivitySwitchSOS = null;
    target.settingActivitySwitchDob = null;
    target.settingActivitySwitchChildSec = null;
    target.settingActivitySwitchAccount = null;
    target.settingActivityCir_tenant_pro = null;
    target.settingActivityTv_tenant_text = null;
    target.settingActivityTv_tenant_name = null;
    target.settingActivityLin_view_tenant = null;
    target.settingActivityLin_add_tenant = null;
    target.settingActivityIv_add_tenant = null;
    target.settingActivityLin_view_tenant_data = null;
    target.settingActivityIv_delete_tenant = null;
    target.lyt_sos_alert = null;
    target.settingActivitysettingActivitySwitchSosLock = null;
    target.lytSetsospin = null;
    target.lyt_publicMobile = null;
    target.settingActivitySwitchDND = null;
    target.settingActivitySwitchChildDND = null;
    target.settingActivitySwitchVisitorDND = null;
    target.linDnd = null;
    target.spinnerDND = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.saveCusTime = null;
    target.cancelCustom = null;
    target.tvCurrentStatus = null;
    target.tvCuStatus = null;
    target.addDailyVisitorDialogTilstartTime = null;
    target.addDailyVisitorDialogTilendTime = null;
    target.addDailyVisitorDialogChipSun = null;
    target.addDailyVisitorDialogChipMon = null;
    target.addDailyVisitorDialogChipTue = null;
    target.addDailyVisitorDialogChipWed = null;
    target.addDailyVisitorDialogChipThu = null;
    target.addDailyVisitorDialogChipFri = null;
    target.addDailyVisitorDialogChipSat = null;
    target.weekdays = null;
    target.addDailyVisitorDialogTvSelectWeekDays = null;
    target.linCustomTime = null;
    target.linAlreadyDnd = null;
    target.lin_ps_load = null;
    target.lyt_main = null;
    target.settingActivitySetSosPin = null;
    target.settingActivityTvAddTenant = null;
    target.settingActivityLlGateKeeper = null;
    target.settingActivityTvContactResident = null;
    target.settingActivityTvApartment = null;
    target.settingActivityBtn_deactivate = null;
    target.settingActivityTvApplySysLock = null;
    target.settingActivityTvDND = null;
    target.settingActivityTvGeneralSetting = null;
    target.settingActivityTvNotification = null;
    target.settingActivityTvNotificationVibrate = null;
    target.settingActivityTvPrivacySetting = null;
    target.settingActivityTvVisitorDnD = null;
    target.settingActivityTvChildDnD = null;
    target.settingActivityTvContNoPrivaForGate = null;
    target.settingActivityTvVisitorApproval = null;
    target.settingActivityTvTaxiCourierandDelivery = null;
    target.settingActivityTvSosAlert = null;
    target.settingActivityTvPrivateAccForBulTenants = null;
    target.settingActivityTvDateofBirthPrivacy = null;
    target.settingActivityTvChildSecurityApprovalOnGate = null;
    target.settingActivityTvUnitSetting = null;
    target.settingActivityTvNotificationSetting = null;
    target.settingActivityTvNotReceivingSosAlt = null;
    target.settingActivityBtn_sos_alert = null;
    target.settingActivityBtn_not_alert = null;
    target.settingActivityBtn_not_notification = null;
    target.settingActivityChangeLanguage = null;
    target.settingActivityAllowNotiAcceForFincApp = null;
    target.settingActivityTvNotGettingAnyNotif = null;
    target.settingActivityLin_private_from_tenant = null;
    target.settingActivityChangeSound = null;
    target.settingActivityLin_visitor_setting = null;
    target.settingActivityLin_visitor_setting_group = null;
    target.settingActivityLin_notification_permission = null;

    // Removing the listener breaks the chain from the view to the anonymous listener, and through
    // it to the activity. The saved view_ reference is cleared next.
    view_ivDeleteTenant.setOnClickListener(null);
    view_ivDeleteTenant = null;
    view_ibNotifiHelp.setOnClickListener(null);
    view_ibNotifiHelp = null;
    view_ibSosHelp.setOnClickListener(null);
    view_ibSosHelp = null;
    // setOnClickListener(null) removes whatever listener the view holds at that moment. If the
    // activity replaced the one set here after binding, its own listener is removed as well.
    view_settingActivityBtn_not_notification.setOnClickListener(null);
    view_settingActivityBtn_not_notification = null;
    view_settingActivityChangeSound.setOnClickListener(null);
    view_settingActivityChangeSound = null;
  }
}
