/*
 * Models a referral list reply: a status and a list of Refer entries. Each entry names a referred
 * vendor with company, contact number, email, business category and remarks, all as strings. Gson
 * fills the fields from their keys, and the getters add no logic.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ReferListResponce
{
  /**
   * Null, not empty, when the reply has no refer_list key, so callers should check before
   * iterating.
   */
  @SerializedName("refer_list")
  @Expose
  private List<Refer> referList;

  @SerializedName("status")
  @Expose
  private String status;

  public List<Refer> getReferList()
  {
    return referList;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable, so a single parsed referral can go through Java serialization on its own. It
   * holds only strings, so no field stops that.
   */
  public static class Refer implements Serializable
  {
    @SerializedName("refer_id")
    @Expose
    private String referId;

    @SerializedName("business_category")
    @Expose
    private String businessCategory;

    @SerializedName("refer_vendor_company")
    @Expose
    private String referVendorCompany;

    @SerializedName("refer_vendor_contact_number")
    @Expose
    private String referVendorContactNumber;

    @SerializedName("refer_vendor_email")
    @Expose
    private String referVendorEmail;

    @SerializedName("refer_vendor_name")
    @Expose
    private String referVendorName;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getReferId()
    {
      return referId;
    }

    public String getBusinessCategory()
    {
      return businessCategory;
    }

    public String getReferVendorCompany()
    {
      return referVendorCompany;
    }

    public String getReferVendorContactNumber()
    {
      return referVendorContactNumber;
    }

    public String getReferVendorEmail()
    {
      return referVendorEmail;
    }

    public String getReferVendorName()
    {
      return referVendorName;
    }

    public String getRemarks()
    {
      return remarks;
    }
  }
}
