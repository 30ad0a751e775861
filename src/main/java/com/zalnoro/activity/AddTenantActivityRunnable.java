/*
 * Applies one MyUnitResponse to the dashboard screen. The constructor stores a
 * DashBoardSubscriber, the response and a clickFilter flag in final fields, and run casts them
 * back. run copies the response's settings into the activity's preference manager, updates
 * dashboard views, and opens or closes reminder, renewal, deactivated-account and error dialogs.
 * Because it changes views and shows dialogs, run must execute on the Android main thread. With
 * status 200 the unit list is walked twice to rebuild rowItems, pick the current unit and set the
 * unit, society and add-area listeners; any other status gets a blocking error dialog. Both paths
 * then stop the loading indicator and check the tenant agreement.
 */
package com.zalnoro.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalnoro.baseclass.BaseActivityClass;
import com.zalnoro.helper.UnitItem;
import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.utils.VariableBag;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Runnable that carries one of two jobs, chosen by classId. Job 0 applied a tenant selection on
 * AddTenantActivity; it is left out, because AddTenantActivity posts its upload result to its own
 * handler inline and has no static for it. Job 1 applies a MyUnitResponse to the dashboard. The
 * target and data fields are cast according to classId.
 */
public final class AddTenantActivityRunnable implements Runnable {
    /**
     * Always 1, because the constructor hard-codes it; the switch in run has only a default
     * branch, so this value does not decide what run does.
     */
    public final int classId;
    /**
     * Holds the DashBoardSubscriber passed to the constructor, typed as Object. run casts it back
     * and reaches the dashboard activity through it.
     */
    public final Object target;
    /**
     * The constructor's clickFilter argument. Only when it is true does run also store and display
     * the society name of the unit it selects.
     */
    public final boolean flag;
    /**
     * Holds the MyUnitResponse passed to the constructor. run casts it back and reads every
     * setting and unit from it.
     */
    public final Object data;
    /**
     * Runs the whole dashboard update in one pass on the calling thread. It assumes target and
     * data hold the types the constructor stores, and it reads the response's units without a null
     * check on the status-200 path.
     */
    @Override
    public final void run() {
        // Every classId is treated as the dashboard job; the constructor sets 1.
        switch (this.classId) {
            default:
                // Casts back the objects the constructor stored. A different object type would
                // fail here with ClassCastException.
                DashBoardSubscriber subscriber = (DashBoardSubscriber) this.target;
                MyUnitResponse response = (MyUnitResponse) this.data;
                boolean clickFilter = this.flag;
                subscriber.getClass();
                new Gson().toJson(response);

                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setObject("myUnitResponse", response);
                // Any exception while storing this flag is rethrown unchecked and leaves run.
                // Nothing after this point is applied, and stopLoading is not called.
                try {
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setIsPostLikeComment(response.isSpPostLikeComment());
                }catch (Exception e){
                    throw new RuntimeException(e);
                }

                // FOR SUB MEMBER LIMIT
                if(!(response.getMemberLimit()==null)) {
                    if (response.isSubMemberLimit()) {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.IS_SUB_MEMBER_LIMIT,true);
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.SUB_MEMBER_LIMIT, response.getMemberLimit());
                    } else {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.IS_SUB_MEMBER_LIMIT,false);
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.SUB_MEMBER_LIMIT, "0");
                    }
                }
                // The stored value is the inverse of the server flag. "1" stores changePrivacySos
                // false, any other non-null text stores true, and null leaves the old value.
                if(response.getSos_alert()!=null) {
                    if (response.getSos_alert().equalsIgnoreCase("1")) {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean("changePrivacySos", false);
                    } else {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean("changePrivacySos", true);
                    }
                }
                // Only "0" turns multiple-unit display off. Any other non-null text turns it on,
                // and null keeps the stored value.
                if(response.getMultiple_unit_show()!=null) {
                    if (response.getMultiple_unit_show().equalsIgnoreCase("0")) {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.SHOW_MULTIPLE_UNIT,false);
                    }else{
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.SHOW_MULTIPLE_UNIT,true);
                    }
                }
                // Same rule as above: "0" stores false, any other non-null value stores true, and
                // null skips the update.
                if(response.getAdd_tenant()!=null) {
                    if (response.getAdd_tenant().equalsIgnoreCase("0")) {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.ADD_TENANT,false);
                    }else{
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.ADD_TENANT,true);
                    }
                }
                // The website is stored and also shown right away in the dashboard's association
                // URL view.
                if(response.getAssociation_website()!=null) {
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString("association_website", response.getAssociation_website());
                    subscriber.dashBoardActivity.txt_assocation_url.setText(response.getAssociation_website());
                }
                // The id card type is only overwritten when the server sends one.
                if(response.getId_card_type()!=null) {
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setIdCardType(response.getId_card_type());
                }
                // Only the Facebook link is tested. When it is present, all six values below are
                // stored as they come, even if some of them are null.
                if(response.getFacebook_link()!=null) {
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.FACEBOOK_LINK, response.getFacebook_link());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.INSTAGRAM_LINK, response.getInstagram_link());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.TWITTER_LINK, response.getTwitter_link());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.YOUTUBE_LINK, response.getYoutube_link());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.LINKED_IN_LINK, response.getLinked_in_link());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.COMPLETE_EVENT_DETAILS_SHOW, response.getCompletd_event_details());
                }

                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setMenuMyActivity(response.isHideMyActivity());
                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setMenuChat(response.isHideChat());
                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setMenuTimeline(response.isHideTimeline());
                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE, response.getMembership_joining_date_without_format());
                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate, response.getShow_service_provider_timeline_seprate());
                // The vehicle-photo value also gates the RC book value, which is stored alongside
                // it without its own check.
                if (response.getVehicle_photo_required() != null) {
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.VEHICLE_PHOTO_REQUIRED, response.getVehicle_photo_required());
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.RC_BOOK_REQUIRED, response.getRc_book_photo_required());
                }
                // Store the details of the units that belong to the registered user

                if(response.getUnits()!=null && response.getUnits().size() > 0) {
                    // Scans every unit and picks those whose user id equals the registered user
                    // id, ignoring case. If several units match, the last match decides the stored
                    // middle name and membership number.
                    for (int g = 0; g < response.getUnits().size(); g++) {
                        // getUserId is dereferenced directly, so each unit is expected to carry a
                        // user id.
                        if (response.getUnits().get(g).getUserId().equalsIgnoreCase(((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.getRegisteredUserId())) {
                            ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.MIDDLE_NAME, response.getUnits().get(g).getUser_middle_name());
                            ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString("membership_number", response.getUnits().get(g).getUnitName());
                            // A null parent id keeps the previously stored one rather than
                            // clearing it.
                            if(response.getUnits().get(g).getParentId()!=null) {
                                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueString(VariableBag.PARENT_ID, response.getUnits().get(g).getParentId());
                            }
                        }
                    }
                }
                // CHECK MENU STATUS FOR HIDE OR SHOW
                subscriber.dashBoardActivity.checkMenuStatusHide();

                // Null or empty text leaves the stored setting alone. "0" stores true and any
                // other value stores false, so the stored flag is the inverse of the digit.
                if (response.getPublic_mobile_action() != null && !response.getPublic_mobile_action().equalsIgnoreCase("")) {
                    if (response.getPublic_mobile_action().equalsIgnoreCase("0")) {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setPublicMobileAction(true);
                    } else {
                        ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setPublicMobileAction(false);
                    }
                }

                // Reminders are shown starting from index 0, with the list size as the total. For
                // example, three reminders lead to openReminderDialog(0, 3, list).
                if (response.getReminderList() != null && response.getReminderList().size() > 0) {
                    int totalReminder = response.getReminderList().size();
                    int currentReminder = 0;
                    subscriber.dashBoardActivity.openReminderDialog(currentReminder, totalReminder, response.getReminderList());
                }

                // Only status "200" takes the success path that rebuilds the units. Any other
                // value, including null, shows the error dialog below.
                if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("200")) {

                    // Any exception in the renewal-dialog logic is only logged, so the unit
                    // processing that follows still runs.
                    try {
                        // SHOW DIALOG FOR RENEW PACKAGE PLAN
                        if (response.getIs_society() != null) {
                            ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setKeyValueBoolean(VariableBag.IS_SOCIETY, response.getIs_society());
                        }
                        // The renewal dialog is handled only for association type "1" with an
                        // expired package. In every other case a visible renewal dialog is
                        // dismissed.
                        if (response.getAssociation_type() != null && response.getAssociation_type().equalsIgnoreCase("1")) {
                            if (response.isIs_package_expire()) {
                                // A forced dialog is shown every time this runs, and
                                // setCancelable(!true) makes it impossible to cancel.
                                if (response.isIs_force_dailog()) {
                                    // Nothing is shown when the fragment was never created.
                                    if (subscriber.dashBoardActivity.payPackageFragment != null) {
                                        subscriber.dashBoardActivity.payPackageFragment.setResponse(response);
                                        subscriber.dashBoardActivity.payPackageFragment.setCancelable(!response.isIs_force_dailog()); // Its TRUE then we cant cancel popup
                                        // A visible instance is dismissed first, so that show
                                        // starts from a closed dialog instead of re-adding one
                                        // that is already on screen.
                                        if (subscriber.dashBoardActivity.payPackageFragment.isVisible()) {
                                            subscriber.dashBoardActivity.payPackageFragment.dismiss();
                                        }
                                        subscriber.dashBoardActivity.payPackageFragment.show(subscriber.dashBoardActivity.getSupportFragmentManager(), "Renew Plan");
                                    }
                                } else {
                                    // A non-forced dialog can be cancelled. Today's date is
                                    // formatted as yyyy-MM-dd so it can be stored and compared as
                                    // text with the last date the dialog was shown.
                                    Date c = new Date();
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    String formattedDate = df.format(c);
                                    // An empty stored date means the dialog has not been shown
                                    // yet, so it is shown now and today is recorded.
                                    if (((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.getExpireDailogShowDate().equalsIgnoreCase("")) {
                                        if (subscriber.dashBoardActivity.payPackageFragment != null) {
                                            subscriber.dashBoardActivity.payPackageFragment.setResponse(response);
                                            subscriber.dashBoardActivity.payPackageFragment.setCancelable(!response.isIs_force_dailog()); // Its TRUE then we cant cancel popup
                                            if (subscriber.dashBoardActivity.payPackageFragment.isVisible()) {
                                                subscriber.dashBoardActivity.payPackageFragment.dismiss();
                                            }
                                            // The show date is recorded only when the fragment
                                            // exists and the dialog was actually shown.
                                            subscriber.dashBoardActivity.payPackageFragment.show(subscriber.dashBoardActivity.getSupportFragmentManager(), "Renew Plan");
                                            ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setExpireDailogShowDate(formattedDate);
                                        }
                                    } else {
                                        try {
                                            Date date1;

                                            // The stored text is parsed and then reformatted with
                                            // df, so the comparison below uses the same yyyy-MM-dd
                                            // form as today's string.
                                            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");

                                            // Date on which the dialog was last shown
                                            date1 = dates.parse(((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.getExpireDailogShowDate());
                                            Objects.requireNonNull(date1);

                                            // Show the dialog at most once a day
                                            if (!formattedDate.equalsIgnoreCase(df.format(date1))) {
                                                if (subscriber.dashBoardActivity.payPackageFragment != null) {
                                                    subscriber.dashBoardActivity.payPackageFragment.setResponse(response);
                                                    subscriber.dashBoardActivity.payPackageFragment.setCancelable(!response.isIs_force_dailog()); // Its TRUE then we cant cancel popup
                                                    if (subscriber.dashBoardActivity.payPackageFragment.isVisible()) {
                                                        subscriber.dashBoardActivity.payPackageFragment.dismiss();
                                                    }
                                                    subscriber.dashBoardActivity.payPackageFragment.show(subscriber.dashBoardActivity.getSupportFragmentManager(), "Renew Plan");
                                                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setExpireDailogShowDate(formattedDate);
                                                }
                                            }

                                        } catch (ParseException exception) {
                                            // A stored date that does not parse is only logged.
                                            // The dialog is not shown, and the stored value stays
                                            // as it was.
                                            exception.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // Reached when the package is not expired: any renewal dialog
                                // still on screen is closed.
                                if (subscriber.dashBoardActivity.payPackageFragment != null) {
                                    if (subscriber.dashBoardActivity.payPackageFragment.isVisible()) {
                                        subscriber.dashBoardActivity.payPackageFragment.dismiss();
                                    }
                                }
                            }
                        } else {
                            // Reached for association types other than "1": the renewal dialog is
                            // closed if it is visible.
                            if (subscriber.dashBoardActivity.payPackageFragment != null) {
                                if (subscriber.dashBoardActivity.payPackageFragment.isVisible()) {
                                    subscriber.dashBoardActivity.payPackageFragment.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    response.isVPNCheck();
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setVPNCheck(response.isVPNCheck());

                    // First pass over the units. rowItems is replaced with a fresh list, and each
                    // unit adds an item labelled "floor-block" with its status, ids and
                    // deactivation flag.
                    subscriber.dashBoardActivity.rowItems = new ArrayList<UnitItem>();
                    boolean isAllDeactive = true;

                    for (int i = 0; i < response.getUnits().size(); i++) {
                        UnitItem item = new UnitItem(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName(), response.getUnits().get(i).getUnitStatus(), response.getUnits().get(i).getUnitId(), response.getUnits().get(i).getUserId(),response.getUnits().get(i).isAccountDeActive());
                        subscriber.dashBoardActivity.rowItems.add(item);
                        //Set the saved unit if it is active
                        if (response.getUnits().get(i).getUnitId().equalsIgnoreCase(((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.getUnitId()) && (!response.getUnits().get(i).isAccountDeActive())) {
                            subscriber.dashBoardActivity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName());
                            // A non-blank designation gives "designation - company". Otherwise the
                            // company name is shown alone, turned into a String by + "".
                            if (response.getUnits().get(i).getDesignation() != null && response.getUnits().get(i).getDesignation().trim().length() > 0) {
                                subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getDesignation() + " - " + response.getUnits().get(i).getCompanyName());
                            } else {
                                subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getCompanyName() + "");
                            }
                            // unitIdCurrent and setCurrentUnitData are updated together, so the
                            // dashboard's current unit matches the labels just set.
                            subscriber.dashBoardActivity.unitIdCurrent = response.getUnits().get(i).getUnitId();
                            //--Set user status for current unit
                            subscriber.dashBoardActivity.setCurrentUnitData(response.getUnits().get(i));
                            if (clickFilter) {
                                ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setSocietyName(response.getUnits().get(i).getSocietyName());
                                subscriber.dashBoardActivity.tv_spin_society_name.setTextWithMarquee(response.getUnits().get(i).getSocietyName());
                            }

                            response.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0");

                            // Once an active current unit is found, the add-society,
                            // add-association, add-unit and add-area entries are hidden.
                            subscriber.dashBoardActivity.tv_add_more_society.setVisibility(View.GONE);
                            subscriber.dashBoardActivity.lin_add_asso.setVisibility(View.GONE);
                            subscriber.dashBoardActivity.tv_add_more_unit.setVisibility(View.GONE);
                            subscriber.dashBoardActivity.lin_add_area.setVisibility(View.GONE);
                            isAllDeactive = false;
                        }

                    }
                    // An open deactivated-account dialog is closed before the decision below, so
                    // it reappears only if no active unit is found.
                    if (subscriber.dashBoardActivity.deActiveDialog != null && subscriber.dashBoardActivity.deActiveDialog.isShowing()) {
                        subscriber.dashBoardActivity.deActiveDialog.dismiss();
                    }
                    //Set user status for first active unit if all unit is dectivate
                    if (isAllDeactive) {
                        // Fallback when the saved unit did not qualify: take the first unit whose
                        // status is not "4" and whose account is active. For example, with units
                        // [A: status 4, B: status 1, active], B becomes current and the loop
                        // stops.
                        for (int i = 0; i < response.getUnits().size(); i++) {
                            if (response.getUnits().get(i).getUnitStatus().equalsIgnoreCase("4") || response.getUnits().get(i).isAccountDeActive()) {
                                //Do Nothing
                            } else {
                                subscriber.dashBoardActivity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName());
                                if (response.getUnits().get(i).getDesignation() != null && response.getUnits().get(i).getDesignation().trim().length() > 0) {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getDesignation() + " - " + response.getUnits().get(i).getCompanyName());
                                } else {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getCompanyName() + "");
                                }
                                subscriber.dashBoardActivity.unitIdCurrent = response.getUnits().get(i).getUnitId();
                                //Set user status for current unit
                                subscriber.dashBoardActivity.setCurrentUnitData(response.getUnits().get(i));
                                if (clickFilter) {
                                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setSocietyName(response.getUnits().get(i).getSocietyName());
                                    subscriber.dashBoardActivity.tv_spin_society_name.setTextWithMarquee(response.getUnits().get(i).getSocietyName());
                                }
                                response.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0");
                                subscriber.dashBoardActivity.tv_add_more_society.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_asso.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.tv_add_more_unit.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_area.setVisibility(View.GONE);
                                isAllDeactive = false;
                                break;// STOP THIS FOR LOOP
                            }
                        }

                    }
                    // No unit passed either test, so the deactivated-account dialog is shown.
                    if (isAllDeactive) {
                        subscriber.dashBoardActivity.dialogShowDeactiveAccount(true);
                    }

                    // The add-area click handler is set with mode 0. The second pass below
                    // replaces it with mode 1.
                    subscriber.dashBoardActivity.lin_add_area.setOnClickListener(new RegistrationClickListener((RegistrationSubscriber) subscriber,0));
                    subscriber.dashBoardActivity.setUnitListener(response);
                    subscriber.dashBoardActivity.setSocietyListener();

                    response.isVPNCheck();
                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setVPNCheck(response.isVPNCheck());
                    // Second pass with the same selection rules. It rebuilds rowItems from
                    // scratch, so the list ends up with exactly one item per unit, and it redoes
                    // the current-unit choice, labels and dialogs.
                    subscriber.dashBoardActivity.rowItems = new ArrayList<UnitItem>();
                    boolean isAllDeactive1 = true;

                    for (int i = 0; i < response.getUnits().size(); i++) {

                        UnitItem item = new UnitItem(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName(), response.getUnits().get(i).getUnitStatus(), response.getUnits().get(i).getUnitId(), response.getUnits().get(i).getUserId(),response.getUnits().get(i).isAccountDeActive());
                        subscriber.dashBoardActivity.rowItems.add(item);
                        //Set the saved unit if it is active
                        if (response.getUnits().get(i).getUnitId().equalsIgnoreCase(((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.getUnitId())) {
                            if(!response.getUnits().get(i).isAccountDeActive()) {
                                subscriber.dashBoardActivity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName());
                                if (response.getUnits().get(i).getDesignation() != null && response.getUnits().get(i).getDesignation().trim().length() > 0) {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getDesignation() + " - " + response.getUnits().get(i).getCompanyName());
                                } else {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getCompanyName() + "");
                                }
                                subscriber.dashBoardActivity.unitIdCurrent = response.getUnits().get(i).getUnitId();
                                //--Set user status for current unit
                                subscriber.dashBoardActivity.setCurrentUnitData(response.getUnits().get(i));
                                if (clickFilter) {
                                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setSocietyName(response.getUnits().get(i).getSocietyName());
                                    subscriber.dashBoardActivity.tv_spin_society_name.setTextWithMarquee(response.getUnits().get(i).getSocietyName());
                                }

                                response.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0");

                                subscriber.dashBoardActivity.tv_add_more_society.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_asso.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.tv_add_more_unit.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_area.setVisibility(View.GONE);
                                isAllDeactive1 = false;
                            }
                        }

                    }
                    // A deactivated-account dialog opened by the first pass is dismissed here. It
                    // is shown again below only if there is still no qualifying unit.
                    if (subscriber.dashBoardActivity.deActiveDialog != null && subscriber.dashBoardActivity.deActiveDialog.isShowing()) {
                        subscriber.dashBoardActivity.deActiveDialog.dismiss();
                    }
                    //Set user status for first active unit if all unit is dectivate
                    if (isAllDeactive1) {
                        // Same fallback as the first pass: the first unit that is not status "4"
                        // and has an active account becomes current, and the loop breaks there.
                        for (int i = 0; i < response.getUnits().size(); i++) {
                            if (response.getUnits().get(i).getUnitStatus().equalsIgnoreCase("4") || response.getUnits().get(i).isAccountDeActive()) {
                                //Do Nothing
                            } else {
                                subscriber.dashBoardActivity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i).getFloorName() + "-" + response.getUnits().get(i).getBlockName());
                                if (response.getUnits().get(i).getDesignation() != null && response.getUnits().get(i).getDesignation().trim().length() > 0) {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getDesignation() + " - " + response.getUnits().get(i).getCompanyName());
                                } else {
                                    subscriber.dashBoardActivity.tv_block_name.setTextWithMarquee(response.getUnits().get(i).getCompanyName() + "");
                                }
                                subscriber.dashBoardActivity.unitIdCurrent = response.getUnits().get(i).getUnitId();
                                //Set user status for current unit
                                subscriber.dashBoardActivity.setCurrentUnitData(response.getUnits().get(i));
                                if (clickFilter) {
                                    ((BaseActivityClass) subscriber.dashBoardActivity).preferenceManager.setSocietyName(response.getUnits().get(i).getSocietyName());
                                    subscriber.dashBoardActivity.tv_spin_society_name.setTextWithMarquee(response.getUnits().get(i).getSocietyName());
                                }
                                response.getUnits().get(i).getMemberStatus().equalsIgnoreCase("0");
                                subscriber.dashBoardActivity.tv_add_more_society.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_asso.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.tv_add_more_unit.setVisibility(View.GONE);
                                subscriber.dashBoardActivity.lin_add_area.setVisibility(View.GONE);
                                isAllDeactive1 = false;
                                break;// STOP THIS FOR LOOP
                            }
                        }

                    }
                    // Shows the deactivated-account dialog when neither the saved unit nor the
                    // fallback found an active unit.
                    if (isAllDeactive1) {
                        subscriber.dashBoardActivity.dialogShowDeactiveAccount(true);
                    }

                    // This mode-1 listener replaces the mode-0 one, so after run returns, clicks
                    // on the add-area view use mode 1. The unit and society listeners are set
                    // again with the same response.
                    subscriber.dashBoardActivity.lin_add_area.setOnClickListener(new RegistrationClickListener((RegistrationSubscriber) subscriber,1));
                    subscriber.dashBoardActivity.setUnitListener(response);
                    subscriber.dashBoardActivity.setSocietyListener();


                } else {
                    // The error dialog cannot be cancelled and shows the server's message. Only
                    // its "ok" button, handled by SplashScreenDialogClickListener in mode 1,
                    // closes it (and logs the member out of the society).
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(subscriber.dashBoardActivity);
                    dialogBuilder.setCancelable(false);
                    String message = response.getMessage();
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setPositiveButton("ok", new SplashScreenDialogClickListener(subscriber,1));
                    AlertDialog alert = dialogBuilder.create();
                    alert.show();
                }

                // Runs after both the success path and the error dialog, so the loading indicator
                // stops either way, unless an exception left run earlier.
                subscriber.dashBoardActivity.tools.stopLoading();
                // The tenant-agreement check runs last and regardless of the status, so it can
                // follow the error dialog as well.
                if (response.isTenantAgreementOver()) {
                    subscriber.dashBoardActivity.tenantAgreementOver();
                }
return;
        }
    }

    /**
     * Packs the arguments into the final fields for a later run. classId is always set to 1, and
     * clickFilter becomes flag.
     */
    public AddTenantActivityRunnable(DashBoardSubscriber subscriber, MyUnitResponse response, boolean clickFilter) {
        this.classId = 1;
        this.target = subscriber;
        this.data = response;
        this.flag = clickFilter;
    }
}
