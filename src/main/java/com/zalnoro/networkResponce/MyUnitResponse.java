/*
 * Maps the JSON body that describes the member's units and association settings into one flat
 * object. The top level mixes display strings, settings sent as strings, primitive boolean flags,
 * one nullable Boolean, and three nested lists: Unit entries, Package entries and
 * ReminderResponse.Reminder entries. Package is also used by MemberPlanResponse, so it defines the
 * shape of packages in both responses. Only Package has a setter, so every other value stays fixed
 * once Gson fills it. Callers must handle null for any string, list or Boolean key that the body
 * omits.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyUnitResponse
{
  /**
   * Each String field holds the text exactly as sent; a JSON number or boolean under such a key is
   * read in as its text, for example 5 becomes "5".
   */
  @SerializedName("association_type")
  @Expose
  private String association_type;

  @SerializedName("units")
  @Expose
  private List<Unit> units;

  @SerializedName("add_tenant")
  @Expose
  private String add_tenant;

  @SerializedName("association_website")
  @Expose
  private String association_website;

  @SerializedName("completd_event_details")
  @Expose
  private String completd_event_details;

  @SerializedName("expire_title_main")
  @Expose
  private String expire_title_main;

  @SerializedName("expire_title_sub")
  @Expose
  private String expire_title_sub;

  @SerializedName("facebook_link")
  @Expose
  private String facebook_link;

  @SerializedName("id_card_type")
  @Expose
  private String id_card_type;

  @SerializedName("instagram_link")
  @Expose
  private String instagram_link;

  /**
   * Boxed Boolean, unlike the other flags: it is null when "is_society" is absent, so unboxing
   * getIs_society() without a null check throws NullPointerException.
   */
  @SerializedName("is_society")
  @Expose
  private Boolean is_society;

  @SerializedName("linked_in_link")
  @Expose
  private String linked_in_link;

  /**
   * Kept as text; compare it with a member count only after parsing it, and treat null as not
   * sent.
   */
  @SerializedName("member_limit")
  @Expose
  private String memberLimit;

  @SerializedName("membership_expire_date")
  @Expose
  private String membership_expire_date;

  @SerializedName("membership_joining_date")
  @Expose
  private String membership_joining_date;

  /**
   * Sent next to membership_joining_date; both are plain strings, and this class does no date
   * parsing or formatting.
   */
  @SerializedName("membership_joining_date_without_format")
  @Expose
  private String membership_joining_date_without_format;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("middle_name_action")
  @Expose
  private String middle_name_action;

  @SerializedName("multiple_unit_show")
  @Expose
  private String multiple_unit_show;

  /**
   * Null when "packages" is absent; the getter returns this list itself, so setIs_click on an
   * element changes what every holder of this response sees.
   */
  @SerializedName("packages")
  @Expose
  private List<Package> packages;

  @SerializedName("public_mobile_action")
  @Expose
  private String public_mobile_action;

  @SerializedName("rc_book_photo_required")
  @Expose
  private String rc_book_photo_required;

  /**
   * Elements use ReminderResponse.Reminder, so that class sets their shape, not this one.
   */
  @SerializedName("reminder_list")
  @Expose
  private List<ReminderResponse.Reminder> reminderList;

  @SerializedName("sanad_date")
  @Expose
  private String sanad_date;

  @SerializedName("show_service_provider_timeline_seprate")
  @Expose
  private String show_service_provider_timeline_seprate;

  @SerializedName("sos_alert")
  @Expose
  private String sos_alert;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("twitter_link")
  @Expose
  private String twitter_link;

  @SerializedName("vehicle_photo_required")
  @Expose
  private String vehicle_photo_required;

  @SerializedName("youtube_link")
  @Expose
  private String youtube_link;

  /**
   * From here on the flags are primitive booleans: a missing key leaves each one false, so an
   * absent "hide_chat" reads the same as "hide_chat": false.
   */
  @SerializedName("hide_chat")
  @Expose
  private boolean hideChat;

  @SerializedName("hide_my_activity")
  @Expose
  private boolean hideMyActivity;

  @SerializedName("hide_timeline")
  @Expose
  private boolean hideTimeline;

  @SerializedName("is_force_dailog")
  @Expose
  private boolean is_force_dailog;

  @SerializedName("is_package_expire")
  @Expose
  private boolean is_package_expire;

  @SerializedName("sp_post_like_comment")
  @Expose
  private boolean spPostLikeComment;

  @SerializedName("sub_member_limit")
  @Expose
  private boolean subMemberLimit;

  @SerializedName("tenant_agreement_over")
  @Expose
  private boolean tenantAgreementOver;

  @SerializedName("vpn_check")
  @Expose
  private boolean VPNCheck;

  public String getAssociation_type()
  {
    return association_type;
  }

  public List<Unit> getUnits()
  {
    return units;
  }

  public String getAdd_tenant()
  {
    return add_tenant;
  }

  public String getAssociation_website()
  {
    return association_website;
  }

  public String getCompletd_event_details()
  {
    return completd_event_details;
  }

  public String getExpire_title_main()
  {
    return expire_title_main;
  }

  public String getExpire_title_sub()
  {
    return expire_title_sub;
  }

  public String getFacebook_link()
  {
    return facebook_link;
  }

  public String getId_card_type()
  {
    return id_card_type;
  }

  public String getInstagram_link()
  {
    return instagram_link;
  }

  /**
   * Returns the boxed value, so the result can be null.
   */
  public Boolean getIs_society()
  {
    return is_society;
  }

  public String getLinked_in_link()
  {
    return linked_in_link;
  }

  public String getMemberLimit()
  {
    return memberLimit;
  }

  public String getMembership_expire_date()
  {
    return membership_expire_date;
  }

  public String getMembership_joining_date()
  {
    return membership_joining_date;
  }

  public String getMembership_joining_date_without_format()
  {
    return membership_joining_date_without_format;
  }

  public String getMessage()
  {
    return message;
  }

  public String getMiddle_name_action()
  {
    return middle_name_action;
  }

  public String getMultiple_unit_show()
  {
    return multiple_unit_show;
  }

  public List<Package> getPackages()
  {
    return packages;
  }

  public String getPublic_mobile_action()
  {
    return public_mobile_action;
  }

  public String getRc_book_photo_required()
  {
    return rc_book_photo_required;
  }

  public List<ReminderResponse.Reminder> getReminderList()
  {
    return reminderList;
  }

  public String getSanad_date()
  {
    return sanad_date;
  }

  public String getShow_service_provider_timeline_seprate()
  {
    return show_service_provider_timeline_seprate;
  }

  public String getSos_alert()
  {
    return sos_alert;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTwitter_link()
  {
    return twitter_link;
  }

  public String getVehicle_photo_required()
  {
    return vehicle_photo_required;
  }

  public String getYoutube_link()
  {
    return youtube_link;
  }

  public boolean isHideChat()
  {
    return hideChat;
  }

  public boolean isHideMyActivity()
  {
    return hideMyActivity;
  }

  public boolean isHideTimeline()
  {
    return hideTimeline;
  }

  public boolean isIs_force_dailog()
  {
    return is_force_dailog;
  }

  public boolean isIs_package_expire()
  {
    return is_package_expire;
  }

  public boolean isSpPostLikeComment()
  {
    return spPostLikeComment;
  }

  public boolean isSubMemberLimit()
  {
    return subMemberLimit;
  }

  public boolean isTenantAgreementOver()
  {
    return tenantAgreementOver;
  }

  public boolean isVPNCheck()
  {
    return VPNCheck;
  }

  /**
   * Package entries hold an amount, a period in months and ids as strings, plus an is_active
   * Boolean and an is_click flag that callers can change after parsing.
   */
  public static class Package
  {
    @SerializedName("package_amount")
    @Expose
    private String package_amount;

    @SerializedName("package_id")
    @Expose
    private String package_id;

    @SerializedName("package_name")
    @Expose
    private String package_name;

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheet_id;

    /**
     * Kept as text such as "12"; callers parse it before any arithmetic and handle null when the
     * key is absent.
     */
    @SerializedName("no_of_months")
    @Expose
    private String no_of_months;

    /**
     * Boxed Boolean, null when "is_active" is absent, even though its getter is named like a
     * primitive isX accessor.
     */
    @SerializedName("is_active")
    @Expose
    private Boolean is_active;

    /**
     * Read from "is_click" when present and false otherwise; setIs_click overwrites it in place,
     * and because the lists hand out these objects directly, the change is shared.
     */
    @SerializedName("is_click")
    @Expose
    private boolean is_click;

    public String getPackage_amount()
    {
      return package_amount;
    }

    public String getPackage_id()
    {
      return package_id;
    }

    public String getPackage_name()
    {
      return package_name;
    }

    public String getBalancesheet_id()
    {
      return balancesheet_id;
    }

    public String getNo_of_months()
    {
      return no_of_months;
    }

    public Boolean isIs_active()
    {
      return is_active;
    }

    public boolean isIs_click()
    {
      return is_click;
    }

    /**
     * Sets the flag on this instance only; other Package objects in the same list keep their
     * values, so single selection requires the caller to clear the others.
     */
    public void setIs_click(boolean is_click)
    {
      this.is_click = is_click;
    }
  }

  /**
   * Each Unit entry describes one unit with its block, floor and parent ids, the holder's company
   * data and an account_de_active flag.
   */
  public static class Unit
  {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_middle_name")
    @Expose
    private String user_middle_name;

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    /**
     * Held as text and null when "parent_id" is absent; this class does not link a unit to any
     * parent object.
     */
    @SerializedName("parent_id")
    @Expose
    private String parentId;

    @SerializedName("floor_name")
    @Expose
    private String floorName;

    @SerializedName("block_name")
    @Expose
    private String blockName;

    @SerializedName("unit_status")
    @Expose
    private String unitStatus;

    @SerializedName("unit_id")
    @Expose
    private String unitId;

    @SerializedName("block_id")
    @Expose
    private String blockId;

    @SerializedName("floor_id")
    @Expose
    private String floorId;

    /**
     * Primitive boolean: false both when the body sends false and when it omits
     * "account_de_active".
     */
    @SerializedName("account_de_active")
    @Expose
    private boolean accountDeActive;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("society_name")
    @Expose
    private String societyName;

    @SerializedName("member_status")
    @Expose
    private String memberStatus;

    public String getUserId()
    {
      return userId;
    }

    public String getUser_middle_name()
    {
      return user_middle_name;
    }

    public String getUnitName()
    {
      return unitName;
    }

    public String getParentId()
    {
      return parentId;
    }

    public String getFloorName()
    {
      return floorName;
    }

    public String getBlockName()
    {
      return blockName;
    }

    public String getUnitStatus()
    {
      return unitStatus;
    }

    public String getUnitId()
    {
      return unitId;
    }

    public String getBlockId()
    {
      return blockId;
    }

    public String getFloorId()
    {
      return floorId;
    }

    public boolean isAccountDeActive()
    {
      return accountDeActive;
    }

    public String getDesignation()
    {
      return designation;
    }

    public String getCompanyName()
    {
      return companyName;
    }

    public String getSocietyName()
    {
      return societyName;
    }

    public String getMemberStatus()
    {
      return memberStatus;
    }
  }
}
