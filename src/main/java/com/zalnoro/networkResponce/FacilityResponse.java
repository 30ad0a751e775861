/*
 * Maps a facility list response: status, message and a "facility" array of summaries. Each summary
 * holds an id, name, description, photo and display amount. Compared with
 * FacilityFullDetailsResponse, each entry carries fewer fields and has no photo lists or schedule.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilityResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("facility")
  @Expose
  private List<Facility> facility;

  public List<Facility> getFacility()
  {
    return facility;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Unlike the detail type, this does not implement Serializable, so entries cannot be passed
   * through Java serialization as they are.
   */
  public static class Facility
  {
    @SerializedName("facility_id")
    @Expose
    private String facilityId;

    @SerializedName("facility_name")
    @Expose
    private String facilityName;

    @SerializedName("facility_description")
    @Expose
    private String facilityDescription;

    @SerializedName("facility_photo")
    @Expose
    private String facilityPhoto;

    @SerializedName("facility_amount_view")
    @Expose
    private String facilityAmountView;

    public String getFacilityAmountView()
    {
      return facilityAmountView;
    }

    public String getFacilityDescription()
    {
      return facilityDescription;
    }

    public String getFacilityId()
    {
      return facilityId;
    }

    public String getFacilityName()
    {
      return facilityName;
    }

    public String getFacilityPhoto()
    {
      return facilityPhoto;
    }
  }
}
