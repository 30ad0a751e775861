/*
 * Gson target for a list of extra company addresses: a status plus entries with an id, title,
 * address, phone, direction link and coordinates. All values are kept as the strings sent.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdditionalAddressResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  /**
   * The JSON key is "list"; the field is null if the reply lacks it.
   */
  @SerializedName("list")
  @Expose
  private List<AdditionalAddress> list;

  public List<AdditionalAddress> getList()
  {
    return list;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Serializable, so an address can travel in an Intent or Bundle extra.
   */
  public static class AdditionalAddress implements Serializable
  {
    @SerializedName("additional_company_address_id")
    @Expose
    private String additionalCompanyAddressId;

    @SerializedName("additional_company_title")
    @Expose
    private String additionalCompanyTitle;

    @SerializedName("additional_company_address")
    @Expose
    private String additionalCompanyAddress;

    @SerializedName("additional_company_phone")
    @Expose
    private String additionalCompanyPhone;

    @SerializedName("direction_link")
    @Expose
    private String directionLink;

    /**
     * Latitude and longitude arrive as strings; a caller that needs numbers must parse them and
     * handle null or empty text.
     */
    @SerializedName("location_latitude")
    @Expose
    private String locationLatitude;

    @SerializedName("location_longitude")
    @Expose
    private String locationLongitude;

    public String getAdditionalCompanyAddress()
    {
      return additionalCompanyAddress;
    }

    public String getAdditionalCompanyAddressId()
    {
      return additionalCompanyAddressId;
    }

    public String getAdditionalCompanyPhone()
    {
      return additionalCompanyPhone;
    }

    public String getAdditionalCompanyTitle()
    {
      return additionalCompanyTitle;
    }

    public String getDirectionLink()
    {
      return directionLink;
    }

    public String getLocationLatitude()
    {
      return locationLatitude;
    }

    public String getLocationLongitude()
    {
      return locationLongitude;
    }
  }
}
