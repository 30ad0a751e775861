/*
 * Runs the settings screen: ButterKnife binds its switches, labels and Do Not Disturb (DND)
 * controls, and each text comes from a keyed lookup through
 * preferenceManager.getJSONKeyStringObject. onViewReady wires the sound, vibration, system lock,
 * SOS PIN and language controls and calls setData, which builds the SOS section, the DND spinner,
 * the weekday chips and time fields, and restores any saved DND. Each server-backed switch
 * listener, attached by settingActivitySwitchhome, detaches itself and sends one RxJava request,
 * and the reply handlers call settingActivitySwitchhome to attach the listeners again. A
 * main-looper Handler drives a once-a-second countdown for timed DND, which the DND controls and
 * onDestroy cancel. onResume reloads the profile and the notification permission banner each time
 * the screen comes forward.
 */
package com.zalnoro.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoro.AppLevel;
import com.zalnoro.KBG.GameListAdpterHelpers;
import com.zalnoro.R;
import com.zalnoro.activity.OwnerSubscriber;
import com.zalnoro.askPermission.AutoStartFragment;
import com.zalnoro.askPermission.WindowPopUpFragment;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.language.ChooseLanguageActivity;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.HomeMenuResponse;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.pdfConvert.ImageToPDFOptions;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.FincasysButton;
import com.zalnoro.utils.FincasysDialog;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.zalnoro.videoplay.FullscreenVideoActivity;
import com.zalnoro.youtubeiframe.YoutubeIframeActivity;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.mukeshsolanki.OtpView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivityClass, which supplies the preferenceManager, tools and getCallSociety()
 * members used throughout; none of them is declared here.
 */
@SuppressLint({})
public class SettingsActivity extends BaseActivityClass {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.settingActivitySwitchhome)
    public LabeledSwitch settingActivitySwitchhome;
    @BindView(R.id.settingActivityLin_child_sec)
    public LinearLayout settingActivityLin_child_sec;
    @BindView(R.id.settingActivitySwitchprivacy)
    public LabeledSwitch settingActivitySwitchprivacy;
    @BindView(R.id.settingActivitySwitchSound)
    public LabeledSwitch settingActivitySwitchSound;
    @BindView(R.id.settingActivitySwitchSoundVibration)
    public LabeledSwitch settingActivitySwitchSoundVibration;
    @BindView(R.id.settingActivitySwitchLock)
    public LabeledSwitch settingActivitySwitchLock;
    @BindView(R.id.settingActivitySwitchMobileGaurdPrivacy)
    public LabeledSwitch settingActivitySwitchMobileGaurdPrivacy;
    @BindView(R.id.settingActivitySwitchVisitor)
    public LabeledSwitch settingActivitySwitchVisitor;
    @BindView(R.id.settingActivitySwitchVisitor_group)
    public LabeledSwitch settingActivitySwitchVisitor_group;
    @BindView(R.id.settingActivitySwitchSOS)
    public LabeledSwitch settingActivitySwitchSOS;
    @BindView(R.id.settingActivitySwitchDob)
    public LabeledSwitch settingActivitySwitchDob;
    @BindView(R.id.settingActivitySwitchChildSec)
    public LabeledSwitch settingActivitySwitchChildSec;
    // Cached home menu read in setData; its entries decide whether the SOS PIN and SOS alert rows
    // are shown.
    private HomeMenuResponse menuList;
    @BindView(R.id.settingActivitySwitchAccount)
    public LabeledSwitch settingActivitySwitchAccount;
    @BindView(R.id.settingActivityCir_tenant_pro)
    public CircularImageView settingActivityCir_tenant_pro;
    @BindView(R.id.settingActivityTv_tenant_text)
    public TextView settingActivityTv_tenant_text;
    @BindView(R.id.settingActivityTv_tenant_name)
    public TextView settingActivityTv_tenant_name;
    @BindView(R.id.settingActivityLin_view_tenant)
    public LinearLayout settingActivityLin_view_tenant;
    @BindView(R.id.settingActivityLin_add_tenant)
    public LinearLayout settingActivityLin_add_tenant;
    @BindView(R.id.settingActivityIv_add_tenant)
    public ImageView settingActivityIv_add_tenant;
    @BindView(R.id.settingActivityLin_view_tenant_data)
    public LinearLayout settingActivityLin_view_tenant_data;
    @BindView(R.id.settingActivityIv_delete_tenant)
    public ImageView settingActivityIv_delete_tenant;
    @BindView(R.id.lyt_sos_alert)
    public LinearLayout lyt_sos_alert;
    @BindView(R.id.settingActivitysettingActivitySwitchSosLock)
    public LabeledSwitch settingActivitysettingActivitySwitchSosLock;
    @BindView(R.id.lytSetsospin)
    public LinearLayout lytSetsospin;
    @BindView(R.id.lyt_publicMobile)
    public LinearLayout lyt_publicMobile;
    @BindView(R.id.settingActivitySwitchDND)
    public LabeledSwitch settingActivitySwitchDND;
    @BindView(R.id.settingActivitySwitchChildDND)
    public LabeledSwitch settingActivitySwitchChildDND;
    @BindView(R.id.settingActivitySwitchVisitorDND)
    public LabeledSwitch settingActivitySwitchVisitorDND;
    // Container of the DND controls; setData and the sound switch show it when notification sound
    // is on and hide it when sound is off.
    @BindView(R.id.lin_dnd)
    public LinearLayout          linDnd;
    @BindView(R.id.spinnerDND)
    public AppCompatSpinner      spinnerDND;
    @BindView(R.id.et_start_time)
    public EditText              etStartTime;
    @BindView(R.id.et_end_time)
    public EditText              etEndTime;
    @BindView(R.id.save_cus_time)
    public FincasysButton        saveCusTime;
    @BindView(R.id.cancel_custom)
    public FincasysButton        cancelCustom;
    @BindView(R.id.tv_current_status)
    public TextView              tvCurrentStatus;
    @BindView(R.id.tv_cu_status)
    public TextView              tvCuStatus;
    @BindView(R.id.addDailyVisitorDialogTilstart_time)
    public TextInputLayout       addDailyVisitorDialogTilstartTime;
    @BindView(R.id.addDailyVisitorDialogTilend_time)
    public TextInputLayout       addDailyVisitorDialogTilendTime;
    @BindView(R.id.addDailyVisitorDialogChipSun)
    public Chip addDailyVisitorDialogChipSun;
    @BindView(R.id.addDailyVisitorDialogChipMon)
    public Chip addDailyVisitorDialogChipMon;
    @BindView(R.id.addDailyVisitorDialogChipTue)
    public Chip addDailyVisitorDialogChipTue;
    @BindView(R.id.addDailyVisitorDialogChipWed)
    public Chip addDailyVisitorDialogChipWed;
    @BindView(R.id.addDailyVisitorDialogChipThu)
    public Chip addDailyVisitorDialogChipThu;
    @BindView(R.id.addDailyVisitorDialogChipFri)
    public Chip addDailyVisitorDialogChipFri;
    @BindView(R.id.addDailyVisitorDialogChipSat)
    public Chip addDailyVisitorDialogChipSat;
    @BindView(R.id.weekdays)
    public ChipGroup             weekdays;
    @BindView(R.id.addDailyVisitorDialogTvSelectWeekDays)
    public TextView              addDailyVisitorDialogTvSelectWeekDays;
    @BindView(R.id.lin_custom_time)
    public LinearLayout linCustomTime;
    @BindView(R.id.lin_already_dnd)
    public LinearLayout linAlreadyDnd;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.lyt_main)
    public LinearLayout lyt_main;
    // Bound to the main looper, so the countdown runnable it posts can write to tvCuStatus
    // directly without hopping threads.
    private final Handler  handler = new Handler(Looper.getMainLooper());
    // The countdown currently scheduled, or null before any timed DND starts; it is kept so
    // countDownStart, the save and remove buttons and onDestroy can remove it from the handler.
    private       Runnable runnable;
    // Parses and formats the HH:mm text of a custom DND range; parsed values all fall on the same
    // epoch day, so comparing them compares only the time of day.
    @SuppressLint({})
    public SimpleDateFormat sdf    = new SimpleDateFormat("HH:mm");
    // Matches the text that Date.toString() produces, which is how setDNDEndDate receives the
    // timed DND end, so that text can be parsed back; the English locale keeps day and month names
    // parseable whatever the device language is.
    public SimpleDateFormat sdfCal = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
    // PIN and confirmation fields of the SOS PIN dialog, looked up again each time that dialog is
    // built.
    public OtpView          etSetPin, etSetConfirmPin;
    // True while the spinner's last entry, the custom weekly range, is selected; the save button
    // uses it to choose between storing a weekly range and a fixed duration.
    public boolean isCustom = false;
    // Request code passed with each overlay-permission screen started from this activity.
    private static final int      REQUEST_CODE                = 10101;
    public String        mHomePath;
    public ImageToPDFOptions mPdfOptions;
    // Parallel lists filled by the weekday chips: codes "0" (Sunday) to "6" (Saturday), which
    // equal Calendar.DAY_OF_WEEK minus one, and the matching three-letter labels. Entries appear
    // in the order the chips were checked, not in weekday order.
    public List<String> selectedDays = new ArrayList<>();
    public List<String> selectedDaysStr = new ArrayList<>();
    // Layout that BaseActivityClass inflates and binds before onViewReady runs.
    @Override
    public int getContentView() {
        return R.layout.activity_settings;
    }
    @BindView(R.id.settingActivitySetSosPin)
    public TextView settingActivitySetSosPin;
    @BindView(R.id.settingActivityTvAddTenant)
    public TextView settingActivityTvAddTenant;
    @BindView(R.id.settingActivityLlGateKeeper)
    public LinearLayout settingActivityLlGateKeeper;
    @BindView(R.id.settingActivityTvContactResident)
    public TextView     settingActivityTvContactResident;
    @BindView(R.id.settingActivityTvApartment)
    public TextView     settingActivityTvApartment;
    @BindView(R.id.settingActivityBtn_deactivate)
    public Button settingActivityBtn_deactivate;
    @BindView(R.id.settingActivityTvApplySysLock)
    public TextView           settingActivityTvApplySysLock;
    @BindView(R.id.settingActivityTvDND)
    public TextView settingActivityTvDND;
    @BindView(R.id.settingActivityTvGeneralSetting)
    public TextView           settingActivityTvGeneralSetting;
    @BindView(R.id.settingActivityTvNotification)
    public TextView           settingActivityTvNotification;
    @BindView(R.id.settingActivityTvNotificationVibrate)
    public TextView           settingActivityTvNotificationVibrate;
    @BindView(R.id.settingActivityTvPrivacySetting)
    public TextView           settingActivityTvPrivacySetting;
    @BindView(R.id.settingActivityTvVisitorDnD)
    public TextView           settingActivityTvVisitorDnD;
    @BindView(R.id.settingActivityTvChildDnD)
    public TextView           settingActivityTvChildDnD;
    @BindView(R.id.settingActivityTvContNoPrivaForGate)
    public TextView           settingActivityTvContNoPrivaForGate;
    @BindView(R.id.settingActivityTvVisitorApproval)
    public TextView           settingActivityTvVisitorApproval;
    @BindView(R.id.settingActivityTvTaxiCourierandDelivery)
    public TextView           settingActivityTvTaxiCourierandDelivery;
    @BindView(R.id.settingActivityTvSosAlert)
    public TextView           settingActivityTvSosAlert;
    @BindView(R.id.settingActivityTvPrivateAccForBulTenants)
    public TextView           settingActivityTvPrivateAccForBulTenants;
    @BindView(R.id.settingActivityTvDateofBirthPrivacy)
    public TextView           settingActivityTvDateofBirthPrivacy;
    @BindView(R.id.settingActivityTvChildSecurityApprovalOnGate)
    public TextView           settingActivityTvChildSecurityApprovalOnGate;
    @BindView(R.id.settingActivityTvUnitSetting)
    public TextView           settingActivityTvUnitSetting;
    @BindView(R.id.settingActivityTvNotificationSetting)
    public TextView           settingActivityTvNotificationSetting;
    @BindView(R.id.settingActivityTvNotReceivingSosAlt)
    public TextView settingActivityTvNotReceivingSosAlt;
    @BindView(R.id.settingActivityBtn_sos_alert)
    public Button settingActivityBtn_sos_alert;
    @BindView(R.id.settingActivityBtn_not_alert)
    public Button settingActivityBtn_not_alert;
    @BindView(R.id.settingActivityBtn_not_notification)
    public Button settingActivityBtn_not_notification;
    @BindView(R.id.settingActivityChangeLanguage)
    public TextView           settingActivityChangeLanguage;
    @BindView(R.id.settingActivityAllowNotiAcceForFincApp)
    public TextView           settingActivityAllowNotiAcceForFincApp;

    @BindView(R.id.settingActivityTvNotGettingAnyNotif)
    public TextView           settingActivityTvNotGettingAnyNotif;
    @BindView(R.id.settingActivityLin_private_from_tenant)
    public LinearLayout    settingActivityLin_private_from_tenant;
    @BindView(R.id.settingActivityChangeSound)
    public TextView           settingActivityChangeSound;
    @BindView(R.id.settingActivityLin_visitor_setting)
    public LinearLayout    settingActivityLin_visitor_setting;

    @BindView(R.id.settingActivityLin_visitor_setting_group)
    public LinearLayout    settingActivityLin_visitor_setting_group;
    @BindView(R.id.settingActivityLin_notification_permission)
    public LinearLayout    settingActivityLin_notification_permission;
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // Publishes this live instance through a static field in Delegate, where other code can
        // reach the settings screen.
        Delegate.settingsActivity = this;
        setSupportActionBar(toolBar);
        // getSupportActionBar() returns the bound toolbar here because setSupportActionBar was
        // called on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Tools.toCamelCase(preferenceManager.getJSONKeyStringObject("settings")));
        // setData fills the labels and builds the SOS and DND sections, including setting the
        // sound switch from preferences; the sound switch listener below is attached only after
        // that.
        setData();
        mPdfOptions = new ImageToPDFOptions();
        mHomePath = Tools.getDefaultPath(this);
        settingActivityTvApartment.setText(preferenceManager.getJSONKeyStringObject("unit_close"));
        settingActivityTvContactResident.setText(preferenceManager.getJSONKeyStringObject("contact_number_privacy"));

        settingActivitySwitchhome.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchSound.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchLock.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchprivacy.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchMobileGaurdPrivacy.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchVisitor.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchVisitor_group.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchAccount.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchDob.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchChildSec.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchhome.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchSound.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchLock.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchprivacy.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchMobileGaurdPrivacy.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchVisitor.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchVisitor_group.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchAccount.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchDob.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchChildSec.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitysettingActivitySwitchSosLock.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitysettingActivitySwitchSosLock.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        // The SOS PIN switch starts out matching whether a PIN is stored; its listener below
        // checks the same flag to decide whether to ask for a PIN or to delete one.
        settingActivitysettingActivitySwitchSosLock.setOn(preferenceManager.getSosPinLock());
        settingActivitySwitchSound.setOn(preferenceManager.getNotificationSoundSetting());
        settingActivitySwitchSoundVibration.setOn(preferenceManager.getNotificationVibrationSetting());

        // Turning sound off also ends DND: the DND switch goes off, every DND panel hides, the
        // spinner returns to entry 0 and the stored DND status is cleared. Turning sound on only
        // reveals the DND container, and DND stays off until a duration or range is saved.
        settingActivitySwitchSound.setOnToggledListener((toggleableView1, isOn) -> {
            preferenceManager.setNotificationSoundSetting(isOn);
            if (isOn){
                linDnd.setVisibility(View.VISIBLE);
            }
            else {
                settingActivitySwitchDND.setOn(false);
                linDnd.setVisibility(View.GONE);
                linCustomTime.setVisibility(View.GONE);
                linAlreadyDnd.setVisibility(View.GONE);
                saveCusTime.setVisibility(View.GONE);
                isCustom = false;
                spinnerDND.setVisibility(View.GONE);
                spinnerDND.setSelection(0);

                preferenceManager.setDNDStatus(false);


            }

        });
        // Vibration and system lock only persist their flags; nothing else on this screen reacts
        // to them.
        settingActivitySwitchSoundVibration.setOnToggledListener((toggleableView1, isOn) -> { preferenceManager.setNotificationVibrationSetting(isOn); });
        settingActivitySwitchLock.setOnToggledListener((toggleableView1, isOn) -> { preferenceManager.setSystemLockSetting(isOn); });
        settingActivitySwitchLock.setOn(preferenceManager.getSystemLockSetting());

        settingActivityIv_add_tenant.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        // Opens the language picker in its from-settings mode, passing the stored country, state
        // and city ids as extras.
        settingActivityChangeLanguage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent languageIntent = new Intent(SettingsActivity.this, ChooseLanguageActivity.class);
                languageIntent.putExtra("isFromSetting", true);
                languageIntent.putExtra("countryId", preferenceManager.getCountryID());
                languageIntent.putExtra("stateId", preferenceManager.getStateID());
                languageIntent.putExtra("cityId", preferenceManager.getCityID());
                startActivity(languageIntent);
            }
        });
        // Switching on asks for a new PIN only when none is stored, and does nothing when one
        // already exists. Switching off with a stored PIN asks for confirmation before deleting
        // it. Switching off with no PIN stored does nothing.
        settingActivitysettingActivitySwitchSosLock.setOnToggledListener((toggleableView, isOn) -> {
            if (isOn) {
                if (!preferenceManager.getSosPinLock()) {
                    final Dialog dialog1 = new Dialog(this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Objects.requireNonNull(dialog1.getWindow()).setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be cancelled from outside, so the only ways out are its
                    // two buttons, and each of them leaves the switch matching the stored flag.
                    dialog1.setCancelable(false);
                    dialog1.setContentView(R.layout.dialog_pin_set);
                    etSetPin = dialog1.findViewById(R.id.etSetPin);
                    etSetConfirmPin = dialog1.findViewById(R.id.etSetConfirmPin);
                    Button btn_continue = (Button) dialog1.findViewById(R.id.btn_emergency_add);
                    Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cemergency_ancel);

                    btn_continue.setOnClickListener(v -> {
                        // The PIN must be exactly four characters after trimming, and the
                        // confirmation must equal it ignoring case. For example "1234"/"1234"
                        // passes, "123" gets the four-digit toast and "1234"/"1243" gets the
                        // mismatch toast; after a failed check the dialog stays open for another
                        // try.
                        if (etSetPin.getText() != null && etSetPin.getText().toString().trim().length() == 4) {
                            if (etSetConfirmPin.getText() != null && etSetConfirmPin.getText().toString().trim().equalsIgnoreCase(etSetPin.getText().toString().trim())) {
                                dialog1.dismiss();
                                // Stores the lock flag, sets isFirst to true and saves the trimmed
                                // confirmation under isPin before turning the switch on and
                                // confirming with a toast.
                                preferenceManager.setSosPinLock(true);
                                preferenceManager.setKeyValueBoolean("isFirst", true);
                                preferenceManager.setKeyValueString( "isPin", etSetConfirmPin.getText().toString().trim());
                                settingActivitysettingActivitySwitchSosLock.setOn(true);
                                Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("pin_set_successfully"), 2);

                            } else
                                Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("confirm_pin_is_not_match"), 1);

                        } else
                            Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_4_digit_Pin"), 1);
                    });
                    // No PIN was stored, so cancelling puts the switch back off.
                    btn_cancel.setOnClickListener(v -> {
                        dialog1.dismiss();
                        settingActivitysettingActivitySwitchSosLock.setOn(false);
                    });
                    dialog1.show();
                }
            } else if (preferenceManager.getSosPinLock()) {
                final FincasysDialog dialog1 = new FincasysDialog(SettingsActivity.this, 4);
                dialog1.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_SOS_pin"));
                dialog1.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                dialog1.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                dialog1.setCancelable(false);
                // Keeping the PIN puts the switch back on, since the lock is still active.
                dialog1.setCancelClickListener(dialog12 -> {
                    settingActivitysettingActivitySwitchSosLock.setOn(true);
                    dialog1.dismiss();
                });
                // Deleting clears the lock flag and removes isPin, so the next switch-on asks for
                // a new PIN.
                dialog1.setConfirmClickListener(dialog12 -> {
                    dialog1.dismiss();
                    preferenceManager.setSosPinLock(false);
                    preferenceManager.removePref(this,"isPin");
                    settingActivitysettingActivitySwitchSosLock.setOn(false);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("pin_remove"), 2);
                });
                dialog1.show();
            }
        });

        // The deactivate button goes through the same confirmation dialog and request as the
        // delete icon.
        settingActivityBtn_deactivate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                deleteTenant();
            }
        });
    }


    // The tutorial play item is hidden when VariableBag.settingVideo is null or shorter than three
    // characters.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vidplay_menu, menu);
        MenuItem item =     menu.findItem(R.id.play_menu);
        if (VariableBag.settingVideo == null || VariableBag.settingVideo.length() < 3)
        {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }
    // Up hides the soft keyboard and finishes the screen; the play item opens the tutorial video.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        } else if (item.getItemId() == R.id.play_menu) {
            if (VariableBag.settingVideo != null && !VariableBag.settingVideo.equalsIgnoreCase("0") && VariableBag.settingVideo.length()>3) {

                Intent intent=null;
                if ( VariableBag.settingVideo.startsWith("https://"))
                {
                    intent = new Intent(SettingsActivity.this, FullscreenVideoActivity.class);
                    intent.putExtra("url",VariableBag.settingVideo);
                }
                else
                { intent = new Intent(SettingsActivity.this, YoutubeIframeActivity.class);
                    intent.putExtra("youtube_id",VariableBag.settingVideo);
                }
                startActivity(intent);
            } else {
                Tools.toast(SettingsActivity.this, "No Tutorial Available", 0);
            }
        }
        // Both handled items still fall through to the superclass, and its result is what the menu
        // receives.
        return super.onOptionsItemSelected(item);
    }




    // Hides the main layout behind the loader, then requests the profile for the current unit and
    // user. isSociety is sent as the text "true" or "false", and the registered user id fills two
    // parameters. Results are observed on a new background thread, so both callbacks use
    // runOnUiThread before touching views.
    private void getProfileData(){
        lyt_main.setVisibility(View.GONE);
        lin_ps_load.setVisibility(View.VISIBLE);
        String isSoc = preferenceManager.isSociety()?"true":"false";
        String user_id = preferenceManager.getRegisteredUserId();
        getCallSociety().getProfileData("getProfileData", preferenceManager.getUnitId(), isSoc, user_id, user_id, preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new OwnerSubscriber<SettingsActivity>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // On error the main layout comes back first, and then the case-0
                        // stop-loading runnable runs on the UI thread.
                        runOnUiThread(() -> {
                            lyt_main.setVisibility(View.VISIBLE);
                            lin_ps_load.setVisibility(View.GONE);
                        });
                        runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 0));
                    }
                    // The reply sets the common user, the tenant row, the labels and the switches
                    // (SettingsActivityResponseRunnable, case 0).
                    @Override
                    public void onNext(Object response) {
                        runOnUiThread(new SettingsActivityResponseRunnable(this, (NewMemberResponse) response, 0));
                    }
                });
    }


    // The delete icon in the tenant row shares its flow with the deactivate button.
    @OnClick(R.id.ivDeleteTenant)
    public void ivDeleteTenant() {
        deleteTenant();}


    // The account deactivation request: the delete button's branch of the leftover
    // SettingsActivityToggleListener, its reply handled by case 1 of
    // SettingsActivityResponseRunnable/SettingsActivityStopLoadingRunnable.
    private void deleteTenant() {
        // Type 3 confirmation dialog: cancel only dismisses it, while confirm dismisses it, shows
        // the loader and sends the deactivation request.
        FincasysDialog dialog = new FincasysDialog(this, 3);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(fincasysDialog -> {
            fincasysDialog.dismiss();
            tools.showLoading();
            // The request carries the society and user ids plus the device model and manufacturer
            // from Build; replies arrive on a new thread and are handed to the case-1 runnables on
            // the UI thread.
            getCallSociety().user_deactive_request("user_deactive_request", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), "0", Build.MODEL, Build.MANUFACTURER, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new OwnerSubscriber<SettingsActivity>(this) {
                        @Override
                        public void onError(Throwable e) {
                            runOnUiThread(new SettingsActivityStopLoadingRunnable(this, 1));
                        }

                        @Override
                        public void onNext(Object commonResponse) {
                            runOnUiThread(new SettingsActivityResponseRunnable(this, (CommonResponse) commonResponse, 1));
                        }
                    });
        });
        dialog.show();
    }

    // Runs each time the screen comes forward, so the profile is fetched again and the
    // notification banner hides once access has been granted in system settings and the user
    // returns.
    @Override
    public void onResume() {
        super.onResume();
        getProfileData();
        getNotificationPermission();
        internetRestriction();
    }

    // Removing the pending countdown stops it from reposting itself and writing to views after the
    // activity is destroyed.
    @Override
    public void onDestroy() {
        if (runnable != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    // Shows the auto-start bottom sheet; the notification help button calls it.
    public void enableAutoStart() {
        AutoStartFragment bottomSheetDialog = new AutoStartFragment();
        bottomSheetDialog.show(getSupportFragmentManager(), "autoStartDialog");
    }

    @OnClick(R.id.ibNotifiHelp)
    public void ib_notifi_help(){
        enableAutoStart();
    }

    @OnClick(R.id.ibSosHelp)
    public void ib_sos_help(){
        checkDrawOverlayPermission();
    }

    // Opens the MIUI permission editor once the pop-up has been accepted
    private void onOverlayPopUpResult(boolean isAllowed){
        // Runs as the pop-up's callback; when the user accepts, an explicit intent opens a vendor
        // permission editor with this package name as an extra.
        if (isAllowed){
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
    // Only on API 23 and above, where the overlay permission screen exists; below that nothing
    // happens. Two brand names first get an explanatory pop-up, one brand goes straight to the
    // system overlay screen, and every other brand does the same inside a try block that only
    // prints a failure.
    private void checkDrawOverlayPermission() { if (Build.VERSION.SDK_INT>=23) {
        if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Redmi")) {
            WindowPopUpFragment windowPopUpFragment = new WindowPopUpFragment();
            windowPopUpFragment.show(getSupportFragmentManager(), "windowPopUpFragment");
            windowPopUpFragment.setUpInterface(this::onOverlayPopUpResult);

        } else if (Build.BRAND.equalsIgnoreCase("oneplus")){
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(overlayIntent, REQUEST_CODE);
        }else {
            try {
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        }
    }

    public void internetRestriction() {
        // CHECK INTERNET RESTRICTION CONDITION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (cm.isActiveNetworkMetered()) {
                // Data Saver status is read only on a metered network and only from API 24, where
                // getRestrictBackgroundStatus exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    switch (cm.getRestrictBackgroundStatus()) {
                        case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                            // Background data usage is blocked for this app.
                            break;
                        case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                            // The app is allowed to bypass Data Saver.
                            break;
                        case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                            // Data Saver is disabled.
                            break;
                    }
                }

            }


        }
    }

    public void getNotificationPermission(){

        // Checks through the application instance whether notifications are enabled for the app as
        // a whole, and shows the permission banner only when they are not.
        NotificationManagerCompat notificationManagerCompat
                = NotificationManagerCompat.from(AppLevel.getInstance());

        if (notificationManagerCompat.areNotificationsEnabled()){
            settingActivityLin_notification_permission.setVisibility(View.GONE);

        }else {
            settingActivityLin_notification_permission.setVisibility(View.VISIBLE);

        }


    }
    // Fills every label, builds the SOS and DND sections and restores the saved DND state. It runs
    // from onViewReady and again when a timed DND countdown expires, and each listener it sets
    // replaces the previous one rather than being added next to it.
    @SuppressLint({})
    private void setData() {
        settingActivityBtn_deactivate.setText(preferenceManager.getJSONKeyStringObject("delete_account"));
        settingActivityTvGeneralSetting.setText(preferenceManager.getJSONKeyStringObject("general_setting"));
        settingActivityTvNotification.setText(preferenceManager.getJSONKeyStringObject("notification_sound"));
        settingActivityTvApplySysLock.setText(preferenceManager.getJSONKeyStringObject("apply_system_lock"));
        settingActivitySetSosPin.setText(preferenceManager.getJSONKeyStringObject("set_sos_pin"));
        settingActivityTvNotificationVibrate.setText(preferenceManager.getJSONKeyStringObject("notification_vibration"));
        settingActivityTvPrivacySetting.setText(preferenceManager.getJSONKeyStringObject("privacy_setting"));
        settingActivityTvContNoPrivaForGate.setText(preferenceManager.getJSONKeyStringObject("contact_number_privacy_for_gatekeeper"));
        settingActivityTvVisitorApproval.setText(preferenceManager.getJSONKeyStringObject("visitor_approval"));
        settingActivityTvTaxiCourierandDelivery.setText(preferenceManager.getJSONKeyStringObject("taxi_courier_and_delivery_approval"));
        settingActivityTvSosAlert.setText(preferenceManager.getJSONKeyStringObject("sos_alert"));
        settingActivityTvPrivateAccForBulTenants.setText(preferenceManager.getJSONKeyStringObject("private_account_for_building_tenants"));
        settingActivityTvDateofBirthPrivacy.setText(preferenceManager.getJSONKeyStringObject("date_of_birth_privacy"));
        settingActivityTvChildSecurityApprovalOnGate.setText(preferenceManager.getJSONKeyStringObject("child_security_approval_on_gate"));
        settingActivityTvUnitSetting.setText(preferenceManager.getJSONKeyStringObject("unit_setting"));
        settingActivityTvAddTenant.setText(preferenceManager.getJSONKeyStringObject("add_tenant"));
        settingActivityTvNotReceivingSosAlt.setText(preferenceManager.getJSONKeyStringObject("not_receiving_sos_alerts"));
        settingActivityBtn_sos_alert.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityTvNotGettingAnyNotif.setText(preferenceManager.getJSONKeyStringObject("not_getting_any_notifications"));
        settingActivityBtn_not_alert.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityAllowNotiAcceForFincApp.setText(preferenceManager.getJSONKeyStringObject("allow_notifications_access_for_fincasys_application"));
        settingActivityBtn_not_notification.setText(preferenceManager.getJSONKeyStringObject("resolve"));
        settingActivityChangeLanguage.setText(preferenceManager.getJSONKeyStringObject("change_language"));
        settingActivityChangeSound.setText(preferenceManager.getJSONKeyStringObject("change_notification_sound"));

        settingActivityTvDND.setText(preferenceManager.getJSONKeyStringObject("menage_notification_dnd"));
        settingActivityTvVisitorDnD.setText(preferenceManager.getJSONKeyStringObject("visitor_dnd"));
        settingActivityTvChildDnD.setText(preferenceManager.getJSONKeyStringObject("child_dnd"));
        settingActivityTvNotificationSetting.setText(preferenceManager.getJSONKeyStringObject("notification_setting"));

        settingActivitySwitchVisitorDND.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchChildDND.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchDND.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchVisitorDND.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchChildDND.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        settingActivitySwitchDND.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));

        settingActivityTvNotification.setText(preferenceManager.getJSONKeyStringObject("notification_sound"));
        cancelCustom.setText(preferenceManager.getJSONKeyStringObject("remove"));
        saveCusTime.setText(preferenceManager.getJSONKeyStringObject("save"));

        addDailyVisitorDialogChipMon.setText(preferenceManager.getJSONKeyStringObject("mon"));
        addDailyVisitorDialogChipTue.setText(preferenceManager.getJSONKeyStringObject("tue"));
        addDailyVisitorDialogChipWed.setText(preferenceManager.getJSONKeyStringObject("wed"));
        addDailyVisitorDialogChipThu.setText(preferenceManager.getJSONKeyStringObject("thu"));
        addDailyVisitorDialogChipFri.setText(preferenceManager.getJSONKeyStringObject("fri"));
        addDailyVisitorDialogChipSat.setText(preferenceManager.getJSONKeyStringObject("sat"));
        addDailyVisitorDialogChipSun.setText(preferenceManager.getJSONKeyStringObject("sun"));


        settingActivitySwitchSound.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        settingActivitySwitchSound.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        addDailyVisitorDialogTvSelectWeekDays.setText(preferenceManager.getJSONKeyStringObject("select_week_days") + "*");
        addDailyVisitorDialogTilstartTime.setHint(preferenceManager.getJSONKeyStringObject("start_time") + "*");
        addDailyVisitorDialogTilendTime.setHint(preferenceManager.getJSONKeyStringObject("end_time") + "*");

        // The sound and DND switches take their stored states here, ahead of the DND restore
        // further down.
        settingActivitySwitchSound.setOn(preferenceManager.getNotificationSoundSetting());
        settingActivitySwitchDND.setOn(preferenceManager.getDNDStatus());

        // Any exception while reading the cached menu or setting up the SOS rows is caught here,
        // so the public mobile row and the DND setup below still run.
        try {
            // If any cached menu entry's menuClick equals "SosFragment", ignoring case, isSOS
            // becomes "1" and both SOS rows are shown. With no cached menu, an empty menu or no
            // match, both rows are hidden.
            menuList = preferenceManager.getObject("menuHome", HomeMenuResponse.class);
            String    isSOS ="0";
            if (menuList != null && menuList.getAppmenu() != null && menuList.getAppmenu().size() > 0) {
                for (int i = 0; i < menuList.getAppmenu().size(); i++) {
                    menuList.getAppmenu().get(i).getMenuClick();

                    if (menuList.getAppmenu().get(i).getMenuClick().equalsIgnoreCase("SosFragment")){
                        isSOS="1";
                    }
                    }

            }


            if (isSOS.equalsIgnoreCase("0")){
                lytSetsospin.setVisibility(View.GONE);
                lyt_sos_alert.setVisibility(View.GONE);
            }else {
                lytSetsospin.setVisibility(View.VISIBLE);
                lyt_sos_alert.setVisibility(View.VISIBLE);
                settingActivitySwitchSOS.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
                settingActivitySwitchSOS.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
                // The SOS alert switch mirrors the changePrivacySos flag, which updateSosAlert
                // writes after a successful reply.
                if (preferenceManager.getKeyValueBoolean("changePrivacySos")) {
                    settingActivitySwitchSOS.setOn(true);
                } else {
                    settingActivitySwitchSOS.setOn(false);
                }

                // The value sent is inverted: switching on sends "0" and switching off sends "1".
                settingActivitySwitchSOS.setOnToggledListener((toggleableView, isOn) -> {
                    if (isOn) {
                        updateSosAlert("0");
                    } else {
                        updateSosAlert("1");
                    }
                });
            }


        } catch (Exception e) {
        }
        if (preferenceManager.getPublicMobileAction()){
            lyt_publicMobile.setVisibility(View.VISIBLE);
        }else {
            lyt_publicMobile.setVisibility(View.GONE);
        }

        // The dnd_time array fills the spinner. Entry 0 means nothing was chosen, positions 1 to 6
        // are mapped to hours by the save button, and the last entry is the custom weekly range.
        final String[] mTestArray = getResources().getStringArray(R.array.dnd_time);
        Tools.setSpinnerValue(SettingsActivity.this, spinnerDND, mTestArray);
        spinnerDND.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Save is shown for any entry except 0.
                if (position==0){
                    saveCusTime.setVisibility(View.GONE);
                }else
                    saveCusTime.setVisibility(View.VISIBLE);

                // The last entry is the custom time range
                if (position == (mTestArray.length-1)){
                    linCustomTime.setVisibility(View.VISIBLE);
                    isCustom = true;
                }else {
                    // Any entry other than the last leaves custom mode and hides both the range
                    // editor and the active-DND panel.
                    isCustom = false;
                    linCustomTime.setVisibility(View.GONE);
                    linAlreadyDnd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //do nothing
            }
        });



        // Each chip adds its day code and label when checked and removes them when unchecked; the
        // String argument picks List.remove(Object), so the matching value is removed, not an
        // index. The listener fires only on a change of checked state, so the two lists stay in
        // step.
        addDailyVisitorDialogChipSun.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("0");
                selectedDaysStr.add("SUN");
            } else {
                selectedDays.remove("0");
                selectedDaysStr.remove("SUN");
            }
        });

        addDailyVisitorDialogChipMon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("1");
                selectedDaysStr.add("MON");
            } else {
                selectedDays.remove("1");
                selectedDaysStr.remove("MON");
            }
        });
        addDailyVisitorDialogChipTue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("2");
                selectedDaysStr.add("TUE");
            } else {
                selectedDays.remove("2");
                selectedDaysStr.remove("TUE");
            }
        });
        addDailyVisitorDialogChipWed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                selectedDays.add("3");
                selectedDaysStr.add("WED");
            } else {
                selectedDays.remove("3");
                selectedDaysStr.remove("WED");
            }
        });
        addDailyVisitorDialogChipThu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("4");
                selectedDaysStr.add("THU");
            } else {
                selectedDays.remove("4");
                selectedDaysStr.remove("THU");
            }
        });
        addDailyVisitorDialogChipFri.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("5");
                selectedDaysStr.add("FRI");
            } else {
                selectedDays.remove("5");
                selectedDaysStr.remove("FRI");
            }
        });
        addDailyVisitorDialogChipSat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedDays.add("6");
                selectedDaysStr.add("SAT");
            } else {
                selectedDays.remove("6");
                selectedDaysStr.remove("SAT");
            }
        });

        // The start field opens a time picker on click through SettingsActivityClickListener case
        // 0, and also when it gains focus.
        etStartTime.setOnClickListener(new SettingsActivityClickListener(this, 0));
        etStartTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // The picker starts at the current time in 24-hour mode and writes zero-padded
                // HH:mm; for example hour 7 and minute 5 become "07:05", the form that sdf parses
                // later.
                TimePickerDialog mTimePicker = new TimePickerDialog(SettingsActivity.this, (timePicker, selectedHour, selectedMinute) -> {
                    String  hour_ =   String.format("%02d", selectedHour);
                    String   min_ =  String.format("%02d", selectedMinute);
                    etStartTime.setText(hour_ + ":" + min_);   //calling on selectedHour and selectedMinute to set the time returned to our edittext
                }, hour, minute, true);//true value for a 24 hour time system
                mTimePicker.setTitle("Select Start Time");
                mTimePicker.show();
            }
        });

        // The end field is wired the same way, with click case 1 and its own picker.
        etEndTime.setOnClickListener(new SettingsActivityClickListener(this, 1));
        etEndTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(SettingsActivity.this, (timePicker, selectedHour, selectedMinute) -> {
                    String  hour_ =   String.format("%02d", selectedHour);
                    String   min_ =  String.format("%02d", selectedMinute);
                    etEndTime.setText(hour_ + ":" + min_);   //calling on selectedHour and selectedMinute to set the time returned to our edittext
                }, hour, minute, true);//true value for a 24 hour time system
                mTimePicker.setTitle("Select End Time");
                mTimePicker.show();
            }
        });

        // Saves either a custom weekly range or a fixed duration, depending on isCustom. Both
        // paths set DND on, hide the editor, the spinner and the save button, and show the
        // active-DND panel with its status text.
        saveCusTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //custom
                if (isCustom){
                    // Custom checks run in order: start time, end time, then at least one weekday,
                    // and each failing check shows its own toast. A length above 1 tells a picked
                    // HH:mm apart from an empty field.
                    if (etStartTime.getText().toString().length() > 1){
                        if (etEndTime.getText().toString().length() > 1){
                            if (selectedDays != null && selectedDays.size() > 0){

                                String startTime=   etStartTime.getText().toString();
                                String endTime = etEndTime.getText().toString();
                                preferenceManager.setDNDStatus(true);
                                preferenceManager.setDNDIsCustom(true);
                                preferenceManager.setDNDStartTime(etStartTime.getText().toString());
                                preferenceManager.setDNDEndTime(etEndTime.getText().toString());
                                // Saving a custom range stops any running timed countdown.
                                if (handler != null)
                                    if (runnable != null)
                                        handler.removeCallbacks(runnable);

                                // Codes and labels are joined with commas and the trailing comma
                                // is cut off. Checking Monday then Friday stores "1,5" under
                                // arrayWeekDays and "MON,FRI" under arrayWeekDaysView. The
                                // non-empty check above means each builder has at least one
                                // character to drop.
                                StringBuilder stringBuilder = new StringBuilder();
                                StringBuilder stringBuilder1 = new StringBuilder();
                                for (String day: selectedDays) {
                                    stringBuilder.append(day).append(",");
                                }


                                for (String dayText : selectedDaysStr) {
                                    stringBuilder1.append(dayText).append(",");
                                }



                                preferenceManager.setKeyValueString("arrayWeekDays",stringBuilder.substring(0, stringBuilder.length()-1));
                                preferenceManager.setKeyValueString("arrayWeekDaysView",stringBuilder1.substring(0, stringBuilder1.length()-1));

                                linCustomTime.setVisibility(View.GONE);
                                linAlreadyDnd.setVisibility(View.VISIBLE);
                                saveCusTime.setVisibility(View.GONE);
                                spinnerDND.setVisibility(View.GONE);

                                // The status text combines the stored range with the day labels,
                                // for example "22:00 to 06:00" followed by a line "on every
                                // MON,FRI".
                                tvCuStatus.setText(preferenceManager.getDNDStartTime() +" to "+ preferenceManager.getDNDEndTime()+"\non every "+ preferenceManager.getKeyValueString("arrayWeekDaysView"));


                            }else {
                            Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("select_at_list_one_day"), 0);
                        }
                        }else {
                            Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("please_select_end_time"), 0);

                        }
                    }else {
                        Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("please_select_start_time"), 0);

                    }
                }else {

                    // Fixed duration: spinner entry 0 means no duration was picked.
                    if (spinnerDND.getSelectedItemPosition() == 0){
                        Tools.toast(SettingsActivity.this, preferenceManager.getJSONKeyStringObject("please_select_duration"), 0);

                    }else {

                        // Formatting and reparsing at minute precision drops seconds and
                        // milliseconds, so the end falls on a whole minute. At 10:15:42 with entry
                        // 3, the calendar becomes 10:15:00 and then 14:15:00.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
                        String string = simpleDateFormat.format(new Date());
                        try{
                            Date date = simpleDateFormat.parse(string);
                            Calendar calendar = Calendar.getInstance();
                            if (date != null) {
                                calendar.setTime(date);

                                // Entries 1 to 6 add 1, 2, 4, 8, 12 and 24 hours, and Calendar.add
                                // rolls into the next day when needed; for example 20:00 plus 8
                                // hours gives 04:00 the next day.
                                if (spinnerDND.getSelectedItemPosition() == 1){
                                    calendar.add(Calendar.HOUR, 1);
                                }else   if (spinnerDND.getSelectedItemPosition() == 2){
                                    calendar.add(Calendar.HOUR, 2);

                                }else   if (spinnerDND.getSelectedItemPosition() == 3){
                                    calendar.add(Calendar.HOUR, 4);

                                }else   if (spinnerDND.getSelectedItemPosition() == 4){
                                    calendar.add(Calendar.HOUR, 8);

                                }else   if (spinnerDND.getSelectedItemPosition() == 5){
                                    calendar.add(Calendar.HOUR, 12);

                                }else   if (spinnerDND.getSelectedItemPosition() == 6){
                                    calendar.add(Calendar.HOUR, 24);

                                }
                                calendar.getTime().toString();
                                preferenceManager.setDNDStatus(true);
                                preferenceManager.setDNDIsCustom(false);
                                // The end is stored as Date.toString() text, which sdfCal parses
                                // back in the countdown and in the restore step of setData.
                                preferenceManager.setDNDEndDate(calendar.getTime().toString());
                                tvCuStatus.setText(spinnerDND.getSelectedItem().toString());


                                // The first countdown tick replaces the duration name just written
                                // to tvCuStatus with the remaining time.
                                countDownStart();

                                linCustomTime.setVisibility(View.GONE);
                                linAlreadyDnd.setVisibility(View.VISIBLE);
                                saveCusTime.setVisibility(View.GONE);
                                spinnerDND.setVisibility(View.GONE);
                            }

                        }catch (ParseException e){
                            e.printStackTrace();
                        }



                    }


                }
            }
        });

        // The remove button ends DND: it stops the countdown, shows the spinner again at entry 0,
        // hides the panels and clears the stored status.
        cancelCustom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (runnable != null)
                    handler.removeCallbacks(runnable);
                linCustomTime.setVisibility(View.GONE);
                linAlreadyDnd.setVisibility(View.GONE);
                saveCusTime.setVisibility(View.GONE);
                isCustom = false;
                spinnerDND.setVisibility(View.VISIBLE);
                spinnerDND.setSelection(0);

                preferenceManager.setDNDStatus(false);
            }
        });

        // The DND container follows the stored sound setting each time setData runs.
        if (preferenceManager.getNotificationSoundSetting()){
            linDnd.setVisibility(View.VISIBLE);
        }
        else {
            linDnd.setVisibility(View.GONE);
        }

        // Restoring an active DND: the active panel replaces the spinner, and the status text is
        // then filled differently for the custom and timed cases.
        if (preferenceManager.getDNDStatus()){
            linCustomTime.setVisibility(View.GONE);
            linAlreadyDnd.setVisibility(View.VISIBLE);
            saveCusTime.setVisibility(View.GONE);
            spinnerDND.setVisibility(View.GONE);
            if (preferenceManager.getDNDIsCustom()){
                // The custom case shows the stored start, end and day labels.
                tvCuStatus.setText(preferenceManager.getDNDStartTime() +" to "+ preferenceManager.getDNDEndTime()+"\n on every "+ preferenceManager.getKeyValueString("arrayWeekDaysView"));

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date());
                String time1 = sdf.format(new Date());
                try{

                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting
                    // one gives the chip codes; on a Wednesday todayDay is 3, which matches a part
                    // of "1,3,5".
                    int todayDay = (calendar1.get(Calendar.DAY_OF_WEEK) - 1);
                    String days =    preferenceManager.getKeyValueString("arrayWeekDays");
                    String arrayWeekDays =    preferenceManager.getKeyValueString("arrayWeekDays");
                    String[] parts =     arrayWeekDays.split(",");
                    boolean isEqualData = false;
                    for (String part : parts) {
                        if (part.equalsIgnoreCase(String.valueOf(todayDay))) {
                            isEqualData = true;
                            break;
                        }
                    }

                    if (isEqualData){
                        // Start, now and end are all parsed with sdf, so they are times of day on
                        // the same date and compare by time only.
                        Date date1 = sdf.parse(preferenceManager.getDNDStartTime());
                        Date date2 = sdf.parse(time1);
                        Date date3 = sdf.parse(preferenceManager.getDNDEndTime());

                        // date1 is your start date /start time
                        // date2 is current date / current time
                        // date3 is your end date / end time



                        if (date1 != null && date3 != null && date2 != null) {
                            if(date1.getTime() < date2.getTime()){
                                long  currentTime = date2.getTime();
                                long  end = date3.getTime();
                            }

                        }


                    }


                }catch (Exception e){
                    e.printStackTrace();
                    String error11 =(  e.getLocalizedMessage());
                }

            }else {
                // Timed case: the stored end text is parsed with sdfCal and compared with the
                // current moment.
                try {
                    Calendar calendar = Calendar.getInstance();
                    Date calendar1 = sdfCal.parse(preferenceManager.getDNDEndDate());
                    calendar.setTime(calendar1);

                    Calendar calendarCurrent = Calendar.getInstance();
                    calendarCurrent.setTime(new Date());

                    String endDateText = String.valueOf(calendar.getTime());
                    String currentDateText = String.valueOf(calendarCurrent.getTime());
                    boolean isDate = calendar.after(calendarCurrent);

                    // If the end is still ahead, the stored end text is shown and the countdown
                    // restarts. Otherwise the DND has run out, so it is cleared, the spinner comes
                    // back at entry 0 and the visitor and child DND switches are set on.
                    if (isDate) {
                        tvCuStatus.setText(preferenceManager.getJSONKeyStringObject("end_date") + " : "+preferenceManager.getDNDEndDate());
                        countDownStart();
                    }else {
                        preferenceManager.setDNDIsCustom(false);
                        linCustomTime.setVisibility(View.GONE);
                        linAlreadyDnd.setVisibility(View.GONE);
                        saveCusTime.setVisibility(View.GONE);
                        isCustom = false;
                        spinnerDND.setVisibility(View.VISIBLE);
                        spinnerDND.setSelection(0);

                        preferenceManager.setDNDStatus(false);

                        settingActivitySwitchVisitorDND.setOn(true);
                        settingActivitySwitchChildDND.setOn(true);

                    }
                }catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // With DND off the spinner stays hidden until the DND switch is turned on, and the
            // visitor and child DND switches are set on.
            linCustomTime.setVisibility(View.GONE);
            linAlreadyDnd.setVisibility(View.GONE);
            saveCusTime.setVisibility(View.GONE);
            isCustom = false;
            spinnerDND.setVisibility(View.GONE);
            spinnerDND.setSelection(0);

            preferenceManager.setDNDStatus(false);
            settingActivitySwitchVisitorDND.setOn(true);
            settingActivitySwitchChildDND.setOn(true);
        }

        // Switching DND on shows the spinner at entry 0 but stores nothing until save is pressed.
        // Switching it off hides the spinner and clears the stored status. Both branches keep the
        // DND container visible.
        settingActivitySwitchDND.setOnToggledListener((toggleableView, isOn) -> {
            if (isOn){
                linDnd.setVisibility(View.VISIBLE);
                linCustomTime.setVisibility(View.GONE);
                linAlreadyDnd.setVisibility(View.GONE);
                saveCusTime.setVisibility(View.GONE);
                isCustom = false;
                spinnerDND.setVisibility(View.VISIBLE);
                spinnerDND.setSelection(0);
            }
            else {
                linDnd.setVisibility(View.VISIBLE);
                linCustomTime.setVisibility(View.GONE);
                linAlreadyDnd.setVisibility(View.GONE);
                saveCusTime.setVisibility(View.GONE);
                isCustom = false;
                spinnerDND.setVisibility(View.GONE);
                spinnerDND.setSelection(0);

                preferenceManager.setDNDStatus(false);
            }

        });
    }

    // Shows the time left until the timed DND ends, refreshed every second
    private void countDownStart() {
        if (runnable != null)
            handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @SuppressLint({})
            @Override
            public void run() {
                try {
                    // The next tick is queued before any parsing, so a parse failure caught below
                    // still leaves the countdown running; the expiry branch removes that queued
                    // tick.
                    handler.postDelayed(this, 1000);
                    Date endDate = sdfCal.parse(preferenceManager.getDNDEndDate());
                    Date currentDate = new Date();
                    // The exact end moment still counts as running and shows zero time left; only
                    // a moment after it counts as expiry.
                    if (!currentDate.after(endDate)) {
                        if (endDate != null) {
                            // diff is split into whole units: 93,784,000 ms gives 1 day, 2 hours,
                            // 3 minutes and 4 seconds, shown as "01 D 02 H 03 M 04 S". Leading
                            // units that are zero are left out, so 184,000 ms shows "03 M 04 S".
                            long diff = endDate.getTime() - currentDate.getTime();
                            long days = diff / (24 * 60 * 60 * 1000);
                            long hours = diff / (60 * 60 * 1000) % 24;
                            long minutes = diff / (60 * 1000) % 60;
                            long seconds = diff / 1000 % 60;
                            if (days > 0) {
                                tvCuStatus.setText(String.format("%02d", days) + " D "
                                        + String.format("%02d", hours) + " H "
                                        + String.format("%02d", minutes) + " M "
                                        + String.format("%02d", seconds) + " S");
                            } else if (hours > 0) {
                                tvCuStatus.setText(String.format("%02d", hours) + " H "
                                        + String.format("%02d", minutes) + " M "
                                        + String.format("%02d", seconds) + " S");
                            } else {
                                tvCuStatus.setText(String.format("%02d", minutes) + " M "
                                        + String.format("%02d", seconds) + " S");
                            }
                        }
                    } else {
                        // Expiry removes the repeating runnable, restores the DND display through
                        // setData() and then runs onResume() again.
                        handler.removeCallbacks(runnable);
                        setData();
                        onResume();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay runs the first tick on the next pass of the main looper, so the remaining
        // time appears at once rather than one second later. Each call first removes the previous
        // runnable and then replaces the field with a new one.
        handler.postDelayed(runnable, 0);
    }

    /** A tap on the start time field (SettingsActivityClickListener case 0) asks for the time. */
    public static void onStartTimeClick(SettingsActivity activity, View view) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Gives the same 24-hour, zero-padded HH:mm output as the focus picker, so either path
        // yields text that sdf can parse.
        TimePickerDialog mTimePicker = new TimePickerDialog(activity, (timePicker, selectedHour, selectedMinute) -> {
            String  hour_ =   String.format("%02d", selectedHour);
            String   min_ =  String.format("%02d", selectedMinute);
            activity.etStartTime.setText(hour_ + ":" + min_);   //calling on selectedHour and selectedMinute to set the time returned to our edittext
        }, hour, minute, true);//true value for a 24 hour time system
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /** A tap on the end time field (SettingsActivityClickListener case 1) asks for the time. */
    public static void onEndTimeClick(SettingsActivity activity, View view) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(activity, (timePicker, selectedHour, selectedMinute) -> {
            String  hour_ =   String.format("%02d", selectedHour);
            String   min_ =  String.format("%02d", selectedMinute);
            activity.etEndTime.setText(hour_ + ":" + min_);   //calling on selectedHour and selectedMinute to set the time returned to our edittext
        }, hour, minute, true);//true value for a 24 hour time system
        mTimePicker.setTitle("Select End Time");
        mTimePicker.show();
    }

    // Removes the switch's toggle listener. Each server-backed listener calls it before its
    // request, so further taps on that switch send nothing until settingActivitySwitchhome
    // attaches listeners again.
    final void unRegister(LabeledSwitch s) {
       s.setOnToggledListener(null);
    }

    // On API 26 and above, opens this app's notification settings with the package name and a
    // channel id as extras; older versions open the app details screen. A failure to start is
    // printed and then ignored.
    @OnClick(R.id.settingActivityBtn_not_notification)
    public void settingActivityBtn_not_notification(){
        try {
            Intent intent = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel_id");
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.settingActivityChangeSound)
    public void settingActivityChangeSound(){
        startActivity(new Intent(SettingsActivity.this, SoundSettingsActivity.class));
    }

    // Sends the group visitor approval value. Error, success and non-success replies all set the
    // switch to the requested value, no preference is written, and each path calls
    // settingActivitySwitchhome to attach the listeners again.
    private void visitor_approved_group(String value) {
        tools.showLoading();
        getCallSociety().changePrivacyVisitorGroup("changePrivacyVisitorGroup", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        if (value.equalsIgnoreCase("0")) {
                            settingActivitySwitchVisitor_group.setOn(false);


                            settingActivitySwitchhome();

                        } else {
                            settingActivitySwitchVisitor_group.setOn(true);


                            settingActivitySwitchhome();

                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // The status comes from GameListAdpterHelpers.stopLoadingAndGetStatus and
                        // is compared with VariableBag.SUCCESS_CODE; a non-success reply also
                        // shows the server message.
                        String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                        if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (value.equalsIgnoreCase("1")) {

                                settingActivitySwitchVisitor_group.setOn(true);


                            } else {
                                settingActivitySwitchVisitor_group.setOn(false);


                            }
                            settingActivitySwitchhome();

                        } else {
                            if (value.equalsIgnoreCase("0")) {
                                settingActivitySwitchVisitor_group.setOn(false);

                                settingActivitySwitchhome();

                            } else {
                                settingActivitySwitchVisitor_group.setOn(true);

                                settingActivitySwitchhome();

                            }
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Success sets the switch and the changePrivacySos flag together: value "1" turns both off and
    // "0" turns both on. An error or non-success reply sets the switch back, off for "0" and on
    // for "1", and a non-success reply also shows the server message.
    private void updateSosAlert(String value) {
        tools.showLoading();
        getCallSociety().updateSOSAlerts("changePrivacySos", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (value.equalsIgnoreCase("0"))
                            settingActivitySwitchSOS.setOn(false);
                        else
                            settingActivitySwitchSOS.setOn(true);

                        tools.stopLoading();

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                        if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchSOS.setOn(false);

                                preferenceManager.setKeyValueBoolean("changePrivacySos", false);
                            } else {
                                settingActivitySwitchSOS.setOn(true);

                                preferenceManager.setKeyValueBoolean("changePrivacySos", true);

                            }
                        } else {
                            if (value.equalsIgnoreCase("0"))
                                settingActivitySwitchSOS.setOn(false);
                            else
                                settingActivitySwitchSOS.setOn(true);
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Value "1" comes from switching the private-account switch on. Success stores
    // changePrivacyTenant to match and attaches the listeners again. An error sets the switch back
    // and attaches the listeners again, and a non-success reply shows the server message.
    private void updateTenantPrivacy(String value) {
        tools.showLoading();
        getCallSociety().privaetForTenants("changePrivacyTenant", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        if (value.equalsIgnoreCase("1"))
                            settingActivitySwitchAccount.setOn(false);
                        else
                            settingActivitySwitchAccount.setOn(true);
                        settingActivitySwitchhome();

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                        if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchAccount.setOn(true);

                                preferenceManager.setKeyValueBoolean("changePrivacyTenant", true);
                            } else {
                                settingActivitySwitchAccount.setOn(false);

                                preferenceManager.setKeyValueBoolean("changePrivacyTenant", false);
                            }
                            settingActivitySwitchhome();

                        } else {
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Success reloads the profile through getProfileData instead of setting the switch here. An
    // error sets the switch back and attaches the listeners again, and a non-success reply shows
    // the server message.
    private void upDateGatekeeperPrivacy(String value) {
        tools.showLoading();
        getCallSociety().privaetForGatekeeper("changePrivacyGatekeeper", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        if (value.equalsIgnoreCase("1"))
                            settingActivitySwitchMobileGaurdPrivacy.setOn(false);
                        else
                            settingActivitySwitchMobileGaurdPrivacy.setOn(true);
                        settingActivitySwitchhome();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                        if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            getProfileData();
                        } else {
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // The reply neither sets the switch nor stores a preference. Both callbacks stop the loader,
    // show the main layout and attach the listeners again; an error toasts its message, and a
    // status other than the literal "200" toasts the server message.
    private void upDateChildGateSecurity(String value) {
        tools.showLoading();
        getCallSociety().changeChildSecurityPrivacy("changeChildSecurityPrivacy", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        lyt_main.setVisibility(View.VISIBLE);
                        lin_ps_load.setVisibility(View.GONE);
                        Tools.toast(SettingsActivity.this, throwable.getLocalizedMessage(), 0);
                        settingActivitySwitchhome();

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        lyt_main.setVisibility(View.VISIBLE);
                        lin_ps_load.setVisibility(View.GONE);
                        String res = new Gson().toJson(response);

                        if (!response.getStatus().equalsIgnoreCase("200")) {
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                        settingActivitySwitchhome();
                }
        });
    }

    // Handled like the child security update: the reply changes no switch or preference, errors
    // and statuses other than "200" show a toast, and both callbacks attach the listeners again.
    private void updateDob(String value) {
        tools.showLoading();
        getCallSociety().updatePrivacyDob("changeDOBPrivacy", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        Tools.toast(SettingsActivity.this, throwable.getLocalizedMessage(), 0);
                        settingActivitySwitchhome();

                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        String res = new Gson().toJson(response);

                        if (!response.getStatus().equalsIgnoreCase("200")) {
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                        settingActivitySwitchhome();
                }
        });
    }

    // visitor_approved
    private void visitor_approved(String value) {
        // Unlike the group variant, this writes the visitor_approved flag. Success and non-success
        // replies both set the switch and the flag to the requested value, and an error sets only
        // the switch to the requested value and leaves the flag untouched.
        tools.showLoading();
        getCallSociety().changePrivacyVisitor("changePrivacyVisitor", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        if (value.equalsIgnoreCase("0")) {
                            settingActivitySwitchVisitor.setOn(false);


                            settingActivitySwitchhome();

                        } else {
                            settingActivitySwitchVisitor.setOn(true);


                            settingActivitySwitchhome();

                        }
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                        if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (value.equalsIgnoreCase("1")) {
                                settingActivitySwitchVisitor.setOn(true);

                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                            } else {
                                settingActivitySwitchVisitor.setOn(false);

                                preferenceManager.setKeyValueBoolean("visitor_approved", false);

                            }
                            settingActivitySwitchhome();

                        } else {
                            if (value.equalsIgnoreCase("0")) {
                                settingActivitySwitchVisitor.setOn(false);

                                preferenceManager.setKeyValueBoolean("visitor_approved", false);

                            } else {
                                settingActivitySwitchVisitor.setOn(true);

                                preferenceManager.setKeyValueBoolean("visitor_approved", true);

                            }
                            settingActivitySwitchhome();

                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }
    // Sends the unit status code chosen by the home switch. On status "200" the code is stored as
    // unit_status and the switch is set to match, on for "5" and off for any other code. An error
    // or any other status turns the switch back the other way.
    private void switchClose(String unit_satus) {
        tools.showLoading();
        getCallSociety().getCloseApartment("switchCloseGatekeeper", unit_satus, preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getUserName(),
                preferenceManager.getSocietyId(),preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        if (unit_satus.equalsIgnoreCase("5"))
                            settingActivitySwitchhome.setOn(false);
                        else
                            settingActivitySwitchhome.setOn(true);
                        settingActivitySwitchhome();
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        String res = new Gson().toJson(response);
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            if (unit_satus.equalsIgnoreCase("5")) {
                                preferenceManager.setKeyValueString("unit_status", unit_satus);
                                settingActivitySwitchhome.setOn(true);



                            } else {
                                preferenceManager.setKeyValueString("unit_status", unit_satus);
                                settingActivitySwitchhome.setOn(false);



                            }
                          settingActivitySwitchhome();



                        } else {
                            // A reply other than "200" puts the switch back, shows the server
                            // message and re-attaches the listeners.
                            if (unit_satus.equalsIgnoreCase("5"))
                                settingActivitySwitchhome.setOn(false);
                            else
                                settingActivitySwitchhome.setOn(true);
                            settingActivitySwitchhome();
                            Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                        }
                    }
                });
    }

    // Success stores the value under USER_PUBLIC_MOBILE and sets the privecy flag to whether the
    // value is "1"; a non-success reply stores the opposite flag and shows the message. No
    // callback sets the switch itself, and an error only stops the loader and attaches the
    // listeners again.
    private void privacy(String value) {
        tools.showLoading();
        getCallSociety().updatePrivacy("changePrivacy", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"), value,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tools.stopLoading();
                        settingActivitySwitchhome();

                }

                @Override
                public void onNext(CommonResponse response) {
                    String status = GameListAdpterHelpers.stopLoadingAndGetStatus(tools, response);
                    if (status.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, value);
                        preferenceManager.setKeyValueBoolean("privecy", value.equalsIgnoreCase("1"));

                        settingActivitySwitchhome();
                    } else {
                        preferenceManager.setKeyValueBoolean("privecy", !value.equalsIgnoreCase("1"));
                        settingActivitySwitchhome();

                        Tools.toast(SettingsActivity.this, response.getMessage(), 1);
                    }
                }
            });
    }


     // Attaches the toggle listeners of the eight server-backed switches, each of which detaches
     // itself before sending its request. Because this method attaches all of them, a reply for
     // one switch also attaches the listener of any other switch whose request is still pending.
     final void settingActivitySwitchhome(){
         settingActivitySwitchhome.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    unRegister(settingActivitySwitchhome);
                    switchClose("5");

                } else {

                    // Switching the home switch on always sends "5"; switching it off sends "1"
                    // when the stored userType is "0" and "3" otherwise.
                    if (preferenceManager.getKeyValueString("userType").equalsIgnoreCase("0")) {
                        unRegister(settingActivitySwitchhome);
                        switchClose("1");
                    } else {
                        unRegister(settingActivitySwitchhome);
                        switchClose("3");
                    }
                }
            }
        });

        settingActivitySwitchprivacy.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {

                if (isOn) {
                    unRegister(settingActivitySwitchprivacy);
                    privacy("1");

                } else {

                    unRegister(settingActivitySwitchprivacy);
                    privacy("0");

                }
            }
        });

        settingActivitySwitchVisitor.setOnToggledListener((toggleableView, isOn) -> {

            if (isOn) {

                unRegister(settingActivitySwitchVisitor);
                visitor_approved("1");
            } else {
                unRegister(settingActivitySwitchVisitor);
                visitor_approved("0");
            }
        });

        settingActivitySwitchVisitor_group.setOnToggledListener((toggleableView, isOn) -> {

            if (isOn) {
                unRegister(settingActivitySwitchVisitor_group);
                visitor_approved_group("1");
            } else {
                unRegister(settingActivitySwitchVisitor_group);
                visitor_approved_group("0");
            }
        });

        settingActivitySwitchDob.setOnToggledListener((toggleableView, isOn) -> {

            if (isOn) {
                unRegister(settingActivitySwitchDob);
                updateDob("1");
            } else {
                unRegister(settingActivitySwitchDob);
                updateDob("0");
            }
        });

        settingActivitySwitchAccount.setOnToggledListener((toggleableView, isOn) -> {
            if (isOn) {
                unRegister(settingActivitySwitchAccount);
                updateTenantPrivacy("1");
            } else {
                unRegister(settingActivitySwitchAccount);
                updateTenantPrivacy("0");
            }
        });

        settingActivitySwitchMobileGaurdPrivacy.setOnToggledListener((toggleableView, isOn) -> {

            if (isOn) {
                unRegister(settingActivitySwitchMobileGaurdPrivacy);
                upDateGatekeeperPrivacy("1");
            } else {
                unRegister(settingActivitySwitchMobileGaurdPrivacy);
                upDateGatekeeperPrivacy("0");
            }
        });
        // Child security switch sends the inverted value
        settingActivitySwitchChildSec.setOnToggledListener((toggleableView, isOn) -> {

            if (isOn) {
                unRegister(settingActivitySwitchChildSec);
                upDateChildGateSecurity("0");
            } else {
                unRegister(settingActivitySwitchChildSec);
                upDateChildGateSecurity("1");
            }
        });

    }
}
