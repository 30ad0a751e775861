/*
 * Applies a network response to SettingsActivity. The profile branch reveals the main layout. On
 * status 200 it stores or clears the common user in preferenceManager, shows the tenant or owner
 * rows that fit userType and memberStatus, saves three labels and sets the settings switches from
 * the response fields. The deactivation branch stops the loader and shows the server message. Both
 * branches reach the activity through the subscriber's owner field.
 */
package com.zalnoro.settings;

import android.view.View;

import com.zalnoro.networkResponce.CommonResponse;
import com.zalnoro.networkResponce.NewMemberResponse;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;


import com.zalnoro.activity.OwnerSubscriber;

import rx.Subscriber;

/**
 * One Runnable carries two response handlers. For id 0, subscriber is the profile request's subscriber
 * (getProfileData) and response is NewMemberResponse. For any other id, subscriber is the deactivation
 * request's subscriber (deleteTenant) and response is CommonResponse. Both
 * handlers touch views and must run on the UI thread.
 */
public final class SettingsActivityResponseRunnable implements Runnable {
    public final int classId;
    public final Object response;
    public final Subscriber subscriber;

    public SettingsActivityResponseRunnable(Subscriber subscriber, Object response, int classId) {
        this.classId = classId;
        this.subscriber = subscriber;
        this.response = response;
    }

    public final void run() {
        boolean groupVisitorOff = true;
        switch (this.classId) {
            case 0:
                OwnerSubscriber<SettingsActivity> profileSubscriber = (OwnerSubscriber<SettingsActivity>) this.subscriber;
                NewMemberResponse newMemberResponse = (NewMemberResponse) this.response;
                profileSubscriber.getClass();
                new Gson().toJson((Object) newMemberResponse);
                // The main layout is shown and the progress layout hidden before the status test,
                // so a non-200 reply still ends the loading state but changes nothing else.
                profileSubscriber.owner.lyt_main.setVisibility(View.VISIBLE);
                profileSubscriber.owner.lin_ps_load.setVisibility(View.GONE);
                if (newMemberResponse.getStatus().equalsIgnoreCase("200")) {
                    // The common user counts as absent when either the id or the mobile is null or
                    // empty; for example id "12" with mobile "" takes this branch.
                    if (newMemberResponse.getCommonUserId() == null || newMemberResponse.getCommonMobile() == null || newMemberResponse.getCommonUserId().length() <= 0 || newMemberResponse.getCommonMobile().length() <= 0) {
                        // The add-tenant row appears only when userType is "0", memberStatus is
                        // anything but "1" and the TEAM_REGISTRATION_ON_OFF flag is true;
                        // otherwise those three rows keep their current visibility.
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0") && !newMemberResponse.getMemberStatus().equalsIgnoreCase("1") && profileSubscriber.owner.preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
                            profileSubscriber.owner.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            profileSubscriber.owner.settingActivityLin_view_tenant.setVisibility(View.GONE);
                            profileSubscriber.owner.settingActivityLin_add_tenant.setVisibility(View.VISIBLE);
                        }
                        profileSubscriber.owner.settingActivityTv_tenant_text.setVisibility(View.GONE);
                        // setCommonUserFag runs in both branches of this test, here after
                        // deleteCommon and below before the stored fields.
                        profileSubscriber.owner.preferenceManager.deleteCommon();
                        profileSubscriber.owner.preferenceManager.setCommonUserFag();
                    } else {
                        // The common user fields are saved before any view reads them, because the
                        // rows below take name, mobile and picture back out of preferenceManager
                        // rather than from the response.
                        profileSubscriber.owner.preferenceManager.setCommonUserFag();
                        profileSubscriber.owner.preferenceManager.setCommonUser();
                        profileSubscriber.owner.preferenceManager.setCommonUserFullName(newMemberResponse.getCommonFullName());
                        profileSubscriber.owner.preferenceManager.setCommonUserID(newMemberResponse.getCommonUserId());
                        profileSubscriber.owner.preferenceManager.setCommonUserPro(newMemberResponse.getCommonUserProfile());
                        // Country code and number are joined with no separator, so "91" and
                        // "5550100" are stored as "915550100".
                        profileSubscriber.owner.preferenceManager.setCommonUserMobile(newMemberResponse.getCommonCountryCode() + newMemberResponse.getCommonMobile());
                        // userType "0" leads to the tenant rows with a delete icon; any other
                        // userType shows the owner row with the "your_owner" label and no delete
                        // or add control.
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0")) {
                            Tools.log("#user", profileSubscriber.owner.preferenceManager.getKeyValueString("userType"));
                            // With memberStatus "1" only the tenant data row is hidden, and the
                            // other tenant rows keep their current visibility.
                            if (newMemberResponse.getMemberStatus().equalsIgnoreCase("1")) {
                                profileSubscriber.owner.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            } else {
                                profileSubscriber.owner.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                profileSubscriber.owner.settingActivityIv_delete_tenant.setVisibility(View.VISIBLE);
                                profileSubscriber.owner.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                profileSubscriber.owner.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                                profileSubscriber.owner.settingActivityLin_add_tenant.setVisibility(View.GONE);
                                SettingsActivity settingsActivity = profileSubscriber.owner;
                                // The label text is read from preferenceManager with the key
                                // "tenant_details".
                                settingsActivity.settingActivityTv_tenant_text.setText(settingsActivity.preferenceManager.getJSONKeyStringObject("tenant_details"));
                                SettingsActivity settingsActivity2 = profileSubscriber.owner;
                                Tools.displayImageProfile(settingsActivity2, settingsActivity2.settingActivityCir_tenant_pro, settingsActivity2.preferenceManager.getCommonUserPro());
                                // The name row shows two lines: the full name, a newline, then the
                                // stored mobile.
                                profileSubscriber.owner.settingActivityTv_tenant_name.setText(profileSubscriber.owner.preferenceManager.getCommonUserFullName() + "\n" + profileSubscriber.owner.preferenceManager.getCommonUserMobile());
                                // This row gets a listener whose onClick is empty, while the owner
                                // branch below attaches one that opens the member details screen.
                                profileSubscriber.owner.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityTenantNameClickListener());
                            }
                        } else {
                            Tools.log("#user", profileSubscriber.owner.preferenceManager.getKeyValueString("userType"));
                            profileSubscriber.owner.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                            SettingsActivity setActivity = profileSubscriber.owner;
                            setActivity.settingActivityTv_tenant_text.setText(setActivity.preferenceManager.getJSONKeyStringObject("your_owner"));
                            profileSubscriber.owner.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            profileSubscriber.owner.settingActivityIv_delete_tenant.setVisibility(View.GONE);
                            profileSubscriber.owner.settingActivityLin_add_tenant.setVisibility(View.GONE);
                            profileSubscriber.owner.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                            SettingsActivity settingsActivity3 = profileSubscriber.owner;
                            Tools.displayImageProfile(settingsActivity3, settingsActivity3.settingActivityCir_tenant_pro, settingsActivity3.preferenceManager.getCommonUserPro());
                            profileSubscriber.owner.settingActivityTv_tenant_name.setText(profileSubscriber.owner.preferenceManager.getCommonUserFullName() + "\n" + profileSubscriber.owner.preferenceManager.getCommonUserMobile());
                            // Id 2 falls to the default case of SettingsActivityClickListener,
                            // which reads the common user back from preferenceManager when tapped.
                            profileSubscriber.owner.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityClickListener((Object) profileSubscriber, 2));
                        }
                    }
                    // These three labels are stored for every 200 response, whichever branch ran
                    // above.
                    profileSubscriber.owner.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, newMemberResponse.getLabelMemberType());
                    profileSubscriber.owner.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT, newMemberResponse.getLabelSettingApartment());
                    profileSubscriber.owner.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT, newMemberResponse.getLabelSettingResident());
                    SettingsActivity setActivity2 = profileSubscriber.owner;
                    // Each switch is passed to unRegister before any setOn call below, so all
                    // seven calls come before the state changes.
                    setActivity2.unRegister(setActivity2.settingActivitySwitchhome);
                    SettingsActivity setActivity3 = profileSubscriber.owner;
                    setActivity3.unRegister(setActivity3.settingActivitySwitchAccount);
                    SettingsActivity setActivity4 = profileSubscriber.owner;
                    setActivity4.unRegister(setActivity4.settingActivitySwitchDob);
                    SettingsActivity settingsActivity4 = profileSubscriber.owner;
                    settingsActivity4.unRegister(settingsActivity4.settingActivitySwitchprivacy);
                    SettingsActivity setActivity5 = profileSubscriber.owner;
                    setActivity5.unRegister(setActivity5.settingActivitySwitchVisitor);
                    SettingsActivity setActivity6 = profileSubscriber.owner;
                    setActivity6.unRegister(setActivity6.settingActivitySwitchVisitor_group);
                    SettingsActivity setActivity7 = profileSubscriber.owner;
                    setActivity7.unRegister(setActivity7.settingActivitySwitchChildSec);
                    // Child gate approval is on only for "0"; null or any other value turns it
                    // off.
                    profileSubscriber.owner.settingActivitySwitchChildSec.setOn(newMemberResponse.getChild_gate_approval() != null && newMemberResponse.getChild_gate_approval().equalsIgnoreCase("0"));
                    // Home is on only when the value matches
                    // VariableBag.APARTMENT_CLOSED_GATEKEEPER ignoring case; null turns it off.
                    profileSubscriber.owner.settingActivitySwitchhome.setOn(newMemberResponse.getUnit_close_for_gatekeeper() != null && newMemberResponse.getUnit_close_for_gatekeeper().equalsIgnoreCase(VariableBag.APARTMENT_CLOSED_GATEKEEPER));
                    // This switch, the Dob switch and the mobile guard privacy switch are on only
                    // for "1"; null or "0" leaves them off.
                    profileSubscriber.owner.settingActivitySwitchAccount.setOn(newMemberResponse.getTenantView() != null && newMemberResponse.getTenantView().equalsIgnoreCase("1"));
                    profileSubscriber.owner.settingActivitySwitchDob.setOn(newMemberResponse.getBob_view() != null && newMemberResponse.getBob_view().equalsIgnoreCase("1"));
                    // The public mobile value is stored as received, before the privacy switch is
                    // set from the same value.
                    profileSubscriber.owner.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, newMemberResponse.getPublicMobile());
                    // Privacy defaults to on: null or any value but "0" turns it on, so only "0"
                    // turns it off.
                    profileSubscriber.owner.settingActivitySwitchprivacy.setOn(newMemberResponse.getPublicMobile() == null || !newMemberResponse.getPublicMobile().equalsIgnoreCase("0"));
                    profileSubscriber.owner.settingActivitySwitchMobileGaurdPrivacy.setOn(newMemberResponse.getMobileForGatekeeper() != null && newMemberResponse.getMobileForGatekeeper().equalsIgnoreCase("1"));
                    // The visitor switch follows the same rule: "0" gives off, and null or "1"
                    // gives on.
                    profileSubscriber.owner.settingActivitySwitchVisitor.setOn(newMemberResponse.getVisitorApproved() == null || !newMemberResponse.getVisitorApproved().equalsIgnoreCase("0"));
                    SettingsActivity setActivity8 = profileSubscriber.owner;
                    // groupVisitorOff starts true and drops to false unless the value is "0", and the switch
                    // gets !groupVisitorOff. So a null value or "1" gives on, and "0" gives off, the same rule
                    // as the visitor switch.
                    if (newMemberResponse.getGroupVisitorApproval() == null || !newMemberResponse.getGroupVisitorApproval().equalsIgnoreCase("0")) {
                        groupVisitorOff = false;
                    }
                    setActivity8.settingActivitySwitchVisitor_group.setOn(!groupVisitorOff);
                    // settingActivitySwitchhome runs only after all the switches above have been
                    // set from this response.
                    profileSubscriber.owner.settingActivitySwitchhome();
                    return;
                }
                // A status other than "200" returns here with only the layout visibility changed.
                return;
            default:
                // Reached with id 1 from SettingsActivityDeactivateSubscriber.onNext, which passes
                // itself as the subscriber.
                OwnerSubscriber<SettingsActivity> deactivateSubscriber = (OwnerSubscriber<SettingsActivity>) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.response;
                // The loader is stopped first, so it closes even for a null response, which shows
                // nothing else.
                deactivateSubscriber.owner.tools.stopLoading();
                if (commonResponse != null) {
                    // A "200" status and any other status both toast the server message with the
                    // same arguments, so the user tells success from failure only by its text.
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        Tools.toast(deactivateSubscriber.owner, commonResponse.getMessage(), 1);
                        return;
                    }
                    Tools.toast(deactivateSubscriber.owner, commonResponse.getMessage(), 1);
                    return;
                }
                return;
        }
    }
}
