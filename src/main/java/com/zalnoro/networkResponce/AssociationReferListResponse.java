/*
 * Gson target for a list of referrals: a status plus entries with an id, first and last name,
 * email, country code, mobile number and remarks.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AssociationReferListResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * Null when the reply lacks "refer_list".
   */
  @SerializedName("refer_list")
  @Expose
  private List<Refer> referList;

  public List<Refer> getReferList()
  {
    return referList;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable, so a referral can be passed in an Intent or Bundle extra.
   */
  public static class Refer implements Serializable
  {
    @SerializedName("association_refer_id")
    @Expose
    private String associationReferId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Country code and mobile number are separate strings; the caller must join them to get a full
     * number.
     */
    @SerializedName("country_code")
    @Expose
    private String country_code;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getAssociationReferId()
    {
      return associationReferId;
    }

    public String getCountry_code()
    {
      return country_code;
    }

    public String getEmail()
    {
      return email;
    }

    public String getFirstName()
    {
      return firstName;
    }

    public String getLastName()
    {
      return lastName;
    }

    public String getMobileNo()
    {
      return mobileNo;
    }

    public String getRemarks()
    {
      return remarks;
    }
  }
}
