package com.zalnoro.activity;

import com.zalnoro.networkResponce.MyUnitResponse;
import com.zalnoro.utils.VariableBag;

/**
 * Units reply of the home (getMyUnits). The reply is cached under "myUnitResponse" for the
 * screens that read it. Its add-unit button opens the registration through
 * RegistrationClickListener.
 */
public class RegistrationSubscriber extends DashBoardSubscriber {
    public final boolean showLoading;

    public RegistrationSubscriber(DashBoardActivity activity, boolean showLoading) {
        super(activity);
        this.showLoading = showLoading;
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new DashBoardActivityLambda19(activity, showLoading, 1));
    }

    @Override
    public void onNext(Object o) {
        MyUnitResponse response = (MyUnitResponse) o;
        applySettings(activity, response);
        activity.preferenceManager.setObject("myUnitResponse", response);
        activity.runOnUiThread(new DashBoardActivityLambda19(activity, showLoading, 1));
    }

    /**
     * The society settings of the units reply that the screens read from the session (member
     * limit, tenants, several units, SOS alerts, links, menus, the member's own unit's middle name,
     * membership number and parent): the preference part of AddTenantActivityRunnable's job 1,
     * whose header and dialog part waits for the home's unit header members.
     */
    static void applySettings(DashBoardActivity activity, MyUnitResponse response) {
        activity.preferenceManager.setIsPostLikeComment(response.isSpPostLikeComment());
        // FOR SUB MEMBER LIMIT
        if(!(response.getMemberLimit()==null)) {
            if (response.isSubMemberLimit()) {
                activity.preferenceManager.setKeyValueBoolean(VariableBag.IS_SUB_MEMBER_LIMIT,true);
                activity.preferenceManager.setKeyValueString(VariableBag.SUB_MEMBER_LIMIT, response.getMemberLimit());
            } else {
                activity.preferenceManager.setKeyValueBoolean(VariableBag.IS_SUB_MEMBER_LIMIT,false);
                activity.preferenceManager.setKeyValueString(VariableBag.SUB_MEMBER_LIMIT, "0");
            }
        }
        // "1" stores changePrivacySos as false and any other value stores true. Null
        // leaves the stored value untouched.
        if(response.getSos_alert()!=null) {
            if (response.getSos_alert().equalsIgnoreCase("1")) {
                activity.preferenceManager.setKeyValueBoolean("changePrivacySos", false);
            } else {
                activity.preferenceManager.setKeyValueBoolean("changePrivacySos", true);
            }
        }
        // Only "0" turns the flag off. Any other non-null value turns it on, and null
        // keeps the old value.
        if(response.getMultiple_unit_show()!=null) {
            if (response.getMultiple_unit_show().equalsIgnoreCase("0")) {
                activity.preferenceManager.setKeyValueBoolean(VariableBag.SHOW_MULTIPLE_UNIT,false);
            }else{
                activity.preferenceManager.setKeyValueBoolean(VariableBag.SHOW_MULTIPLE_UNIT,true);
            }
        }
        // Only "0" disables adding tenants. Any other non-null value enables it, and null
        // keeps the old value.
        if(response.getAdd_tenant()!=null) {
            if (response.getAdd_tenant().equalsIgnoreCase("0")) {
                activity.preferenceManager.setKeyValueBoolean(VariableBag.ADD_TENANT,false);
            }else{
                activity.preferenceManager.setKeyValueBoolean(VariableBag.ADD_TENANT,true);
            }
        }
        if(response.getAssociation_website()!=null) {
            activity.preferenceManager.setKeyValueString("association_website", response.getAssociation_website());
        }
        if(response.getId_card_type()!=null) {
            activity.preferenceManager.setIdCardType(response.getId_card_type());
        }
        // All social links and the completed-event setting are written only when the
        // Facebook link is present. The others are written even when they are null.
        if(response.getFacebook_link()!=null) {
            activity.preferenceManager.setKeyValueString(VariableBag.FACEBOOK_LINK, response.getFacebook_link());
            activity.preferenceManager.setKeyValueString(VariableBag.INSTAGRAM_LINK, response.getInstagram_link());
            activity.preferenceManager.setKeyValueString(VariableBag.TWITTER_LINK, response.getTwitter_link());
            activity.preferenceManager.setKeyValueString(VariableBag.YOUTUBE_LINK, response.getYoutube_link());
            activity.preferenceManager.setKeyValueString(VariableBag.LINKED_IN_LINK, response.getLinked_in_link());
            activity.preferenceManager.setKeyValueString(VariableBag.COMPLETE_EVENT_DETAILS_SHOW, response.getCompletd_event_details());
        }

        activity.preferenceManager.setMenuMyActivity(response.isHideMyActivity());
        activity.preferenceManager.setMenuChat(response.isHideChat());
        activity.preferenceManager.setMenuTimeline(response.isHideTimeline());
        activity.preferenceManager.setKeyValueString(VariableBag.MEMBERSHIP_JOINING_DATE, response.getMembership_joining_date_without_format());
        activity.preferenceManager.setKeyValueString(VariableBag.ShowServiceProviderTimelineSeprate, response.getShow_service_provider_timeline_seprate());
        // The RC book setting is written only when the vehicle photo field is present.
        if (response.getVehicle_photo_required() != null) {
            activity.preferenceManager.setKeyValueString(VariableBag.VEHICLE_PHOTO_REQUIRED, response.getVehicle_photo_required());
            activity.preferenceManager.setKeyValueString(VariableBag.RC_BOOK_REQUIRED, response.getRc_book_photo_required());
        }
        // Store the details of the units that belong to the registered user

        if(response.getUnits()!=null && response.getUnits().size() > 0) {
            for (int g = 0; g < response.getUnits().size(); g++) {
                // A unit owned by the registered user supplies the middle name and
                // membership number. If several units match, the last one wins.
                if (response.getUnits().get(g).getUserId().equalsIgnoreCase(activity.preferenceManager.getRegisteredUserId())) {
                    activity.preferenceManager.setKeyValueString(VariableBag.MIDDLE_NAME, response.getUnits().get(g).getUser_middle_name());
                    activity.preferenceManager.setKeyValueString("membership_number", response.getUnits().get(g).getUnitName());
                    // A null parent id keeps the previously stored one.
                    if(response.getUnits().get(g).getParentId()!=null) {
                        activity.preferenceManager.setKeyValueString(VariableBag.PARENT_ID, response.getUnits().get(g).getParentId());
                    }
                }
            }
        }
        if (response.getIs_society() != null) {
            // the model keeps is_society as text ("true"/"1")
            activity.preferenceManager.setKeyValueBoolean(VariableBag.IS_SOCIETY,
                    response.getIs_society().equalsIgnoreCase("true") || response.getIs_society().equals("1"));
        }
        activity.preferenceManager.setVPNCheck(response.isVPNCheck());
    }
}
