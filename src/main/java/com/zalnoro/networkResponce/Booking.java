/*
 * Holds one booking record as read from JSON: facility, dates, time range, person count, amount
 * and payment state. Every value is a String, including the count and the amount. No setters
 * exist, so Gson fills the private fields by reflection and callers only read them.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Booking
{
  @SerializedName("invoice_url")
  @Expose
  private String invoiceUrl;

  @SerializedName("facility_name")
  @Expose
  private String facility_name;

  @SerializedName("facility_photo")
  @Expose
  private String facilityPhoto;

  /**
   * Dates and times stay as text; any comparison, such as against booking_expire_date, needs
   * parsing in a format this class does not define.
   */
  @SerializedName("booked_date")
  @Expose
  private String bookedDate;

  @SerializedName("booking_expire_date")
  @Expose
  private String bookingExpireDate;

  @SerializedName("booking_start_time")
  @Expose
  private String booking_start_time;

  @SerializedName("booking_end_time")
  @Expose
  private String booking_end_time;

  @SerializedName("no_of_person")
  @Expose
  private String noOfPerson;

  /**
   * The amount is text, so arithmetic needs conversion first, and a missing key gives null.
   */
  @SerializedName("receive_amount")
  @Expose
  private String receiveAmount;

  @SerializedName("payment_status")
  @Expose
  private String paymentStatus;

  public String getBookedDate()
  {
    return bookedDate;
  }

  public String getBooking_end_time()
  {
    return booking_end_time;
  }

  public String getBooking_start_time()
  {
    return booking_start_time;
  }

  public String getBookingExpireDate()
  {
    return bookingExpireDate;
  }

  public String getFacility_name()
  {
    return facility_name;
  }

  public String getFacilityPhoto()
  {
    return facilityPhoto;
  }

  public String getInvoiceUrl()
  {
    return invoiceUrl;
  }

  public String getNoOfPerson()
  {
    return noOfPerson;
  }

  public String getPaymentStatus()
  {
    return paymentStatus;
  }

  public String getReceiveAmount()
  {
    return receiveAmount;
  }
}
