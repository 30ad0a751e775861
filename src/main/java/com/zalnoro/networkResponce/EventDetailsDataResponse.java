/*
 * Describes event details as a status string plus an "event" list. Each event carries its text,
 * image, location, dates, a booking flag, an invoice link, per-day entries, gallery entries and
 * images. Each EventDay holds per-day pricing and pass limits for adults, children and guests, all
 * kept as Strings exactly as sent, so callers must parse them before doing arithmetic. Image
 * entries reuse GalleryImageResponse.Image rather than a type of their own.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventDetailsDataResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("event")
  @Expose
  private List<EventData> event;

  public List<EventData> getEvent()
  {
    return event;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Unlike EventDay and Gallery, this type does not implement Serializable, so it cannot be
   * written with Java serialization directly.
   */
  public static class EventData
  {
    @SerializedName("event_id")
    @Expose
    private String eventId;

    @SerializedName("event_title")
    @Expose
    private String eventTitle;

    @SerializedName("event_description")
    @Expose
    private String eventDescription;

    @SerializedName("event_image")
    @Expose
    private String eventImage;

    @SerializedName("event_location")
    @Expose
    private String eventLocation;

    @SerializedName("event_start_date_view")
    @Expose
    private String eventStartDateView;

    @SerializedName("event_end_date")
    @Expose
    private String eventEndDate;

    /**
     * An event-level flag, separate from each EventDay's day_booking_open. Both are raw Strings,
     * and neither is checked against the other here.
     */
    @SerializedName("booking_open")
    @Expose
    private String bookingOpen;

    @SerializedName("invoice_url")
    @Expose
    private String invoiceUrl;

    /**
     * An absent key leaves this list null rather than empty, as with gallery and images.
     */
    @SerializedName("event_days")
    @Expose
    private List<EventDay> eventDays;

    @SerializedName("gallery")
    @Expose
    private List<Gallery> gallery;

    @SerializedName("images")
    @Expose
    private List<GalleryImageResponse.Image> images;

    public String getBookingOpen()
    {
      return bookingOpen;
    }

    public List<EventDay> getEventDays()
    {
      return eventDays;
    }

    public String getEventDescription()
    {
      return eventDescription;
    }

    public String getEventEndDate()
    {
      return eventEndDate;
    }

    public String getEventId()
    {
      return eventId;
    }

    public String getEventImage()
    {
      return eventImage;
    }

    public String getEventLocation()
    {
      return eventLocation;
    }

    public String getEventStartDateView()
    {
      return eventStartDateView;
    }

    public String getEventTitle()
    {
      return eventTitle;
    }

    public List<Gallery> getGallery()
    {
      return gallery;
    }

    public List<GalleryImageResponse.Image> getImages()
    {
      return images;
    }

    public String getInvoiceUrl()
    {
      return invoiceUrl;
    }
  }

  /**
   * Charges and pass counts come as Strings. For example, a remaining_pass_adult of "12" must go
   * through Integer.parseInt before it can be compared with a requested count. A missing key
   * yields null, which parseInt rejects with NumberFormatException.
   */
  public static class EventDay implements Serializable
  {
    @SerializedName("event_day_date")
    @Expose
    private String eventDayDate;

    @SerializedName("event_attend_id")
    @Expose
    private String eventAttendId;

    public String getEventDayDate()
    {
      return eventDayDate;
    }

    public String getEventAttendId()
    {
      return eventAttendId;
    }

    /**
     * events_day_id and event_id are separate keys. This event_id is independent of EventData's
     * own event_id, and nothing here checks that the two match.
     */
    @SerializedName("events_day_id")
    @Expose
    private String eventsDayId;

    @SerializedName("event_id")
    @Expose
    private String eventId;

    @SerializedName("event_day_name")
    @Expose
    private String eventDayName;

    @SerializedName("event_type")
    @Expose
    private String eventType;

    @SerializedName("day_booking_open")
    @Expose
    private String day_booking_open;

    @SerializedName("adult_charge")
    @Expose
    private String adultCharge;

    @SerializedName("child_charge")
    @Expose
    private String childCharge;

    @SerializedName("guest_charge")
    @Expose
    private String guestCharge;

    @SerializedName("maximum_pass_adult")
    @Expose
    private String maximumPassAdult;

    @SerializedName("maximum_pass_children")
    @Expose
    private String maximumPassChildren;

    @SerializedName("maximum_pass_guests")
    @Expose
    private String maximumPassGuests;

    @SerializedName("remaining_pass_adult")
    @Expose
    private String remaining_pass_adult;

    @SerializedName("remaining_pass_children")
    @Expose
    private String remaining_pass_children;

    @SerializedName("remaining_pass_guests")
    @Expose
    private String remaining_pass_guests;

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheet_id;

    public String getAdultCharge()
    {
      return adultCharge;
    }

    public String getBalancesheet_id()
    {
      return balancesheet_id;
    }

    public String getChildCharge()
    {
      return childCharge;
    }

    public String getDay_booking_open()
    {
      return day_booking_open;
    }

    public String getEventDayName()
    {
      return eventDayName;
    }

    public String getEventId()
    {
      return eventId;
    }

    public String getEventsDayId()
    {
      return eventsDayId;
    }

    public String getEventType()
    {
      return eventType;
    }

    public String getGuestCharge()
    {
      return guestCharge;
    }

    public String getMaximumPassAdult()
    {
      return maximumPassAdult;
    }

    public String getMaximumPassChildren()
    {
      return maximumPassChildren;
    }

    public String getMaximumPassGuests()
    {
      return maximumPassGuests;
    }

    public String getRemaining_pass_adult()
    {
      return remaining_pass_adult;
    }

    public String getRemaining_pass_children()
    {
      return remaining_pass_children;
    }

    public String getRemaining_pass_guests()
    {
      return remaining_pass_guests;
    }
  }

  /**
   * Declares no fields, so Gson skips every key of each "gallery" element. A parsed list tells
   * only how many entries arrived.
   */
  public static class Gallery implements Serializable
  {
  }
}
