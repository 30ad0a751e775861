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
 * One Runnable carries two response handlers. For id 0, f$0 is the profile request's subscriber
 * (getProfileData) and f$1 is NewMemberResponse. For any other id, f$0 is the deactivation
 * request's subscriber (deleteTenant) and f$1 is CommonResponse. Both
 * handlers touch views and must run on the UI thread.
 */
public final class SettingsActivityResponseRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Subscriber f$0;

    public /* synthetic */ SettingsActivityResponseRunnable(Subscriber subscriber, Object serializable, int i) {
        this.$r8$classId = i;
        this.f$0 = subscriber;
        this.f$1 = serializable;
    }

    public final void run() {
        boolean z = true;
        switch (this.$r8$classId) {
            case 0:
                OwnerSubscriber<SettingsActivity> settingsActivity$19 = (OwnerSubscriber<SettingsActivity>) this.f$0;
                NewMemberResponse newMemberResponse = (NewMemberResponse) this.f$1;
                settingsActivity$19.getClass();
                new Gson().toJson((Object) newMemberResponse);
                // The loader is swapped for the main layout before the status check, so the screen
                // shows even when the status is not "200".
                settingsActivity$19.this$0.lyt_main.setVisibility(View.VISIBLE);
                settingsActivity$19.this$0.lin_ps_load.setVisibility(View.GONE);
                // Only status "200" updates the stored common user, labels and switches. Any other
                // status leaves them as they were.
                if (newMemberResponse.getStatus().equalsIgnoreCase("200")) {
                    // A common user counts as present only when both id and mobile are non-null
                    // and non-empty. Otherwise the stored common user is deleted.
                    if (newMemberResponse.getCommonUserId() == null || newMemberResponse.getCommonMobile() == null || newMemberResponse.getCommonUserId().length() <= 0 || newMemberResponse.getCommonMobile().length() <= 0) {
                        // The add-tenant row appears only for user type "0", member status other
                        // than "1", and the team registration flag turned on.
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0") && !newMemberResponse.getMemberStatus().equalsIgnoreCase("1") && settingsActivity$19.this$0.preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
                            settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.GONE);
                            settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.VISIBLE);
                        }
                        settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.GONE);
                        settingsActivity$19.this$0.preferenceManager.deleteCommon();
                        settingsActivity$19.this$0.preferenceManager.setCommonUserFag();
                    } else {
                        settingsActivity$19.this$0.preferenceManager.setCommonUserFag();
                        settingsActivity$19.this$0.preferenceManager.setCommonUser();
                        settingsActivity$19.this$0.preferenceManager.setCommonUserFullName(newMemberResponse.getCommonFullName());
                        settingsActivity$19.this$0.preferenceManager.setCommonUserID(newMemberResponse.getCommonUserId());
                        settingsActivity$19.this$0.preferenceManager.setCommonUserPro(newMemberResponse.getCommonUserProfile());
                        // Country code and number are joined with no separator. For example, "91"
                        // and "9876543210" are stored as "919876543210".
                        settingsActivity$19.this$0.preferenceManager.setCommonUserMobile(newMemberResponse.getCommonCountryCode() + newMemberResponse.getCommonMobile());
                        if (newMemberResponse.getUserType().equalsIgnoreCase("0")) {
                            Tools.log("#user", settingsActivity$19.this$0.preferenceManager.getKeyValueString("userType"));
                            // When member status is "1", only the tenant data row is hidden, and
                            // the other tenant views keep their earlier visibility.
                            if (newMemberResponse.getMemberStatus().equalsIgnoreCase("1")) {
                                settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            } else {
                                settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                                settingsActivity$19.this$0.settingActivityIv_delete_tenant.setVisibility(View.VISIBLE);
                                settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                                settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                                settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                                SettingsActivity settingsActivity = settingsActivity$19.this$0;
                                settingsActivity.settingActivityTv_tenant_text.setText(settingsActivity.preferenceManager.getJSONKeyStringObject("tenant_details"));
                                SettingsActivity settingsActivity2 = settingsActivity$19.this$0;
                                Tools.displayImageProfile(settingsActivity2, settingsActivity2.settingActivityCir_tenant_pro, settingsActivity2.preferenceManager.getCommonUserPro());
                                settingsActivity$19.this$0.settingActivityTv_tenant_name.setText(settingsActivity$19.this$0.preferenceManager.getCommonUserFullName() + "\n" + settingsActivity$19.this$0.preferenceManager.getCommonUserMobile());
                                // In this branch, tapping the name runs an empty listener, while
                                // the other branch opens member details.
                                settingsActivity$19.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityTenantNameClickListener());
                            }
                        } else {
                            Tools.log("#user", settingsActivity$19.this$0.preferenceManager.getKeyValueString("userType"));
                            settingsActivity$19.this$0.settingActivityTv_tenant_text.setVisibility(View.VISIBLE);
                            SettingsActivity setActivity = settingsActivity$19.this$0;
                            setActivity.settingActivityTv_tenant_text.setText(setActivity.preferenceManager.getJSONKeyStringObject("your_owner"));
                            settingsActivity$19.this$0.settingActivityLin_view_tenant_data.setVisibility(View.GONE);
                            settingsActivity$19.this$0.settingActivityIv_delete_tenant.setVisibility(View.GONE);
                            settingsActivity$19.this$0.settingActivityLin_add_tenant.setVisibility(View.GONE);
                            settingsActivity$19.this$0.settingActivityLin_view_tenant.setVisibility(View.VISIBLE);
                            SettingsActivity settingsActivity3 = settingsActivity$19.this$0;
                            Tools.displayImageProfile(settingsActivity3, settingsActivity3.settingActivityCir_tenant_pro, settingsActivity3.preferenceManager.getCommonUserPro());
                            settingsActivity$19.this$0.settingActivityTv_tenant_name.setText(settingsActivity$19.this$0.preferenceManager.getCommonUserFullName() + "\n" + settingsActivity$19.this$0.preferenceManager.getCommonUserMobile());
                            settingsActivity$19.this$0.settingActivityTv_tenant_name.setOnClickListener(new SettingsActivityClickListener((Object) settingsActivity$19, 2));
                        }
                    }
                    // The labels are stored whether or not a common user was found.
                    settingsActivity$19.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, newMemberResponse.getLabelMemberType());
                    settingsActivity$19.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT, newMemberResponse.getLabelSettingApartment());
                    settingsActivity$19.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT, newMemberResponse.getLabelSettingResident());
                    // These switches go through unRegister before being set from the response.
                    // settingActivitySwitchMobileGaurdPrivacy is set without that step.
                    SettingsActivity setActivity2 = settingsActivity$19.this$0;
                    setActivity2.unRegister(setActivity2.settingActivitySwitchhome);
                    SettingsActivity setActivity3 = settingsActivity$19.this$0;
                    setActivity3.unRegister(setActivity3.settingActivitySwitchAccount);
                    SettingsActivity setActivity4 = settingsActivity$19.this$0;
                    setActivity4.unRegister(setActivity4.settingActivitySwitchDob);
                    SettingsActivity settingsActivity4 = settingsActivity$19.this$0;
                    settingsActivity4.unRegister(settingsActivity4.settingActivitySwitchprivacy);
                    SettingsActivity setActivity5 = settingsActivity$19.this$0;
                    setActivity5.unRegister(setActivity5.settingActivitySwitchVisitor);
                    SettingsActivity setActivity6 = settingsActivity$19.this$0;
                    setActivity6.unRegister(setActivity6.settingActivitySwitchVisitor_group);
                    SettingsActivity setActivity7 = settingsActivity$19.this$0;
                    setActivity7.unRegister(setActivity7.settingActivitySwitchChildSec);
                    // The value is inverted: "0" turns child security on, and null or any other
                    // value turns it off.
                    settingsActivity$19.this$0.settingActivitySwitchChildSec.setOn(newMemberResponse.getChild_gate_approval() != null && newMemberResponse.getChild_gate_approval().equalsIgnoreCase("0"));
                    settingsActivity$19.this$0.settingActivitySwitchhome.setOn(newMemberResponse.getUnit_close_for_gatekeeper() != null && newMemberResponse.getUnit_close_for_gatekeeper().equalsIgnoreCase(VariableBag.APARTMENT_CLOSED_GATEKEEPER));
                    settingsActivity$19.this$0.settingActivitySwitchAccount.setOn(newMemberResponse.getTenantView() != null && newMemberResponse.getTenantView().equalsIgnoreCase("1"));
                    settingsActivity$19.this$0.settingActivitySwitchDob.setOn(newMemberResponse.getBob_view() != null && newMemberResponse.getBob_view().equalsIgnoreCase("1"));
                    settingsActivity$19.this$0.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, newMemberResponse.getPublicMobile());
                    // Privacy defaults to on. Only an explicit "0" turns it off, and a null value
                    // counts as on. The visitor switch follows the same rule.
                    settingsActivity$19.this$0.settingActivitySwitchprivacy.setOn(newMemberResponse.getPublicMobile() == null || !newMemberResponse.getPublicMobile().equalsIgnoreCase("0"));
                    settingsActivity$19.this$0.settingActivitySwitchMobileGaurdPrivacy.setOn(newMemberResponse.getMobileForGatekeeper() != null && newMemberResponse.getMobileForGatekeeper().equalsIgnoreCase("1"));
                    settingsActivity$19.this$0.settingActivitySwitchVisitor.setOn(newMemberResponse.getVisitorApproved() == null || !newMemberResponse.getVisitorApproved().equalsIgnoreCase("0"));
                    SettingsActivity setActivity8 = settingsActivity$19.this$0;
                    // z starts true and drops to false unless the value is "0", and the switch
                    // gets !z. So a null value or "1" gives on, and "0" gives off, the same rule
                    // as the visitor switch.
                    if (newMemberResponse.getGroupVisitorApproval() == null || !newMemberResponse.getGroupVisitorApproval().equalsIgnoreCase("0")) {
                        z = false;
                    }
                    setActivity8.settingActivitySwitchVisitor_group.setOn(!z);
                    // This runs only after every switch holds the response state.
                    settingsActivity$19.this$0.settingActivitySwitchhome();
                    return;
                }
                return;
            default:
                OwnerSubscriber<SettingsActivity> settingsActivity$3$1 = (OwnerSubscriber<SettingsActivity>) this.f$0;
                CommonResponse commonResponse = (CommonResponse) this.f$1;
                // The loader stops before the null check, so a null response still clears it but
                // shows no message.
                settingsActivity$3$1.this$0.tools.stopLoading();
                if (commonResponse != null) {
                    // Success and failure both show the server message in the same way. Only the
                    // status branch differs.
                    if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                        Tools.toast(settingsActivity$3$1.this$0, commonResponse.getMessage(), 1);
                        return;
                    }
                    Tools.toast(settingsActivity$3$1.this$0, commonResponse.getMessage(), 1);
                    return;
                }
                return;
        }
    }
}
