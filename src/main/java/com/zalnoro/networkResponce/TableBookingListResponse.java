/*
 * Maps a table booking list reply in which the same booking type can arrive under
 * "order_history_list" or "table_booking". Gson fills whichever key is present and leaves the
 * other null. Each booking holds its id, provider name, date, slot time, guest count and a status
 * text, all as strings.
 */
package com.zalnoro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TableBookingListResponse
{
  @SerializedName("order_history_list")
  @Expose
  private List<TableBooking> orderHistoryList;

  @SerializedName("table_booking")
  @Expose
  private List<TableBooking> tableBooking;

  public List<TableBooking> getOrderHistoryList()
  {
    return orderHistoryList;
  }

  public List<TableBooking> getTableBooking()
  {
    return tableBooking;
  }

  /**
   * Fields and getters are interleaved. Gson binds by annotation, so the order of declarations has
   * no effect.
   */
  public static class TableBooking
  {

    @SerializedName("table_slot_booking_id")
    @Expose
    private String tableSlotBookingId;

    public String getTableSlotBookingId()
    {
      return tableSlotBookingId;
    }

    @SerializedName("service_provider_name")
    @Expose
    private String serviceProviderName;

    public String getServiceProviderName()
    {
      return serviceProviderName;
    }

    @SerializedName("table_booking_date")
    @Expose
    private String tableBookingDate;

    public String getTableBookingDate()
    {
      return tableBookingDate;
    }

    @SerializedName("slot_time")
    @Expose
    private String slotTime;

    public String getSlotTime()
    {
      return slotTime;
    }

    /**
     * The guest count is a string, so any numeric use must parse it.
     */
    @SerializedName("no_of_guest")
    @Expose
    private String noOfGuest;

    public String getNoOfGuest()
    {
      return noOfGuest;
    }

    /**
     * The status is text as received; nothing here maps it to fixed values.
     */
    @SerializedName("booking_status_view")
    @Expose
    private String bookingStatusView;

    public String getBookingStatusView()
    {
      return bookingStatusView;
    }
  }
}
