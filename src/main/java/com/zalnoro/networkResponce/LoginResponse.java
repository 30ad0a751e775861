/*
 * Parses a large user-and-society reply. It carries identity and contact fields; society, block,
 * floor and unit details; chat and payment endpoints; and many feature switches. Gson fills every
 * field from its @SerializedName key. Primitive boolean and int fields fall back to false or 0
 * when a key is missing, while the single Boolean field, all Strings and all Lists fall back to
 * null. setBaseUrl is the only setter. Nested Emergency holds contact rows, and nested Member
 * declares no fields.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoginResponse
{
  @SerializedName("society_id")
  @Expose
  private String societyId;

  /**
   * Block and floor each come as an id and a name in separate keys. Nothing here checks that they
   * agree.
   */
  @SerializedName("block_id")
  @Expose
  private String blockId;

  @SerializedName("blood_group")
  @Expose
  private String bloodGroup;

  @SerializedName("company_address")
  @Expose
  private String companyAddress;

  /**
   * country_code and country_code_alt are two separate strings. This class never falls back from
   * one to the other.
   */
  @SerializedName("country_code")
  @Expose
  private String countryCode;

  @SerializedName("designation")
  @Expose
  private String designation;

  @SerializedName("floor_id")
  @Expose
  private String floorId;

  /**
   * member_status is a String, so its value is stored as text and is not interpreted here.
   */
  @SerializedName("member_status")
  @Expose
  private String memberStatus;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Plot coordinates are Strings, as are society_latitude and society_longitude. None of them is
   * parsed as a number in this class.
   */
  @SerializedName("plot_lattitude")
  @Expose
  private String plotLattitude;

  @SerializedName("plot_longitude")
  @Expose
  private String plotLongitude;

  /**
   * The field and its getter keep the snake-case key name, as in getProfessional_type.
   */
  @SerializedName("professional_type")
  @Expose
  private String professional_type;

  @SerializedName("professional_type_other")
  @Expose
  private String professional_type_other;

  @SerializedName("society_name")
  @Expose
  private String societyName;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("unit_id")
  @Expose
  private String unitId;

  @SerializedName("user_id")
  @Expose
  private String userId;

  /**
   * user_mobile, alt_mobile, public_mobile and mobile are four separate keys. No getter falls back
   * from one to another.
   */
  @SerializedName("user_mobile")
  @Expose
  private String userMobile;

  @SerializedName("alt_mobile")
  @Expose
  private String altMobile;

  @SerializedName("base_url")
  @Expose
  private String baseUrl;

  @SerializedName("block_name")
  @Expose
  private String blockName;

  @SerializedName("city_name")
  @Expose
  private String cityName;

  @SerializedName("country_code_alt")
  @Expose
  private String countryCodeAlt;

  /**
   * Each element becomes an Emergency with id, mobile, name and relation. The list is null if the
   * key is missing.
   */
  @SerializedName("emergency")
  @Expose
  private List<Emergency> emergency;

  @SerializedName("facebook")
  @Expose
  private String facebook;

  @SerializedName("floor_name")
  @Expose
  private String floorName;

  @SerializedName("gender")
  @Expose
  private String gender;

  /**
   * This is the only boxed Boolean in the class, so an absent key or a JSON null gives null.
   * Unboxing it in a condition without a null check throws a NullPointerException.
   */
  @SerializedName("get_business_data")
  @Expose
  private Boolean getBusinessData;

  @SerializedName("instagram")
  @Expose
  private String instagram;

  @SerializedName("label_member_type")
  @Expose
  private String labelMemberType;

  @SerializedName("label_setting_apartment")
  @Expose
  private String labelSettingApartment;

  @SerializedName("label_setting_resident")
  @Expose
  private String labelSettingResident;

  @SerializedName("linkedin")
  @Expose
  private String linkedin;

  /**
   * Elements are built as Member, which declares no fields. Gson therefore drops every key inside
   * them, and only the number of entries is kept.
   */
  @SerializedName("member")
  @Expose
  private List<Member> member;

  @SerializedName("member_date_of_birth")
  @Expose
  private String memberDateOfBirth;

  @SerializedName("public_mobile")
  @Expose
  private String publicMobile;

  @SerializedName("society_address")
  @Expose
  private String societyAddress;

  @SerializedName("society_latitude")
  @Expose
  private String societyLatitude;

  @SerializedName("society_longitude")
  @Expose
  private String societyLongitude;

  @SerializedName("unit_name")
  @Expose
  private String unitName;

  /**
   * unit_status is a String alongside unit_id, unit_name and unit_no. Each is read from its own
   * key.
   */
  @SerializedName("unit_status")
  @Expose
  private String unitStatus;

  @SerializedName("user_email")
  @Expose
  private String userEmail;

  @SerializedName("user_first_name")
  @Expose
  private String userFirstName;

  @SerializedName("user_full_name")
  @Expose
  private String userFullName;

  @SerializedName("user_last_name")
  @Expose
  private String userLastName;

  @SerializedName("user_profile_pic")
  @Expose
  private String userProfilePic;

  @SerializedName("user_type")
  @Expose
  private String userType;

  /**
   * visitor_approved is held as a String, not a boolean, so its raw text is passed on.
   */
  @SerializedName("visitor_approved")
  @Expose
  private String visitorApproved;

  /**
   * This is a primitive boolean, so a missing key and an explicit false both read as false. The
   * same holds for every primitive boolean flag below.
   */
  @SerializedName("success")
  @Expose
  private boolean success;

  @SerializedName("selfapprove")
  @Expose
  private boolean selfapprove;

  @SerializedName("payment_url")
  @Expose
  private String paymentUrl;

  @SerializedName("socket_flag")
  @Expose
  private String socketFlag;

  /**
   * The same show_admin key is an int in GuestLoginResponse but a boolean here. It is read through
   * showAdmin(), which has no is or get prefix.
   */
  @SerializedName("show_admin")
  @Expose
  private boolean showAdmin;

  @SerializedName("show_notice")
  @Expose
  private boolean showNotice;

  @SerializedName("show_dashboard")
  @Expose
  private boolean showDashboard;

  @SerializedName("show_corpus_balance")
  @Expose
  private boolean showCorpusBalance;

  @SerializedName("admin_name")
  @Expose
  private String adminName;

  @SerializedName("payment_base_url")
  @Expose
  private String paymentBaseUrl;

  /**
   * exp_time is kept as text. No time parsing or expiry check is done in this class.
   */
  @SerializedName("exp_time")
  @Expose
  private String expTime;

  /**
   * This is an int, so a missing no_of_guest key reads as 0.
   */
  @SerializedName("no_of_guest")
  @Expose
  private int noOfGuest;

  /**
   * Chat settings come as four strings: a wss URL, a local URL, a URL and an API key. This class
   * does not choose between them.
   */
  @SerializedName("chat_url_wss_url")
  @Expose
  private String chat_url_wss_url;

  @SerializedName("chat_local_url")
  @Expose
  private String chatLocalUrl;

  @SerializedName("chat_url")
  @Expose
  private String chatUrl;

  @SerializedName("chat_api_key")
  @Expose
  private String chat_api_key;

  @SerializedName("show_admin_profile")
  @Expose
  private boolean showAdminProfile;

  /**
   * bill_storage_path is stored as sent. No path joining happens here.
   */
  @SerializedName("bill_storage_path")
  @Expose
  private String billStoragePath;

  @SerializedName("financial_tab")
  @Expose
  private boolean financial_tab;

  /**
   * bill_group_flag is a String despite its name, unlike the boolean flags around it.
   */
  @SerializedName("bill_group_flag")
  @Expose
  private String billGroupFlag;

  @SerializedName("show_amount_to_register")
  @Expose
  private boolean showAmountToRegister;

  @SerializedName("show_payment_status_to_app")
  @Expose
  private boolean showPaymentStatusToApp;

  @SerializedName("show_mute_option")
  @Expose
  private boolean showMuteOption;

  @SerializedName("facility")
  @Expose
  private boolean facility;

  /**
   * The booking prefix and suffix are separate strings. Any joining with a number happens outside
   * this class.
   */
  @SerializedName("ch_booking_prefix")
  @Expose
  private String chBookingPrefix;

  @SerializedName("ch_booking_suffix")
  @Expose
  private String chBookingSuffix;

  @SerializedName("club_booking_otp_verification")
  @Expose
  private boolean clubBookingOtpVerification;

  @SerializedName("show_block_details")
  @Expose
  private boolean showBlockDetails;

  @SerializedName("show_my_document")
  @Expose
  private boolean showMyDocument;

  @SerializedName("show_owner_ship_details")
  @Expose
  private boolean showOwnerShipDetails;

  @SerializedName("show_nominee_details")
  @Expose
  private boolean showNomineeDetails;

  @SerializedName("show_pay_out")
  @Expose
  private boolean showPayOut;

  @SerializedName("cast_img_upload_flag")
  @Expose
  private boolean castImgUploadFlag;

  @SerializedName("show_family_member")
  @Expose
  private boolean showFamilyMember;

  @SerializedName("show_vehicle_details")
  @Expose
  private boolean showVehicleDetails;

  @SerializedName("show_resident_tab")
  @Expose
  private boolean showResidentTab;

  @SerializedName("show_adhar_details")
  @Expose
  private boolean showAdharDetails;

  /**
   * This is a String, though the name reads like a flag. Its getter isIs_chat returns the text,
   * not a boolean.
   */
  @SerializedName("is_chat")
  @Expose
  private String is_chat;

  @SerializedName("privacy_flag")
  @Expose
  private boolean privacyFlag;

  @SerializedName("forced_update_flag")
  @Expose
  private boolean forcedUpdateFlag;

  @SerializedName("show_term_and_condition")
  @Expose
  private boolean showTermAndCondition;

  @SerializedName("show_rental_society")
  @Expose
  private boolean showRentalSociety;

  @SerializedName("default_language")
  @Expose
  private boolean defaultLanguage;

  /**
   * This is a String despite the Int in its name. Callers must parse it before using it as a
   * number.
   */
  @SerializedName("get_admin_selected_language_int")
  @Expose
  private String getAdminSelectedLanguageInt;

  @SerializedName("key_enable_send_payment_link_date_wise")
  @Expose
  private boolean keyEnableSendPaymentLinkDateWise;

  @SerializedName("show_billing_nominee_details")
  @Expose
  private boolean showBillingNomineeDetails;

  @SerializedName("changed_password")
  @Expose
  private boolean changed_password;

  @SerializedName("enable_postity_for_all_users")
  @Expose
  private boolean enablePostityForAllUsers;

  @SerializedName("enable_chat_approval_flag")
  @Expose
  private boolean enableChatApprovalFlag;

  @SerializedName("configure_access_dashboard")
  @Expose
  private boolean configureAccessDashboard;

  @SerializedName("call_for_payment")
  @Expose
  private boolean call_for_payment;

  /**
   * user_role and selected_user_role are separate keys. Nothing here keeps one in step with the
   * other.
   */
  @SerializedName("user_role")
  @Expose
  private String user_role;

  @SerializedName("selected_user_role")
  @Expose
  private String selectedUserRole;

  @SerializedName("unit_no")
  @Expose
  private String unit_no;

  @SerializedName("mobile")
  @Expose
  private String mobile;

  @SerializedName("badge")
  @Expose
  private String badge;

  @SerializedName("vendor_profile")
  @Expose
  private boolean vendorProfile;

  @SerializedName("allow_add_committee_members")
  @Expose
  private boolean allow_add_committee_members;

  @SerializedName("amenity_billing")
  @Expose
  private boolean amenity_billing;

  /**
   * Both self-alert values are Strings, not booleans, so their text passes through unchanged.
   */
  @SerializedName("self_alert_on_mobile")
  @Expose
  private String self_alert_onMobile;

  @SerializedName("self_alert_with_owner_approval")
  @Expose
  private String self_alert_withOwnerApproval;

  @SerializedName("is_firebase")
  @Expose
  private boolean is_firebase;

  @SerializedName("session_name")
  @Expose
  private String session_name;

  @SerializedName("new_dash_board")
  @Expose
  private boolean new_dash_board;

  /**
   * plot_lat_long_required is a String, unlike the boolean switches above it, so the raw text is
   * stored.
   */
  @SerializedName("plot_lat_long_required")
  @Expose
  private String plot_lat_long_required;

  @SerializedName("company_name")
  @Expose
  private String companyName;

  public String getSocietyId()
  {
    return societyId;
  }

  public String getBlockId()
  {
    return blockId;
  }

  public String getBloodGroup()
  {
    return bloodGroup;
  }

  public String getCompanyAddress()
  {
    return companyAddress;
  }

  public String getCountryCode()
  {
    return countryCode;
  }

  public String getDesignation()
  {
    return designation;
  }

  public String getFloorId()
  {
    return floorId;
  }

  public String getMemberStatus()
  {
    return memberStatus;
  }

  public String getMessage()
  {
    return message;
  }

  public String getPlotLattitude()
  {
    return plotLattitude;
  }

  public String getPlotLongitude()
  {
    return plotLongitude;
  }

  public String getProfessional_type()
  {
    return professional_type;
  }

  public String getProfessional_type_other()
  {
    return professional_type_other;
  }

  public String getSocietyName()
  {
    return societyName;
  }

  public String getStatus()
  {
    return status;
  }

  public String getUnitId()
  {
    return unitId;
  }

  public String getUserId()
  {
    return userId;
  }

  public String getUserMobile()
  {
    return userMobile;
  }

  public String getAltMobile()
  {
    return altMobile;
  }

  public String getBaseUrl()
  {
    return baseUrl;
  }

  /**
   * Replaces the parsed base_url on this object. Every later getBaseUrl call on the same instance
   * returns the new value.
   */
  public void setBaseUrl(String baseUrl)
  {
    this.baseUrl = baseUrl;
  }

  public String getBlockName()
  {
    return blockName;
  }

  public String getCityName()
  {
    return cityName;
  }

  public String getCountryCodeAlt()
  {
    return countryCodeAlt;
  }

  public List<Emergency> getEmergency()
  {
    return emergency;
  }

  public String getFacebook()
  {
    return facebook;
  }

  public String getFloorName()
  {
    return floorName;
  }

  public String getGender()
  {
    return gender;
  }

  /**
   * Returns the boxed value, which may be null.
   */
  public Boolean getGetBusinessData()
  {
    return getBusinessData;
  }

  public String getInstagram()
  {
    return instagram;
  }

  public String getLabelMemberType()
  {
    return labelMemberType;
  }

  public String getLabelSettingApartment()
  {
    return labelSettingApartment;
  }

  public String getLabelSettingResident()
  {
    return labelSettingResident;
  }

  public String getLinkedin()
  {
    return linkedin;
  }

  public List<Member> getMember()
  {
    return member;
  }

  public String getMemberDateOfBirth()
  {
    return memberDateOfBirth;
  }

  public String getPublicMobile()
  {
    return publicMobile;
  }

  public String getSocietyAddress()
  {
    return societyAddress;
  }

  public String getSocietyLatitude()
  {
    return societyLatitude;
  }

  public String getSocietyLongitude()
  {
    return societyLongitude;
  }

  public String getUnitName()
  {
    return unitName;
  }

  public String getUnitStatus()
  {
    return unitStatus;
  }

  public String getUserEmail()
  {
    return userEmail;
  }

  public String getUserFirstName()
  {
    return userFirstName;
  }

  public String getUserFullName()
  {
    return userFullName;
  }

  public String getUserLastName()
  {
    return userLastName;
  }

  public String getUserProfilePic()
  {
    return userProfilePic;
  }

  public String getUserType()
  {
    return userType;
  }

  public String getVisitorApproved()
  {
    return visitorApproved;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public boolean isSelfapprove()
  {
    return selfapprove;
  }

  public String getPaymentUrl()
  {
    return paymentUrl;
  }

  public String getSocketFlag()
  {
    return socketFlag;
  }

  /**
   * Named without an is or get prefix, it returns the primitive showAdmin flag.
   */
  public boolean showAdmin()
  {
    return showAdmin;
  }

  public boolean isShowNotice()
  {
    return showNotice;
  }

  public boolean isShowDashboard()
  {
    return showDashboard;
  }

  public boolean isShowCorpusBalance()
  {
    return showCorpusBalance;
  }

  public String getAdminName()
  {
    return adminName;
  }

  public String getPaymentBaseUrl()
  {
    return paymentBaseUrl;
  }

  public String getExpTime()
  {
    return expTime;
  }

  public int getNoOfGuest()
  {
    return noOfGuest;
  }

  public String getChat_url_wss_url()
  {
    return chat_url_wss_url;
  }

  public String getChatLocalUrl()
  {
    return chatLocalUrl;
  }

  public String getChatUrl()
  {
    return chatUrl;
  }

  public String getChat_api_key()
  {
    return chat_api_key;
  }

  public boolean isShowAdminProfile()
  {
    return showAdminProfile;
  }

  public String getBillStoragePath()
  {
    return billStoragePath;
  }

  /**
   * Getter names mix is and get prefixes across the flags. Each one returns its stored boolean
   * unchanged.
   */
  public boolean getFinancial_tab()
  {
    return financial_tab;
  }

  public String getBillGroupFlag()
  {
    return billGroupFlag;
  }

  public boolean isShowAmountToRegister()
  {
    return showAmountToRegister;
  }

  public boolean isShowPaymentStatusToApp()
  {
    return showPaymentStatusToApp;
  }

  public boolean isShowMuteOption()
  {
    return showMuteOption;
  }

  public boolean isFacility()
  {
    return facility;
  }

  public String getChBookingPrefix()
  {
    return chBookingPrefix;
  }

  public String getChBookingSuffix()
  {
    return chBookingSuffix;
  }

  public boolean isClubBookingOtpVerification()
  {
    return clubBookingOtpVerification;
  }

  public boolean isShowBlockDetails()
  {
    return showBlockDetails;
  }

  public boolean isShowMyDocument()
  {
    return showMyDocument;
  }

  public boolean getShowOwnerShipDetails()
  {
    return showOwnerShipDetails;
  }

  public boolean getShowNomineeDetails()
  {
    return showNomineeDetails;
  }

  public boolean getShowPayOut()
  {
    return showPayOut;
  }

  public boolean isCastImgUploadFlag()
  {
    return castImgUploadFlag;
  }

  public boolean getShowFamilyMember()
  {
    return showFamilyMember;
  }

  /**
   * getShowVehicleDetails and isShowVehicleDetails both read showVehicleDetails, so either call
   * gives the same result.
   */
  public boolean getShowVehicleDetails()
  {
    return showVehicleDetails;
  }

  public boolean isShowVehicleDetails()
  {
    return showVehicleDetails;
  }

  public boolean getShowResidentTab()
  {
    return showResidentTab;
  }

  public boolean getShowAdharDetails()
  {
    return showAdharDetails;
  }

  /**
   * Returns a String despite its is prefix.
   */
  public String isIs_chat()
  {
    return is_chat;
  }

  public boolean getPrivacyFlag()
  {
    return privacyFlag;
  }

  public boolean getForcedUpdateFlag()
  {
    return forcedUpdateFlag;
  }

  public boolean isShowTermAndCondition()
  {
    return showTermAndCondition;
  }

  public boolean getShowRentalSociety()
  {
    return showRentalSociety;
  }

  public boolean isDefaultLanguage()
  {
    return defaultLanguage;
  }

  public String getGetAdminSelectedLanguageInt()
  {
    return getAdminSelectedLanguageInt;
  }

  public boolean isKeyEnableSendPaymentLinkDateWise()
  {
    return keyEnableSendPaymentLinkDateWise;
  }

  public boolean isShowBillingNomineeDetails()
  {
    return showBillingNomineeDetails;
  }

  public boolean getChanged_password()
  {
    return changed_password;
  }

  public boolean isEnablePostityForAllUsers()
  {
    return enablePostityForAllUsers;
  }

  public boolean isEnableChatApprovalFlag()
  {
    return enableChatApprovalFlag;
  }

  public boolean isConfigureAccessDashboard()
  {
    return configureAccessDashboard;
  }

  public boolean isCall_for_payment()
  {
    return call_for_payment;
  }

  public String getUser_role()
  {
    return user_role;
  }

  public String getSelectedUserRole()
  {
    return selectedUserRole;
  }

  public String getUnit_no()
  {
    return unit_no;
  }

  public String getMobile()
  {
    return mobile;
  }

  public String getBadge()
  {
    return badge;
  }

  public boolean isVendorProfile()
  {
    return vendorProfile;
  }

  public boolean isAllow_add_committee_members()
  {
    return allow_add_committee_members;
  }

  public boolean isAmenity_billing()
  {
    return amenity_billing;
  }

  public String getSelf_alert_onMobile()
  {
    return self_alert_onMobile;
  }

  public String getSelf_alert_withOwnerApproval()
  {
    return self_alert_withOwnerApproval;
  }

  public boolean isIs_firebase()
  {
    return is_firebase;
  }

  public String getSession_name()
  {
    return session_name;
  }

  public boolean isNew_dash_board()
  {
    return new_dash_board;
  }

  public String getPlot_lat_long_required()
  {
    return plot_lat_long_required;
  }

  public String getCompanyName()
  {
    return companyName;
  }

  /**
   * A plain holder with no setters, so each emergency entry stays exactly as parsed.
   */
  public static class Emergency
  {
    @SerializedName("emergencyContact_id")
    @Expose
    private String emergencyContactId;

    @SerializedName("person_mobile")
    @Expose
    private String personMobile;

    @SerializedName("person_name")
    @Expose
    private String personName;

    @SerializedName("relation")
    @Expose
    private String relation;

    public String getEmergencyContactId()
    {
      return emergencyContactId;
    }

    public String getPersonMobile()
    {
      return personMobile;
    }

    public String getPersonName()
    {
      return personName;
    }

    public String getRelation()
    {
      return relation;
    }
  }

  public static class Member
  {
  }
}
