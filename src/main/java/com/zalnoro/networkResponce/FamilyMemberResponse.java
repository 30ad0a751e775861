/*
 * Maps a member listing: a status, a "member" list, a separate "member_pending" list of the same
 * Member type, and a list of designation names. Each Member carries personal details, a status
 * with its message, and company card details including a QR code string, all held as Strings.
 * Member is Serializable and is the only type here with a setter, so its profile value can be
 * replaced after parsing.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamilyMemberResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("member")
  @Expose
  private List<Member> member;

  /**
   * Pending entries share the Member type with the main list. Which list an entry came from is
   * known only from the getter used, not from any field.
   */
  @SerializedName("member_pending")
  @Expose
  private List<Member> memberPending;

  @SerializedName("designation_list")
  @Expose
  private List<Designation> designationList;

  public List<Designation> getDesignationList()
  {
    return designationList;
  }

  public List<Member> getMember()
  {
    return member;
  }

  public List<Member> getMemberPending()
  {
    return memberPending;
  }

  public String getStatus()
  {
    return status;
  }

  public static class Member implements Serializable
  {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;

    @SerializedName("user_last_name")
    @Expose
    private String userLastName;

    @SerializedName("user_profile")
    @Expose
    private String userProfile;

    @SerializedName("user_mobile")
    @Expose
    private String userMobile;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * The raw String from the server; no date format is parsed or checked here.
     */
    @SerializedName("member_date_of_birth")
    @Expose
    private String memberDateOfBirth;

    @SerializedName("member_relation_name")
    @Expose
    private String memberRelationName;

    @SerializedName("user_status")
    @Expose
    private String userStatus;

    /**
     * A separate key from user_status; the message is not derived from the status here.
     */
    @SerializedName("user_status_msg")
    @Expose
    private String user_status_msg;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    @SerializedName("company_contact_number")
    @Expose
    private String companyContactNumber;

    /**
     * The field and getter keep the snake_case name company_email, unlike the other company
     * fields.
     */
    @SerializedName("company_email")
    @Expose
    private String company_email;

    @SerializedName("company_website")
    @Expose
    private String companyWebsite;

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    /**
     * Holds whatever string the server sends; no decoding happens in this type.
     */
    @SerializedName("icard_qr_code")
    @Expose
    private String icardQrCode;

    public String getCompany_email()
    {
      return company_email;
    }

    public String getCompanyAddress()
    {
      return companyAddress;
    }

    public String getCompanyContactNumber()
    {
      return companyContactNumber;
    }

    public String getCompanyLogo()
    {
      return companyLogo;
    }

    public String getCompanyName()
    {
      return companyName;
    }

    public String getCompanyWebsite()
    {
      return companyWebsite;
    }

    public String getCountryCode()
    {
      return countryCode;
    }

    public String getDesignation()
    {
      return designation;
    }

    public String getGender()
    {
      return gender;
    }

    public String getIcardQrCode()
    {
      return icardQrCode;
    }

    public String getMemberDateOfBirth()
    {
      return memberDateOfBirth;
    }

    public String getMemberRelationName()
    {
      return memberRelationName;
    }

    public String getUser_status_msg()
    {
      return user_status_msg;
    }

    public String getUserFirstName()
    {
      return userFirstName;
    }

    public String getUserId()
    {
      return userId;
    }

    public String getUserLastName()
    {
      return userLastName;
    }

    public String getUserMobile()
    {
      return userMobile;
    }

    public String getUserProfile()
    {
      return userProfile;
    }

    public String getUserStatus()
    {
      return userStatus;
    }

    /**
     * The only mutator. It overwrites the parsed value, so later calls to getUserProfile return
     * the new string, while any serialized copy made earlier keeps the old one.
     */
    public void setUserProfile(String userProfile)
    {
      this.userProfile = userProfile;
    }
  }

  /**
   * Unlike Member, this does not implement Serializable; each entry holds only a designation name.
   */
  public static class Designation
  {
    @SerializedName("user_designation_name")
    @Expose
    private String userDesignationName;

    public String getUserDesignationName()
    {
      return userDesignationName;
    }
  }
}
