/*
 * Maps a per-month booking summary: status, message and a "booking_month" list. Each entry pairs a
 * month name with a booking amount. The amount stays a String, so totals require parsing each
 * entry first. An absent list key leaves getBookingMonth returning null.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacilityMonthResponse
{
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("booking_month")
  @Expose
  private List<BookingMonth> bookingMonth;

  public List<BookingMonth> getBookingMonth()
  {
    return bookingMonth;
  }

  public String getMessage()
  {
    return message;
  }

  public String getStatus()
  {
    return status;
  }

  public static class BookingMonth
  {
    @SerializedName("month_name")
    @Expose
    private String monthName;

    @SerializedName("booking_amount")
    @Expose
    private String bookingAmount;

    public String getBookingAmount()
    {
      return bookingAmount;
    }

    public String getMonthName()
    {
      return monthName;
    }
  }
}
