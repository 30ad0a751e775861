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
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object response;
    public final /* synthetic */ Subscriber subscriber;

    public /* synthetic */ SettingsActivityResponseRunnable(Subscriber subscriber, Object serializable, int i) {
        this.classId = i;
        this.subscriber = subscriber;
        this.response = serializable;
    }

    public final void run() {
        boolean z = true;
        switch (this.classId) {
            case 0:
                OwnerSubscriber<SettingsActivity> profileSubscriber = (OwnerSubscriber<SettingsActivity>) this.subscriber;
                NewMemberResponse newMemberResponse = (NewMemberResponse) this.response;
                profileSubscriber.getClass();
                new Gson().toJson((Object) newMemberResponse);
                // The loader is swapped for the main layout before the status check, so the screen
                // shows even when the status is not "200".
                profileSubscriber.this$0.lyt_main.setVisibility(View.VISIBLE);
                profileSubscriber.this$0.lin_ps_load.setVisibility(View.GONE);
                // Only status "200" updates the stored common user, labels and switches. Any other
                // status leaves them as they were.
                if (newMemberResponse.getStatus().equalsIgnoreCase("200")) {
                    // A common user counts as present only when both id and mobile are non-null
                    // and non-empty. Otherwise the stored common user is deleted.
                    if (newMemberResponse.getCommonUserId() == null || newMemberResponse.getCommonMobile() == null || newMemberResponse.getCommonUserId().length() <= 0 || newMemberResponse.getCommonMobile().length() <= 0) {
                        // The add-tenant row appears only for user type "0", member status other
                        // than "1", and the team registration flag turned on.
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0") && !newMemberResponse.getMemberStatus().equalsIgnoreCase("1") && profileSubscriber.this$0.preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
                            profileSubscriber.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            profileSubscriber.this$0.settingActivityLin_view_tenant.setVisibility(View.GONE);
                            profileSubscriber.this$0.settingActivityLin_add_tenant.setVisibility(View.VISIBLE);
                        }
                        profileSubscriber.this$0.settingActivityTv_tenant_text.setVisibility(View.GONE);
                        profileSubscriber.this$0.preferenceManager.deleteCommon();
                        profileSubscriber.this$0.preferenceManager.setCommonUserFag();
                    } else {
                        profileSubscriber.this$0.preferenceManager.setCommonUserFag();
                        profileSubscriber.this$0.preferenceManager.setCommonUser();
                        profileSubscriber.this$0.preferenceManager.setCommonUserFullName(newMemberResponse.getCommonFullName());
                        profileSubscriber.this$0.preferenceManager.setCommonUserID(newMemberResponse.getCommonUserId());
                        profileSubscriber.this$0.preferenceManager.setCommonUserPro(newMemberResponse.getCommonUserProfile());
                        // Country code and number are joined with no separator. For example, "91"
                        // and "9876543210" are stored as "919876543210".
                        profileSubscriber.this$0.preferenceManager.setCommonUserMobile(newMemberResponse.getCommonCountryCode() + newMemberResponse.getCommonMobile());
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0")) {
                            Tools.log("#user", profileSubscriber.this$0.preferenceManager.getKeyValueString("userType"));
                            // When member status is "1", only the tenant data row is hidden, and
                            // the other tenant views keep their earlier visibility.
                            if (newMemberResponse.getMemberStatus().equalsIgnoreCase("1")) {
                                profileSubscriber.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            } else {
                                profileSubscriber.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                profileSubscriber.this$0.settingActivityIv_delete_tenant.setVisibility(View.VISIBLE);
                                profileSubscriber.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                profileSubscriber.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                                profileSubscriber.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                                SettingsActivity settingsActivity = profileSubscriber.this$0;
                                settingsActivity.settingActivityTv_tenant_text.setText(settingsActivity.preferenceManager.getJSONKeyStringObject("tenant_details"));
                                SettingsActivity settingsActivity2 = profileSubscriber.this$0;
                                Tools.displayImageProfile(settingsActivity2, settingsActivity2.settingActivityCir_tenant_pro, settingsActivity2.preferenceManager.getCommonUserPro());
                                profileSubscriber.this$0.settingActivityTv_tenant_name.setText(profileSubscriber.this$0.preferenceManager.getCommonUserFullName() + "\n" + profileSubscriber.this$0.preferenceManager.getCommonUserMobile());
                                // In this branch, tapping the name runs an empty listener, while
                                // the other branch opens member details.
                                profileSubscriber.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityTenantNameClickListener());
                            }
                        } else {
                            Tools.log("#user", profileSubscriber.this$0.preferenceManager.getKeyValueString("userType"));
                            profileSubscriber.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                            SettingsActivity setActivity = profileSubscriber.this$0;
                            setActivity.settingActivityTv_tenant_text.setText(setActivity.preferenceManager.getJSONKeyStringObject("your_owner"));
                            profileSubscriber.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            profileSubscriber.this$0.settingActivityIv_delete_tenant.setVisibility(View.GONE);
                            profileSubscriber.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                            profileSubscriber.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                            SettingsActivity settingsActivity3 = profileSubscriber.this$0;
                            Tools.displayImageProfile(settingsActivity3, settingsActivity3.settingActivityCir_tenant_pro, settingsActivity3.preferenceManager.getCommonUserPro());
                            profileSubscriber.this$0.settingActivityTv_tenant_name.setText(profileSubscriber.this$0.preferenceManager.getCommonUserFullName() + "\n" + profileSubscriber.this$0.preferenceManager.getCommonUserMobile());
                            profileSubscriber.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityClickListener((Object) profileSubscriber, 2));
                        }
                    }
                    // The labels are stored whether or not a common user was found.
                    profileSubscriber.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, newMemberResponse.getLabelMemberType());
                    profileSubscriber.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT, newMemberResponse.getLabelSettingApartment());
                    profileSubscriber.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT, newMemberResponse.getLabelSettingResident());
                    // These switches go through unRegister before being set from the response.
                    // settingActivitySwitchMobileGaurdPrivacy is set without that step.
                    SettingsActivity setActivity2 = profileSubscriber.this$0;
                    setActivity2.unRegister(setActivity2.settingActivitySwitchhome);
                    SettingsActivity setActivity3 = profileSubscriber.this$0;
                    setActivity3.unRegister(setActivity3.settingActivitySwitchAccount);
                    SettingsActivity setActivity4 = profileSubscriber.this$0;
                    setActivity4.unRegister(setActivity4.settingActivitySwitchDob);
                    SettingsActivity settingsActivity4 = profileSubscriber.this$0;
                    settingsActivity4.unRegister(settingsActivity4.settingActivitySwitchprivacy);
                    SettingsActivity setActivity5 = profileSubscriber.this$0;
                    setActivity5.unRegister(setActivity5.settingActivitySwitchVisitor);
                    SettingsActivity setActivity6 = profileSubscriber.this$0;
                    setActivity6.unRegister(setActivity6.settingActivitySwitchVisitor_group);
                    SettingsActivity setActivity7 = profileSubscriber.this$0;
                    setActivity7.unRegister(setActivity7.settingActivitySwitchChildSec);
                    // The value is inverted: "0" turns child security on, and null or any other
                    // value turns it off.
                    profileSubscriber.this$0.settingActivitySwitchChildSec.setOn(newMemberResponse.getChild_gate_approval() != null && newMemberResponse.getChild_gate_approval().equalsIgnoreCase("0"));
                    profileSubscriber.this$0.settingActivitySwitchhome.setOn(newMemberResponse.getUnit_close_for_gatekeeper() != null && newMemberResponse.getUnit_close_for_gatekeeper().equalsIgnoreCase(VariableBag.APARTMENT_CLOSED_GATEKEEPER));
                    profileSubscriber.this$0.settingActivitySwitchAccount.setOn(newMemberResponse.getTenantView() != null && newMemberResponse.getTenantView().equalsIgnoreCase("1"));
                    profileSubscriber.this$0.settingActivitySwitchDob.setOn(newMemberResponse.getBob_view() != null && newMemberResponse.getBob_view().equalsIgnoreCase("1"));
                    profileSubscriber.this$0.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, newMemberResponse.getPublicMobile());
                    // Privacy defaults to on. Only an explicit "0" turns it off, and a null value
                    // counts as on. The visitor switch follows the same rule.
                    profileSubscriber.this$0.settingActivitySwitchprivacy.setOn(newMemberResponse.getPublicMobile() == null || !newMemberResponse.getPublicMobile().equalsIgnoreCase("0"));
                    profileSubscriber.this$0.settingActivitySwitchMobileGaurdPrivacy.setOn(newMemberResponse.getMobileForGatekeeper() != null && newMemberResponse.getMobileForGatekeeper().equalsIgnoreCase("1"));
                    profileSubscriber.this$0.settingActivitySwitchVisitor.setOn(newMemberResponse.getVisitorApproved() == null || !newMemberResponse.getVisitorApproved().equalsIgnoreCase("0"));
                    SettingsActivity setActivity8 = profileSubscriber.this$0;
                    // z starts true and drops to false unless the value is "0", and the switch
                    // gets !z. So a null value or "1" gives on, and "0" gives off, the same rule
                    // as the visitor switch.
                    if (newMemberResponse.getGroupVisitorApproval() == null || !newMemberResponse.getGroupVisitorApproval().equalsIgnoreCase("0")) {
                        z = false;
                    }
                    setActivity8.settingActivitySwitchVisitor_group.setOn(!z);
                    // This runs only after every switch holds the response state.
                    profileSubscriber.this$0.settingActivitySwitchhome();
                    return;
                }
                return;
            default:
                OwnerSubscriber<SettingsActivity> deactivateSubscriber = (OwnerSubscriber<SettingsActivity>) this.subscriber;
                CommonResponse commonResponse = (CommonResponse) this.response;
                // The loader stops before the null check, so a null response still clears it but
                // shows no message.
                deactivateSubscriber.this$0.tools.stopLoading();
                if (commonResponse != null) {
                    // Success and failure both show the server message in the same way. Only the
                    // status branch differs.
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        Tools.toast(deactivateSubscriber.this$0, commonResponse.getMessage(), 1);
                        return;
                    }
                    Tools.toast(deactivateSubscriber.this$0, commonResponse.getMessage(), 1);
                    return;
                }
                return;
        }
    }
}
