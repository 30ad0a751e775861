/*
 * Maps a JSON body into a status, a message and two event lists, "event" and "my_event_list". Both
 * lists use the MyEvent type and are filled independently, so either may be null while the other
 * has entries. MyEvent keeps booking counts, date parts, amounts and links as the raw strings the
 * body sends, plus one boolean for expiry.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyEventResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("event")
  @Expose
  private List<MyEvent> event;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Filled only from "my_event_list"; a body that sends only "event" leaves this null.
   */
  @SerializedName("my_event_list")
  @Expose
  private List<MyEvent> myEventList;

  public String getStatus()
  {
    return status;
  }

  public List<MyEvent> getEvent()
  {
    return event;
  }

  public String getMessage()
  {
    return message;
  }

  public List<MyEvent> getMyEventList()
  {
    return myEventList;
  }

  public static class MyEvent
  {
    @SerializedName("event_id")
    @Expose
    private String eventId;

    @SerializedName("event_type")
    @Expose
    private String eventType;

    @SerializedName("event_attend_id")
    @Expose
    private String event_attend_id;

    /**
     * Adult, child and guest counts are strings; a total such as 2 + 1 + 0 needs each one parsed
     * first, and a missing key gives null, not 0.
     */
    @SerializedName("adult_booked")
    @Expose
    private String adultBooked;

    @SerializedName("child_booked")
    @Expose
    private String childBooked;

    /**
     * The date arrives split into day name, day number and month-year parts, so a display string
     * is built by joining these three fields.
     */
    @SerializedName("event_day_name")
    @Expose
    private String eventDayName;

    @SerializedName("event_day_only")
    @Expose
    private String eventDayOnly;

    @SerializedName("event_image")
    @Expose
    private String eventImage;

    @SerializedName("event_month_year_only")
    @Expose
    private String eventMonthYearOnly;

    @SerializedName("event_time")
    @Expose
    private String eventTime;

    @SerializedName("event_title")
    @Expose
    private String eventTitle;

    @SerializedName("event_location")
    @Expose
    private String event_location;

    @SerializedName("guest_booked")
    @Expose
    private String guestBooked;

    @SerializedName("invoice_url")
    @Expose
    private String invoiceUrl;

    @SerializedName("recived_amount")
    @Expose
    private String recivedAmount;

    /**
     * Primitive boolean bound to the key "evevt_expire" exactly as spelled; a body without that
     * key leaves it false.
     */
    @SerializedName("evevt_expire")
    @Expose
    private boolean evevtExpire;

    public String getEventId()
    {
      return eventId;
    }

    public String getEventType()
    {
      return eventType;
    }

    public String getEvent_attend_id()
    {
      return event_attend_id;
    }

    public String getAdultBooked()
    {
      return adultBooked;
    }

    public String getChildBooked()
    {
      return childBooked;
    }

    public String getEventDayName()
    {
      return eventDayName;
    }

    public String getEventDayOnly()
    {
      return eventDayOnly;
    }

    public String getEventImage()
    {
      return eventImage;
    }

    public String getEventMonthYearOnly()
    {
      return eventMonthYearOnly;
    }

    public String getEventTime()
    {
      return eventTime;
    }

    public String getEventTitle()
    {
      return eventTitle;
    }

    public String getEvent_location()
    {
      return event_location;
    }

    public String getGuestBooked()
    {
      return guestBooked;
    }

    public String getInvoiceUrl()
    {
      return invoiceUrl;
    }

    public String getRecivedAmount()
    {
      return recivedAmount;
    }

    public boolean isEvevtExpire()
    {
      return evevtExpire;
    }

    /**
     * Each event can carry its own message, separate from the response-level message field.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage()
    {
      return message;
    }
  }
}
