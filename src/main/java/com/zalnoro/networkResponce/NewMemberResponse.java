/*
 * Maps a JSON body describing one member, and the settings sent with that member, into a flat set
 * of strings plus a nested Member object. The top-level fields carry common contact data, labels,
 * approval and view settings, and status values, all read-only after parsing. Member holds the
 * member's personal, company and membership data. Unlike the outer class, Member implements
 * Serializable and has a setter for every field except block_name and user_email. A caller reads
 * the outer settings through getters and calls getMember() to reach or edit the member record.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NewMemberResponse
{
  /**
   * Every top-level value is a String, including approval and view settings; the class does no
   * parsing, so callers compare these against expected text and handle null when a key is omitted.
   */
  @SerializedName("bob_view")
  @Expose
  private String bob_view;

  /**
   * child_gate_approval and group_visitor_approval are independent strings, and neither is derived
   * from the other.
   */
  @SerializedName("child_gate_approval")
  @Expose
  private String child_gate_approval;

  /**
   * Country code and mobile are kept in separate fields, so either one can be null while the other
   * is set.
   */
  @SerializedName("common_country_code")
  @Expose
  private String commonCountryCode;

  @SerializedName("common_full_name")
  @Expose
  private String commonFullName;

  @SerializedName("common_mobile")
  @Expose
  private String commonMobile;

  @SerializedName("common_user_id")
  @Expose
  private String commonUserId;

  @SerializedName("common_user_profile")
  @Expose
  private String commonUserProfile;

  @SerializedName("group_visitor_approval")
  @Expose
  private String groupVisitorApproval;

  @SerializedName("label_member_type")
  @Expose
  private String labelMemberType;

  @SerializedName("label_setting_apartment")
  @Expose
  private String labelSettingApartment;

  @SerializedName("label_setting_resident")
  @Expose
  private String labelSettingResident;

  @SerializedName("member_status")
  @Expose
  private String memberStatus;

  /**
   * Separate from publicMobile; each is read from its own key, and neither falls back to the
   * other.
   */
  @SerializedName("mobile_for_gatekeeper")
  @Expose
  private String mobileForGatekeeper;

  @SerializedName("public_mobile")
  @Expose
  private String publicMobile;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("tenant_view")
  @Expose
  private String tenantView;

  /**
   * unit_close_for_gatekeeper and mobile_for_gatekeeper are read as plain strings; the caller
   * decides what their values mean.
   */
  @SerializedName("unit_close_for_gatekeeper")
  @Expose
  private String unit_close_for_gatekeeper;

  @SerializedName("user_type")
  @Expose
  private String userType;

  @SerializedName("visitor_approved")
  @Expose
  private String visitorApproved;

  public String getBob_view()
  {
    return bob_view;
  }

  public String getChild_gate_approval()
  {
    return child_gate_approval;
  }

  public String getCommonCountryCode()
  {
    return commonCountryCode;
  }

  public String getCommonFullName()
  {
    return commonFullName;
  }

  public String getCommonMobile()
  {
    return commonMobile;
  }

  public String getCommonUserId()
  {
    return commonUserId;
  }

  public String getCommonUserProfile()
  {
    return commonUserProfile;
  }

  public String getGroupVisitorApproval()
  {
    return groupVisitorApproval;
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

  public String getMemberStatus()
  {
    return memberStatus;
  }

  public String getMobileForGatekeeper()
  {
    return mobileForGatekeeper;
  }

  public String getPublicMobile()
  {
    return publicMobile;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTenantView()
  {
    return tenantView;
  }

  public String getUnit_close_for_gatekeeper()
  {
    return unit_close_for_gatekeeper;
  }

  public String getUserType()
  {
    return userType;
  }

  public String getVisitorApproved()
  {
    return visitorApproved;
  }

  /**
   * Declared after the getters but bound the same way; it is null when the body has no "member"
   * object.
   */
  @SerializedName("member")
  @Expose
  private Member member;

  public Member getMember()
  {
    return member;
  }

  /**
   * Member implements Serializable while NewMemberResponse does not, so a Member can go through
   * Java serialization on its own but the whole response cannot.
   */
  public static class Member implements Serializable
  {
    /**
     * Member fields come from the nested "member" object, not the top level, so a value such as
     * user_mobile here can differ from common_mobile above.
     */
    @SerializedName("advocate_code")
    @Expose
    private String advocate_code;

    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;

    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    @SerializedName("company_contact_number")
    @Expose
    private String companyContactNumber;

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("company_website")
    @Expose
    private String companyWebsite;

    /**
     * The JSON key is company_email while the neighbouring company fields use camel-case Java
     * names; the getter keeps the underscore form, getCompany_email.
     */
    @SerializedName("company_email")
    @Expose
    private String company_email;

    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * Holds the string sent under "icard_qr_code" unchanged; this class neither builds nor checks
     * it.
     */
    @SerializedName("icard_qr_code")
    @Expose
    private String icardQrCode;

    @SerializedName("membership_number")
    @Expose
    private String membership_number;

    /**
     * First and last name arrive separately; a display name needs both joined, and either one may
     * be null when its key is absent.
     */
    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_last_name")
    @Expose
    private String userLastName;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    @SerializedName("user_status")
    @Expose
    private String userStatus;

    public String getAdvocate_code()
    {
      return advocate_code;
    }

    /**
     * The setters write straight to the field with no checks, so null or empty values are stored
     * as given, and later getters return them unchanged.
     */
    public void setAdvocate_code(String advocate_code)
    {
      this.advocate_code = advocate_code;
    }

    public String getBloodGroup()
    {
      return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup)
    {
      this.bloodGroup = bloodGroup;
    }

    public String getCompanyAddress()
    {
      return companyAddress;
    }

    public void setCompanyAddress(String companyAddress)
    {
      this.companyAddress = companyAddress;
    }

    public String getCompanyContactNumber()
    {
      return companyContactNumber;
    }

    public void setCompanyContactNumber(String companyContactNumber)
    {
      this.companyContactNumber = companyContactNumber;
    }

    public String getCompanyLogo()
    {
      return companyLogo;
    }

    public void setCompanyLogo(String companyLogo)
    {
      this.companyLogo = companyLogo;
    }

    public String getCompanyName()
    {
      return companyName;
    }

    public void setCompanyName(String companyName)
    {
      this.companyName = companyName;
    }

    public String getCompanyWebsite()
    {
      return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite)
    {
      this.companyWebsite = companyWebsite;
    }

    public String getCompany_email()
    {
      return company_email;
    }

    public void setCompany_email(String company_email)
    {
      this.company_email = company_email;
    }

    public String getDesignation()
    {
      return designation;
    }

    public void setDesignation(String designation)
    {
      this.designation = designation;
    }

    public String getIcardQrCode()
    {
      return icardQrCode;
    }

    public void setIcardQrCode(String icardQrCode)
    {
      this.icardQrCode = icardQrCode;
    }

    public String getMembership_number()
    {
      return membership_number;
    }

    public void setMembership_number(String membership_number)
    {
      this.membership_number = membership_number;
    }

    public String getUserFirstName()
    {
      return userFirstName;
    }

    public void setUserFirstName(String userFirstName)
    {
      this.userFirstName = userFirstName;
    }

    public String getUserId()
    {
      return userId;
    }

    public void setUserId(String userId)
    {
      this.userId = userId;
    }

    public String getUserLastName()
    {
      return userLastName;
    }

    public void setUserLastName(String userLastName)
    {
      this.userLastName = userLastName;
    }

    public String getUserMobile()
    {
      return userMobile;
    }

    public void setUserMobile(String userMobile)
    {
      this.userMobile = userMobile;
    }

    public String getUserProfilePic()
    {
      return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic)
    {
      this.userProfilePic = userProfilePic;
    }

    public String getUserStatus()
    {
      return userStatus;
    }

    public void setUserStatus(String userStatus)
    {
      this.userStatus = userStatus;
    }

    /**
     * block_name and user_email are the only Member fields without setters, so they keep their
     * parsed values.
     */
    @SerializedName("block_name")
    @Expose
    private String blockName;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    public String getBlockName()
    {
      return blockName;
    }

    public String getUserEmail()
    {
      return userEmail;
    }
  }
}
