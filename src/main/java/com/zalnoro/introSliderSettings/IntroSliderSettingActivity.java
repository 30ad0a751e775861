/*
 * Shows a settings screen of five on/off switches with localized labels and sends each change to
 * the server. A toggle removes that switch's listener, shows a loading indicator and calls one
 * request method with "1" or "0". The reply runs on the main thread: it stops the loading
 * indicator, sets the switch to the confirmed or the earlier state, may write a preference,
 * re-attaches listeners to all five switches through switchListener, and shows a toast. The
 * Continue button opens the dashboard as the root of a fresh task and ends this screen.
 */
package com.zalnoro.introSliderSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnoro.R;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.utils.OnSingleClickListener;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntroSliderSettingActivity extends BaseActivityClass {
    /**
     * The text views below only show label text read from the preference JSON store; none of them
     * holds setting state.
     */
    @BindView(R.id.tvDefaultSettings)
    public TextView tvDefaultSettings;
    @BindView(R.id.tvVisitorApproval)
    public TextView tvVisitorApproval;
    @BindView(R.id.tvNormalVisitor)
    public TextView tvNormalVisitor;
    @BindView(R.id.tvTaxiCab)
    public TextView tvTaxiCab;
    @BindView(R.id.tvMobileNumber)
    public TextView tvMobileNumber;
    @BindView(R.id.tvPrivacyMember)
    public TextView tvPrivacyMember;
    @BindView(R.id.tvPrivacyGateKeeper)
    public TextView tvPrivacyGateKeeper;
    @BindView(R.id.tvSOSAlert)
    public TextView tvSOSAlert;
    @BindView(R.id.tvGetAlert)
    public TextView tvGetAlert;
    /**
     * Each switch is tied to one request method in switchListener: visitor approval, cab approval,
     * member mobile privacy, gatekeeper mobile privacy and SOS alerts.
     */
    @BindView(R.id.switchVisitorApproval)
    public LabeledSwitch switchVisitorApproval;
    @BindView(R.id.switchCabApproval)
    public LabeledSwitch switchCabApproval;
    @BindView(R.id.switchMobileMember)
    public LabeledSwitch switchMobileMember;
    @BindView(R.id.switchMobileGateKeeper)
    public LabeledSwitch switchMobileGateKeeper;
    @BindView(R.id.switchSOS)
    public LabeledSwitch switchSOS;
    @BindView(R.id.btn_continue)
    public Button btnContinue;

    @Override
    public int getContentView() {
        return R.layout.activity_intro_slider_setting;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base setup runs first, before any bound view is used below.
        super.onViewReady(savedInstanceState, intent);
        // Labels come from keyed strings in preferenceManager rather than from string resources,
        // so the text follows whatever language those stored strings hold.
        tvDefaultSettings.setText(preferenceManager.getJSONKeyStringObject("set_your_default_settings"));
        tvVisitorApproval.setText(preferenceManager.getJSONKeyStringObject("default_visitor_approval"));
        tvNormalVisitor.setText(preferenceManager.getJSONKeyStringObject("default_normal_visitor"));
        tvTaxiCab.setText(preferenceManager.getJSONKeyStringObject("default_delivery_boy"));
        tvMobileNumber.setText(preferenceManager.getJSONKeyStringObject("default_mobile_no"));
        tvPrivacyMember.setText(preferenceManager.getJSONKeyStringObject("default_privacy_members"));
        tvPrivacyGateKeeper.setText(preferenceManager.getJSONKeyStringObject("default_privacy_gatekeeper"));
        tvSOSAlert.setText(preferenceManager.getJSONKeyStringObject("default_sos_alert"));
        tvGetAlert.setText(preferenceManager.getJSONKeyStringObject("default_get_alerts"));
        btnContinue.setText(preferenceManager.getJSONKeyStringObject("Continue"));

        switchVisitorApproval.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        switchCabApproval.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        switchMobileMember.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        switchMobileGateKeeper.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        switchSOS.setLabelOff(preferenceManager.getJSONKeyStringObject("off"));
        switchVisitorApproval.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        switchCabApproval.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        switchMobileMember.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        switchMobileGateKeeper.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting"));
        // Only the SOS switch upper-cases its on-label; the other four show the stored text as it
        // is.
        switchSOS.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());

        // Listeners are attached after the labels are set; the same method runs again after every
        // server reply or error to restore them.
        switchListener();

        btnContinue.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(IntroSliderSettingActivity.this, DashBoardActivity.class);
                // NEW_TASK with CLEAR_TASK starts the dashboard as the only activity of a new
                // task, so Back from it does not return here; finish also ends this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Replaces the toggle listener on all five switches each time it runs. It is called once at
     * setup and again in every reply path, so a switch whose listener was removed for a pending
     * request gets it back, while the other switches keep theirs throughout.
     */
    public void switchListener() {

        switchVisitorApproval.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Removing the listener before the request means further taps on this switch send
                // nothing until a reply calls switchListener; both branches differ only in the
                // status sent.
                if (isOn) {

                    unRegister(switchVisitorApproval);
                    visitor_approved("1");
                } else {

                    unRegister(switchVisitorApproval);
                    visitor_approved("0");
                }
            }
        });

        // Cab approval sends "1" when turned on and "0" when turned off to visitor_approved_group.
        switchCabApproval.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {

                    unRegister(switchCabApproval);
                    visitor_approved_group("1");
                } else {

                    unRegister(switchCabApproval);
                    visitor_approved_group("0");
                }
            }
        });


        switchMobileMember.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Member mobile privacy sends "1" for on and "0" for off.
                if (isOn) {

                    unRegister(switchMobileMember);
                    privacy("1");

                } else {

                    unRegister(switchMobileMember);
                    privacy("0");


                }
            }
        });


        switchMobileGateKeeper.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Gatekeeper privacy sends "1" for on and "0" for off.
                if (isOn) {
                    unRegister(switchMobileGateKeeper);
                    upDateGatekeeperPrivacy("1");

                } else {
                    unRegister(switchMobileGateKeeper);
                    upDateGatekeeperPrivacy("0");

                }
            }
        });


        switchSOS.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // The SOS switch is inverted: turning it on sends "0" and turning it off sends
                // "1", which the SOS reply handlers undo when setting the switch.
                if (isOn) {
                    unRegister(switchSOS);
                    updateSosAlert("0");

                } else {
                    unRegister(switchSOS);
                    updateSosAlert("1");
                }
            }
        });
    }

    /**
     * Only clears this switch's listener; restoring it is left to switchListener, which
     * re-attaches all five at once.
     */
    private void unRegister(LabeledSwitch labeledSwitch) {
        labeledSwitch.setOnToggledListener(null);

    }


    /**
     * The status is "1" or "0" from the member mobile switch. This method moves the switch back
     * only on an error or a non-success status; the stored preferences follow the response.
     */
    private void privacy(String status) {
        // The loading indicator stays until a reply or error arrives; both callback paths stop it
        // first.
        tools.showLoading();

        // The request runs on the io scheduler and its callbacks on the Android main thread, which
        // the switch and toast updates in them need.
        getCallSociety()
                .updatePrivacy("changePrivacy", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString("mobile"), status,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(IntroSliderSettingActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        // This reverts the switch and re-attaches listeners. No preference is
                        // written.
                        switchMobileMember.setOn(!status.equalsIgnoreCase("1"));
                        switchListener();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The reply is cast to CommonResponse, and its status is compared
                        // case-insensitively with VariableBag.SUCCESS_CODE.
                        CommonResponse body = (CommonResponse) o;
                        tools.stopLoading();
                        if (body.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // USER_PUBLIC_MOBILE keeps the raw status string, while "privecy"
                            // keeps a boolean; for status "1" they become "1" and true.
                            preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, status);
                            if (status.equalsIgnoreCase("1")) {
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                switchListener();
                            } else {
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                switchListener();
                            }

                        } else {
                            // The switch is put back to the state before the tap and "privecy"
                            // gets the opposite of the request: a failed "1" gives off and false.
                            switchMobileMember.setOn(!status.equalsIgnoreCase("1"));
                            if (status.equalsIgnoreCase("1")) {
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                switchListener();
                            } else {
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                switchListener();
                            }
                        }

                        // The server message is shown for both success and failure statuses. A
                        // transport error shows the no-connection text instead.
                        Tools.toast(IntroSliderSettingActivity.this, body.getMessage(), 0);
                    }
                });


    }


    /**
     * The server message is shown, and the switch is moved back on an error or a non-success
     * status. No preference is changed from this response.
     */
    private void upDateGatekeeperPrivacy(String status) {

        // Same flow as privacy, but for the gatekeeper switch, and no preference is read or
        // written.
        tools.showLoading();

        getCallSociety()
                .privaetForGatekeeper("changePrivacyGatekeeper", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString("mobile"), status,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(IntroSliderSettingActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        // A request for "1" turns the switch off again, and a request for "0"
                        // turns it on.
                        switchMobileGateKeeper.setOn(!status.equalsIgnoreCase("1"));
                        switchListener();
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse body = (CommonResponse) o;
                        tools.stopLoading();
                        // On success the switch is left where the tap put it; only a non-success
                        // status moves it back.
                        if (!body.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            switchMobileGateKeeper.setOn(!status.equalsIgnoreCase("1"));
                        }
                        // Listeners are re-attached whatever the status, so the switch accepts
                        // taps again.
                        switchListener();

                        Tools.toast(IntroSliderSettingActivity.this, body.getMessage(), 0);
                    }
                });

    }

    /**
     * The status here is the inverse of the switch: "1" means off. On a success status, the switch
     * and the "changePrivacySos" preference are set to the inverse of status: "1" gives off/false
     * and "0" gives on/true. Any other status, or an error, moves the switch back.
     */
    private void updateSosAlert(final String status) {
        // Sent when the SOS switch changes; status "1" comes from turning it off.
        tools.showLoading();

        getCallSociety()
                .updateSOSAlerts("changePrivacySos", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString("mobile"), status,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(IntroSliderSettingActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        // With the inverted status this moves the switch back: a failed "1" came
                        // from turning it off, so the switch is turned on again.
                        switchSOS.setOn(status.equalsIgnoreCase("1"));
                        switchListener();
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse body = (CommonResponse) o;
                        tools.stopLoading();
                        // On success the switch is set explicitly to the opposite of status,
                        // matching the tap, and the preference stores the same on/off value.
                        if (body.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (status.equalsIgnoreCase("1")) {
                                switchSOS.setOn(false);
                                preferenceManager.setKeyValueBoolean("changePrivacySos", false);
                                switchListener();
                            } else {
                                switchSOS.setOn(true);
                                preferenceManager.setKeyValueBoolean("changePrivacySos", true);
                                switchListener();
                            }

                        } else {
                            // A non-success status restores the switch the same way as an error,
                            // and the "changePrivacySos" preference stays as it was.
                            switchSOS.setOn(status.equalsIgnoreCase("1"));
                            switchListener();
                        }

                        Tools.toast(IntroSliderSettingActivity.this, body.getMessage(), 0);
                    }
                });


    }

    /**
     * The switch ends at the requested status on success and is moved back otherwise. On a
     * success status, "visitor_approved" also follows the request: "1" gives true and "0" gives
     * false; on a non-success status it gets the opposite. On a transport error, only the switch
     * is set and the preference is untouched.
     */
    private void visitor_approved(final String status) {
        // Sent from the visitor approval switch, with "1" for on and "0" for off.
        tools.showLoading();

        getCallSociety()
                .changePrivacyVisitor("changePrivacyVisitor", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), status, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(IntroSliderSettingActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        // The switch is moved back: a request for "1" turns it off, any other
                        // value turns it on.
                        if (status.equalsIgnoreCase("1")) {
                            switchVisitorApproval.setOn(false);
                            switchListener();
                        } else {
                            switchVisitorApproval.setOn(true);
                            switchListener();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse body = (CommonResponse) o;
                        tools.stopLoading();
                        // The switch is set explicitly to match the reply in every branch, not
                        // left as the tap placed it.
                        if (body.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (status.equalsIgnoreCase("1")) {
                                switchVisitorApproval.setOn(true);
                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                                switchListener();
                            } else {
                                switchVisitorApproval.setOn(false);
                                preferenceManager.setKeyValueBoolean("visitor_approved", false);
                                switchListener();
                            }
                        } else {
                            // Non-success example: a request for "1" leaves the switch off and
                            // stores false under "visitor_approved".
                            if (status.equalsIgnoreCase("1")) {
                                switchVisitorApproval.setOn(false);
                                preferenceManager.setKeyValueBoolean("visitor_approved", false);
                                switchListener();
                            } else {
                                switchVisitorApproval.setOn(true);
                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                                switchListener();
                            }
                        }

                        Tools.toast(IntroSliderSettingActivity.this, body.getMessage(), 0);
                    }
                });


    }

    /**
     * Sends the cab approval choice, "1" for on or "0" for off. The switch ends at the requested
     * state on a success status and goes back to the opposite on a non-success status or an error:
     * a failed "0" turns it on again. No preference is written in any path.
     */
    private void visitor_approved_group(final String status) {
        tools.showLoading();

        getCallSociety()
                .changePrivacyVisitorGroup("changePrivacyVisitorGroup", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString("mobile"), status,
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.toast(IntroSliderSettingActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        // A failed request for "1" turns the switch off, and any other value turns
                        // it on.
                        if (status.equalsIgnoreCase("1")) {
                            switchCabApproval.setOn(false);
                            switchListener();
                        } else {
                            switchCabApproval.setOn(true);
                            switchListener();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        CommonResponse body = (CommonResponse) o;
                        tools.stopLoading();
                        // Success keeps the switch at the request: "1" gives on and "0" gives off.
                        if (body.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            if (status.equalsIgnoreCase("1")) {
                                switchCabApproval.setOn(true);
                                switchListener();
                            } else {
                                switchCabApproval.setOn(false);
                                switchListener();
                            }

                        } else {
                            // A non-success status moves the switch back the same way as the error
                            // path.
                            if (status.equalsIgnoreCase("1")) {
                                switchCabApproval.setOn(false);
                                switchListener();
                            } else {
                                switchCabApproval.setOn(true);
                                switchListener();
                            }
                        }

                        // The server's message is shown after both success and failure statuses;
                        // only a transport error shows the no-connection text instead.
                        Tools.toast(IntroSliderSettingActivity.this, body.getMessage(), 0);
                    }
                });


    }


}
