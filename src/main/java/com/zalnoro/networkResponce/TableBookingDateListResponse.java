/*
 * Maps the dates offered for booking one table: a table details id and a list of dates. Each date
 * carries its full form, its day, date and month parts as separate strings, and a holiday flag. A
 * caller can therefore show the parts without parsing the full date.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TableBookingDateListResponse
{
  @SerializedName("booking_dates")
  @Expose
  private List<BookingDate> bookingDates;

  @SerializedName("table_details_id")
  @Expose
  private String tableDetailsId;

  public List<BookingDate> getBookingDates()
  {
    return bookingDates;
  }

  public String getTableDetailsId()
  {
    return tableDetailsId;
  }

  public static class BookingDate
  {
    @SerializedName("full_date")
    @Expose
    private String fullDate;

    /**
     * A missing key reads false, so a date counts as not a holiday unless the server marks it.
     */
    @SerializedName("is_holiday")
    @Expose
    private boolean isHoliday;

    public String getFullDate()
    {
      return fullDate;
    }

    public boolean getIsHoliday()
    {
      return isHoliday;
    }

    @SerializedName("day_name")
    @Expose
    private String dayName;

    public String getDayName()
    {
      return dayName;
    }

    @SerializedName("date_only")
    @Expose
    private String dateOnly;

    public String getDateOnly()
    {
      return dateOnly;
    }

    @SerializedName("month_name")
    @Expose
    private String monthName;

    public String getMonthName()
    {
      return monthName;
    }
  }
}
