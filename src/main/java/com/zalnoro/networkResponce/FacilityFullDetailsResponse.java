/*
 * Maps one facility's full details as a flat object: ids, name, type, address, amounts, status,
 * limits and a pay flag. These are followed by lists of photos, booking dates and a weekly
 * schedule. The schedule nests two levels: each ScheduleNew names a day and lists TimeSlotNew
 * entries that carry only an opening time. All types implement Serializable.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FacilityFullDetailsResponse implements Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("facility_id")
  @Expose
  private String facilityId;

  @SerializedName("facility_name")
  @Expose
  private String facilityName;

  @SerializedName("facility_type")
  @Expose
  private String facilityType;

  @SerializedName("facility_address")
  @Expose
  private String facilityAddress;

  @SerializedName("facility_amount")
  @Expose
  private String facilityAmount;

  /**
   * A separate key from facility_amount; this view string is not derived from the amount here.
   */
  @SerializedName("facility_amount_view")
  @Expose
  private String facilityAmountView;

  @SerializedName("facility_active_status")
  @Expose
  private String facility_active_status;

  /**
   * Images come as objects with a facility_image key, while facility_photo below is a single plain
   * string. The two are parsed independently.
   */
  @SerializedName("facility_img")
  @Expose
  private List<FacilityPhoto> facility_img;

  /**
   * Kept as a String, so parse it before comparing; for example, "10" becomes 10.
   */
  @SerializedName("person_limit")
  @Expose
  private String personLimit;

  @SerializedName("balancesheet_id")
  @Expose
  private String balancesheetId;

  /**
   * A primitive boolean, so a missing "pay" key reads as false.
   */
  @SerializedName("pay")
  @Expose
  private boolean pay;

  @SerializedName("facility_photo")
  @Expose
  private String facilityPhoto;

  @SerializedName("facility_book_date")
  @Expose
  private List<FacilitybookDate> facilitybookDate;

  @SerializedName("schedule_new")
  @Expose
  private List<ScheduleNew> scheduleNew;

  public String getBalancesheetId()
  {
    return balancesheetId;
  }

  public String getFacility_active_status()
  {
    return facility_active_status;
  }

  public List<FacilityPhoto> getFacility_img()
  {
    return facility_img;
  }

  public String getFacilityAddress()
  {
    return facilityAddress;
  }

  public String getFacilityAmount()
  {
    return facilityAmount;
  }

  public String getFacilityAmountView()
  {
    return facilityAmountView;
  }

  public List<FacilitybookDate> getFacilitybookDate()
  {
    return facilitybookDate;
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

  public String getFacilityType()
  {
    return facilityType;
  }

  public String getPersonLimit()
  {
    return personLimit;
  }

  public List<ScheduleNew> getScheduleNew()
  {
    return scheduleNew;
  }

  public String getStatus()
  {
    return status;
  }

  public boolean isPay()
  {
    return pay;
  }

  public static class FacilityPhoto implements Serializable
  {
    @SerializedName("facility_image")
    @Expose
    private String facilityImage;

    public String getFacilityImage()
    {
      return facilityImage;
    }
  }

  /**
   * Declares no fields, so every element of "facility_book_date" parses to an empty object, and
   * only the list size carries information.
   */
  public static class FacilitybookDate implements Serializable
  {
  }

  /**
   * For example, {"day_name":"Mon","time_slot":[{"opening_time":"09:00"}]} yields dayName "Mon"
   * and one TimeSlotNew whose getOpeningTime returns "09:00".
   */
  public static class ScheduleNew implements Serializable
  {
    @SerializedName("day_name")
    @Expose
    private String dayName;

    @SerializedName("time_slot")
    @Expose
    private List<TimeSlotNew> timeSlot;

    public String getDayName()
    {
      return dayName;
    }

    public List<TimeSlotNew> getTimeSlot()
    {
      return timeSlot;
    }
  }

  public static class TimeSlotNew implements Serializable
  {
    @SerializedName("opening_time")
    @Expose
    private String openingTime;

    public String getOpeningTime()
    {
      return openingTime;
    }
  }
}
