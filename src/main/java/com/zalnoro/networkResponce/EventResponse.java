/*
 * Maps an event listing response: status, message and code strings, an order id, a transaction id,
 * and two lists of Event summaries. The lists are split into upcoming and completed events. Each
 * Event carries its title, image, day count and display-ready pieces of its date, all as Strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse implements java.io.Serializable
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("code")
  @Expose
  private String code;

  /**
   * The Java field is orderid while the JSON key is "order_id"; the getter follows the field name.
   */
  @SerializedName("order_id")
  @Expose
  private String orderid;

  @SerializedName("transaction_id")
  @Expose
  private String transactionId;

  /**
   * Upcoming and completed events arrive under separate keys. An absent key leaves its list null
   * rather than empty.
   */
  @SerializedName("event_upcoming")
  @Expose
  private List<Event> eventUpcoming;

  @SerializedName("event_completed")
  @Expose
  private List<Event> eventCompleted;

  public String getCode()
  {
    return code;
  }

  public List<Event> getEventCompleted()
  {
    return eventCompleted;
  }

  public List<Event> getEventUpcoming()
  {
    return eventUpcoming;
  }

  public String getMessage()
  {
    return message;
  }

  public String getOrderid()
  {
    return orderid;
  }

  public String getStatus()
  {
    return status;
  }

  public String getTransactionId()
  {
    return transactionId;
  }

  public static class Event implements java.io.Serializable
  {
    @SerializedName("event_id")
    @Expose
    private String eventId;

    @SerializedName("event_title")
    @Expose
    private String eventTitle;

    @SerializedName("event_image")
    @Expose
    private String eventImage;

    @SerializedName("event_day_only")
    @Expose
    private String eventDayOnly;

    @SerializedName("event_month_year_only")
    @Expose
    private String eventMonthYearOnly;

    @SerializedName("event_end_view_only")
    @Expose
    private String eventEndViewOnly;

    /**
     * The day count is kept as a String, so parse it before any arithmetic; for example,
     * Integer.parseInt("3") gives 3.
     */
    @SerializedName("no_of_days")
    @Expose
    private String noOfDays;

    public String getEventDayOnly()
    {
      return eventDayOnly;
    }

    public String getEventEndViewOnly()
    {
      return eventEndViewOnly;
    }

    public String getEventId()
    {
      return eventId;
    }

    public String getEventImage()
    {
      return eventImage;
    }

    public String getEventMonthYearOnly()
    {
      return eventMonthYearOnly;
    }

    public String getEventTitle()
    {
      return eventTitle;
    }

    public String getNoOfDays()
    {
      return noOfDays;
    }
  }
}
